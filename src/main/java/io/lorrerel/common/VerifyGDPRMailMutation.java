/*
 * Builds the VerifyGDPRMail mutation, which sends a project id, an email and a key and gets back
 * an integer status. Callers supply the values either through Builder or through the constructor.
 * Variables holds them both as an ordered value map and as an input marshaller, and both leave
 * projectId out when its Input is absent. When the reply arrives, Data.Mapper reads the optional
 * verifyGDPRMail object and VerifyGDPRMail.Mapper reads its __typename and status by index. The
 * argument map in Data.$responseFields points the field's input object back to these same variable
 * names.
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

public final class VerifyGDPRMailMutation implements Mutation<VerifyGDPRMailMutation.Data, VerifyGDPRMailMutation.Data, VerifyGDPRMailMutation.Variables> {
  /**
   * projectId is declared nullable (String), while email and key are non-null (String!). This is
   * why only projectId is wrapped in an Input.
   */
  public static final String OPERATION_DEFINITION = "mutation VerifyGDPRMail($projectId: String, $email: String!, $key: String!) {\n"
      + "  verifyGDPRMail(input: {projectId: $projectId, email: $email, key: $key}) {\n"
      + "    __typename\n"
      + "    status\n"
      + "  }\n"
      + "}";

  public static final String OPERATION_ID = "ba452e63526d144c51b0a6ec73d41e819aff55f2aa482e23c4caf3fd8e8311fa";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "VerifyGDPRMail";
    }
  };

  /**
   * Built once in the constructor and returned as the same instance by every call to variables().
   */
  private final Variables variables;

  public VerifyGDPRMailMutation(@NotNull Input<String> projectId, @NotNull String email, @NotNull String key) {
    // The Input wrapper itself must not be null, but it may be absent or may carry a null value.
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(key, "key == null");
    variables = new Variables(projectId, email, key);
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

  public static final class Builder {
    /**
     * Defaults to absent, so a builder that never sets projectId sends no projectId variable at
     * all.
     */
    private Input<String> projectId = Input.absent();

    /**
     * Stays null until it is set. build() rejects a missing email or key with NullPointerException
     * before any mutation is created.
     */
    private @NotNull String email;

    private @NotNull String key;

    Builder() {
    }

    public Builder projectId(@Nullable String projectId) {
      // fromNullable marks the Input as defined even for null, so passing null sends an explicit
      // null projectId instead of leaving it out. Use projectIdInput(Input.absent()) to leave it
      // out.
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder email(@NotNull String email) {
      this.email = email;
      return this;
    }

    public Builder key(@NotNull String key) {
      this.key = key;
      return this;
    }

    public Builder projectIdInput(@NotNull Input<String> projectId) {
      // Accepts any non-null Input, including an absent one, so the caller chooses between leaving
      // the variable out and sending a value or an explicit null.
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    public VerifyGDPRMailMutation build() {
      // These checks fail before construction with the same messages the constructor would give.
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(key, "key == null");
      return new VerifyGDPRMailMutation(projectId, email, key);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String email;

    private final @NotNull String key;

    /**
     * Keeps insertion order, so valueMap() lists projectId (when present), then email, then key.
     * Because the field is transient, Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String email, @NotNull String key) {
      this.projectId = projectId;
      this.email = email;
      this.key = key;
      // An absent projectId is left out of the map. The marshaller below applies the same defined
      // test, so the map and the written input list the same variables.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("email", email);
      this.valueMap.put("key", key);
    }

    public Input<String> projectId() {
      return projectId;
    }

    public @NotNull String email() {
      return email;
    }

    public @NotNull String key() {
      return key;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The backing map is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Only a defined Input is written. A defined Input that holds null is written as a null
          // string value.
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          writer.writeString("email", email);
          writer.writeString("key", key);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the verifyGDPRMail field, which has one argument, input. Input is an object with
     * three entries, and each entry refers to an operation variable by kind Variable and
     * variableName, so its value comes from variables() rather than being fixed here. The trailing
     * true marks the result object as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("verifyGDPRMail", "verifyGDPRMail", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "projectId")
              .build())
          .put("email", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "email")
              .build())
          .put("key", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "key")
              .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable VerifyGDPRMail verifyGDPRMail;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable VerifyGDPRMail verifyGDPRMail) {
      this.verifyGDPRMail = verifyGDPRMail;
    }

    public @Nullable VerifyGDPRMail verifyGDPRMail() {
      return this.verifyGDPRMail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result passes a null marshaller, so no VerifyGDPRMail fields are written.
          writer.writeObject($responseFields[0], verifyGDPRMail != null ? verifyGDPRMail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "verifyGDPRMail=" + verifyGDPRMail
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
        return (this.verifyGDPRMail == null) ? (that.verifyGDPRMail == null) : this.verifyGDPRMail.equals(that.verifyGDPRMail);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: with a null verifyGDPRMail, h = (1 * 1000003) ^ 0 = 1000003.
        h *= 1000003;
        h ^= (verifyGDPRMail == null) ? 0 : verifyGDPRMail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single child mapper created with this mapper and reused for every response it reads.
       */
      final VerifyGDPRMail.Mapper verifyGDPRMailFieldMapper = new VerifyGDPRMail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final VerifyGDPRMail verifyGDPRMail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<VerifyGDPRMail>() {
          @Override
          public VerifyGDPRMail read(ResponseReader reader) {
            return verifyGDPRMailFieldMapper.map(reader);
          }
        });
        return new Data(verifyGDPRMail);
      }
    }
  }

  public static class VerifyGDPRMail {
    /**
     * Both fields are required. status is read and written as an int at index 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A primitive, so it can never hold null. equals compares it with ==, and hashCode mixes it in
     * without boxing.
     */
    final int status;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public VerifyGDPRMail(@NotNull String __typename, int status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], status);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VerifyGDPRMail{"
          + "__typename=" + __typename + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VerifyGDPRMail) {
        VerifyGDPRMail that = (VerifyGDPRMail) o;
        return this.__typename.equals(that.__typename)
         && this.status == that.status;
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
        // The status value is xored in directly. For example, status 0 leaves h as it was after
        // the multiply.
        h ^= status;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VerifyGDPRMail> {
      @Override
      public VerifyGDPRMail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer, so a null status in the reply throws
        // NullPointerException when it is unboxed into this int.
        final int status = reader.readInt($responseFields[1]);
        // The constructor rejects a null __typename, so a reply without a type name fails here.
        return new VerifyGDPRMail(__typename, status);
      }
    }
  }
}
