/*
 * Defines a GraphQL mutation that passes up to six string arguments as the input object of
 * createLinking and reads back the new linking's id. Callers fill a Builder, whose arguments stay
 * absent until set, and build() passes them to the constructor, which wraps them in Variables.
 * Variables exposes only the defined arguments, both as a map and through its marshaller, so unset
 * ones never reach the request. A response is read by Data.Mapper, which hands the nested objects
 * to CreateLinking.Mapper and then Linking.Mapper, each reading in the order of its
 * $responseFields array; the marshallers write the same arrays back out.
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

import io.lorrerel.common.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateLinkingMutation implements Mutation<CreateLinkingMutation.Data, CreateLinkingMutation.Data, CreateLinkingMutation.Variables> {
  /**
   * The six $-variables declared here are matched by name to the keys that Variables writes, so
   * renaming one side alone leaves that argument unbound.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateLinking($projectId: String, $memberId: String, $username: String, $password: String, $provider: String, $email: String) {\n"
      + "  createLinking(input: {projectId: $projectId, memberId: $memberId, username: $username, password: $password, provider: $provider, email: $email}) {\n"
      + "    __typename\n"
      + "    linking {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String OPERATION_ID = "e6c0a56d435e308865d9cc036bb025b8b009b196ace1ff2a59f56938c2a6a4bd";

  /**
   * Same text as OPERATION_DEFINITION; queryDocument() returns this constant, so an edit to the
   * mutation text has to be made in both.
   */
  public static final String QUERY_DOCUMENT = "mutation CreateLinking($projectId: String, $memberId: String, $username: String, $password: String, $provider: String, $email: String) {\n"
      + "  createLinking(input: {projectId: $projectId, memberId: $memberId, username: $username, password: $password, provider: $provider, email: $email}) {\n"
      + "    __typename\n"
      + "    linking {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Shared by every instance through name(); the returned string matches the operation name in the
   * mutation text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateLinking";
    }
  };

  private final CreateLinkingMutation.Variables variables;

  /**
   * Each wrapper must be non-null, but it may be absent. An absent Input leaves its variable out
   * of the request, while a defined Input holding null sends an explicit null.
   */
  public CreateLinkingMutation(@NotNull Input<String> projectId,
      @NotNull Input<String> memberId, @NotNull Input<String> username,
      @NotNull Input<String> password, @NotNull Input<String> provider,
      @NotNull Input<String> email) {
    // These checks run before Variables reads .defined on each wrapper, so a null fails here with
    // a named message rather than a bare exception inside Variables.
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(memberId, "memberId == null");
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(provider, "provider == null");
    Utils.checkNotNull(email, "email == null");
    // Built once and kept, so every call to variables() returns the same instance and the same
    // map.
    variables = new CreateLinkingMutation.Variables(projectId, memberId, username, password, provider, email);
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
  public CreateLinkingMutation.Data wrapData(CreateLinkingMutation.Data data) {
    return data;
  }

  @Override
  public CreateLinkingMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateLinkingMutation.Data> responseFieldMapper() {
    // A fresh mapper per call; it owns the nested CreateLinking and Linking mappers it delegates
    // to.
    return new CreateLinkingMutation.Data.Mapper();
  }

  public static CreateLinkingMutation.Builder builder() {
    return new CreateLinkingMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the six argument wrappers and derives from them both the map view and the request
   * writer, which must agree on which arguments are present.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final Input<String> memberId;

    private final Input<String> username;

    private final Input<String> password;

    private final Input<String> provider;

    private final Input<String> email;

    /**
     * Filled once in the constructor and never changed afterwards. LinkedHashMap keeps the order
     * of the checks below, so entries run projectId, memberId, username, password, provider,
     * email. It is transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(Input<String> projectId, Input<String> memberId, Input<String> username,
        Input<String> password, Input<String> provider, Input<String> email) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.username = username;
      this.password = password;
      this.provider = provider;
      this.email = email;
      // Only defined inputs get an entry. Example: a builder given only username("a") and
      // email(null) yields {username=a, email=null}; the other four keys are missing.
      if (projectId.defined) {
        valueMap.put("projectId", projectId.value);
      }
      if (memberId.defined) {
        valueMap.put("memberId", memberId.value);
      }
      if (username.defined) {
        valueMap.put("username", username.value);
      }
      if (password.defined) {
        valueMap.put("password", password.value);
      }
      if (provider.defined) {
        valueMap.put("provider", provider.value);
      }
      if (email.defined) {
        valueMap.put("email", email.value);
      }
    }

    public Input<String> projectId() {
      return projectId;
    }

    public Input<String> memberId() {
      return memberId;
    }

    public Input<String> username() {
      return username;
    }

    public Input<String> password() {
      return password;
    }

    public Input<String> provider() {
      return provider;
    }

    public Input<String> email() {
      return email;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the stored map can't be changed from outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined fields in the same order as the map, since both read the same
      // final wrappers; a new argument has to be added in both places.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          if (memberId.defined) {
            writer.writeString("memberId", memberId.value);
          }
          if (username.defined) {
            writer.writeString("username", username.value);
          }
          if (password.defined) {
            writer.writeString("password", password.value);
          }
          if (provider.defined) {
            writer.writeString("provider", provider.value);
          }
          if (email.defined) {
            writer.writeString("email", email.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is used by both the marshaller and the Mapper. The argument map describes the input
     * object, each of its six entries referring to an operation variable by name rather than a
     * literal value. The true flag marks createLinking as nullable.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forObject("createLinking", "createLinking", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(6)
              .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "projectId")
                  .build())
              .put("memberId", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "memberId")
                  .build())
              .put("username", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "username")
                  .build())
              .put("password", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "password")
                  .build())
              .put("provider", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "provider")
                  .build())
              .put("email", new UnmodifiableMapBuilder<String, Object>(2)
                  .put("kind", "Variable")
                  .put("variableName", "email")
                  .build())
              .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreateLinkingMutation.CreateLinking createLinking;

    /**
     * Lazily computed caches. They are volatile so other threads see the cached value, and a race
     * only recomputes the same value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateLinkingMutation.CreateLinking createLinking) {
      this.createLinking = createLinking;
    }

    public @Nullable CreateLinkingMutation.CreateLinking createLinking() {
      return this.createLinking;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createLinking is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], createLinking != null ? createLinking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; safe to cache because every field is final and the nested
      // types are immutable.
      if ($toString == null) {
        $toString = "Data{"
          + "createLinking=" + createLinking
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateLinkingMutation.Data) {
        CreateLinkingMutation.Data that = (CreateLinkingMutation.Data) o;
        // Null-safe comparison: two Data objects with null createLinking are equal.
        return (this.createLinking == null) ? (that.createLinking == null) : this.createLinking.equals(that.createLinking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used instead of testing $hashCode for zero, so a real hash of 0 is
      // still cached. Example: with createLinking null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createLinking == null) ? 0 : createLinking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateLinkingMutation.Data> {
      /**
       * Created once per mapper and reused for every read.
       */
      final CreateLinkingMutation.CreateLinking.Mapper createLinkingFieldMapper = new CreateLinkingMutation.CreateLinking.Mapper();

      @Override
      public CreateLinkingMutation.Data map(ResponseReader reader) {
        // readObject hands the anonymous reader a reader positioned on the createLinking object;
        // because the field is nullable, the result may be null.
        final CreateLinkingMutation.CreateLinking createLinking = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateLinkingMutation.CreateLinking>() {
          @Override
          public CreateLinkingMutation.CreateLinking read(ResponseReader reader) {
            return createLinkingFieldMapper.map(reader);
          }
        });
        return new CreateLinkingMutation.Data(createLinking);
      }
    }
  }

  /**
   * The createLinking payload: its GraphQL type name and an optional linking object.
   */
  public static class CreateLinking {
    /**
     * Order matters: index 0 (__typename, required) and index 1 (linking, nullable) are read and
     * written by position, in the marshaller and in the Mapper.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("linking", "linking", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final CreateLinkingMutation.Linking linking;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateLinking(@NotNull String __typename, @Nullable CreateLinkingMutation.Linking linking) {
      // __typename is required, so a response lacking it fails here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.linking = linking;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public @Nullable CreateLinkingMutation.Linking linking() {
      return this.linking;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow the index order of $responseFields.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], linking != null ? linking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateLinking{"
          + "__typename=" + __typename + ", "
          + "linking=" + linking
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateLinkingMutation.CreateLinking) {
        CreateLinkingMutation.CreateLinking that = (CreateLinkingMutation.CreateLinking) o;
        // No null check on __typename is needed because the constructor rejects null; linking is
        // compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.linking == null) ? (that.linking == null) : this.linking.equals(that.linking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized scheme as Data. Example: with linking null, h = ((1 * 1000003) ^
      // __typename.hashCode()) * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (linking == null) ? 0 : linking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateLinkingMutation.CreateLinking> {
      final CreateLinkingMutation.Linking.Mapper linkingFieldMapper = new CreateLinkingMutation.Linking.Mapper();

      @Override
      public CreateLinkingMutation.CreateLinking map(ResponseReader reader) {
        // Reads must follow the field order of $responseFields: __typename, then linking.
        final String __typename = reader.readString($responseFields[0]);
        final CreateLinkingMutation.Linking linking = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreateLinkingMutation.Linking>() {
          @Override
          public CreateLinkingMutation.Linking read(ResponseReader reader) {
            return linkingFieldMapper.map(reader);
          }
        });
        return new CreateLinkingMutation.CreateLinking(__typename, linking);
      }
    }
  }

  /**
   * The created linking, identified by its GraphQL type name and id.
   */
  public static class Linking {
    /**
     * id is declared with CustomType.ID and is held as a String. Index 1 is cast to
     * ResponseField.CustomTypeField in the marshaller and Mapper, which is valid only because
     * forCustomType builds it.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Linking(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are non-null in the schema, so a missing id or __typename fails in the
      // constructor.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written through writeCustom so that the CustomType.ID mapping applies on output as it
          // does on read.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      // Cached like the other response types; the fields are final, so the text can't go stale.
      if ($toString == null) {
        $toString = "Linking{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateLinkingMutation.Linking) {
        CreateLinkingMutation.Linking that = (CreateLinkingMutation.Linking) o;
        // Both fields are non-null, so plain equals is used without null checks.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ id.hashCode(), computed
      // once and cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateLinkingMutation.Linking> {
      @Override
      public CreateLinkingMutation.Linking map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value type is inferred from the String target; the cast relies on index 1 having
        // been built by forCustomType.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CreateLinkingMutation.Linking(__typename, id);
      }
    }
  }

  /**
   * Mutable and not thread-safe. Each argument starts absent, so an argument whose setter is never
   * called is left out of the request.
   */
  public static final class Builder {
    private Input<String> projectId = Input.absent();

    private Input<String> memberId = Input.absent();

    private Input<String> username = Input.absent();

    private Input<String> password = Input.absent();

    private Input<String> provider = Input.absent();

    private Input<String> email = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the argument as defined even for null, so projectId(null) sends an
     * explicit null rather than omitting it. The same holds for the five setters below.
     */
    public CreateLinkingMutation.Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public CreateLinkingMutation.Builder memberId(@Nullable String memberId) {
      this.memberId = Input.fromNullable(memberId);
      return this;
    }

    public CreateLinkingMutation.Builder username(@Nullable String username) {
      this.username = Input.fromNullable(username);
      return this;
    }

    public CreateLinkingMutation.Builder password(@Nullable String password) {
      this.password = Input.fromNullable(password);
      return this;
    }

    public CreateLinkingMutation.Builder provider(@Nullable String provider) {
      this.provider = Input.fromNullable(provider);
      return this;
    }

    public CreateLinkingMutation.Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    /**
     * The ...Input variants take a wrapper directly; passing Input.absent() drops an argument that
     * was set earlier, which the plain setters can't do.
     */
    public CreateLinkingMutation.Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    public CreateLinkingMutation.Builder memberIdInput(@NotNull Input<String> memberId) {
      this.memberId = Utils.checkNotNull(memberId, "memberId == null");
      return this;
    }

    public CreateLinkingMutation.Builder usernameInput(@NotNull Input<String> username) {
      this.username = Utils.checkNotNull(username, "username == null");
      return this;
    }

    public CreateLinkingMutation.Builder passwordInput(@NotNull Input<String> password) {
      this.password = Utils.checkNotNull(password, "password == null");
      return this;
    }

    public CreateLinkingMutation.Builder providerInput(@NotNull Input<String> provider) {
      this.provider = Utils.checkNotNull(provider, "provider == null");
      return this;
    }

    public CreateLinkingMutation.Builder emailInput(@NotNull Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    /**
     * Can be called more than once; each call captures the current wrappers in a new immutable
     * mutation, and later setter calls don't affect it.
     */
    public CreateLinkingMutation build() {
      return new CreateLinkingMutation(projectId, memberId, username, password, provider, email);
    }
  }
}
