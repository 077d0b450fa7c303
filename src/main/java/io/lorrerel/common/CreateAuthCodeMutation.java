/*
 * Builds the CreateAuthCode GraphQL mutation, which sends an optional projectId and a required
 * productId and reads back a createAuthCode object that holds a code string. Callers build it
 * through Builder or the constructor. Variables stores the two inputs, exposes them through
 * accessors and writes them into the request, skipping projectId when it is undefined. Data.Mapper
 * reads the createAuthCode object and passes it to CreateAuthCode.Mapper, which reads __typename
 * and code in $responseFields order. The response classes compare by value and cache toString and
 * hashCode on first use.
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

public final class CreateAuthCodeMutation implements Mutation<CreateAuthCodeMutation.Data, CreateAuthCodeMutation.Data, CreateAuthCodeMutation.Variables> {
  /**
   * projectId is a nullable String and productId is String!, which is why only projectId is
   * wrapped in Input in this class.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateAuthCode($projectId: String, $productId: String!) {\n"
      + "  createAuthCode(input: {projectId: $projectId, productId: $productId}) {\n"
      + "    __typename\n"
      + "    code\n"
      + "  }\n"
      + "}";

  public static final String OPERATION_ID = "94d8b50937597dec44dc98380307af24328bba235e4a1c7c36b36415a50f9d7f";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateAuthCode";
    }
  };

  private final Variables variables;

  /**
   * Both arguments are checked for null. An unset projectId must be passed as Input.absent(), not
   * as null.
   */
  public CreateAuthCodeMutation(@NotNull Input<String> projectId, @NotNull String productId) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(productId, "productId == null");
    variables = new Variables(projectId, productId);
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
    // The response data and the wrapped data are the same Data type, so the argument passes
    // through unchanged.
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

  public static final class Builder {
    /**
     * Starts absent, so projectId stays out of the request unless a setter is called.
     */
    private Input<String> projectId = Input.absent();

    /**
     * Starts null despite the annotation. build() rejects it until productId(...) has been called.
     */
    private @NotNull String productId;

    Builder() {
    }

    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder productId(@NotNull String productId) {
      this.productId = productId;
      return this;
    }

    /**
     * Takes an Input directly. This lets a caller set Input.absent() after projectId(...) to drop
     * the variable again. Unlike projectId(String), it rejects a null wrapper at once.
     */
    public Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    /**
     * Only productId is checked here, because the setters never leave projectId null and the
     * constructor checks it anyway.
     */
    public CreateAuthCodeMutation build() {
      Utils.checkNotNull(productId, "productId == null");
      return new CreateAuthCodeMutation(projectId, productId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String productId;

    /**
     * Filled once in the constructor in the order projectId, productId. It is transient, so
     * default Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String productId) {
      this.projectId = projectId;
      this.productId = productId;
      // For example, with projectId absent and productId "p", the map holds just productId=p.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("productId", productId);
    }

    /**
     * Returns the wrapper, so callers can check defined before reading value.
     */
    public Input<String> projectId() {
      return projectId;
    }

    public @NotNull String productId() {
      return productId;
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
          // Uses the same skip rule as the constructor, so the written request matches valueMap.
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          writer.writeString("productId", productId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Records both input fields as references to the operation variables of the same names, and
     * true marks createAuthCode as nullable. Index 0 is shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createAuthCode", "createAuthCode", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "projectId")
              .build())
          .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "productId")
              .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateAuthCode createAuthCode;

    /**
     * Cached on the first toString call. The field is final, so if threads race, the same string
     * is only built twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set after $hashCode, so any thread that sees true through this volatile also sees the stored
     * hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateAuthCode createAuthCode) {
      this.createAuthCode = createAuthCode;
    }

    public @Nullable CreateAuthCode createAuthCode() {
      return this.createAuthCode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createAuthCode != null ? createAuthCode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createAuthCode=" + createAuthCode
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
        return (this.createAuthCode == null) ? (that.createAuthCode == null) : this.createAuthCode.equals(that.createAuthCode);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null createAuthCode the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (createAuthCode == null) ? 0 : createAuthCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateAuthCode.Mapper createAuthCodeFieldMapper = new CreateAuthCode.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the nested object's fields to this reader. A null createAuthCode in
        // the response gives a Data that holds null.
        final CreateAuthCode createAuthCode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateAuthCode>() {
          @Override
          public CreateAuthCode read(ResponseReader reader) {
            return createAuthCodeFieldMapper.map(reader);
          }
        });
        return new Data(createAuthCode);
      }
    }
  }

  public static class CreateAuthCode {
    /**
     * Indexes 0 and 1 are shared by the marshaller and the Mapper. __typename is required, while
     * code may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String code;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateAuthCode(@NotNull String __typename, @Nullable String code) {
      // A response without __typename fails here instead of producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String code() {
      return this.code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateAuthCode{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof CreateAuthCode) {
        CreateAuthCode that = (CreateAuthCode) o;
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The fields fold in as h = (h * 1000003) ^ part, first __typename and then code, with int
        // overflow wrapping. A null code adds 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateAuthCode> {
      @Override
      public CreateAuthCode map(ResponseReader reader) {
        // Reads must follow the $responseFields order, since each call names its entry by index.
        final String __typename = reader.readString($responseFields[0]);
        final String code = reader.readString($responseFields[1]);
        return new CreateAuthCode(__typename, code);
      }
    }
  }
}
