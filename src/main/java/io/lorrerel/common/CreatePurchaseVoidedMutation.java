/*
 * Sends the createPurchaseVoided GraphQL mutation through the Apollo client API and reads back the
 * __typename and id of the purchase in the reply. A caller fills a Builder or calls the
 * constructor, and either way the twelve inputs are wrapped in one Variables object; the client
 * reads them through variables() and marshaller(), and parses the reply with the mapper from
 * responseFieldMapper(). Parsing runs top-down: Data.Mapper reads createPurchaseVoided through
 * CreatePurchaseVoided.Mapper, which reads purchase through Purchase.Mapper. Only storeId is
 * required; every other input is an Input that is either absent, and then left out of the request,
 * or defined. The response classes are immutable and cache their toString and hashCode after first
 * use.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import io.lorrerel.common.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreatePurchaseVoidedMutation implements Mutation<CreatePurchaseVoidedMutation.Data, CreatePurchaseVoidedMutation.Data, CreatePurchaseVoidedMutation.Variables> {
  /**
   * The text sent to the server. $storeId is the only non-null variable (String!), which matches
   * the plain String storeId in the constructor and Builder, while the other eleven are optional.
   * $price is a Float, carried on the Java side as Double. A renamed variable here must be renamed
   * in Variables and in Data.$responseFields as well.
   */
  public static final String OPERATION_DEFINITION = "mutation CreatePurchaseVoided($projectId: String, $voidedId: String, $orderId: String, $receipt: String, $signature: String, $itemId: String, $storeId: String!, $country: String, $paymentId: String, $currency: String, $price: Float, $userdata: String) {\n"
      + "  createPurchaseVoided(input: {projectId: $projectId, voidedId: $voidedId, orderId: $orderId, receipt: $receipt, signature: $signature, itemId: $itemId, storeId: $storeId, country: $country, paymentId: $paymentId, currency: $currency, price: $price, userdata: $userdata}) {\n"
      + "    __typename\n"
      + "    purchase {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Returned as is by operationId() as the identifier of this operation.
   */
  public static final String OPERATION_ID = "946c60caa641cc03451cda5e1000ebce03bd6dd6f5fa76b63f66c03d0807e682";

  /**
   * The same string as OPERATION_DEFINITION, exposed through queryDocument().
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Name reported by name(); it matches the operation name written in OPERATION_DEFINITION.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreatePurchaseVoided";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final Variables variables;

  /**
   * Each Input argument must itself be non-null even when it carries no value; pass Input.absent()
   * to leave a field out. A null argument makes Utils.checkNotNull throw before any Variables
   * object is built.
   */
  public CreatePurchaseVoidedMutation(@NotNull Input<String> projectId, @NotNull Input<String> voidedId, @NotNull Input<String> orderId, @NotNull Input<String> receipt, @NotNull Input<String> signature, @NotNull Input<String> itemId, @NotNull String storeId, @NotNull Input<String> country, @NotNull Input<String> paymentId, @NotNull Input<String> currency, @NotNull Input<Double> price, @NotNull Input<String> userdata) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(voidedId, "voidedId == null");
    Utils.checkNotNull(orderId, "orderId == null");
    Utils.checkNotNull(receipt, "receipt == null");
    Utils.checkNotNull(signature, "signature == null");
    Utils.checkNotNull(itemId, "itemId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(country, "country == null");
    Utils.checkNotNull(paymentId, "paymentId == null");
    Utils.checkNotNull(currency, "currency == null");
    Utils.checkNotNull(price, "price == null");
    Utils.checkNotNull(userdata, "userdata == null");
    variables = new Variables(projectId, voidedId, orderId, receipt, signature, itemId, storeId, country, paymentId, currency, price, userdata);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable, chainable builder. Optional fields start as Input.absent(), so an input that is never
   * set is omitted from the request; storeId starts as null and must be set before build().
   */
  public static final class Builder {
    private Input<String> projectId = Input.absent();

    private Input<String> voidedId = Input.absent();

    private Input<String> orderId = Input.absent();

    private Input<String> receipt = Input.absent();

    private Input<String> signature = Input.absent();

    private Input<String> itemId = Input.absent();

    private @NotNull String storeId;

    private Input<String> country = Input.absent();

    private Input<String> paymentId = Input.absent();

    private Input<String> currency = Input.absent();

    private Input<Double> price = Input.absent();

    private Input<String> userdata = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field as defined even when projectId is null, so
     * projectId(null) sends an explicit null, while never calling this leaves the field absent.
     * The other optional setters follow the same rule.
     */
    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder voidedId(@Nullable String voidedId) {
      this.voidedId = Input.fromNullable(voidedId);
      return this;
    }

    public Builder orderId(@Nullable String orderId) {
      this.orderId = Input.fromNullable(orderId);
      return this;
    }

    public Builder receipt(@Nullable String receipt) {
      this.receipt = Input.fromNullable(receipt);
      return this;
    }

    public Builder signature(@Nullable String signature) {
      this.signature = Input.fromNullable(signature);
      return this;
    }

    public Builder itemId(@Nullable String itemId) {
      this.itemId = Input.fromNullable(itemId);
      return this;
    }

    /**
     * Kept as a plain String rather than an Input because storeId is required; a null is not
     * rejected here but in build().
     */
    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder country(@Nullable String country) {
      this.country = Input.fromNullable(country);
      return this;
    }

    public Builder paymentId(@Nullable String paymentId) {
      this.paymentId = Input.fromNullable(paymentId);
      return this;
    }

    public Builder currency(@Nullable String currency) {
      this.currency = Input.fromNullable(currency);
      return this;
    }

    /**
     * A value such as 4.99 is later written with writeDouble, matching the Float type of $price.
     */
    public Builder price(@Nullable Double price) {
      this.price = Input.fromNullable(price);
      return this;
    }

    public Builder userdata(@Nullable String userdata) {
      this.userdata = Input.fromNullable(userdata);
      return this;
    }

    public CreatePurchaseVoidedMutation build() {
      // Fails with the message "storeId == null" when storeId was never set; the constructor then
      // repeats the same check.
      Utils.checkNotNull(storeId, "storeId == null");
      return new CreatePurchaseVoidedMutation(projectId, voidedId, orderId, receipt, signature, itemId, storeId, country, paymentId, currency, price, userdata);
    }
  }

  /**
   * Holds the inputs of one request and offers them two ways: as a map through valueMap() and as
   * calls on an InputFieldWriter through marshaller(). Both cover the same keys in the same order.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final Input<String> voidedId;

    private final Input<String> orderId;

    private final Input<String> receipt;

    private final Input<String> signature;

    private final Input<String> itemId;

    private final @NotNull String storeId;

    private final Input<String> country;

    private final Input<String> paymentId;

    private final Input<String> currency;

    private final Input<Double> price;

    private final Input<String> userdata;

    /**
     * LinkedHashMap keeps keys in insertion order, so the map lists variables in the order the
     * constructor puts them; transient excludes it from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, Input<String> voidedId, Input<String> orderId, Input<String> receipt, Input<String> signature, Input<String> itemId, @NotNull String storeId, Input<String> country, Input<String> paymentId, Input<String> currency, Input<Double> price, Input<String> userdata) {
      this.projectId = projectId;
      this.voidedId = voidedId;
      this.orderId = orderId;
      this.receipt = receipt;
      this.signature = signature;
      this.itemId = itemId;
      this.storeId = storeId;
      this.country = country;
      this.paymentId = paymentId;
      this.currency = currency;
      this.price = price;
      this.userdata = userdata;
      // Only defined inputs get a key, so an absent input has no entry at all. For example, with
      // only storeId("s1") and price(2.5) set on the Builder, the map is {storeId=s1, price=2.5}.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      if (voidedId.defined) {
        this.valueMap.put("voidedId", voidedId.value);
      }
      if (orderId.defined) {
        this.valueMap.put("orderId", orderId.value);
      }
      if (receipt.defined) {
        this.valueMap.put("receipt", receipt.value);
      }
      if (signature.defined) {
        this.valueMap.put("signature", signature.value);
      }
      if (itemId.defined) {
        this.valueMap.put("itemId", itemId.value);
      }
      // Always put, because storeId is required and was checked for null before this constructor
      // ran.
      this.valueMap.put("storeId", storeId);
      if (country.defined) {
        this.valueMap.put("country", country.value);
      }
      if (paymentId.defined) {
        this.valueMap.put("paymentId", paymentId.value);
      }
      if (currency.defined) {
        this.valueMap.put("currency", currency.value);
      }
      if (price.defined) {
        this.valueMap.put("price", price.value);
      }
      if (userdata.defined) {
        this.valueMap.put("userdata", userdata.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the internal map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller on each call that reads only final fields, so every invocation writes the
      // same fields.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Skips absent inputs with the same tests the constructor uses, so the written fields
          // and the map keys agree.
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          if (voidedId.defined) {
            writer.writeString("voidedId", voidedId.value);
          }
          if (orderId.defined) {
            writer.writeString("orderId", orderId.value);
          }
          if (receipt.defined) {
            writer.writeString("receipt", receipt.value);
          }
          if (signature.defined) {
            writer.writeString("signature", signature.value);
          }
          if (itemId.defined) {
            writer.writeString("itemId", itemId.value);
          }
          writer.writeString("storeId", storeId);
          if (country.defined) {
            writer.writeString("country", country.value);
          }
          if (paymentId.defined) {
            writer.writeString("paymentId", paymentId.value);
          }
          if (currency.defined) {
            writer.writeString("currency", currency.value);
          }
          if (price.defined) {
            // price is the only non-string input and the only one written with writeDouble.
            writer.writeDouble("price", price.value);
          }
          if (userdata.defined) {
            writer.writeString("userdata", userdata.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed reply: the single createPurchaseVoided field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field together with its arguments: each key of the input object
     * refers by name to a variable of kind Variable, mirroring the input object in
     * OPERATION_DEFINITION. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createPurchaseVoided", "createPurchaseVoided", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(12)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
          .put("voidedId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "voidedId")
            .build())
          .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "orderId")
            .build())
          .put("receipt", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "receipt")
            .build())
          .put("signature", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "signature")
            .build())
          .put("itemId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "itemId")
            .build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "storeId")
            .build())
          .put("country", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "country")
            .build())
          .put("paymentId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "paymentId")
            .build())
          .put("currency", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "currency")
            .build())
          .put("price", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "price")
            .build())
          .put("userdata", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userdata")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreatePurchaseVoided createPurchaseVoided;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values. They are volatile so a
     * cached value written by one thread is seen by others; as the object never changes, two
     * threads racing here at worst compute the same value twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreatePurchaseVoided createPurchaseVoided) {
      this.createPurchaseVoided = createPurchaseVoided;
    }

    public @Nullable CreatePurchaseVoided createPurchaseVoided() {
      return this.createPurchaseVoided;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createPurchaseVoided is passed to the writer as a null object rather than
          // skipped.
          writer.writeObject($responseFields[0], createPurchaseVoided != null ? createPurchaseVoided.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and returned from the cache afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "createPurchaseVoided=" + createPurchaseVoided
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both fields are null or when the fields are equal.
        return ((this.createPurchaseVoided == null) ? (that.createPurchaseVoided == null) : this.createPurchaseVoided.equals(that.createPurchaseVoided));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the field hash; with a null field the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createPurchaseVoided == null) ? 0 : createPurchaseVoided.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, created with this mapper and reused on every map call.
       */
      final CreatePurchaseVoided.Mapper createPurchaseVoidedFieldMapper = new CreatePurchaseVoided.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is parsed by delegating to createPurchaseVoidedFieldMapper inside the
        // reader callback.
        final CreatePurchaseVoided createPurchaseVoided = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreatePurchaseVoided>() {
          @Override
          public CreatePurchaseVoided read(ResponseReader reader) {
            return createPurchaseVoidedFieldMapper.map(reader);
          }
        });
        return new Data(createPurchaseVoided);
      }
    }
  }

  /**
   * Payload of the mutation: its required GraphQL __typename and the optional purchase.
   */
  public static class CreatePurchaseVoided {
    /**
     * The marshaller and the Mapper address these entries by index, 0 for __typename and 1 for
     * purchase, so their order must not change.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("purchase", "purchase", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Purchase purchase;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreatePurchaseVoided(@NotNull String __typename, @Nullable Purchase purchase) {
      // checkNotNull returns its argument, so a reply without __typename fails here instead of
      // producing an object whose equals and hashCode would dereference null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.purchase = purchase;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Purchase purchase() {
      return this.purchase;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null purchase is passed to the writer as a null object.
          writer.writeObject($responseFields[1], purchase != null ? purchase.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreatePurchaseVoided{"
          + "__typename=" + __typename + ", "
          + "purchase=" + purchase
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatePurchaseVoided) {
        CreatePurchaseVoided that = (CreatePurchaseVoided) o;
        // __typename is never null after construction, so it is compared directly; only purchase
        // needs the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.purchase == null) ? (that.purchase == null) : this.purchase.equals(that.purchase));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes both fields in order: h = ((1000003 ^ hash(__typename)) * 1000003) ^
        // hash(purchase), using 0 for a null purchase.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (purchase == null) ? 0 : purchase.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreatePurchaseVoided> {
      final Purchase.Mapper purchaseFieldMapper = new Purchase.Mapper();

      @Override
      public CreatePurchaseVoided map(ResponseReader reader) {
        // Fields are read in the same order and by the same indexes as in $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Purchase purchase = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Purchase>() {
          @Override
          public Purchase read(ResponseReader reader) {
            return purchaseFieldMapper.map(reader);
          }
        });
        return new CreatePurchaseVoided(__typename, purchase);
      }
    }
  }

  /**
   * Purchase object in the reply: __typename and an id of the custom scalar CustomType.ID, both
   * required.
   */
  public static class Purchase {
    /**
     * Entry 1 is built with forCustomType, and the marshaller and Mapper below cast it to
     * ResponseField.CustomTypeField; that cast holds only while index 1 stays this entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Purchase(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required, so a reply missing either one fails construction.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id goes through writeCustom rather than writeString because the field is declared as
          // CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Purchase{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Purchase) {
        Purchase that = (Purchase) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Purchase> {
      @Override
      public Purchase map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value read as CustomType.ID is assigned to a String, so the client must map that
        // type to String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Purchase(__typename, id);
      }
    }
  }
}
