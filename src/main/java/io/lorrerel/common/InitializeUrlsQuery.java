/*
 * Builds a GraphQL query that sends one required projectId variable and reads back an optional
 * object holding a non-null __typename and three nullable strings. The query object creates its
 * Variables once, in its constructor; a client calls variables() to send the inputs through their
 * marshaller and responseFieldMapper() to turn a response into Data. Data.Mapper reads the single
 * top-level object field and hands the nested reader to InitializeUrls.Mapper, which reads the
 * four strings in array order. Both result classes are immutable and cache their toString and
 * hashCode after the first call.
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

public final class InitializeUrlsQuery implements Query<InitializeUrlsQuery.Data, InitializeUrlsQuery.Data, InitializeUrlsQuery.Variables> {
  /**
   * The field names selected here must match the keys in the two $responseFields arrays below,
   * because the mappers read the response by those keys.
   */
  public static final String OPERATION_DEFINITION = "query InitializeUrls($projectId: String!) {\n"
      + "  initializeUrls(projectId: $projectId) {\n"
      + "    __typename\n"
      + "    cs_term\n"
      + "    cs_privacy\n"
      + "    cs_refund\n"
      + "  }\n"
      + "}";

  /**
   * Fixed identifier returned by operationId(); nothing in this class computes or checks it
   * against the query text.
   */
  public static final String OPERATION_ID = "94b7311e10c2761140901df2d9ee346719c8fed82085e4b888539a236384d28d";

  /**
   * queryDocument() returns this same string, so the document sent is exactly
   * OPERATION_DEFINITION.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the operation name declared after the query keyword in OPERATION_DEFINITION.
      return "InitializeUrls";
    }
  };

  private final Variables variables;

  public InitializeUrlsQuery(@NotNull String projectId) {
    // Rejecting null here means every Variables built through this constructor holds a non-null
    // projectId.
    Utils.checkNotNull(projectId, "projectId == null");
    variables = new Variables(projectId);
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
    // Query uses Data for both its raw and its wrapped type parameters, so no wrapping is needed
    // and the same instance is returned.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is returned on each call; its only field is a nested mapper with no fields of
    // its own, so instances hold no per-response state.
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
    @NotNull
    private String projectId;

    Builder() {
    }

    /**
     * No null check here; a missing or null value is caught only when build() runs.
     */
    public Builder projectId(@NotNull String projectId) {
      this.projectId = projectId;
      return this;
    }

    public InitializeUrlsQuery build() {
      // Fails before the constructor runs when projectId was never set, because the field starts
      // as null.
      Utils.checkNotNull(projectId, "projectId == null");
      return new InitializeUrlsQuery(projectId);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String projectId;

    /**
     * Filled once in the constructor with the single projectId entry; valueMap() returns a
     * read-only view, so callers cannot add or remove variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String projectId) {
      this.projectId = projectId;
      this.valueMap.put("projectId", projectId);
    }

    @NotNull
    public String projectId() {
      return projectId;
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
          // Writes the value under the same key used in valueMap, so both ways of reading the
          // variables report the same name.
          writer.writeString("projectId", projectId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry: the nullable object field initializeUrls, with its projectId argument bound to
     * the query variable of the same name and no conditions attached.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("initializeUrls", "initializeUrls", new UnmodifiableMapBuilder<String, Object>(1)
        .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "projectId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final InitializeUrls initializeUrls;

    /**
     * These caches are volatile so other threads see a filled value; two threads may compute it at
     * once, but the fields are final, so both arrive at the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable InitializeUrls initializeUrls) {
      this.initializeUrls = initializeUrls;
    }

    @Nullable
    public InitializeUrls initializeUrls() {
      return initializeUrls;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for an absent object instead of calling a nested marshaller.
          writer.writeObject($responseFields[0], initializeUrls != null ? initializeUrls.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "initializeUrls=" + initializeUrls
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
        return ((this.initializeUrls == null) ? (that.initializeUrls == null) : this.initializeUrls.equals(that.initializeUrls));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash and cannot mark the cache as empty.
      // With initializeUrls null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (initializeUrls == null) ? 0 : initializeUrls.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final InitializeUrls.Mapper initializeUrlsFieldMapper = new InitializeUrls.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested reader on to initializeUrlsFieldMapper,
        // which builds the inner object from the fields of initializeUrls.
        final InitializeUrls initializeUrls = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<InitializeUrls>() {
          @Override
          public InitializeUrls read(ResponseReader reader) {
            return initializeUrlsFieldMapper.map(reader);
          }
        });
        return new Data(initializeUrls);
      }
    }
  }

  public static class InitializeUrls {
    /**
     * Position matters: marshaller() and Mapper both index this array as 0 to 3, in the order
     * __typename, cs_term, cs_privacy, cs_refund. Only __typename is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cs_term", "cs_term", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cs_privacy", "cs_privacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cs_refund", "cs_refund", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String cs_term;

    @Nullable
    final String cs_privacy;

    @Nullable
    final String cs_refund;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public InitializeUrls(@NotNull String __typename, @Nullable String cs_term,
        @Nullable String cs_privacy, @Nullable String cs_refund) {
      // Fails on a null __typename, so equals and hashCode can dereference it without a check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cs_term = cs_term;
      this.cs_privacy = cs_privacy;
      this.cs_refund = cs_refund;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String cs_term() {
      return this.cs_term;
    }

    @Nullable
    public String cs_privacy() {
      return this.cs_privacy;
    }

    @Nullable
    public String cs_refund() {
      return this.cs_refund;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cs_term);
          writer.writeString($responseFields[2], cs_privacy);
          writer.writeString($responseFields[3], cs_refund);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InitializeUrls{"
          + "__typename=" + __typename + ", "
          + "cs_term=" + cs_term + ", "
          + "cs_privacy=" + cs_privacy + ", "
          + "cs_refund=" + cs_refund
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InitializeUrls) {
        InitializeUrls that = (InitializeUrls) o;
        // __typename is compared without a null guard because the constructor rules out null; the
        // three nullable fields are equal when both sides are null or when equals holds.
        return this.__typename.equals(that.__typename)
         && ((this.cs_term == null) ? (that.cs_term == null) : this.cs_term.equals(that.cs_term))
         && ((this.cs_privacy == null) ? (that.cs_privacy == null) : this.cs_privacy.equals(that.cs_privacy))
         && ((this.cs_refund == null) ? (that.cs_refund == null) : this.cs_refund.equals(that.cs_refund));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, with 0 for null
      // fields. Field order therefore changes the result, so this order must stay in line with
      // equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cs_term == null) ? 0 : cs_term.hashCode();
        h *= 1000003;
        h ^= (cs_privacy == null) ? 0 : cs_privacy.hashCode();
        h *= 1000003;
        h ^= (cs_refund == null) ? 0 : cs_refund.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<InitializeUrls> {
      @Override
      public InitializeUrls map(ResponseReader reader) {
        // A response that lacks __typename gives null here, and the constructor then fails for the
        // whole object.
        final String __typename = reader.readString($responseFields[0]);
        final String cs_term = reader.readString($responseFields[1]);
        final String cs_privacy = reader.readString($responseFields[2]);
        final String cs_refund = reader.readString($responseFields[3]);
        return new InitializeUrls(__typename, cs_term, cs_privacy, cs_refund);
      }
    }
  }
}
