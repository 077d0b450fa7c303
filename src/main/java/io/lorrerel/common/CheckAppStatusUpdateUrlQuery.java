/*
 * Describes the CheckAppStatusUpdateUrl GraphQL query, which asks updateApp for a project's update
 * url, optionally narrowed by a store id. The query object holds the document, OPERATION_ID and a
 * Variables built from a required projectId and an Input-wrapped storeId. responseFieldMapper
 * passes the response to Data.Mapper, which reads the nested updateApp object through
 * UpdateApp.Mapper. Data and UpdateApp are immutable, write themselves back through marshaller,
 * and cache toString and hashCode after first use. The names in OPERATION_DEFINITION and in each
 * $responseFields array must match, or mapping cannot find the fields.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Input;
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

public final class CheckAppStatusUpdateUrlQuery implements Query<CheckAppStatusUpdateUrlQuery.Data, CheckAppStatusUpdateUrlQuery.Data, CheckAppStatusUpdateUrlQuery.Variables> {
  /**
   * projectId is a required String and storeId an optional one. The selection keeps __typename so
   * that UpdateApp gets its required type name.
   */
  public static final String OPERATION_DEFINITION = "query CheckAppStatusUpdateUrl($projectId: String!, $storeId: String) {\n"
      + "  updateApp(projectId: $projectId, storeId: $storeId) {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}";

  /**
   * Returned by operationId alongside the document. It is a fixed string and is not derived from
   * the document at run time.
   */
  public static final String OPERATION_ID = "87130f762a0acc0b61af4c38601af3e0b65f11bcca602e5b8b3bc10a098c5cf5";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CheckAppStatusUpdateUrl";
    }
  };

  private final Variables variables;

  /**
   * storeId must be a non-null Input even when no store id is meant; Input.absent() expresses that
   * case.
   */
  public CheckAppStatusUpdateUrlQuery(@NotNull String projectId, @NotNull Input<String> storeId) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    variables = new Variables(projectId, storeId);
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
    // Data is its own wrapped type, so it is returned unchanged.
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
     * Stays null until projectId() is called, and build rejects it if it is still null.
     */
    private @NotNull String projectId;

    /**
     * Starts absent, so a builder that never sets a store id leaves storeId out of the variables
     * entirely.
     */
    private Input<String> storeId = Input.absent();

    Builder() {
    }

    public Builder projectId(@NotNull String projectId) {
      this.projectId = projectId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. storeId(null) therefore
     * sends an explicit null, which differs from never calling this method.
     */
    public Builder storeId(@Nullable String storeId) {
      this.storeId = Input.fromNullable(storeId);
      return this;
    }

    /**
     * Takes a ready-made Input, so the caller chooses between absent and defined directly. A null
     * Input is rejected.
     */
    public Builder storeIdInput(@NotNull Input<String> storeId) {
      this.storeId = Utils.checkNotNull(storeId, "storeId == null");
      return this;
    }

    public CheckAppStatusUpdateUrlQuery build() {
      // Only projectId is checked here; storeId cannot be null because neither setter ever stores
      // a null Input.
      Utils.checkNotNull(projectId, "projectId == null");
      return new CheckAppStatusUpdateUrlQuery(projectId, storeId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String projectId;

    private final Input<String> storeId;

    /**
     * Ordered map from name to value, exposed read-only by valueMap. It is transient, so Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String projectId, Input<String> storeId) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.valueMap.put("projectId", projectId);
      // An absent storeId adds no key, while a defined null adds storeId mapped to null. The
      // marshaller below follows the same rule, so both views of the variables agree.
      if (storeId.defined) {
        this.valueMap.put("storeId", storeId.value);
      }
    }

    public @NotNull String projectId() {
      return projectId;
    }

    public Input<String> storeId() {
      return storeId;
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
          // projectId is always written. storeId is written only when it is defined, and then
          // possibly as null.
          writer.writeString("projectId", projectId);
          if (storeId.defined) {
            writer.writeString("storeId", storeId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * updateApp takes both of its arguments from the variables of the same names. The true flag
     * allows the whole object to be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateApp", "updateApp", new UnmodifiableMapBuilder<String, Object>(2)
        .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
        .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "storeId")
            .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateApp updateApp;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * updateApp may be null, so callers must check it before reading url.
     */
    public Data(@Nullable UpdateApp updateApp) {
      this.updateApp = updateApp;
    }

    public @Nullable UpdateApp updateApp() {
      return this.updateApp;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing updateApp is written as null, not as an empty object.
          writer.writeObject($responseFields[0], updateApp != null ? updateApp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateApp=" + updateApp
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
        return (this.updateApp == null) ? (that.updateApp == null) : this.updateApp.equals(that.updateApp);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then served from $hashCode. The flag is kept apart because a real hash
      // can be 0; a null updateApp gives 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateApp == null) ? 0 : updateApp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One UpdateApp.Mapper per Data.Mapper, reused for every read.
       */
      final UpdateApp.Mapper updateAppFieldMapper = new UpdateApp.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The updateApp read here may be null, which the Data constructor accepts.
        final UpdateApp updateApp = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateApp>() {
          @Override
          public UpdateApp read(ResponseReader reader) {
            return updateAppFieldMapper.map(reader);
          }
        });
        return new Data(updateApp);
      }
    }
  }

  public static class UpdateApp {
    /**
     * __typename is required and url is optional. Mapper reads them by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String url;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateApp(@NotNull String __typename, @Nullable String url) {
      // Throws through checkNotNull when the response lacks __typename; url may stay null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null url is written as null.
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateApp{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateApp) {
        UpdateApp that = (UpdateApp) o;
        // Equal only when the type names match and the urls are both null or equal strings.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With url null, h = (1000003 ^ __typename.hashCode()) * 1000003 ^ 0. A non-null url mixes
        // in its String hash in the same way.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateApp> {
      @Override
      public UpdateApp map(ResponseReader reader) {
        // Reads in the order the fields appear in $responseFields, and a null url is passed
        // through to the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new UpdateApp(__typename, url);
      }
    }
  }
}
