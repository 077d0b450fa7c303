/*
 * Defines one GraphQL query, named Initialize, for the Apollo Java runtime: it takes a project id
 * and a store id and returns one nullable initialize object. The outer class holds the query text,
 * a fixed operation id and an immutable Variables instance, and these are exposed through the
 * Query interface methods. On a response, responseFieldMapper() hands back a Data.Mapper whose
 * nested Mapper tree reads each selection into immutable value classes, one class per selection
 * set. Each value class pairs a static $responseFields table with a Mapper that reads it and a
 * marshaller that writes it back, so the index positions in that table tie the two directions
 * together. Every value object caches its toString and hashCode after the first call.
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
 * Both the parsed data type and the wrapped result type are Data, which is why wrapData can return
 * its argument unchanged; Variables carries the two inputs declared by the query.
 */
public final class InitializeQuery implements Query<InitializeQuery.Data, InitializeQuery.Data, InitializeQuery.Variables> {
  /**
   * The query text declares $projectId and $storeId as non-null Strings and passes both to the
   * single top-level initialize field. Each selection set starts with __typename, which matches
   * entry 0 of every nested class's $responseFields. The nesting here mirrors the nested classes
   * one to one, and the field order in each set matches their table order. Adding or renaming a
   * field here without changing the matching class leaves it unread, because the Mappers only ask
   * for fields listed in their tables.
   */
  public static final String OPERATION_DEFINITION = "query Initialize($projectId: String!, $storeId: String!) {\n" +
  "  initialize(projectId: $projectId, storeId: $storeId) {\n" +
  "    __typename\n" +
  "    platform\n" +
  "    country\n" +
  "    language\n" +
  "    remote_ip\n" +
  "    sendbox\n" +
  "    project {\n" +
  "      __typename\n" +
  "      app_id {\n" +
  "        __typename\n" +
  "        google\n" +
  "        one\n" +
  "        galaxy\n" +
  "      }\n" +
  "      public_key {\n" +
  "        __typename\n" +
  "        google\n" +
  "        one\n" +
  "      }\n" +
  "      ncp {\n" +
  "        __typename\n" +
  "        objectstorage_access_key\n" +
  "        objectstorage_secret_key\n" +
  "        sens_push_service_id\n" +
  "        sens_push_access_key\n" +
  "        sens_push_secret_key\n" +
  "      }\n" +
  "      hash_key\n" +
  "    }\n" +
  "    maintenance {\n" +
  "      __typename\n" +
  "      store {\n" +
  "        __typename\n" +
  "        google\n" +
  "        one\n" +
  "        galaxy\n" +
  "      }\n" +
  "      store_id\n" +
  "      message {\n" +
  "        __typename\n" +
  "        default\n" +
  "        lang\n" +
  "        value\n" +
  "      }\n" +
  "      url\n" +
  "    }\n" +
  "    update {\n" +
  "      __typename\n" +
  "      store_id\n" +
  "      version\n" +
  "      version_code\n" +
  "      is_force\n" +
  "      project_id {\n" +
  "        __typename\n" +
  "        app_id {\n" +
  "          __typename\n" +
  "          google\n" +
  "          one\n" +
  "          galaxy\n" +
  "        }\n" +
  "      }\n" +
  "    }\n" +
  "    itemlist {\n" +
  "      __typename\n" +
  "      google {\n" +
  "        __typename\n" +
  "        store_item_id\n" +
  "      }\n" +
  "      one {\n" +
  "        __typename\n" +
  "        store_item_id\n" +
  "      }\n" +
  "      galaxy {\n" +
  "        __typename\n" +
  "        store_item_id\n" +
  "      }\n" +
  "    }\n" +
  "    config {\n" +
  "      __typename\n" +
  "      key\n" +
  "      value\n" +
  "    }\n" +
  "  }\n" +
  "}";

  /**
   * The document sent is exactly the operation definition; no fragment text is appended, because
   * the query uses no fragments.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A fixed string returned as-is by operationId(); nothing in this class recomputes it, so
   * editing OPERATION_DEFINITION leaves this value unchanged.
   */
  public static final String OPERATION_ID =
      "8991aaf0da409a21420ebbb3763350fc6db56b62e89d5534af2363ab8460fadd";

  /**
   * A single shared anonymous instance; its name matches the operation name written after the
   * query keyword in OPERATION_DEFINITION.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Initialize";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final Variables variables;

  /**
   * Both ids are checked before the Variables object is built, so a Variables instance reached
   * through this constructor never holds a null id.
   */
  public InitializeQuery(@NotNull String projectId, @NotNull String storeId) {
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

  /**
   * Identity mapping: the Query type parameters make the result type and the data type the same
   * Data class, so no wrapping is needed.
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
    // A new mapper is returned on each call. Constructing it also constructs the whole child
    // mapper chain, from Initialize.Mapper down to the leaf mappers such as App_id1.Mapper,
    // because each Mapper creates its child mappers in field initializers.
    return new Data.Mapper();
  }

  public static Builder builder() {
    // The entry point for building the query step by step; the Builder constructor is
    // package-private, so callers outside the package go through here.
    return new Builder();
  }

  @Override public OperationName name() {
    // Returns the shared OPERATION_NAME rather than a new instance.
    return OPERATION_NAME;
  }

  /**
   * A mutable holder for the two inputs. The setters accept anything, including null; the null
   * checks only happen in build(), so a builder can be filled in any order and still fail late.
   * For example, builder().projectId("p").build() passes the projectId check and then fails the
   * storeId check.
   */
  public static final class Builder {
    private @NotNull String projectId;

    private @NotNull String storeId;

    /**
     * Package-private so that code outside the package must call InitializeQuery.builder().
     */
    Builder() {
    }

    public Builder projectId(@NotNull String projectId) {
      // The value is stored without a check and returns this for chaining; a later call replaces
      // the earlier value.
      this.projectId = projectId;
      return this;
    }

    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    public InitializeQuery build() {
      // These checks repeat the constructor's own checks; the query is only created once both
      // fields are set.
      Utils.checkNotNull(projectId, "projectId == null");
      Utils.checkNotNull(storeId, "storeId == null");
      return new InitializeQuery(projectId, storeId);
    }
  }

  /**
   * Holds the two input values in two forms: typed fields for the getters and marshaller, and a
   * name-to-value map for valueMap(). Both forms are filled in the constructor and never changed
   * afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String projectId;

    private final @NotNull String storeId;

    /**
     * Marked transient, so Java serialization skips it. A LinkedHashMap keeps insertion order, so
     * valueMap() iterates projectId first and storeId second, the same order the marshaller writes
     * them in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; within this code the only caller is the InitializeQuery constructor, which
     * has already rejected nulls. The map keys must equal the variable names in the query text
     * without the dollar sign.
     */
    Variables(@NotNull String projectId, @NotNull String storeId) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.valueMap.put("projectId", projectId);
      this.valueMap.put("storeId", storeId);
    }

    public @NotNull String projectId() {
      return projectId;
    }

    public @NotNull String storeId() {
      return storeId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map rather than a copy; callers cannot add or
      // remove entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the two inputs as string values under the variable names the query declares; the
      // names written here must match $projectId and $storeId in OPERATION_DEFINITION or the
      // server will see missing variables.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("projectId", projectId);
          writer.writeString("storeId", storeId);
        }
      };
    }
  }

  /**
   * @see Initialize
   * @see Project
   * @see App_id
   * @see Public_key
   * @see Ncp
   * @see Maintenance
   * @see Store
   * @see Message
   * @see Update
   * @see Project_id
   * @see App_id1
   * @see Itemlist
   * @see Google
   * @see One
   * @see Galaxy
   * @see Config
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, for the initialize field. Its argument map records that projectId and storeId
     * take their values from the operation variables of the same names (kind Variable), not from
     * literals. The true flag marks the field as optional, so a null initialize in the response is
     * allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("initialize", "initialize", new UnmodifiableMapBuilder<String, Object>(2)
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

    /**
     * Null when the response carries null for initialize; the field's optional flag in
     * $responseFields allows this.
     */
    final @Nullable Initialize initialize;

    /**
     * Filled on the first toString() call and returned from then on; since the fields are final
     * the cached text stays accurate.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can legitimately be 0, so $hashCode alone
     * cannot mark "not yet computed". $hashCode is written before the flag, and both are volatile,
     * so a thread that sees the flag true also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Initialize initialize) {
      this.initialize = initialize;
    }

    public @Nullable Initialize initialize() {
      return this.initialize;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When initialize is null a null marshaller is passed, so the writer records the field
          // as null instead of descending into an object.
          writer.writeObject($responseFields[0], initialize != null ? initialize.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Builds the text once; the nested Initialize contributes its own cached toString through
        // string concatenation, which prints "null" for a missing object.
        $toString = "Data{"
          + "initialize=" + initialize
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
        // Two Data objects are equal when both initialize values are null or when the nested
        // Initialize objects are equal field by field.
        return ((this.initialize == null) ? (that.initialize == null) : this.initialize.equals(that.initialize));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the multiply-then-XOR scheme shared by every value class here. With initialize null:
      // h starts at 1, becomes 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003, which is
      // cached. Two threads may both compute it before the flag is set, but they store the same
      // value because every input is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (initialize == null) ? 0 : initialize.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The child mapper is created once per Data.Mapper and reused for every map() call on it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Initialize.Mapper initializeFieldMapper = new Initialize.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader passes a nested reader scoped to the initialize object to the callback, which
        // hands it to the child mapper; for a null initialize in the response the callback result
        // is not used and initialize ends up null.
        final Initialize initialize = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Initialize>() {
          @Override
          public Initialize read(ResponseReader reader) {
            return initializeFieldMapper.map(reader);
          }
        });
        return new Data(initialize);
      }
    }
  }

  /**
   * 게임 초기화 api
   */
  public static class Initialize {
    /**
     * Order matters: the Mapper reads, and the marshaller writes, by these indexes, so entry 5
     * must stay sendbox for both readBoolean and writeBoolean to line up. Only __typename has the
     * optional flag set to false; all ten other fields may be absent or null. config is the only
     * list here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("platform", "platform", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("language", "language", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("remote_ip", "remote_ip", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("sendbox", "sendbox", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("project", "project", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("maintenance", "maintenance", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("update", "update", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("itemlist", "itemlist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("config", "config", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required: it is the one field checked in the constructor, and equals and hashCode use it
     * without a null guard.
     */
    final @NotNull String __typename;

    final @Nullable String platform;

    final @Nullable String country;

    final @Nullable String language;

    final @Nullable String remote_ip;

    final @Nullable Boolean sendbox;

    final @Nullable Project project;

    final @Nullable Maintenance maintenance;

    final @Nullable Update update;

    final @Nullable Itemlist itemlist;

    /**
     * Each element is a Config; the list itself may be null, which equals and hashCode treat
     * separately from an empty list.
     */
    final @Nullable List<Config> config;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Initialize(@NotNull String __typename, @Nullable String platform, @Nullable String country,
        @Nullable String language, @Nullable String remote_ip, @Nullable Boolean sendbox,
        @Nullable Project project, @Nullable Maintenance maintenance, @Nullable Update update,
        @Nullable Itemlist itemlist, @Nullable List<Config> config) {
      // Only __typename is checked; every other argument is stored as given, including null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.platform = platform;
      this.country = country;
      this.language = language;
      this.remote_ip = remote_ip;
      this.sendbox = sendbox;
      this.project = project;
      this.maintenance = maintenance;
      this.update = update;
      this.itemlist = itemlist;
      this.config = config;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 접속플랫폼 정보
     */
    public @Nullable String platform() {
      return this.platform;
    }

    /**
     * 접속 country 정보
     */
    public @Nullable String country() {
      return this.country;
    }

    /**
     * 접속 language 정보
     */
    public @Nullable String language() {
      return this.language;
    }

    /**
     * 접속자 ip
     */
    public @Nullable String remote_ip() {
      return this.remote_ip;
    }

    /**
     * 샌드박스 여부
     */
    public @Nullable Boolean sendbox() {
      return this.sendbox;
    }

    /**
     * 프로젝트 정보
     */
    public @Nullable Project project() {
      return this.project;
    }

    /**
     * 점검정보
     */
    public @Nullable Maintenance maintenance() {
      return this.maintenance;
    }

    /**
     * 업데이트 정보
     */
    public @Nullable Update update() {
      return this.update;
    }

    /**
     * 판매 아이템 리스트
     */
    public @Nullable Itemlist itemlist() {
      return this.itemlist;
    }

    /**
     * 클라이언트에 사용할 설정정보
     */
    public @Nullable List<Config> config() {
      return this.config;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the eleven fields in $responseFields order, using the same index for each field
          // as Mapper.map reads from; nested objects contribute their own marshallers and null
          // objects contribute null.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], platform);
          writer.writeString($responseFields[2], country);
          writer.writeString($responseFields[3], language);
          writer.writeString($responseFields[4], remote_ip);
          writer.writeBoolean($responseFields[5], sendbox);
          writer.writeObject($responseFields[6], project != null ? project.marshaller() : null);
          writer.writeObject($responseFields[7], maintenance != null ? maintenance.marshaller() : null);
          writer.writeObject($responseFields[8], update != null ? update.marshaller() : null);
          writer.writeObject($responseFields[9], itemlist != null ? itemlist.marshaller() : null);
          // Each list element is cast to Config and written through its own marshaller, so every
          // element must be a non-null Config for the loop to complete.
          writer.writeList($responseFields[10], config, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : items)
              listItemWriter.writeObject(((Config) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Composed once from all eleven fields in declaration order; nested objects and the config
        // list contribute their own toString output.
        $toString = "Initialize{"
          + "__typename=" + __typename + ", "
          + "platform=" + platform + ", "
          + "country=" + country + ", "
          + "language=" + language + ", "
          + "remote_ip=" + remote_ip + ", "
          + "sendbox=" + sendbox + ", "
          + "project=" + project + ", "
          + "maintenance=" + maintenance + ", "
          + "update=" + update + ", "
          + "itemlist=" + itemlist + ", "
          + "config=" + config
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Initialize) {
        Initialize that = (Initialize) o;
        // __typename is compared directly because it is never null; each nullable field matches
        // only if both sides are null or both are equal. The config lists are compared with
        // List.equals, so element order counts.
        return this.__typename.equals(that.__typename)
         && ((this.platform == null) ? (that.platform == null) : this.platform.equals(that.platform))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.language == null) ? (that.language == null) : this.language.equals(that.language))
         && ((this.remote_ip == null) ? (that.remote_ip == null) : this.remote_ip.equals(that.remote_ip))
         && ((this.sendbox == null) ? (that.sendbox == null) : this.sendbox.equals(that.sendbox))
         && ((this.project == null) ? (that.project == null) : this.project.equals(that.project))
         && ((this.maintenance == null) ? (that.maintenance == null) : this.maintenance.equals(that.maintenance))
         && ((this.update == null) ? (that.update == null) : this.update.equals(that.update))
         && ((this.itemlist == null) ? (that.itemlist == null) : this.itemlist.equals(that.itemlist))
         && ((this.config == null) ? (that.config == null) : this.config.equals(that.config));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eleven rounds of multiplying by 1000003 and XORing one field hash, in declaration order; a
      // null field XORs 0, so only the multiplication marks its position. The int arithmetic wraps
      // on overflow, which is expected and does not throw.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (platform == null) ? 0 : platform.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (language == null) ? 0 : language.hashCode();
        h *= 1000003;
        h ^= (remote_ip == null) ? 0 : remote_ip.hashCode();
        h *= 1000003;
        h ^= (sendbox == null) ? 0 : sendbox.hashCode();
        h *= 1000003;
        h ^= (project == null) ? 0 : project.hashCode();
        h *= 1000003;
        h ^= (maintenance == null) ? 0 : maintenance.hashCode();
        h *= 1000003;
        h ^= (update == null) ? 0 : update.hashCode();
        h *= 1000003;
        h ^= (itemlist == null) ? 0 : itemlist.hashCode();
        h *= 1000003;
        h ^= (config == null) ? 0 : config.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested object or list element type; all five are built when this
     * mapper is built and reused for every map() call.
     */
    public static final class Mapper implements ResponseFieldMapper<Initialize> {
      final Project.Mapper projectFieldMapper = new Project.Mapper();

      final Maintenance.Mapper maintenanceFieldMapper = new Maintenance.Mapper();

      final Update.Mapper updateFieldMapper = new Update.Mapper();

      final Itemlist.Mapper itemlistFieldMapper = new Itemlist.Mapper();

      final Config.Mapper configFieldMapper = new Config.Mapper();

      @Override
      public Initialize map(ResponseReader reader) {
        // Fields are read in $responseFields index order, 0 to 10; __typename is read first and is
        // the only value the constructor later checks for null.
        final String __typename = reader.readString($responseFields[0]);
        final String platform = reader.readString($responseFields[1]);
        final String country = reader.readString($responseFields[2]);
        final String language = reader.readString($responseFields[3]);
        final String remote_ip = reader.readString($responseFields[4]);
        final Boolean sendbox = reader.readBoolean($responseFields[5]);
        final Project project = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Project>() {
          @Override
          public Project read(ResponseReader reader) {
            return projectFieldMapper.map(reader);
          }
        });
        final Maintenance maintenance = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Maintenance>() {
          @Override
          public Maintenance read(ResponseReader reader) {
            return maintenanceFieldMapper.map(reader);
          }
        });
        final Update update = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Update>() {
          @Override
          public Update read(ResponseReader reader) {
            return updateFieldMapper.map(reader);
          }
        });
        final Itemlist itemlist = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Itemlist>() {
          @Override
          public Itemlist read(ResponseReader reader) {
            return itemlistFieldMapper.map(reader);
          }
        });
        // A list is read in two layers: the list reader yields one item reader per element, and
        // each item reader opens a nested object reader that configFieldMapper fills into a
        // Config.
        final List<Config> config = reader.readList($responseFields[10], new ResponseReader.ListReader<Config>() {
          @Override
          public Config read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Config>() {
              @Override
              public Config read(ResponseReader reader) {
                return configFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order must match the constructor's parameter order exactly; several
        // neighbouring parameters share the type String, so a swap would still compile.
        return new Initialize(__typename, platform, country, language, remote_ip, sendbox, project, maintenance, update, itemlist, config);
      }
    }
  }

  /**
   * 게임 프로젝트 정보
   */
  public static class Project {
    /**
     * Project carries three nested objects and one string; only __typename is required. The index
     * order here is the order both Mapper.map and the marshaller use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("app_id", "app_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("public_key", "public_key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ncp", "ncp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hash_key", "hash_key", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable App_id app_id;

    final @Nullable Public_key public_key;

    final @Nullable Ncp ncp;

    final @Nullable String hash_key;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Project(@NotNull String __typename, @Nullable App_id app_id, @Nullable Public_key public_key,
        @Nullable Ncp ncp, @Nullable String hash_key) {
      // Only __typename is null-checked; the three nested objects and hash_key may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.app_id = app_id;
      this.public_key = public_key;
      this.ncp = ncp;
      this.hash_key = hash_key;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable App_id app_id() {
      return this.app_id;
    }

    public @Nullable Public_key public_key() {
      return this.public_key;
    }

    public @Nullable Ncp ncp() {
      return this.ncp;
    }

    public @Nullable String hash_key() {
      return this.hash_key;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in index order 0 to 4; a null nested object is written as null instead
          // of calling its marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], app_id != null ? app_id.marshaller() : null);
          writer.writeObject($responseFields[2], public_key != null ? public_key.marshaller() : null);
          writer.writeObject($responseFields[3], ncp != null ? ncp.marshaller() : null);
          writer.writeString($responseFields[4], hash_key);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Project{"
          + "__typename=" + __typename + ", "
          + "app_id=" + app_id + ", "
          + "public_key=" + public_key + ", "
          + "ncp=" + ncp + ", "
          + "hash_key=" + hash_key
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Project) {
        Project that = (Project) o;
        // Each nested object is compared with its own equals, so two Projects are equal only when
        // their App_id, Public_key and Ncp objects match field by field.
        return this.__typename.equals(that.__typename)
         && ((this.app_id == null) ? (that.app_id == null) : this.app_id.equals(that.app_id))
         && ((this.public_key == null) ? (that.public_key == null) : this.public_key.equals(that.public_key))
         && ((this.ncp == null) ? (that.ncp == null) : this.ncp.equals(that.ncp))
         && ((this.hash_key == null) ? (that.hash_key == null) : this.hash_key.equals(that.hash_key));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With all four nullable fields null, h becomes 1000003, then 1000003 XOR the __typename
      // hash, then four more rounds that each multiply by 1000003 and XOR 0. The result is
      // computed once and cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (app_id == null) ? 0 : app_id.hashCode();
        h *= 1000003;
        h ^= (public_key == null) ? 0 : public_key.hashCode();
        h *= 1000003;
        h ^= (ncp == null) ? 0 : ncp.hashCode();
        h *= 1000003;
        h ^= (hash_key == null) ? 0 : hash_key.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Three child mappers, one for each nested object field; hash_key is a plain string and needs
     * none.
     */
    public static final class Mapper implements ResponseFieldMapper<Project> {
      final App_id.Mapper app_idFieldMapper = new App_id.Mapper();

      final Public_key.Mapper public_keyFieldMapper = new Public_key.Mapper();

      final Ncp.Mapper ncpFieldMapper = new Ncp.Mapper();

      @Override
      public Project map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final App_id app_id = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<App_id>() {
          @Override
          public App_id read(ResponseReader reader) {
            return app_idFieldMapper.map(reader);
          }
        });
        final Public_key public_key = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Public_key>() {
          @Override
          public Public_key read(ResponseReader reader) {
            return public_keyFieldMapper.map(reader);
          }
        });
        final Ncp ncp = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Ncp>() {
          @Override
          public Ncp read(ResponseReader reader) {
            return ncpFieldMapper.map(reader);
          }
        });
        // hash_key is read last because it sits at index 4, after the three nested objects at
        // indexes 1 to 3.
        final String hash_key = reader.readString($responseFields[4]);
        return new Project(__typename, app_id, public_key, ncp, hash_key);
      }
    }
  }

  /**
   * 스토어 별 프로젝트 아이디 정보
   */
  public static class App_id {
    /**
     * Four string fields selected under project.app_id; only __typename is required. A separate
     * class, App_id1, has the same shape for update.project_id.app_id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("google", "google", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("one", "one", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("galaxy", "galaxy", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String google;

    final @Nullable String one;

    final @Nullable String galaxy;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public App_id(@NotNull String __typename, @Nullable String google, @Nullable String one,
        @Nullable String galaxy) {
      // Only __typename is checked; google, one and galaxy may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 구글마켓의 project_id
     */
    public @Nullable String google() {
      return this.google;
    }

    /**
     * ONE 스토어의 project_id
     */
    public @Nullable String one() {
      return this.one;
    }

    /**
     * 갤럭시 스토어의 project_id
     */
    public @Nullable String galaxy() {
      return this.galaxy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the four strings at indexes 0 to 3, the same indexes Mapper.map reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], google);
          writer.writeString($responseFields[2], one);
          writer.writeString($responseFields[3], galaxy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "App_id{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof App_id) {
        App_id that = (App_id) o;
        // Equality is limited to App_id; an App_id1 with identical values is not equal, because
        // the instanceof check rejects it.
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiply by 1000003 then XOR. For example, with only __typename set to "A"
      // (hash 65): 1000003 XOR 65 gives 999938, and each of the three null fields then only
      // multiplies the value by 1000003 with int wraparound.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * No child mappers are needed because every field is a scalar string.
     */
    public static final class Mapper implements ResponseFieldMapper<App_id> {
      @Override
      public App_id map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String google = reader.readString($responseFields[1]);
        final String one = reader.readString($responseFields[2]);
        final String galaxy = reader.readString($responseFields[3]);
        return new App_id(__typename, google, one, galaxy);
      }
    }
  }

  /**
   * 각 스토어 별 공개키 정보
   */
  public static class Public_key {
    /**
     * Only two store fields are selected here, google and one, matching the public_key selection
     * in the query text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("google", "google", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("one", "one", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String google;

    final @Nullable String one;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Public_key(@NotNull String __typename, @Nullable String google, @Nullable String one) {
      // Only __typename is required; google and one may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.google = google;
      this.one = one;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 구글마켓의 공개키
     */
    public @Nullable String google() {
      return this.google;
    }

    /**
     * ONE 스토어의 공개키
     */
    public @Nullable String one() {
      return this.one;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes indexes 0 to 2 in the same order Mapper.map reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], google);
          writer.writeString($responseFields[2], one);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Public_key{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Public_key) {
        Public_key that = (Public_key) o;
        // __typename is compared directly, and the two nullable strings are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds: start at 1, multiply by 1000003, XOR __typename's hash, then the same step
      // for google and for one, with 0 used for a null value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings in index order and passes them straight to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Public_key> {
      @Override
      public Public_key map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String google = reader.readString($responseFields[1]);
        final String one = reader.readString($responseFields[2]);
        return new Public_key(__typename, google, one);
      }
    }
  }

  /**
   * NCP 정보
   */
  public static class Ncp {
    /**
     * Six string fields in the order they appear in the ncp selection set; every entry except
     * __typename is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("objectstorage_access_key", "objectstorage_access_key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("objectstorage_secret_key", "objectstorage_secret_key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sens_push_service_id", "sens_push_service_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sens_push_access_key", "sens_push_access_key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sens_push_secret_key", "sens_push_secret_key", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String objectstorage_access_key;

    final @Nullable String objectstorage_secret_key;

    final @Nullable String sens_push_service_id;

    final @Nullable String sens_push_access_key;

    final @Nullable String sens_push_secret_key;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Ncp(@NotNull String __typename, @Nullable String objectstorage_access_key,
        @Nullable String objectstorage_secret_key, @Nullable String sens_push_service_id,
        @Nullable String sens_push_access_key, @Nullable String sens_push_secret_key) {
      // Only __typename is checked; the five key and id strings are stored as given and may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.objectstorage_access_key = objectstorage_access_key;
      this.objectstorage_secret_key = objectstorage_secret_key;
      this.sens_push_service_id = sens_push_service_id;
      this.sens_push_access_key = sens_push_access_key;
      this.sens_push_secret_key = sens_push_secret_key;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 파일 업로드 시 objectstorage_access_key
     */
    public @Nullable String objectstorage_access_key() {
      return this.objectstorage_access_key;
    }

    /**
     * 파일 업로드 시 objectstorage_secret_key
     */
    public @Nullable String objectstorage_secret_key() {
      return this.objectstorage_secret_key;
    }

    public @Nullable String sens_push_service_id() {
      return this.sens_push_service_id;
    }

    public @Nullable String sens_push_access_key() {
      return this.sens_push_access_key;
    }

    public @Nullable String sens_push_secret_key() {
      return this.sens_push_secret_key;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the six strings at indexes 0 to 5; a change to the field order in
          // $responseFields must be matched here and in Mapper.map.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], objectstorage_access_key);
          writer.writeString($responseFields[2], objectstorage_secret_key);
          writer.writeString($responseFields[3], sens_push_service_id);
          writer.writeString($responseFields[4], sens_push_access_key);
          writer.writeString($responseFields[5], sens_push_secret_key);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ncp{"
          + "__typename=" + __typename + ", "
          + "objectstorage_access_key=" + objectstorage_access_key + ", "
          + "objectstorage_secret_key=" + objectstorage_secret_key + ", "
          + "sens_push_service_id=" + sens_push_service_id + ", "
          + "sens_push_access_key=" + sens_push_access_key + ", "
          + "sens_push_secret_key=" + sens_push_secret_key
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Ncp) {
        Ncp that = (Ncp) o;
        // All six fields take part; the five nullable ones use the null-safe pattern.
        return this.__typename.equals(that.__typename)
         && ((this.objectstorage_access_key == null) ? (that.objectstorage_access_key == null) : this.objectstorage_access_key.equals(that.objectstorage_access_key))
         && ((this.objectstorage_secret_key == null) ? (that.objectstorage_secret_key == null) : this.objectstorage_secret_key.equals(that.objectstorage_secret_key))
         && ((this.sens_push_service_id == null) ? (that.sens_push_service_id == null) : this.sens_push_service_id.equals(that.sens_push_service_id))
         && ((this.sens_push_access_key == null) ? (that.sens_push_access_key == null) : this.sens_push_access_key.equals(that.sens_push_access_key))
         && ((this.sens_push_secret_key == null) ? (that.sens_push_secret_key == null) : this.sens_push_secret_key.equals(that.sens_push_secret_key));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds of multiply by 1000003 and XOR, in field declaration order; computed once and
      // cached in $hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (objectstorage_access_key == null) ? 0 : objectstorage_access_key.hashCode();
        h *= 1000003;
        h ^= (objectstorage_secret_key == null) ? 0 : objectstorage_secret_key.hashCode();
        h *= 1000003;
        h ^= (sens_push_service_id == null) ? 0 : sens_push_service_id.hashCode();
        h *= 1000003;
        h ^= (sens_push_access_key == null) ? 0 : sens_push_access_key.hashCode();
        h *= 1000003;
        h ^= (sens_push_secret_key == null) ? 0 : sens_push_secret_key.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six strings in index order; the constructor argument order must stay the same as
     * the read order.
     */
    public static final class Mapper implements ResponseFieldMapper<Ncp> {
      @Override
      public Ncp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String objectstorage_access_key = reader.readString($responseFields[1]);
        final String objectstorage_secret_key = reader.readString($responseFields[2]);
        final String sens_push_service_id = reader.readString($responseFields[3]);
        final String sens_push_access_key = reader.readString($responseFields[4]);
        final String sens_push_secret_key = reader.readString($responseFields[5]);
        return new Ncp(__typename, objectstorage_access_key, objectstorage_secret_key, sens_push_service_id, sens_push_access_key, sens_push_secret_key);
      }
    }
  }

  /**
   * 점검정보
   */
  public static class Maintenance {
    /**
     * Mixes a nested object (store), two strings and a list of Message objects; only __typename is
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("store", "store", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("store_id", "store_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Store store;

    final @Nullable String store_id;

    /**
     * A null list means the response had null or no message field; an empty list is a different
     * value for equals and hashCode.
     */
    final @Nullable List<Message> message;

    final @Nullable String url;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Maintenance(@NotNull String __typename, @Nullable Store store, @Nullable String store_id,
        @Nullable List<Message> message, @Nullable String url) {
      // Only __typename is checked; the store object, the message list and both strings may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.store = store;
      this.store_id = store_id;
      this.message = message;
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 각 스토어 별 점검 여부
     */
    public @Nullable Store store() {
      return this.store;
    }

    /**
     * 해당 스토어 아이디 정보
     */
    public @Nullable String store_id() {
      return this.store_id;
    }

    /**
     * 다국어 지원을 위한 점검메시지
     */
    public @Nullable List<Message> message() {
      return this.message;
    }

    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], store != null ? store.marshaller() : null);
          writer.writeString($responseFields[2], store_id);
          // Each message element is cast to Message and written through its own marshaller, so the
          // list must hold only non-null Message objects.
          writer.writeList($responseFields[3], message, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : items)
              listItemWriter.writeObject(((Message) value).marshaller());
            }
          });
          writer.writeString($responseFields[4], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Maintenance{"
          + "__typename=" + __typename + ", "
          + "store=" + store + ", "
          + "store_id=" + store_id + ", "
          + "message=" + message + ", "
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
      if (o instanceof Maintenance) {
        Maintenance that = (Maintenance) o;
        // The message lists are compared with List.equals, which compares elements in order using
        // Message.equals.
        return this.__typename.equals(that.__typename)
         && ((this.store == null) ? (that.store == null) : this.store.equals(that.store))
         && ((this.store_id == null) ? (that.store_id == null) : this.store_id.equals(that.store_id))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of multiply and XOR; the list hash comes from List.hashCode, which combines
      // every element's cached Message hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (store == null) ? 0 : store.hashCode();
        h *= 1000003;
        h ^= (store_id == null) ? 0 : store_id.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the Store mapper for the nested object and the Message mapper that each list element
     * uses.
     */
    public static final class Mapper implements ResponseFieldMapper<Maintenance> {
      final Store.Mapper storeFieldMapper = new Store.Mapper();

      final Message.Mapper messageFieldMapper = new Message.Mapper();

      @Override
      public Maintenance map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Store store = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Store>() {
          @Override
          public Store read(ResponseReader reader) {
            return storeFieldMapper.map(reader);
          }
        });
        final String store_id = reader.readString($responseFields[2]);
        // As with config, each list element gets its own nested reader, which messageFieldMapper
        // turns into a Message.
        final List<Message> message = reader.readList($responseFields[3], new ResponseReader.ListReader<Message>() {
          @Override
          public Message read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Message>() {
              @Override
              public Message read(ResponseReader reader) {
                return messageFieldMapper.map(reader);
              }
            });
          }
        });
        final String url = reader.readString($responseFields[4]);
        // The constructor receives values in the order store, store_id, message and url; store_id
        // and url are both Strings, so swapping them would still compile.
        return new Maintenance(__typename, store, store_id, message, url);
      }
    }
  }

  /**
   * Selected under maintenance.store; same shape as App_id, but a separate type so its equals
   * never matches App_id or App_id1.
   */
  public static class Store {
    /**
     * All three store entries are read as strings with forString, not as booleans, so callers
     * receive the raw text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("google", "google", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("one", "one", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("galaxy", "galaxy", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String google;

    final @Nullable String one;

    final @Nullable String galaxy;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Store(@NotNull String __typename, @Nullable String google, @Nullable String one,
        @Nullable String galaxy) {
      // Only __typename is required; each of the three store values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 구글마켓 스토어의 점검 여부
     */
    public @Nullable String google() {
      return this.google;
    }

    /**
     * ONE 스토어점검 여부
     */
    public @Nullable String one() {
      return this.one;
    }

    /**
     * 갤럭시 스토어 점검 여부
     */
    public @Nullable String galaxy() {
      return this.galaxy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the four strings at the same indexes Mapper.map reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], google);
          writer.writeString($responseFields[2], one);
          writer.writeString($responseFields[3], galaxy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Store{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Store) {
        Store that = (Store) o;
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiply by 1000003 and XOR in field order; null store values contribute 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads indexes 0 to 3 as strings and builds a Store directly.
     */
    public static final class Mapper implements ResponseFieldMapper<Store> {
      @Override
      public Store map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String google = reader.readString($responseFields[1]);
        final String one = reader.readString($responseFields[2]);
        final String galaxy = reader.readString($responseFields[3]);
        return new Store(__typename, google, one, galaxy);
      }
    }
  }

  /**
   * One entry of the maintenance message list: a boolean marker plus two strings; only __typename
   * is required.
   */
  public static class Message {
    /**
     * The response field is named "default", which is a Java keyword, so the Java field and
     * accessor are default_ while the table entry keeps the name the server uses.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("default", "default", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lang", "lang", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Boxed Boolean, so it has three states: true, false, and null when the response has no value.
     */
    final @Nullable Boolean default_;

    final @Nullable String lang;

    final @Nullable String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Message(@NotNull String __typename, @Nullable Boolean default_, @Nullable String lang,
        @Nullable String value) {
      // Only __typename is checked; default_, lang and value may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.default_ = default_;
      this.lang = lang;
      this.value = value;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean default_() {
      return this.default_;
    }

    public @Nullable String lang() {
      return this.lang;
    }

    public @Nullable String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written with writeBoolean under the response name "default", so the trailing
          // underscore never reaches the written data.
          writer.writeBoolean($responseFields[1], default_);
          writer.writeString($responseFields[2], lang);
          writer.writeString($responseFields[3], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // toString prints the Java name default_, not the response name.
        $toString = "Message{"
          + "__typename=" + __typename + ", "
          + "default_=" + default_ + ", "
          + "lang=" + lang + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Message) {
        Message that = (Message) o;
        // Boolean equality compares the boxed values, so true equals true and null matches only
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.default_ == null) ? (that.default_ == null) : this.default_.equals(that.default_))
         && ((this.lang == null) ? (that.lang == null) : this.lang.equals(that.lang))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives fixed values for true and false, and a null default_ contributes 0,
      // so the three states hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (default_ == null) ? 0 : default_.hashCode();
        h *= 1000003;
        h ^= (lang == null) ? 0 : lang.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Message> {
      @Override
      public Message map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean at index 1 must match the forBoolean entry in the table; reading it as a
        // string instead would not match the declared field type.
        final Boolean default_ = reader.readBoolean($responseFields[1]);
        final String lang = reader.readString($responseFields[2]);
        final String value = reader.readString($responseFields[3]);
        return new Message(__typename, default_, lang, value);
      }
    }
  }

  /**
   * 앱 업데이트에 사용되는 정보
   */
  public static class Update {
    /**
     * Three entries are required here: __typename, store_id and project_id have the optional flag
     * set to false, while version, version_code and is_force may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("store_id", "store_id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("version", "version", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("version_code", "version_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_force", "is_force", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("project_id", "project_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required: the constructor rejects null, and equals and hashCode use it without a null guard.
     */
    final @NotNull String store_id;

    final @Nullable String version;

    final @Nullable String version_code;

    final @Nullable Boolean is_force;

    /**
     * Required: because the constructor rejects null, the marshaller can call
     * project_id.marshaller() without a null check.
     */
    final @NotNull Project_id project_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Update(@NotNull String __typename, @NotNull String store_id, @Nullable String version,
        @Nullable String version_code, @Nullable Boolean is_force, @NotNull Project_id project_id) {
      // Three checks run in order: __typename, store_id, then project_id. The first null stops
      // construction before the later ones are checked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.store_id = Utils.checkNotNull(store_id, "store_id == null");
      this.version = version;
      this.version_code = version_code;
      this.is_force = is_force;
      this.project_id = Utils.checkNotNull(project_id, "project_id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 해당 스토어 아이디 정보
     */
    public @NotNull String store_id() {
      return this.store_id;
    }

    /**
     * release build의 마케팅 버전
     */
    public @Nullable String version() {
      return this.version;
    }

    /**
     * release build의 프로그램 버전
     */
    public @Nullable String version_code() {
      return this.version_code;
    }

    /**
     * 강제 업데이트 여부 true false
     */
    public @Nullable Boolean is_force() {
      return this.is_force;
    }

    /**
     * 스토어 별 프로젝트 아이디 정보
     */
    public @NotNull Project_id project_id() {
      return this.project_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], store_id);
          writer.writeString($responseFields[2], version);
          writer.writeString($responseFields[3], version_code);
          writer.writeBoolean($responseFields[4], is_force);
          // No null guard, unlike the other nested writes in this document, because project_id is
          // guaranteed non-null from construction.
          writer.writeObject($responseFields[5], project_id.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Update{"
          + "__typename=" + __typename + ", "
          + "store_id=" + store_id + ", "
          + "version=" + version + ", "
          + "version_code=" + version_code + ", "
          + "is_force=" + is_force + ", "
          + "project_id=" + project_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Update) {
        Update that = (Update) o;
        // store_id and project_id are compared directly, like __typename, since all three are
        // non-null; the three optional fields use the null-safe pattern.
        return this.__typename.equals(that.__typename)
         && this.store_id.equals(that.store_id)
         && ((this.version == null) ? (that.version == null) : this.version.equals(that.version))
         && ((this.version_code == null) ? (that.version_code == null) : this.version_code.equals(that.version_code))
         && ((this.is_force == null) ? (that.is_force == null) : this.is_force.equals(that.is_force))
         && this.project_id.equals(that.project_id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds; store_id and project_id hash directly with no null branch, and project_id's
      // hash comes from its own cached hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= store_id.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        h *= 1000003;
        h ^= (version_code == null) ? 0 : version_code.hashCode();
        h *= 1000003;
        h ^= (is_force == null) ? 0 : is_force.hashCode();
        h *= 1000003;
        h ^= project_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the Project_id mapper; the other five fields are scalars read directly.
     */
    public static final class Mapper implements ResponseFieldMapper<Update> {
      final Project_id.Mapper project_idFieldMapper = new Project_id.Mapper();

      @Override
      public Update map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String store_id = reader.readString($responseFields[1]);
        final String version = reader.readString($responseFields[2]);
        final String version_code = reader.readString($responseFields[3]);
        final Boolean is_force = reader.readBoolean($responseFields[4]);
        // If the response has null for project_id, the null reaches the Update constructor, which
        // rejects it, so the whole map call fails instead of returning an Update with no
        // project_id.
        final Project_id project_id = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Project_id>() {
          @Override
          public Project_id read(ResponseReader reader) {
            return project_idFieldMapper.map(reader);
          }
        });
        return new Update(__typename, store_id, version, version_code, is_force, project_id);
      }
    }
  }

  /**
   * Selected under update.project_id and holding only a nested app_id object besides __typename.
   */
  public static class Project_id {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("app_id", "app_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Typed as App_id1, not App_id, so it is a separate class from project.app_id even though the
     * fields are identical.
     */
    final @Nullable App_id1 app_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Project_id(@NotNull String __typename, @Nullable App_id1 app_id) {
      // Only __typename is checked; app_id may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.app_id = app_id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 스토어 별 프로젝트 아이디 정보
     */
    public @Nullable App_id1 app_id() {
      return this.app_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null app_id is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[1], app_id != null ? app_id.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Project_id{"
          + "__typename=" + __typename + ", "
          + "app_id=" + app_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Project_id) {
        Project_id that = (Project_id) o;
        // The nested App_id1 values are compared with App_id1.equals, field by field.
        return this.__typename.equals(that.__typename)
         && ((this.app_id == null) ? (that.app_id == null) : this.app_id.equals(that.app_id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds: multiply by 1000003 and XOR the __typename hash, then multiply again and XOR
      // app_id's hash, or 0 when it is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (app_id == null) ? 0 : app_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Project_id> {
      /**
       * Built once with this mapper and reused for every Project_id read.
       */
      final App_id1.Mapper app_id1FieldMapper = new App_id1.Mapper();

      @Override
      public Project_id map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final App_id1 app_id = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<App_id1>() {
          @Override
          public App_id1 read(ResponseReader reader) {
            return app_id1FieldMapper.map(reader);
          }
        });
        return new Project_id(__typename, app_id);
      }
    }
  }

  /**
   * 스토어 별 프로젝트 아이디 정보
   */
  public static class App_id1 {
    /**
     * Same fields as App_id but a distinct type; its equals only accepts App_id1, so values from
     * the two paths never compare equal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("google", "google", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("one", "one", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("galaxy", "galaxy", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String google;

    final @Nullable String one;

    final @Nullable String galaxy;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public App_id1(@NotNull String __typename, @Nullable String google, @Nullable String one,
        @Nullable String galaxy) {
      // Only __typename is required; the three store strings may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 구글마켓의 project_id
     */
    public @Nullable String google() {
      return this.google;
    }

    /**
     * ONE 스토어의 project_id
     */
    public @Nullable String one() {
      return this.one;
    }

    /**
     * 갤럭시 스토어의 project_id
     */
    public @Nullable String galaxy() {
      return this.galaxy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes indexes 0 to 3 in the same order Mapper.map reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], google);
          writer.writeString($responseFields[2], one);
          writer.writeString($responseFields[3], galaxy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "App_id1{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof App_id1) {
        App_id1 that = (App_id1) o;
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same four-round multiply-and-XOR sequence as App_id, so equal field values give the same
      // number in both classes even though equals keeps them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<App_id1> {
      @Override
      public App_id1 map(ResponseReader reader) {
        // Reads the four strings in index order and builds an App_id1.
        final String __typename = reader.readString($responseFields[0]);
        final String google = reader.readString($responseFields[1]);
        final String one = reader.readString($responseFields[2]);
        final String galaxy = reader.readString($responseFields[3]);
        return new App_id1(__typename, google, one, galaxy);
      }
    }
  }

  /**
   * 스토어 별 판매아이템 리스트
   */
  public static class Itemlist {
    /**
     * Three optional lists, one for each store field, each holding a different element class with
     * the same shape; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("google", "google", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("one", "one", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("galaxy", "galaxy", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Google> google;

    final @Nullable List<One> one;

    final @Nullable List<Galaxy> galaxy;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Itemlist(@NotNull String __typename, @Nullable List<Google> google, @Nullable List<One> one,
        @Nullable List<Galaxy> galaxy) {
      // Only __typename is checked; any of the three lists may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 구글 마켓 판매아이템 리스트
     */
    public @Nullable List<Google> google() {
      return this.google;
    }

    /**
     * ONE 스토어 판매아이템 리스트
     */
    public @Nullable List<One> one() {
      return this.one;
    }

    /**
     * 갤럭시 스토어 판매아이템 리스트
     */
    public @Nullable List<Galaxy> galaxy() {
      return this.galaxy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list gets its own ListWriter with its own element cast: Google, One or Galaxy.
          // Putting an element of the wrong class in a list makes that cast throw
          // ClassCastException.
          writer.writeList($responseFields[1], google, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : items)
              listItemWriter.writeObject(((Google) value).marshaller());
            }
          });
          writer.writeList($responseFields[2], one, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : items)
              listItemWriter.writeObject(((One) value).marshaller());
            }
          });
          writer.writeList($responseFields[3], galaxy, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : items)
              listItemWriter.writeObject(((Galaxy) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Itemlist{"
          + "__typename=" + __typename + ", "
          + "google=" + google + ", "
          + "one=" + one + ", "
          + "galaxy=" + galaxy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Itemlist) {
        Itemlist that = (Itemlist) o;
        // Each list is compared with List.equals, so element order matters: the same items in a
        // different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds; each list hash combines every element's cached hash in order, and a null list
      // contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (google == null) ? 0 : google.hashCode();
        h *= 1000003;
        h ^= (one == null) ? 0 : one.hashCode();
        h *= 1000003;
        h ^= (galaxy == null) ? 0 : galaxy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One element mapper for each store list; all three are built with this mapper and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Itemlist> {
      final Google.Mapper googleFieldMapper = new Google.Mapper();

      final One.Mapper oneFieldMapper = new One.Mapper();

      final Galaxy.Mapper galaxyFieldMapper = new Galaxy.Mapper();

      @Override
      public Itemlist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read through its own nested object reader and turned into a Google;
        // the same two-layer pattern is repeated for one and galaxy.
        final List<Google> google = reader.readList($responseFields[1], new ResponseReader.ListReader<Google>() {
          @Override
          public Google read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Google>() {
              @Override
              public Google read(ResponseReader reader) {
                return googleFieldMapper.map(reader);
              }
            });
          }
        });
        final List<One> one = reader.readList($responseFields[2], new ResponseReader.ListReader<One>() {
          @Override
          public One read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<One>() {
              @Override
              public One read(ResponseReader reader) {
                return oneFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Galaxy> galaxy = reader.readList($responseFields[3], new ResponseReader.ListReader<Galaxy>() {
          @Override
          public Galaxy read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Galaxy>() {
              @Override
              public Galaxy read(ResponseReader reader) {
                return galaxyFieldMapper.map(reader);
              }
            });
          }
        });
        // Lists are passed in the order google, one, galaxy; each constructor parameter has a
        // different element type, so a swap would not compile.
        return new Itemlist(__typename, google, one, galaxy);
      }
    }
  }

  /**
   * One item of the google list: a required __typename and a required store_item_id.
   */
  public static class Google {
    /**
     * Both entries have the optional flag set to false, and the constructor enforces the same
     * rule.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("store_item_id", "store_item_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String store_item_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Google(@NotNull String __typename, @NotNull String store_item_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null store_item_id is rejected, so a list item with no id fails the whole mapping.
      this.store_item_id = Utils.checkNotNull(store_item_id, "store_item_id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 스토어 전용 상품 아이디
     */
    public @NotNull String store_item_id() {
      return this.store_item_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], store_item_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Google{"
          + "__typename=" + __typename + ", "
          + "store_item_id=" + store_item_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Google) {
        Google that = (Google) o;
        // Both fields are non-null, so they are compared directly with no null branches.
        return this.__typename.equals(that.__typename)
         && this.store_item_id.equals(that.store_item_id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example with __typename "A" (hash 65) and store_item_id "B" (hash 66): h = 1, times
      // 1000003 gives 1000003; XOR 65 gives 999938. Times 1000003 gives 999940999814, which wraps
      // in int to -786380154; XOR 66 gives -786380092, which is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= store_item_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings in index order; the constructor then checks both for null.
     */
    public static final class Mapper implements ResponseFieldMapper<Google> {
      @Override
      public Google map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String store_item_id = reader.readString($responseFields[1]);
        return new Google(__typename, store_item_id);
      }
    }
  }

  /**
   * One item of the one list; same fields and rules as Google, but a separate type, so a One never
   * equals a Google.
   */
  public static class One {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("store_item_id", "store_item_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String store_item_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public One(@NotNull String __typename, @NotNull String store_item_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The same two required-field checks as Google; a null store_item_id stops construction.
      this.store_item_id = Utils.checkNotNull(store_item_id, "store_item_id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 스토어 전용 상품 아이디
     */
    public @NotNull String store_item_id() {
      return this.store_item_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], store_item_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "One{"
          + "__typename=" + __typename + ", "
          + "store_item_id=" + store_item_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof One) {
        One that = (One) o;
        return this.__typename.equals(that.__typename)
         && this.store_item_id.equals(that.store_item_id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-round hash as Google, so equal field values give equal hash numbers even though
      // equals keeps the two types apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= store_item_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<One> {
      @Override
      public One map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String store_item_id = reader.readString($responseFields[1]);
        return new One(__typename, store_item_id);
      }
    }
  }

  /**
   * One item of the galaxy list; same two required fields as Google and One, kept in its own type.
   */
  public static class Galaxy {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("store_item_id", "store_item_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String store_item_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Galaxy(@NotNull String __typename, @NotNull String store_item_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required; the checks run in order, so a null __typename is reported before
      // store_item_id is checked.
      this.store_item_id = Utils.checkNotNull(store_item_id, "store_item_id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 스토어 전용 상품 아이디
     */
    public @NotNull String store_item_id() {
      return this.store_item_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], store_item_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Galaxy{"
          + "__typename=" + __typename + ", "
          + "store_item_id=" + store_item_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Galaxy) {
        Galaxy that = (Galaxy) o;
        return this.__typename.equals(that.__typename)
         && this.store_item_id.equals(that.store_item_id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of multiply by 1000003 and XOR, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= store_item_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Galaxy> {
      @Override
      public Galaxy map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String store_item_id = reader.readString($responseFields[1]);
        return new Galaxy(__typename, store_item_id);
      }
    }
  }

  /**
   * One entry of the initialize.config list: a key and a value string, all three fields required.
   */
  public static class Config {
    /**
     * Every entry has the optional flag set to false, so a config item with a null key or value
     * fails in the constructor and is never built.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String key;

    final @NotNull String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Three checks in order: __typename, key, then value; the first null stops construction.
     */
    public Config(@NotNull String __typename, @NotNull String key, @NotNull String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = Utils.checkNotNull(key, "key == null");
      this.value = Utils.checkNotNull(value, "value == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * config key값
     */
    public @NotNull String key() {
      return this.key;
    }

    /**
     * config key에서 사용할 값
     */
    public @NotNull String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], key);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Config) {
        Config that = (Config) o;
        // All three fields are non-null, so they are compared directly; two entries with the same
        // key but different values are not equal.
        return this.__typename.equals(that.__typename)
         && this.key.equals(that.key)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply by 1000003 and XOR over __typename, key and value, computed once
      // and cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings in index order and passes them in the same order to the constructor,
     * which rejects any null.
     */
    public static final class Mapper implements ResponseFieldMapper<Config> {
      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String key = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new Config(__typename, key, value);
      }
    }
  }
}
