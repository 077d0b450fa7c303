/*
 * Defines one GraphQL query for the Apollo runtime: the query text sent to the server, its single
 * projectId variable, and the typed result tree parsed back from the response. The caller creates
 * the query with a projectId, either directly or through the Builder. Apollo reads variables() and
 * its marshaller to send the request, then uses responseFieldMapper() to turn the reply into Data.
 * Data holds one nullable InitializeGDPR, whose gdprStory list holds GdprStory items. Each result
 * class pairs a static $responseFields table with a Mapper that reads fields by index and a
 * marshaller that writes them in the same order, so the three must be edited together. Result
 * objects are immutable, and their string form and hash code are computed once and cached in
 * volatile fields.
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
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The response data and the wrapped data are both Data, because wrapData passes the parsed value
 * through unchanged.
 */
public final class InitializeGDPRQuery implements Query<InitializeGDPRQuery.Data, InitializeGDPRQuery.Data, InitializeGDPRQuery.Variables> {

    /**
     * Every field selected here needs a matching $responseFields entry, a constructor argument and
     * a Mapper read before it appears in the result objects.
     */
    public static final String OPERATION_DEFINITION = "query InitializeGDPR($projectId: String!) {\n" +
            "  initializeGDPR(projectId: $projectId) {\n" +
            "    __typename\n" +
            "    enable\n" +
            "    isAdApp\n" +
            "    eu\n" +
            "    country\n" +
            "    remoteIp\n" +
            "    gdprStory {\n" +
            "      __typename\n" +
            "      required\n" +
            "      title\n" +
            "      detailUrl\n" +
            "      key\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Returned unchanged by operationId(); it is fixed text and does not depend on the variables.
     */
    public static final String OPERATION_ID = "049d4ab5193d1714c6bd6aa643b780143c985641132779bd7c926cae7cf5b675";

    /**
     * queryDocument() returns this, so the document sent is exactly OPERATION_DEFINITION with
     * nothing appended.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    /**
     * A single shared instance whose name matches the operation name declared in the query text.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "InitializeGDPR";
        }
    };

    /**
     * Created once in the constructor and never replaced, so each variables() call returns the
     * same object.
     */
    private final InitializeGDPRQuery.Variables variables;

    /**
     * projectId fills the non-null String! variable of the query, and a null value is rejected
     * before any Variables object exists.
     */
    public InitializeGDPRQuery(@NotNull String projectId) {
        Utils.checkNotNull(projectId, "projectId == null");
        variables = new InitializeGDPRQuery.Variables(projectId);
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
     * No conversion takes place: the parsed Data is handed back as-is.
     */
    @Override
    public InitializeGDPRQuery.Data wrapData(InitializeGDPRQuery.Data data) {
        return data;
    }

    @Override
    public InitializeGDPRQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a new Mapper on each call. Parsing descends from Data.Mapper to
     * InitializeGDPR.Mapper and then to GdprStory.Mapper for each list item.
     */
    @Override
    public ResponseFieldMapper<InitializeGDPRQuery.Data> responseFieldMapper() {
        return new InitializeGDPRQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The Builder constructor is package-private, so this method is the public way to set fields
     * one at a time before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private @NotNull String projectId;

        Builder() {
        }

        /**
         * Accepts any value, including null, without checking; validation waits for build().
         * Returns the same Builder for chaining, so a later call overwrites an earlier one.
         */
        public InitializeGDPRQuery.Builder projectId(@NotNull String projectId) {
            this.projectId = projectId;
            return this;
        }

        public InitializeGDPRQuery build() {
            // Fails when projectId was never set or was set to null; the constructor then repeats
            // the same check.
            Utils.checkNotNull(projectId, "projectId == null");
            return new InitializeGDPRQuery(projectId);
        }
    }

    /**
     * Holds the query's input values in two forms: valueMap for lookup by key, and marshaller()
     * for writing them into the request.
     */
    public static final class Variables extends Operation.Variables {
        private final @NotNull String projectId;

        /**
         * LinkedHashMap keeps keys in insertion order, and transient leaves the map out of Java
         * serialization of this object.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull String projectId) {
            this.projectId = projectId;
            // The key must equal the query variable $projectId without its dollar sign, and the
            // variableName in Data's argument map.
            this.valueMap.put("projectId", projectId);
        }

        public @NotNull String projectId() {
            return projectId;
        }

        /**
         * Returns a read-only view on each call, so callers cannot add or remove variables through
         * it.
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
                    // Writes the same single key that valueMap holds; a new variable would have to
                    // be added in both places.
                    writer.writeString("projectId", projectId);
                }
            };
        }
    }

    /**
     * Root of the result, mirroring the response's data object with its one field initializeGDPR,
     * which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map turns the field into initializeGDPR(projectId: $projectId). Kind
         * Variable tells Apollo to take the value from the operation's variables under
         * variableName instead of using a literal. The true flag marks the field as optional,
         * matching the nullable field below.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("initializeGDPR", "initializeGDPR", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "projectId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final @Nullable InitializeGDPR initializeGDPR;

        /**
         * $toString caches toString. $hashCode and $hashCodeMemoized cache hashCode, and the
         * separate flag is needed because 0 is a valid hash.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable InitializeGDPR initializeGDPR) {
            this.initializeGDPR = initializeGDPR;
        }

        public @Nullable InitializeGDPR initializeGDPR() {
            return this.initializeGDPR;
        }

        /**
         * The reverse of Mapper: it writes this tree back through a ResponseWriter, using the same
         * field table.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null result passes a null marshaller, so no nested fields are written for
                    // it.
                    writer.writeObject($responseFields[0], initializeGDPR != null ? initializeGDPR.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The fields are final, so the string built on the first call stays correct. Two
            // threads may both build it, and both get equal strings.
            if ($toString == null) {
                $toString = "Data{"
                        + "initializeGDPR=" + initializeGDPR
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
                // Equal when both sides hold null or their InitializeGDPR values are equal field
                // by field.
                return ((this.initializeGDPR == null) ? (that.initializeGDPR == null) : this.initializeGDPR.equals(that.initializeGDPR));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: with initializeGDPR null, h starts at 1, becomes 1 * 1000003 =
            // 1000003, and XOR with 0 leaves 1000003. The formula must stay in step with equals so
            // that equal objects get equal hashes.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (initializeGDPR == null) ? 0 : initializeGDPR.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused, since it keeps no per-response state.
             */
            final InitializeGDPR.Mapper initializeGDPRFieldMapper = new InitializeGDPR.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The ObjectReader runs only when the field holds an object; a null field yields a
                // null InitializeGDPR.
                final InitializeGDPR initializeGDPR = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<InitializeGDPR>() {
                    @Override
                    public InitializeGDPR read(ResponseReader reader) {
                        return initializeGDPRFieldMapper.map(reader);
                    }
                });
                return new Data(initializeGDPR);
            }
        }
    }

    /**
     * Payload of initializeGDPR. Only __typename is required; every other field, including the
     * gdprStory list, may be null.
     */
    public static class InitializeGDPR {
        /**
         * Mapper and marshaller address these entries as indices 0 to 6, so inserting an entry
         * shifts every later index in both.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("enable", "enable", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isAdApp", "isAdApp", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("eu", "eu", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("remoteIp", "remoteIp", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("gdprStory", "gdprStory", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * The constructor rejects null, so a response without __typename fails to parse instead of
         * producing an object.
         */
        final @NotNull String __typename;

        final @Nullable Boolean enable;

        final @Nullable Boolean isAdApp;

        final @Nullable String eu;

        final @Nullable String country;

        final @Nullable String remoteIp;

        /**
         * May be null or empty, or hold GdprStory items in response order.
         */
        final @Nullable List<GdprStory> gdprStory;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Stores each value as passed; the list reference is kept without copying.
         */
        public InitializeGDPR(@NotNull String __typename, @Nullable Boolean enable, @Nullable Boolean isAdApp, @Nullable String eu, @Nullable String country, @Nullable String remoteIp, @Nullable List<GdprStory> gdprStory) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.enable = enable;
            this.isAdApp = isAdApp;
            this.eu = eu;
            this.country = country;
            this.remoteIp = remoteIp;
            this.gdprStory = gdprStory;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public @Nullable Boolean enable() {
            return this.enable;
        }

        public @Nullable Boolean isAdApp() {
            return this.isAdApp;
        }

        public @Nullable String eu() {
            return this.eu;
        }

        public @Nullable String country() {
            return this.country;
        }

        public @Nullable String remoteIp() {
            return this.remoteIp;
        }

        public @Nullable List<GdprStory> gdprStory() {
            return this.gdprStory;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in the same order and with the same table entries that Mapper reads,
                    // so a written object reads back into an equal one.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], enable);
                    writer.writeBoolean($responseFields[2], isAdApp);
                    writer.writeString($responseFields[3], eu);
                    writer.writeString($responseFields[4], country);
                    writer.writeString($responseFields[5], remoteIp);
                    // Each list item is cast to GdprStory and written through its own marshaller,
                    // so the list must hold only GdprStory instances.
                    writer.writeList($responseFields[6], gdprStory, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : items)
                            listItemWriter.writeObject(((GdprStory) value).marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "InitializeGDPR{"
                        + "__typename=" + __typename + ", "
                        + "enable=" + enable + ", "
                        + "isAdApp=" + isAdApp + ", "
                        + "eu=" + eu + ", "
                        + "country=" + country + ", "
                        + "remoteIp=" + remoteIp + ", "
                        + "gdprStory=" + gdprStory
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof InitializeGDPR) {
                InitializeGDPR that = (InitializeGDPR) o;
                // __typename is compared directly because the constructor guarantees it is not
                // null; every other field treats two nulls as equal.
                return (this.__typename.equals(that.__typename))
                        && ((this.enable == null) ? (that.enable == null) : this.enable.equals(that.enable))
                        && ((this.isAdApp == null) ? (that.isAdApp == null) : this.isAdApp.equals(that.isAdApp))
                        && ((this.eu == null) ? (that.eu == null) : this.eu.equals(that.eu))
                        && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
                        && ((this.remoteIp == null) ? (that.remoteIp == null) : this.remoteIp.equals(that.remoteIp))
                        && ((this.gdprStory == null) ? (that.gdprStory == null) : this.gdprStory.equals(that.gdprStory));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses one multiply-and-XOR step per field, in declaration order, with null adding 0.
            // With every field but __typename null and t as its hash, the result is (1000003 ^ t)
            // multiplied by 1000003 six more times, with int overflow wrapping.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (enable == null) ? 0 : enable.hashCode();
                h *= 1000003;
                h ^= (isAdApp == null) ? 0 : isAdApp.hashCode();
                h *= 1000003;
                h ^= (eu == null) ? 0 : eu.hashCode();
                h *= 1000003;
                h ^= (country == null) ? 0 : country.hashCode();
                h *= 1000003;
                h ^= (remoteIp == null) ? 0 : remoteIp.hashCode();
                h *= 1000003;
                h ^= (gdprStory == null) ? 0 : gdprStory.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<InitializeGDPR> {
            /**
             * One instance serves every item of the gdprStory list.
             */
            final GdprStory.Mapper gdprStoryFieldMapper = new GdprStory.Mapper();

            @Override
            public InitializeGDPR map(ResponseReader reader) {
                // Reads follow table order by index. __typename may come back null here, and the
                // constructor then rejects it.
                final @NotNull String __typename = reader.readString($responseFields[0]);
                final @Nullable Boolean enable = reader.readBoolean($responseFields[1]);
                final @Nullable Boolean isAdApp = reader.readBoolean($responseFields[2]);
                final @Nullable String eu = reader.readString($responseFields[3]);
                final @Nullable String country = reader.readString($responseFields[4]);
                final @Nullable String remoteIp = reader.readString($responseFields[5]);
                // The ListReader runs once per element and reads each one as an object through the
                // GdprStory mapper. The result is a list in response order, or null when the field
                // is null.
                final @Nullable List<GdprStory> gdprStory = reader.readList($responseFields[6], new ResponseReader.ListReader<GdprStory>() {
                    @Override
                    public GdprStory read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GdprStory>() {
                            @Override
                            public GdprStory read(ResponseReader reader) {
                                return gdprStoryFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Arguments follow the constructor's parameter order, which is also the table
                // order.
                return new InitializeGDPR(__typename, enable, isAdApp, eu, country, remoteIp, gdprStory);
            }
        }
    }

    /**
     * One entry of the gdprStory list, with a required __typename and four nullable fields.
     */
    public static class GdprStory {
        /**
         * Mapper and marshaller address these five entries as indices 0 to 4, so all three must
         * keep the same order.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("required", "required", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("detailUrl", "detailUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String __typename;

        final @Nullable Boolean required;

        final @Nullable String title;

        final @Nullable String detailUrl;

        final @Nullable String key;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the other four fields may be null.
         */
        public GdprStory(@NotNull String __typename, @Nullable Boolean required, @Nullable String title, @Nullable String detailUrl, @Nullable String key) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.required = required;
            this.title = title;
            this.detailUrl = detailUrl;
            this.key = key;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public @Nullable Boolean required() {
            return this.required;
        }

        public @Nullable String title() {
            return this.title;
        }

        public @Nullable String detailUrl() {
            return this.detailUrl;
        }

        public @Nullable String key() {
            return this.key;
        }

        /**
         * Writes the five scalar fields in table order; with no nested objects, no list or object
         * writers are needed.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], required);
                    writer.writeString($responseFields[2], title);
                    writer.writeString($responseFields[3], detailUrl);
                    writer.writeString($responseFields[4], key);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GdprStory{"
                        + "__typename=" + __typename + ", "
                        + "required=" + required + ", "
                        + "title=" + title + ", "
                        + "detailUrl=" + detailUrl + ", "
                        + "key=" + key
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GdprStory) {
                GdprStory that = (GdprStory) o;
                // Compares field by field, treating nulls as in InitializeGDPR.
                return this.__typename.equals(that.__typename)
                        && ((this.required == null) ? (that.required == null) : this.required.equals(that.required))
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.detailUrl == null) ? (that.detailUrl == null) : this.detailUrl.equals(that.detailUrl))
                        && ((this.key == null) ? (that.key == null) : this.key.equals(that.key));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Applies five multiply-by-1000003 and XOR steps, one for each field compared in
            // equals.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (required == null) ? 0 : required.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (detailUrl == null) ? 0 : detailUrl.hashCode();
                h *= 1000003;
                h ^= (key == null) ? 0 : key.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GdprStory> {
            @Override
            public GdprStory map(ResponseReader reader) {
                // A flat object: every field is a scalar read directly, with no nested mapper.
                final @NotNull String __typename = reader.readString($responseFields[0]);
                final @Nullable Boolean required = reader.readBoolean($responseFields[1]);
                final @Nullable String title = reader.readString($responseFields[2]);
                final @Nullable String detailUrl = reader.readString($responseFields[3]);
                final @Nullable String key = reader.readString($responseFields[4]);
                // A null __typename from the response makes the constructor check fail here.
                return new GdprStory(__typename, required, title, detailUrl, key);
            }
        }
    }
}
