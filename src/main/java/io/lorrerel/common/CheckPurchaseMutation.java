/*
 * Builds the CheckPurchase GraphQL mutation for the Apollo client and reads its reply. It holds
 * the query text, a constant operation id and name, and the variables a caller supplies through
 * Builder or the constructor. Variables turns the five inputs into an ordered value map and a
 * marshaller; both always include storeId and productId and skip any optional input that is
 * undefined. On a response, Data.Mapper reads the checkPurchase object and hands it to
 * CheckPurchase.Mapper, which reads __typename, status and code in the order of its
 * $responseFields array. Data and CheckPurchase can be written back through their marshallers, and
 * each caches its toString and hashCode on first use.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckPurchaseMutation implements Mutation<CheckPurchaseMutation.Data, CheckPurchaseMutation.Data, CheckPurchaseMutation.Variables> {
  /**
   * Only storeId and productId are declared non-null (String!) here, which is why they are plain
   * Strings in this class while the other three are Input wrappers. Every variable name must match
   * a key that Variables writes.
   */
  public static final String OPERATION_DEFINITION = "mutation CheckPurchase($projectId: String, $storeId: String!, $paymentId: String, $productId: String!, $userdata: String) {\n"
      + "  checkPurchase(input: {projectId: $projectId, storeId: $storeId, paymentId: $paymentId, productId: $productId, userdata: $userdata}) {\n"
      + "    __typename\n"
      + "    status\n"
      + "    code\n"
      + "  }\n"
      + "}";

  public static final String OPERATION_ID = "aee16b4a0101cc71804dacbe4705bf09c6e9b298c8f5a31f0a6d7c2a3ebfddfc";

  /**
   * The document sent holds this one definition and nothing else.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must equal the operation name written in OPERATION_DEFINITION.
      return "CheckPurchase";
    }
  };

  private final Variables variables;

  /**
   * Every argument is checked for null, including the Input wrappers. An optional value that is
   * not set must be passed as Input.absent(), not as null.
   */
  public CheckPurchaseMutation(@NotNull Input<String> projectId, @NotNull String storeId, @NotNull Input<String> paymentId, @NotNull String productId, @NotNull Input<String> userdata) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(paymentId, "paymentId == null");
    Utils.checkNotNull(productId, "productId == null");
    Utils.checkNotNull(userdata, "userdata == null");
    variables = new Variables(projectId, storeId, paymentId, productId, userdata);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The response data and the wrapped data are the same Data type, so the argument passes through
   * unchanged.
   */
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
    // Each call returns a new Data.Mapper, and each one carries its own nested
    // CheckPurchase.Mapper.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    /**
     * The optional fields start absent. If a setter is never called, that variable stays out of
     * valueMap and out of the marshalled request.
     */
    private Input<String> projectId = Input.absent();

    /**
     * Starts null despite the annotation. build() rejects it until storeId(...) has been called.
     */
    private @NotNull String storeId;

    private Input<String> paymentId = Input.absent();

    private @NotNull String productId;

    private Input<String> userdata = Input.absent();

    Builder() {
    }

    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder paymentId(@Nullable String paymentId) {
      this.paymentId = Input.fromNullable(paymentId);
      return this;
    }

    public Builder productId(@NotNull String productId) {
      this.productId = productId;
      return this;
    }

    public Builder userdata(@Nullable String userdata) {
      this.userdata = Input.fromNullable(userdata);
      return this;
    }

    /**
     * The two required values are checked here so that a missing one fails at build time. The
     * constructor then checks all five again.
     */
    public CheckPurchaseMutation build() {
      Utils.checkNotNull(storeId, "storeId == null");
      Utils.checkNotNull(productId, "productId == null");
      return new CheckPurchaseMutation(projectId, storeId, paymentId, productId, userdata);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String storeId;

    private final Input<String> paymentId;

    private final @NotNull String productId;

    private final Input<String> userdata;

    /**
     * Filled once in the constructor and kept in insertion order: projectId, storeId, paymentId,
     * productId, userdata, with undefined optional ones skipped. It is transient, so default Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String storeId, Input<String> paymentId, @NotNull String productId, Input<String> userdata) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.paymentId = paymentId;
      this.productId = productId;
      this.userdata = userdata;
      // For example, a builder with only storeId "s" and productId "p" set yields a two-entry map,
      // storeId=s then productId=p.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("storeId", storeId);
      if (paymentId.defined) {
        this.valueMap.put("paymentId", paymentId.value);
      }
      this.valueMap.put("productId", productId);
      if (userdata.defined) {
        this.valueMap.put("userdata", userdata.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the map, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes in the same order and with the same skip rules as the constructor, so valueMap
          // and the written request always list the same variables.
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          writer.writeString("storeId", storeId);
          if (paymentId.defined) {
            writer.writeString("paymentId", paymentId.value);
          }
          writer.writeString("productId", productId);
          if (userdata.defined) {
            writer.writeString("userdata", userdata.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry describes the checkPurchase field. Its argument map records each input
     * field as a reference to the operation variable of the same name rather than as a value, and
     * true marks the field nullable. Index 0 is shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("checkPurchase", "checkPurchase", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(5)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "storeId")
            .build())
          .put("paymentId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "paymentId")
            .build())
          .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "productId")
            .build())
          .put("userdata", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userdata")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CheckPurchase checkPurchase;

    /**
     * Cached on the first toString call. The fields it reads are final, so if two threads race,
     * both only build the same string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored. A thread that reads true through this volatile
     * therefore also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CheckPurchase checkPurchase) {
      this.checkPurchase = checkPurchase;
    }

    public @Nullable CheckPurchase checkPurchase() {
      return this.checkPurchase;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], checkPurchase != null ? checkPurchase.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "checkPurchase=" + checkPurchase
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
        return ((this.checkPurchase == null) ? (that.checkPurchase == null) : this.checkPurchase.equals(that.checkPurchase));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null checkPurchase the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (checkPurchase == null) ? 0 : checkPurchase.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CheckPurchase.Mapper checkPurchaseFieldMapper = new CheckPurchase.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the nested object's fields to this reader. A null checkPurchase in the
        // response gives a Data that holds null.
        final CheckPurchase checkPurchase = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CheckPurchase>() {
          @Override
          public CheckPurchase read(ResponseReader reader) {
            return checkPurchaseFieldMapper.map(reader);
          }
        });
        return new Data(checkPurchase);
      }
    }
  }

  public static class CheckPurchase {
    /**
     * The order matters, because the marshaller and the Mapper address these entries by index 0, 1
     * and 2. __typename is marked non-nullable (false), while status and code may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer status;

    final @Nullable String code;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CheckPurchase(@NotNull String __typename, @Nullable Integer status, @Nullable String code) {
      // A response without __typename fails here instead of producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
      this.code = code;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer status() {
      return this.status;
    }

    public @Nullable String code() {
      return this.code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], status);
          writer.writeString($responseFields[2], code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckPurchase{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "code=" + code
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckPurchase) {
        CheckPurchase that = (CheckPurchase) o;
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field folds in as h = (h * 1000003) ^ fieldHash, and int overflow wraps silently. A
        // null status or code adds 0, so two objects that differ only by one null against a value
        // whose hash is 0 hash alike but still differ in equals.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckPurchase> {
      @Override
      public CheckPurchase map(ResponseReader reader) {
        // Reads must follow the $responseFields order, since each call names its entry by index.
        final String __typename = reader.readString($responseFields[0]);
        final Integer status = reader.readInt($responseFields[1]);
        final String code = reader.readString($responseFields[2]);
        return new CheckPurchase(__typename, status, code);
      }
    }
  }
}
