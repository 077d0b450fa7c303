/*
 * Wraps one GraphQL query for Apollo, which asks the server for a signature, an access key and a
 * timestamp for a given project, HTTP method and URL. A caller builds the query directly or
 * through Builder, and both paths require all three strings. Variables holds those strings and
 * writes them out as query inputs. The server response is turned into objects by Data.Mapper,
 * which passes the nested object to GetNcpSignature.Mapper. Both response classes are immutable
 * values that cache toString and hashCode on first use and can be written back out through their
 * marshallers.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class GetNcpSignatureQuery implements Query<GetNcpSignatureQuery.Data, GetNcpSignatureQuery.Data, GetNcpSignatureQuery.Variables> {
  /**
   * The selection set here must list the same fields as GetNcpSignature.$responseFields, because
   * the mapper reads exactly those four names from the response.
   */
  public static final String OPERATION_DEFINITION =
      "query getNcpSignature($projectId: String!, $method: String!, $url: String!) {\n" +
          "  getNcpSignature(projectId: $projectId, method: $method, url: $url) {\n" +
          "    __typename\n" +
          "    signature\n" +
          "    accesskey\n" +
          "    timestamp\n" +
          "  }\n" +
          "}";

  /**
   * Returned unchanged by operationId(); the class never derives it from the query text.
   */
  public static final String OPERATION_ID = "4150178769480d30f7fc876a86d0ca09bc02f7c9cc3bc7fbd7fe6e4aa621a2c6";

  /**
   * Nothing is appended to the definition, so the document sent is the definition itself.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Exposed through name(); the string matches the operation name declared in
   * OPERATION_DEFINITION.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getNcpSignature";
    }
  };

  private final Variables variables;

  /**
   * The null checks run before Variables is built, so no instance can carry a null variable; a
   * null argument makes Utils.checkNotNull throw with the given message.
   */
  public GetNcpSignatureQuery(@NotNull String projectId, @NotNull String method, @NotNull String url) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(method, "method == null");
    Utils.checkNotNull(url, "url == null");
    variables = new Variables(projectId, method, url);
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
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  @Override
  public GetNcpSignatureQuery.Data wrapData(GetNcpSignatureQuery.Data data) {
    return data;
  }

  @Override
  public GetNcpSignatureQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made on each call, and each one holds its own nested GetNcpSignature mapper.
   */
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
   * The fields start as null and the setters accept null without complaint, so a missing or null
   * value only surfaces when build() is called.
   */
  public static final class Builder {
    private @NotNull String projectId;

    private @NotNull String method;

    private @NotNull String url;

    Builder() {
    }

    public Builder projectId(@NotNull String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder method(@NotNull String method) {
      this.method = method;
      return this;
    }

    public Builder url(@NotNull String url) {
      this.url = url;
      return this;
    }

    /**
     * For example, calling only projectId(...) and url(...) leaves method null, and the second
     * check throws before any query exists.
     */
    public GetNcpSignatureQuery build() {
      Utils.checkNotNull(projectId, "projectId == null");
      Utils.checkNotNull(method, "method == null");
      Utils.checkNotNull(url, "url == null");
      return new GetNcpSignatureQuery(projectId, method, url);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String projectId;

    private final @NotNull String method;

    private final @NotNull String url;

    /**
     * LinkedHashMap keeps the insertion order projectId, method, url. Being transient, the map is
     * skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String projectId, @NotNull String method, @NotNull String url) {
      this.projectId = projectId;
      this.method = method;
      this.url = url;
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("method", method);
      this.valueMap.put("url", url);
    }

    public @NotNull String projectId() {
      return projectId;
    }

    public @NotNull String method() {
      return method;
    }

    public @NotNull String url() {
      return url;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the live map, so they cannot change the variables that
      // will be sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The inputs are written in the same order as valueMap, under the same names the query
          // declares as $projectId, $method and $url.
          writer.writeString("projectId", projectId);
          writer.writeString("method", method);
          writer.writeString("url", url);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * There is one root field. Each of its three arguments is bound to the query variable of the
     * same name. The true flag marks the field as optional, which matches the nullable
     * getNcpSignature field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getNcpSignature", "getNcpSignature", new UnmodifiableMapBuilder<String, Object>(3)
        .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "projectId")
        .build())
        .put("method", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "method")
        .build())
        .put("url", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "url")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * This is null when the server returns null for the field.
     */
    final @Nullable GetNcpSignature getNcpSignature;

    /**
     * This is filled lazily by toString(). Two threads may both compute it, but they store the
     * same string because every field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is used because 0 is itself a valid hash, so $hashCode alone cannot show
     * whether the hash has been computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetNcpSignature getNcpSignature) {
      this.getNcpSignature = getNcpSignature;
    }

    public @Nullable GetNcpSignature getNcpSignature() {
      return this.getNcpSignature;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is absent, a null marshaller is passed so the writer records
          // the field as null.
          writer.writeObject($responseFields[0], getNcpSignature != null ? getNcpSignature.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getNcpSignature=" + getNcpSignature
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
        // Two Data objects are equal when both nested objects are null or when they are equal by
        // value.
        return (this.getNcpSignature == null ? that.getNcpSignature == null : this.getNcpSignature.equals(that.getNcpSignature));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null nested object, h = 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (getNcpSignature == null) ? 0 : getNcpSignature.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetNcpSignature.Mapper getNcpSignatureFieldMapper = new GetNcpSignature.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reading the nested object is handed to the mapper's single GetNcpSignature.Mapper
        // instance.
        final GetNcpSignature getNcpSignature = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetNcpSignature>() {
          @Override
          public GetNcpSignature read(ResponseReader reader) {
            return getNcpSignatureFieldMapper.map(reader);
          }
        });
        return new Data(getNcpSignature);
      }
    }
  }

  public static class GetNcpSignature {
    /**
     * The order here matters, because the marshaller and the mapper use indexes 0 to 3. Only
     * __typename is required (the false flag); the other three may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("signature", "signature", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accesskey", "accesskey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timestamp", "timestamp", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String signature;

    final @Nullable String accesskey;

    final @Nullable String timestamp;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetNcpSignature(@NotNull String __typename, @Nullable String signature, @Nullable String accesskey,
        @Nullable String timestamp) {
      // A missing __typename in a response makes this check throw, so mapping fails instead of
      // producing an object without a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.signature = signature;
      this.accesskey = accesskey;
      this.timestamp = timestamp;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String signature() {
      return this.signature;
    }

    public @Nullable String accesskey() {
      return this.accesskey;
    }

    public @Nullable String timestamp() {
      return this.timestamp;
    }

    /**
     * The fields are written back in the same index order in which the mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], signature);
          writer.writeString($responseFields[2], accesskey);
          writer.writeString($responseFields[3], timestamp);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetNcpSignature{"
          + "__typename=" + __typename + ", "
          + "signature=" + signature + ", "
          + "accesskey=" + accesskey + ", "
          + "timestamp=" + timestamp
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNcpSignature) {
        GetNcpSignature that = (GetNcpSignature) o;
        // __typename is dereferenced directly because the constructor guarantees it is not null,
        // while the other three fields need null-aware comparison.
        return this.__typename.equals(that.__typename)
         && (this.signature == null ? that.signature == null : this.signature.equals(that.signature))
         && (this.accesskey == null ? that.accesskey == null : this.accesskey.equals(that.accesskey))
         && (this.timestamp == null ? that.timestamp == null : this.timestamp.equals(that.timestamp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs the next field's hash, with a null field
        // adding 0. For example, if only __typename is set, with hash t, the result is ((((1000003
        // ^ t) * 1000003) * 1000003) * 1000003), and overflow wraps in int arithmetic.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (signature == null) ? 0 : signature.hashCode();
        h *= 1000003;
        h ^= (accesskey == null) ? 0 : accesskey.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNcpSignature> {
      @Override
      public GetNcpSignature map(ResponseReader reader) {
        // The fields are read by their descriptors in array order, and their names must match the
        // selection in OPERATION_DEFINITION.
        final String __typename = reader.readString($responseFields[0]);
        final String signature = reader.readString($responseFields[1]);
        final String accesskey = reader.readString($responseFields[2]);
        final String timestamp = reader.readString($responseFields[3]);
        return new GetNcpSignature(__typename, signature, accesskey, timestamp);
      }
    }
  }
}
