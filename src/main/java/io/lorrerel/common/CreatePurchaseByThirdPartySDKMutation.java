/*
 * Builds and parses the CreatePurchaseByThirdPartySDK GraphQL mutation for the Apollo client. A
 * Builder, or the constructor, takes three required strings and five optional Input values, and
 * freezes them into one Variables object. Its valueMap and its marshaller both leave out any
 * optional value that was never set. The client sends queryDocument() with those variables and
 * hands the response to Data.Mapper, which reads the result object; that object's Mapper in turn
 * reads the nested Purchase. Each response class caches its toString and hashCode after first use,
 * which works because its data fields are final.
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

public final class CreatePurchaseByThirdPartySDKMutation implements Mutation<CreatePurchaseByThirdPartySDKMutation.Data, CreatePurchaseByThirdPartySDKMutation.Data, CreatePurchaseByThirdPartySDKMutation.Variables> {
  /**
   * Mutation text sent to the server. storeId, productId and transactionId are declared String!,
   * matching the builder's required fields, and the other five are optional. The selection set
   * (__typename and purchase { __typename id }) is exactly what the response classes below read,
   * so adding or removing a selected field also means changing their $responseFields, constructors
   * and mappers.
   */
  public static final String OPERATION_DEFINITION = "mutation CreatePurchaseByThirdPartySDK($projectId: String, $storeId: String!, $productId: String!, $currency: String, $price: Float, $transactionId: String!, $paymentId: String, $uniqueId: String) {\n"
      + "  createPurchaseByThirdPartySDK(input: {projectId: $projectId, storeId: $storeId, productId: $productId, currency: $currency, price: $price, transactionId: $transactionId, paymentId: $paymentId, uniqueId: $uniqueId}) {\n"
      + "    __typename\n"
      + "    purchase {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String OPERATION_ID = "38954b0fb3153b77a0bd9dd7e7dd10e4b0a47439f0e5af15e09ad69ddf6aef5e";

  /**
   * Same string object as OPERATION_DEFINITION; queryDocument() returns it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Single shared instance whose text matches the operation name inside OPERATION_DEFINITION, so
   * the two must change together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreatePurchaseByThirdPartySDK";
    }
  };

  private final Variables variables;

  /**
   * Checks only that each Input wrapper and each required string is non-null; a wrapper from
   * Input.absent() passes here and is left out of the request later. Utils.checkNotNull throws a
   * NullPointerException carrying the given message, so a null storeId fails with "storeId ==
   * null" before any Variables exist.
   */
  public CreatePurchaseByThirdPartySDKMutation(@NotNull Input<String> projectId, @NotNull String storeId, @NotNull String productId, @NotNull Input<String> currency, @NotNull Input<Double> price, @NotNull String transactionId, @NotNull Input<String> paymentId, @NotNull Input<String> uniqueId) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(productId, "productId == null");
    Utils.checkNotNull(currency, "currency == null");
    Utils.checkNotNull(price, "price == null");
    Utils.checkNotNull(transactionId, "transactionId == null");
    Utils.checkNotNull(paymentId, "paymentId == null");
    Utils.checkNotNull(uniqueId, "uniqueId == null");
    variables = new Variables(projectId, storeId, productId, currency, price, transactionId, paymentId, uniqueId);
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
   * Optional fields start as Input.absent(), so a setter that is never called leaves that variable
   * out of the request. Required fields start null, and build() is where a missing one is
   * rejected.
   */
  public static final class Builder {
    private Input<String> projectId = Input.absent();

    private @NotNull String storeId;

    private @NotNull String productId;

    private Input<String> currency = Input.absent();

    private Input<Double> price = Input.absent();

    private @NotNull String transactionId;

    private Input<String> paymentId = Input.absent();

    private Input<String> uniqueId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value defined even when it is null. So projectId(null) sends an
     * explicit null for $projectId, while never calling the setter omits the variable. currency,
     * price, paymentId and uniqueId follow the same rule.
     */
    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    /**
     * No null check here; a null stored by this setter, productId or transactionId is caught only
     * when build() runs.
     */
    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder productId(@NotNull String productId) {
      this.productId = productId;
      return this;
    }

    public Builder currency(@Nullable String currency) {
      this.currency = Input.fromNullable(currency);
      return this;
    }

    public Builder price(@Nullable Double price) {
      this.price = Input.fromNullable(price);
      return this;
    }

    public Builder transactionId(@NotNull String transactionId) {
      this.transactionId = transactionId;
      return this;
    }

    public Builder paymentId(@Nullable String paymentId) {
      this.paymentId = Input.fromNullable(paymentId);
      return this;
    }

    public Builder uniqueId(@Nullable String uniqueId) {
      this.uniqueId = Input.fromNullable(uniqueId);
      return this;
    }

    /**
     * Takes the wrapper directly, so passing Input.absent() undoes an earlier projectId(...) call.
     * A null wrapper throws at once rather than at build().
     */
    public Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    public Builder currencyInput(@NotNull Input<String> currency) {
      this.currency = Utils.checkNotNull(currency, "currency == null");
      return this;
    }

    public Builder priceInput(@NotNull Input<Double> price) {
      this.price = Utils.checkNotNull(price, "price == null");
      return this;
    }

    public Builder paymentIdInput(@NotNull Input<String> paymentId) {
      this.paymentId = Utils.checkNotNull(paymentId, "paymentId == null");
      return this;
    }

    public Builder uniqueIdInput(@NotNull Input<String> uniqueId) {
      this.uniqueId = Utils.checkNotNull(uniqueId, "uniqueId == null");
      return this;
    }

    /**
     * An unset required field fails with a message naming it, for example "productId == null". The
     * optional fields need no check because they start absent and the *Input setters reject null
     * wrappers.
     */
    public CreatePurchaseByThirdPartySDKMutation build() {
      Utils.checkNotNull(storeId, "storeId == null");
      Utils.checkNotNull(productId, "productId == null");
      Utils.checkNotNull(transactionId, "transactionId == null");
      return new CreatePurchaseByThirdPartySDKMutation(projectId, storeId, productId, currency, price, transactionId, paymentId, uniqueId);
    }
  }

  /**
   * Immutable holder of the eight variables. The fields keep the Input wrappers, so a caller can
   * tell an absent value from an explicit null.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String storeId;

    private final @NotNull String productId;

    private final Input<String> currency;

    private final Input<Double> price;

    private final @NotNull String transactionId;

    private final Input<String> paymentId;

    private final Input<String> uniqueId;

    /**
     * LinkedHashMap keeps keys in the order the constructor inserts them, which follows the
     * variable order in the operation text. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String storeId, @NotNull String productId, Input<String> currency, Input<Double> price, @NotNull String transactionId, Input<String> paymentId, Input<String> uniqueId) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.productId = productId;
      this.currency = currency;
      this.price = price;
      this.transactionId = transactionId;
      this.paymentId = paymentId;
      this.uniqueId = uniqueId;
      // An optional key is added only when its Input is defined. Trace: currency(null) is defined
      // with a null value, so "currency" maps to null. Never calling currency adds no key at all.
      // With only the required fields set, the map holds exactly storeId, productId and
      // transactionId.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("storeId", storeId);
      this.valueMap.put("productId", productId);
      if (currency.defined) {
        this.valueMap.put("currency", currency.value);
      }
      if (price.defined) {
        this.valueMap.put("price", price.value);
      }
      this.valueMap.put("transactionId", transactionId);
      if (paymentId.defined) {
        this.valueMap.put("paymentId", paymentId.value);
      }
      if (uniqueId.defined) {
        this.valueMap.put("uniqueId", uniqueId.value);
      }
    }

    public Input<String> projectId() {
      return projectId;
    }

    public @NotNull String storeId() {
      return storeId;
    }

    public @NotNull String productId() {
      return productId;
    }

    public Input<String> currency() {
      return currency;
    }

    public Input<Double> price() {
      return price;
    }

    public @NotNull String transactionId() {
      return transactionId;
    }

    public Input<String> paymentId() {
      return paymentId;
    }

    public Input<String> uniqueId() {
      return uniqueId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          writer.writeString("storeId", storeId);
          writer.writeString("productId", productId);
          if (currency.defined) {
            writer.writeString("currency", currency.value);
          }
          if (price.defined) {
            writer.writeDouble("price", price.value);
          }
          writer.writeString("transactionId", transactionId);
          if (paymentId.defined) {
            writer.writeString("paymentId", paymentId.value);
          }
          if (uniqueId.defined) {
            writer.writeString("uniqueId", uniqueId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field. Its "input" argument is an object whose eight entries
     * each name a variable, mirroring the input object in OPERATION_DEFINITION. true marks the
     * field as nullable, and both the marshaller and the Mapper address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createPurchaseByThirdPartySDK", "createPurchaseByThirdPartySDK", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(8)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "projectId")
              .build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "storeId")
              .build())
          .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "productId")
              .build())
          .put("currency", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "currency")
              .build())
          .put("price", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "price")
              .build())
          .put("transactionId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "transactionId")
              .build())
          .put("paymentId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "paymentId")
              .build())
          .put("uniqueId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "uniqueId")
              .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreatePurchaseByThirdPartySDK createPurchaseByThirdPartySDK;

    /**
     * Lazy caches, volatile so that other threads see the stored values. Two threads racing on
     * first use just compute the same result twice, because the fields it is built from are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreatePurchaseByThirdPartySDK createPurchaseByThirdPartySDK) {
      this.createPurchaseByThirdPartySDK = createPurchaseByThirdPartySDK;
    }

    public @Nullable CreatePurchaseByThirdPartySDK createPurchaseByThirdPartySDK() {
      return this.createPurchaseByThirdPartySDK;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object, not skipped, so the writer still sees the
          // field.
          writer.writeObject($responseFields[0], createPurchaseByThirdPartySDK != null ? createPurchaseByThirdPartySDK.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createPurchaseByThirdPartySDK=" + createPurchaseByThirdPartySDK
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
        // Null-safe: two Data objects with null children are equal, and the cache fields are
        // ignored.
        return (this.createPurchaseByThirdPartySDK == null) ? (that.createPurchaseByThirdPartySDK == null) : this.createPurchaseByThirdPartySDK.equals(that.createPurchaseByThirdPartySDK);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Trace: h becomes 1 * 1000003 = 1000003 and is then XORed with the child's hash. A null
        // child therefore gives 1000003, and a child hashing to 5 gives 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= (createPurchaseByThirdPartySDK == null) ? 0 : createPurchaseByThirdPartySDK.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag true
        // also sees the stored hash, not a stale zero.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreatePurchaseByThirdPartySDK.Mapper createPurchaseByThirdPartySDKFieldMapper = new CreatePurchaseByThirdPartySDK.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads field 0 and hands the nested reader to the CreatePurchaseByThirdPartySDK mapper
        // built once per Data.Mapper.
        final CreatePurchaseByThirdPartySDK createPurchaseByThirdPartySDK = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreatePurchaseByThirdPartySDK>() {
          @Override
          public CreatePurchaseByThirdPartySDK read(ResponseReader reader) {
            return createPurchaseByThirdPartySDKFieldMapper.map(reader);
          }
        });
        return new Data(createPurchaseByThirdPartySDK);
      }
    }
  }

  public static class CreatePurchaseByThirdPartySDK {
    /**
     * The mapper reads and the marshaller writes __typename at index 0 and purchase at index 1.
     * false marks __typename as non-null and true marks purchase as nullable.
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

    public CreatePurchaseByThirdPartySDK(@NotNull String __typename, @Nullable Purchase purchase) {
      // A null __typename fails here with a NullPointerException, while a null purchase is
      // accepted.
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
          writer.writeObject($responseFields[1], purchase != null ? purchase.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreatePurchaseByThirdPartySDK{"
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
      if (o instanceof CreatePurchaseByThirdPartySDK) {
        CreatePurchaseByThirdPartySDK that = (CreatePurchaseByThirdPartySDK) o;
        return this.__typename.equals(that.__typename)
         && ((this.purchase == null) ? (that.purchase == null) : this.purchase.equals(that.purchase));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-field form of the Data hash: h = ((1000003 ^ typenameHash) * 1000003) ^
        // purchaseHash. int overflow wraps silently, and a null purchase contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<CreatePurchaseByThirdPartySDK> {
      final Purchase.Mapper purchaseFieldMapper = new Purchase.Mapper();

      @Override
      public CreatePurchaseByThirdPartySDK map(ResponseReader reader) {
        // Reads in $responseFields order; a null __typename is rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Purchase purchase = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Purchase>() {
          @Override
          public Purchase read(ResponseReader reader) {
            return purchaseFieldMapper.map(reader);
          }
        });
        return new CreatePurchaseByThirdPartySDK(__typename, purchase);
      }
    }
  }

  public static class Purchase {
    /**
     * id is declared as a custom scalar tied to CustomType.ID. The casts to
     * ResponseField.CustomTypeField in the marshaller and mapper rely on forCustomType producing
     * that subtype.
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
        // The custom-scalar value is kept as a String; a null result is rejected by the
        // constructor along with a null __typename.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Purchase(__typename, id);
      }
    }
  }
}
