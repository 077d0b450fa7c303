/*
 * Defines one GraphQL query that, for a required project id and an optional store id, fetches a
 * maintenance record and an app-update record and turns the reply into immutable value objects. A
 * caller builds the query through the constructor or the Builder. Variables holds the arguments
 * and writes them out, while the Apollo runtime takes QUERY_DOCUMENT or OPERATION_ID from this
 * class. On reply, responseFieldMapper() returns a Data.Mapper that reads maintenanceApp (with its
 * Store and list of Message) and updateApp (with Project_id and its App_id) through nested
 * mappers. Each response class pairs a static $responseFields array, read by position in its
 * Mapper and its marshaller, with memoized toString and hashCode.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can hand back its argument
 * unchanged.
 */
public final class CheckAppStatusQuery implements Query<CheckAppStatusQuery.Data, CheckAppStatusQuery.Data, CheckAppStatusQuery.Variables> {
  /**
   * Query text returned by queryDocument(). The $responseFields arrays below name the same fields,
   * so a field added here is only read once it is also added to the matching array and Mapper.
   * storeId is declared nullable here, which is why it travels as an Input that may be absent.
   */
  public static final String OPERATION_DEFINITION = "query CheckAppStatus($projectId: String!, $storeId: String) {\n"
      + "  maintenanceApp(projectId: $projectId) {\n"
      + "    __typename\n"
      + "    store {\n"
      + "      __typename\n"
      + "      google\n"
      + "      one\n"
      + "      galaxy\n"
      + "    }\n"
      + "    store_id\n"
      + "    message {\n"
      + "      __typename\n"
      + "      default\n"
      + "      lang\n"
      + "      value\n"
      + "    }\n"
      + "    url\n"
      + "    startedAt\n"
      + "    endedAt\n"
      + "  }\n"
      + "  updateApp(projectId: $projectId, storeId: $storeId) {\n"
      + "    __typename\n"
      + "    store_id\n"
      + "    version\n"
      + "    version_code\n"
      + "    is_force\n"
      + "    project_id {\n"
      + "      __typename\n"
      + "      app_id {\n"
      + "        __typename\n"
      + "        google\n"
      + "        one\n"
      + "        galaxy\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Constant string returned by operationId(). Nothing in this class derives it from the query
   * text, so editing OPERATION_DEFINITION leaves it unchanged.
   */
  public static final String OPERATION_ID = "21624f0f2a3f9225fd69589e7f801b0bbaf6d06584804183efc93864348802f3";

  /**
   * Alias of OPERATION_DEFINITION; queryDocument() returns this one.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance, so name() returns the same object on every call and for every query
   * instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "CheckAppStatus";
    }
  };

  /**
   * Set once in the constructor and never replaced; variables() hands out this same object each
   * time.
   */
  private final CheckAppStatusQuery.Variables variables;

  /**
   * Both arguments are required references. storeId may hold no value, but the Input wrapper
   * itself must not be null; pass Input.absent() to leave the store out of the request.
   */
  public CheckAppStatusQuery(@NotNull String projectId, @NotNull Input<String> storeId) {
    // Rejects a null projectId with the given message before any Variables object is created.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(projectId, "projectId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(storeId, "storeId == null");
    variables = new CheckAppStatusQuery.Variables(projectId, storeId);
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
   * Raw and wrapped data are the same type here, so the mapped response passes through untouched.
   */
  @Override
  public CheckAppStatusQuery.Data wrapData(CheckAppStatusQuery.Data data) {
    return data;
  }

  @Override
  public CheckAppStatusQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper on each call. That mapper creates its child mappers once and reuses them
   * for the nested reads of the response it maps.
   */
  @Override
  public ResponseFieldMapper<CheckAppStatusQuery.Data> responseFieldMapper() {
    return new CheckAppStatusQuery.Data.Mapper();
  }

  /**
   * Mutable builder that collects the arguments and hands them to the query constructor. storeId
   * starts absent, and projectId starts null and is checked only in build().
   */
  public static final class Builder {
    private @NotNull String projectId;

    /**
     * With this Input.absent() default, a query built without any storeId call omits the storeId
     * variable entirely rather than sending null.
     */
    private Input<String> storeId = Input.absent();

    /**
     * Package-private, so code outside the package starts from CheckAppStatusQuery.builder().
     */
    Builder() {
    }

    /**
     * No null check here; a null or never-set projectId is caught only when build() runs.
     */
    public Builder projectId(@NotNull String projectId) {
      this.projectId = projectId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. As a result,
     * storeId(null) sends an explicit null, unlike never calling this setter at all.
     */
    public Builder storeId(@Nullable String storeId) {
      this.storeId = Input.fromNullable(storeId);
      return this;
    }

    /**
     * Lets the caller pick absent, null or a value directly. The Input wrapper itself must not be
     * null and is rejected immediately.
     */
    public Builder storeIdInput(@NotNull Input<String> storeId) {
      this.storeId = com.apollographql.apollo.api.internal.Utils.checkNotNull(storeId, "storeId == null");
      return this;
    }

    /**
     * Fails with the projectId message when projectId was never set; the constructor then repeats
     * the checks on both arguments.
     */
    public CheckAppStatusQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(projectId, "projectId == null");
      return new CheckAppStatusQuery(projectId, storeId);
    }
  }

  /**
   * Each call returns an independent builder with storeId absent and projectId unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Immutable holder of the two operation arguments. It exposes them both as a map and as a
   * marshaller that writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String projectId;

    private final Input<String> storeId;

    /**
     * Insertion-ordered, so valueMap() lists projectId before storeId. The transient modifier
     * keeps this field out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The map is filled here and nowhere else, so later reads see only what was put during
     * construction.
     */
    Variables(@NotNull String projectId, Input<String> storeId) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.valueMap.put("projectId", projectId);
      // An absent storeId leaves no key at all, while a defined one, null included, adds the key.
      // For example, Input.absent() gives a one-entry map holding only projectId, whereas
      // Input.fromNullable(null) gives two entries, with storeId mapped to null.
      if (storeId.defined) {
        this.valueMap.put("storeId", storeId.value);
      }
    }

    public @NotNull String projectId() {
      return projectId;
    }

    /**
     * Returns the Input itself, so a caller can tell an absent store id from an explicit null
     * through its defined flag.
     */
    public Input<String> storeId() {
      return storeId;
    }

    /**
     * Read-only view over the internal map, so callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same entries as valueMap(): projectId always, and storeId only when its Input is
     * defined. This keeps the request body consistent with the map.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("projectId", projectId);
          if (storeId.defined) {
            writer.writeString("storeId", storeId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding the two top-level fields of the query. Each may be null and each
   * is mapped by its own child Mapper.
   */
  public static class Data implements Operation.Data {
    /**
     * Position 0 is maintenanceApp and position 1 is updateApp; the marshaller and the Mapper
     * index this array by those positions. The argument maps of kind Variable make the runtime
     * take projectId and storeId from the operation variables instead of literals. The true flag
     * marks each field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("maintenanceApp", "maintenanceApp", new UnmodifiableMapBuilder<String, Object>(1)
        .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "projectId")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()),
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

    /**
     * Null when the response carries no maintenanceApp object.
     */
    final @Nullable MaintenanceApp maintenanceApp;

    final @Nullable UpdateApp updateApp;

    /**
     * Lazily built string cache. The fields are final, so once built it stays valid.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate flag so that a computed hash of 0 still counts as cached and is not recomputed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable MaintenanceApp maintenanceApp, @Nullable UpdateApp updateApp) {
      this.maintenanceApp = maintenanceApp;
      this.updateApp = updateApp;
    }

    public @Nullable MaintenanceApp maintenanceApp() {
      return this.maintenanceApp;
    }

    public @Nullable UpdateApp updateApp() {
      return this.updateApp;
    }

    /**
     * Writes the object back in the response shape, passing null for a missing child so that the
     * field is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each child is asked for its marshaller only when it is present, which avoids calling
          // through a null reference.
          writer.writeObject($responseFields[0], maintenanceApp != null ? maintenanceApp.marshaller() : null);
          writer.writeObject($responseFields[1], updateApp != null ? updateApp.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused afterwards. Two threads may both build it at once, but
     * they produce equal strings from the same final fields.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "maintenanceApp=" + maintenanceApp + ", "
          + "updateApp=" + updateApp
          + "}";
      }
      return $toString;
    }

    /**
     * Field-by-field value equality in which two null fields count as equal. Because the class is
     * not final, a subclass instance also passes the instanceof test.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Each nullable field is compared null-aware: if this side is null, the other must be null
        // too; otherwise equals() on the non-null side decides.
        return ((this.maintenanceApp == null) ? (that.maintenanceApp == null) : this.maintenanceApp.equals(that.maintenanceApp))
         && ((this.updateApp == null) ? (that.updateApp == null) : this.updateApp.equals(that.updateApp));
      }
      return false;
    }

    /**
     * Memoized hash, built by multiplying the running value by 1000003 and XOR-ing in each field's
     * hash, with null contributing 0 and int overflow wrapping. With both fields null: h=1, times
     * 1000003 gives 1000003, and XOR 0 keeps it. Times 1000003 again gives 1000006000009, which
     * wraps to -721379959, and XOR 0 leaves -721379959.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (maintenanceApp == null) ? 0 : maintenanceApp.hashCode();
        h *= 1000003;
        h ^= (updateApp == null) ? 0 : updateApp.hashCode();
        $hashCode = h;
        // Set only after $hashCode is stored. Since both fields are volatile, a reader that sees
        // the flag as true also sees the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds Data from a ResponseReader. The two child mappers are created along with this Mapper
     * and reused for each object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final MaintenanceApp.Mapper maintenanceAppFieldMapper = new MaintenanceApp.Mapper();

      final UpdateApp.Mapper updateAppFieldMapper = new UpdateApp.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader is handed the field's sub-object and delegates to the reused
        // MaintenanceApp mapper; the result becomes maintenanceApp.
        final MaintenanceApp maintenanceApp = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MaintenanceApp>() {
          @Override
          public MaintenanceApp read(ResponseReader reader) {
            return maintenanceAppFieldMapper.map(reader);
          }
        });
        final UpdateApp updateApp = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdateApp>() {
          @Override
          public UpdateApp read(ResponseReader reader) {
            return updateAppFieldMapper.map(reader);
          }
        });
        // Both fields are read in array order before the immutable Data is built from them.
        return new Data(maintenanceApp, updateApp);
      }
    }
  }

  /**
   * One maintenance record: a Store object, a store id, a list of Message entries, and url,
   * startedAt and endedAt strings.
   */
  public static class MaintenanceApp {
    /**
     * Positions 0 to 6 match the order of reads in Mapper and of writes in the marshaller. Only
     * __typename is marked non-optional (false), and message is declared as a list field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("store", "store", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("store_id", "store_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startedAt", "startedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endedAt", "endedAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null: the constructor rejects null, so a response lacking __typename fails during
     * mapping.
     */
    final @NotNull String __typename;

    final @Nullable Store store;

    final @Nullable String store_id;

    /**
     * Null when the response has no list. equals and hashCode delegate to the list's own equals
     * and hashCode.
     */
    final @Nullable List<Message> message;

    final @Nullable String url;

    /**
     * startedAt and endedAt are held as plain strings; no date parsing happens in this class.
     */
    final @Nullable String startedAt;

    final @Nullable String endedAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public MaintenanceApp(@NotNull String __typename, @Nullable Store store, @Nullable String store_id,
                          @Nullable List<Message> message, @Nullable String url, @Nullable String startedAt,
                          @Nullable String endedAt) {
      // Only __typename is checked; every other field may be null and is stored as given.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.store = store;
      this.store_id = store_id;
      this.message = message;
      this.url = url;
      this.startedAt = startedAt;
      this.endedAt = endedAt;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Store store() {
      return this.store;
    }

    public @Nullable String store_id() {
      return this.store_id;
    }

    public @Nullable List<Message> message() {
      return this.message;
    }

    public @Nullable String url() {
      return this.url;
    }

    public @Nullable String startedAt() {
      return this.startedAt;
    }

    public @Nullable String endedAt() {
      return this.endedAt;
    }

    /**
     * Writes the seven fields in array order. store and each message write themselves through
     * their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], store != null ? store.marshaller() : null);
          writer.writeString($responseFields[2], store_id);
          // Each list element is cast back to Message to obtain its marshaller, so the list must
          // contain only Message objects.
          writer.writeList($responseFields[3], message, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : items)
              listItemWriter.writeObject(((Message) value).marshaller());
            }
          });
          writer.writeString($responseFields[4], url);
          writer.writeString($responseFields[5], startedAt);
          writer.writeString($responseFields[6], endedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MaintenanceApp{"
          + "__typename=" + __typename + ", "
          + "store=" + store + ", "
          + "store_id=" + store_id + ", "
          + "message=" + message + ", "
          + "url=" + url + ", "
          + "startedAt=" + startedAt + ", "
          + "endedAt=" + endedAt
          + "}";
      }
      return $toString;
    }

    /**
     * Same null-aware scheme as Data.equals, except that __typename is compared directly because
     * it is never null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MaintenanceApp) {
        MaintenanceApp that = (MaintenanceApp) o;
        return this.__typename.equals(that.__typename)
         && ((this.store == null) ? (that.store == null) : this.store.equals(that.store))
         && ((this.store_id == null) ? (that.store_id == null) : this.store_id.equals(that.store_id))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.startedAt == null) ? (that.startedAt == null) : this.startedAt.equals(that.startedAt))
         && ((this.endedAt == null) ? (that.endedAt == null) : this.endedAt.equals(that.endedAt));
      }
      return false;
    }

    /**
     * Seven rounds of multiply-by-1000003 and XOR, in field order. Changing the order of the
     * rounds changes every resulting hash.
     */
    @Override
    public int hashCode() {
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
        h *= 1000003;
        h ^= (startedAt == null) ? 0 : startedAt.hashCode();
        h *= 1000003;
        h ^= (endedAt == null) ? 0 : endedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one maintenanceApp object. The Store and Message mappers are created once and reused,
     * the Message one for every element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<MaintenanceApp> {
      final Store.Mapper storeFieldMapper = new Store.Mapper();

      final Message.Mapper messageFieldMapper = new Message.Mapper();

      @Override
      public MaintenanceApp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Store store = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Store>() {
          @Override
          public Store read(ResponseReader reader) {
            return storeFieldMapper.map(reader);
          }
        });
        final String store_id = reader.readString($responseFields[2]);
        // Two levels of callback: the ListReader is called for each element, and each element is
        // read as an object through the shared messageFieldMapper.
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
        final String startedAt = reader.readString($responseFields[5]);
        final String endedAt = reader.readString($responseFields[6]);
        // A __typename read as null makes this constructor throw, which ends mapping of the whole
        // response.
        return new MaintenanceApp(__typename, store, store_id, message, url, startedAt, endedAt);
      }
    }
  }

  /**
   * Nested store object of maintenanceApp, with three nullable string fields named google, one and
   * galaxy.
   */
  public static class Store {
    /**
     * Indexes 0 to 3 are __typename, google, one and galaxy, and both Mapper and marshaller use
     * that order.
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

    /**
     * Only __typename is checked for null; the three strings are stored as given.
     */
    public Store(@NotNull String __typename, @Nullable String google, @Nullable String one,
        @Nullable String galaxy) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String google() {
      return this.google;
    }

    public @Nullable String one() {
      return this.one;
    }

    public @Nullable String galaxy() {
      return this.galaxy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
      // Four rounds of the same multiply-and-XOR mixing, in field order, with null strings adding
      // 0.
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
     * Stateless mapper: it reads the four strings by position and builds a Store from them.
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
   * One entry of maintenanceApp's message list: a nullable Boolean flag read from the field named
   * default, plus lang and value strings.
   */
  public static class Message {
    /**
     * The GraphQL field named default sits at index 1 and is declared as a Boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("default", "default", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lang", "lang", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Named default_ because default is a Java keyword; it carries the GraphQL field default.
     */
    final @Nullable Boolean default_;

    final @Nullable String lang;

    final @Nullable String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Message(@NotNull String __typename, @Nullable Boolean default_, @Nullable String lang,
        @Nullable String value) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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
          // The boxed Boolean is passed as is, so a null flag is written as null and not turned
          // into false.
          writer.writeBoolean($responseFields[1], default_);
          writer.writeString($responseFields[2], lang);
          writer.writeString($responseFields[3], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
        return this.__typename.equals(that.__typename)
         && ((this.default_ == null) ? (that.default_ == null) : this.default_.equals(that.default_))
         && ((this.lang == null) ? (that.lang == null) : this.lang.equals(that.lang))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode yields 1231 for true and 1237 for false, so default_ feeds one of those
      // values into the mix, or 0 when it is null.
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
        // readBoolean returns a boxed Boolean, which keeps a missing value (null) distinct from
        // false.
        final Boolean default_ = reader.readBoolean($responseFields[1]);
        final String lang = reader.readString($responseFields[2]);
        final String value = reader.readString($responseFields[3]);
        return new Message(__typename, default_, lang, value);
      }
    }
  }

  /**
   * Update record for the project and store: a required store_id and project_id, plus optional
   * version and version_code strings and an is_force flag.
   */
  public static class UpdateApp {
    /**
     * Here store_id and project_id carry false, marking them non-optional to match the
     * constructor's null checks; __typename is required as well.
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

    final @NotNull String store_id;

    final @Nullable String version;

    final @Nullable String version_code;

    final @Nullable Boolean is_force;

    /**
     * Required nested object. The marshaller calls project_id.marshaller() without a null test
     * because the constructor guarantees it is set.
     */
    final @NotNull Project_id project_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateApp(@NotNull String __typename, @NotNull String store_id, @Nullable String version,
        @Nullable String version_code, @Nullable Boolean is_force, @NotNull Project_id project_id) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // A response without store_id or project_id fails here with the named message, just as one
      // without __typename does.
      this.store_id = com.apollographql.apollo.api.internal.Utils.checkNotNull(store_id, "store_id == null");
      this.version = version;
      this.version_code = version_code;
      this.is_force = is_force;
      this.project_id = com.apollographql.apollo.api.internal.Utils.checkNotNull(project_id, "project_id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String store_id() {
      return this.store_id;
    }

    public @Nullable String version() {
      return this.version;
    }

    public @Nullable String version_code() {
      return this.version_code;
    }

    public @Nullable Boolean is_force() {
      return this.is_force;
    }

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
          writer.writeObject($responseFields[5], project_id.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateApp{"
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
      if (o instanceof UpdateApp) {
        UpdateApp that = (UpdateApp) o;
        // store_id and project_id are compared with plain equals because they are never null; the
        // optional fields use the null-aware form.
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
      // Six rounds of mixing. The required fields hash directly, the optional ones add 0 when
      // null, and is_force adds 1231 for true or 1237 for false.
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
     * Maps updateApp, reusing one Project_id mapper across reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateApp> {
      final Project_id.Mapper project_idFieldMapper = new Project_id.Mapper();

      @Override
      public UpdateApp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String store_id = reader.readString($responseFields[1]);
        final String version = reader.readString($responseFields[2]);
        final String version_code = reader.readString($responseFields[3]);
        final Boolean is_force = reader.readBoolean($responseFields[4]);
        // A null project_id read here makes the UpdateApp constructor throw on the next line.
        final Project_id project_id = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Project_id>() {
          @Override
          public Project_id read(ResponseReader reader) {
            return project_idFieldMapper.map(reader);
          }
        });
        return new UpdateApp(__typename, store_id, version, version_code, is_force, project_id);
      }
    }
  }

  /**
   * Object under updateApp that holds only __typename and an optional App_id.
   */
  public static class Project_id {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("app_id", "app_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable App_id app_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Project_id(@NotNull String __typename, @Nullable App_id app_id) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.app_id = app_id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable App_id app_id() {
      return this.app_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // app_id is optional, so it is checked for null before its marshaller is requested.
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
        return this.__typename.equals(that.__typename)
         && ((this.app_id == null) ? (that.app_id == null) : this.app_id.equals(that.app_id));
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
        h ^= (app_id == null) ? 0 : app_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then app_id, delegating app_id to a reused App_id mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Project_id> {
      final App_id.Mapper app_idFieldMapper = new App_id.Mapper();

      @Override
      public Project_id map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final App_id app_id = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<App_id>() {
          @Override
          public App_id read(ResponseReader reader) {
            return app_idFieldMapper.map(reader);
          }
        });
        return new Project_id(__typename, app_id);
      }
    }
  }

  /**
   * Innermost object, with __typename plus nullable google, one and galaxy strings. It is a
   * separate class, so a Store never equals an App_id even when both hold the same values.
   */
  public static class App_id {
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
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.google = google;
      this.one = one;
      this.galaxy = galaxy;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String google() {
      return this.google;
    }

    public @Nullable String one() {
      return this.one;
    }

    public @Nullable String galaxy() {
      return this.galaxy;
    }

    /**
     * Writes the four strings in the same index order used by Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
        return this.__typename.equals(that.__typename)
         && ((this.google == null) ? (that.google == null) : this.google.equals(that.google))
         && ((this.one == null) ? (that.one == null) : this.one.equals(that.one))
         && ((this.galaxy == null) ? (that.galaxy == null) : this.galaxy.equals(that.galaxy));
      }
      return false;
    }

    /**
     * Same four-round mixing as Store.hashCode, so equal field values give equal hashes across the
     * two classes even though equals keeps them apart.
     */
    @Override
    public int hashCode() {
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
     * Stateless mapper: it reads the four strings by position and builds an App_id, which throws
     * if __typename came back null.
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
}
