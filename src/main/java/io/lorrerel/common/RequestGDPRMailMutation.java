/*
 * Packages the requestGDPRMail GraphQL mutation for an Apollo client: the query text, its
 * variables and the mapping of the reply into typed objects. A caller makes an instance through
 * Builder or the constructor, which stores a Variables holding an optional projectId and a
 * required email. The client sends queryDocument() along with the variables that
 * Variables.marshaller() writes. Data.Mapper reads the reply and hands the nested requestGDPRMail
 * object to RequestGDPRMail.Mapper, which reads __typename, key and expiredAt in the order of its
 * $responseFields. Data and RequestGDPRMail are immutable and compute toString and hashCode once,
 * on first use.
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

public final class RequestGDPRMailMutation implements Mutation<RequestGDPRMailMutation.Data, RequestGDPRMailMutation.Data, RequestGDPRMailMutation.Variables> {
  /**
   * The query text sent to the server. projectId is a nullable String variable and email a
   * required one, which matches the fields kept by Variables and the argument entries in
   * Data.$responseFields.
   */
  public static final String OPERATION_DEFINITION = "mutation RequestGDPRMail($projectId: String, $email: String!) {\n"
      + "  requestGDPRMail(input: {projectId: $projectId, email: $email}) {\n"
      + "    __typename\n"
      + "    key\n"
      + "    expiredAt\n"
      + "  }\n"
      + "}";

  /**
   * A fixed literal that operationId() returns unchanged; nothing here derives it from
   * OPERATION_DEFINITION.
   */
  public static final String OPERATION_ID = "441e8b88e40e99da8d37343cea974e7dca9285171796ac7c8b70b3601328fb69";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RequestGDPRMail";
    }
  };

  private final Variables variables;

  /**
   * Both checks run before Variables is built, so a null Input or a null email fails here rather
   * than during marshalling. To leave projectId out, pass Input.absent() rather than null.
   */
  public RequestGDPRMailMutation(@NotNull Input<String> projectId, @NotNull String email) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(email, "email == null");
    variables = new Variables(projectId, email);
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
   * Data is already the result type, so the wrapper returns its argument unchanged.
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
     * Starts absent, so a builder whose projectId setters are never called sends no projectId
     * variable at all.
     */
    private Input<String> projectId = Input.absent();

    /**
     * Stays null until email() is called; build() rejects the null.
     */
    private @NotNull String email;

    Builder() {
    }

    public Builder projectId(@Nullable String projectId) {
      // Wraps the plain string in an Input. projectIdInput is the way to pass an Input directly,
      // for example Input.absent() to undo an earlier setting.
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder email(@NotNull String email) {
      this.email = email;
      return this;
    }

    public Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    /**
     * Email is the only required value, so a builder that never received email() fails here with
     * the message "email == null".
     */
    public RequestGDPRMailMutation build() {
      Utils.checkNotNull(email, "email == null");
      return new RequestGDPRMailMutation(projectId, email);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String email;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists projectId before email. Being
     * transient, the map is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String email) {
      this.projectId = projectId;
      this.email = email;
      // An absent projectId is left out of the map entirely. A defined Input is stored with
      // whatever value it holds, giving one or two entries.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("email", email);
    }

    public Input<String> projectId() {
      return projectId;
    }

    public @NotNull String email() {
      return email;
    }

    /**
     * Returns a read-only view of the map built in the constructor, so callers cannot add or drop
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as the constructor: projectId is written only when defined, then
          // email always, so the variables sent match valueMap().
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          writer.writeString("email", email);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field. Its input argument has two entries whose kind Variable
     * and variableName point at the operation variables, and the true flag marks the field as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("requestGDPRMail", "requestGDPRMail", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "projectId")
              .build())
          .put("email", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "email")
              .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable RequestGDPRMail requestGDPRMail;

    /**
     * These fields cache the string and hash. Because $hashCode is written before the volatile
     * flag, a thread that sees $hashCodeMemoized as true also sees the stored hash.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable RequestGDPRMail requestGDPRMail) {
      this.requestGDPRMail = requestGDPRMail;
    }

    public @Nullable RequestGDPRMail requestGDPRMail() {
      return this.requestGDPRMail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null requestGDPRMail is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], requestGDPRMail != null ? requestGDPRMail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "requestGDPRMail=" + requestGDPRMail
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
        return (this.requestGDPRMail == null) ? (that.requestGDPRMail == null) : this.requestGDPRMail.equals(that.requestGDPRMail);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With requestGDPRMail null the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the nested hash
      // is XORed into 1000003. Two threads may compute it at once, and both store the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (requestGDPRMail == null) ? 0 : requestGDPRMail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RequestGDPRMail.Mapper requestGDPRMailFieldMapper = new RequestGDPRMail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader delegates the nested object to the one RequestGDPRMail.Mapper held by
        // this mapper. The Data constructor accepts a null result, since the field is nullable.
        final RequestGDPRMail requestGDPRMail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RequestGDPRMail>() {
          @Override
          public RequestGDPRMail read(ResponseReader reader) {
            return requestGDPRMailFieldMapper.map(reader);
          }
        });
        return new Data(requestGDPRMail);
      }
    }
  }

  public static class RequestGDPRMail {
    /**
     * The marshaller and Mapper use these entries by index: 0 is __typename, which must not be
     * null, and 1 and 2 are key and expiredAt, both nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("expiredAt", "expiredAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String key;

    final @Nullable String expiredAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RequestGDPRMail(@NotNull String __typename, @Nullable String key, @Nullable String expiredAt) {
      // A reply missing __typename fails here with "__typename == null"; key and expiredAt may
      // stay null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = key;
      this.expiredAt = expiredAt;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String key() {
      return this.key;
    }

    public @Nullable String expiredAt() {
      return this.expiredAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], key);
          writer.writeString($responseFields[2], expiredAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RequestGDPRMail{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "expiredAt=" + expiredAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RequestGDPRMail) {
        RequestGDPRMail that = (RequestGDPRMail) o;
        // __typename is compared directly because the constructor rules out null, while key and
        // expiredAt use a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.expiredAt == null) ? (that.expiredAt == null) : this.expiredAt.equals(that.expiredAt));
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
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (expiredAt == null) ? 0 : expiredAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RequestGDPRMail> {
      @Override
      public RequestGDPRMail map(ResponseReader reader) {
        // Reads the fields in the order of $responseFields. A null __typename is caught when the
        // constructor runs.
        final String __typename = reader.readString($responseFields[0]);
        final String key = reader.readString($responseFields[1]);
        final String expiredAt = reader.readString($responseFields[2]);
        return new RequestGDPRMail(__typename, key, expiredAt);
      }
    }
  }
}
