/*
 * Defines an Apollo GraphQL query that fetches linkingByUser using three optional string
 * variables, together with typed classes for the response. A Builder collects the inputs as Input
 * values, and the constructor wraps them in Variables. Variables exposes them both as a value map
 * and as a marshaller, and each includes a variable only when its Input is defined. When a
 * response arrives, Data.Mapper reads the linkingByUser object by delegating to
 * LinkingByUser.Mapper, which in turn uses Member_id.Mapper. Each class reads and writes its
 * fields through the positions of its own responseFields array. The response objects are immutable
 * and cache their toString and hashCode results after the first call.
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

import io.lorrerel.common.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinkingByUserQuery implements Query<LinkingByUserQuery.Data, LinkingByUserQuery.Data, LinkingByUserQuery.Variables> {
  /**
   * Query text returned by queryDocument(); its variable names must match the keys written by
   * Variables and the argument map in Data.responseFields, or the server will not bind them.
   */
  public static final String OPERATION_DEFINITION = "query LinkingByUser($project_id: String, $username: String, $provider: String) {\n"
      + "  linkingByUser(project_id: $project_id, username: $username, provider: $provider) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    username\n"
      + "    member_id {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LinkingByUser";
    }
  };

  /**
   * Fixed identifier returned unchanged by operationId(); nothing in this class derives it from
   * OPERATION_DEFINITION.
   */
  public static final String OPERATION_ID = "4445d4c47f845334d044d8fd97b075cee7d8df4ace5382d3edcb55f94f449e7c";

  private final LinkingByUserQuery.Variables variables;

  /**
   * Each argument must be a non-null Input reference; whether a variable is sent depends on the
   * Input's defined flag, not on its value.
   */
  public LinkingByUserQuery(@NotNull Input<String> project_id, @NotNull Input<String> username,
      @NotNull Input<String> provider) {
    Utils.checkNotNull(project_id, "project_id == null");
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(provider, "provider == null");
    variables = new LinkingByUserQuery.Variables(project_id, username, provider);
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
  public LinkingByUserQuery.Data wrapData(LinkingByUserQuery.Data data) {
    return data;
  }

  @Override
  public LinkingByUserQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LinkingByUserQuery.Data> responseFieldMapper() {
    // Each call returns a new Data.Mapper, which creates its own LinkingByUser.Mapper, which in
    // turn creates a Member_id.Mapper.
    return new LinkingByUserQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All three inputs start as Input.absent(), so a variable whose setter is never called is left
   * out of both valueMap and the marshalled output. Setters may be called in any order or
   * repeatedly, and the last call wins.
   */
  public static final class Builder {
    private Input<String> project_id = Input.absent();

    private Input<String> username = Input.absent();

    private Input<String> provider = Input.absent();

    Builder() {
    }

    /**
     * The plain setters wrap the given value with Input.fromNullable. The *Input setters below
     * instead take a prepared Input and reject only a null reference.
     */
    public LinkingByUserQuery.Builder project_id(@Nullable String project_id) {
      this.project_id = Input.fromNullable(project_id);
      return this;
    }

    public LinkingByUserQuery.Builder username(@Nullable String username) {
      this.username = Input.fromNullable(username);
      return this;
    }

    public LinkingByUserQuery.Builder provider(@Nullable String provider) {
      this.provider = Input.fromNullable(provider);
      return this;
    }

    public LinkingByUserQuery.Builder project_idInput(@NotNull Input<String> project_id) {
      this.project_id = Utils.checkNotNull(project_id, "project_id == null");
      return this;
    }

    public LinkingByUserQuery.Builder usernameInput(@NotNull Input<String> username) {
      this.username = Utils.checkNotNull(username, "username == null");
      return this;
    }

    public LinkingByUserQuery.Builder providerInput(@NotNull Input<String> provider) {
      this.provider = Utils.checkNotNull(provider, "provider == null");
      return this;
    }

    /**
     * Passes the builder's current inputs, so the builder can be changed and reused, and a later
     * build sees the later values.
     */
    public LinkingByUserQuery build() {
      return new LinkingByUserQuery(project_id, username, provider);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> project_id;

    private final Input<String> username;

    private final Input<String> provider;

    /**
     * Transient and filled only by the constructor. Because it is a LinkedHashMap, keys keep
     * insertion order: project_id, username, provider. For example, if only username was set, the
     * map holds just the username entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> project_id, Input<String> username, Input<String> provider) {
      this.project_id = project_id;
      this.username = username;
      this.provider = provider;
      // When an Input is defined, its stored value is put into the map exactly as held, with no
      // check for null.
      if (project_id.defined) {
        this.valueMap.put("project_id", project_id.value);
      }
      if (username.defined) {
        this.valueMap.put("username", username.value);
      }
      if (provider.defined) {
        this.valueMap.put("provider", provider.value);
      }
    }

    public Input<String> project_id() {
      return project_id;
    }

    public Input<String> username() {
      return username;
    }

    public Input<String> provider() {
      return provider;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the same map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The marshaller repeats the defined checks on the fields instead of reading valueMap. A new
      // variable therefore has to be added in both the constructor and here.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (Variables.this.project_id.defined) {
            writer.writeString("project_id", Variables.this.project_id.value);
          }
          if (Variables.this.username.defined) {
            writer.writeString("username", Variables.this.username.value);
          }
          if (Variables.this.provider.defined) {
            writer.writeString("provider", Variables.this.provider.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single descriptor for linkingByUser. The argument map ties each field argument to the
     * variable of the same name with kind "Variable", and the true flag marks the field as
     * optional, so it may be null.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("linkingByUser", "linkingByUser", new UnmodifiableMapBuilder<String, Object>(3)
        .put("project_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "project_id")
        .build())
        .put("username", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "username")
        .build())
        .put("provider", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "provider")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final LinkingByUser linkingByUser;

    /**
     * These caches are volatile so that a value computed on one thread is seen by others. Two
     * threads racing here only compute the same value twice, because the fields they are built
     * from are final.
     */
    private volatile String toStringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeMemoized;

    public Data(@Nullable LinkingByUser linkingByUser) {
      this.linkingByUser = linkingByUser;
    }

    public
    @Nullable
    LinkingByUser linkingByUser() {
      return linkingByUser;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null linkingByUser is written with a null marshaller rather than being skipped.
          writer.writeObject(responseFields[0], Data.this.linkingByUser != null? Data.this.linkingByUser.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        // Built on the first call and reused after that; this stays correct because linkingByUser
        // is final.
        this.toStringCache = "Data{"
          + "linkingByUser=" + linkingByUser
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both have a null linkingByUser or when their
        // linkingByUser values are equal.
        return ((this.linkingByUser == null) ? (that.linkingByUser == null) : this.linkingByUser.equals(that.linkingByUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the field's hash. With a null
        // linkingByUser, for example, the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (this.linkingByUser == null) ? 0 : this.linkingByUser.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final LinkingByUser.Mapper linkingByUserFieldMapper = new LinkingByUser.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is parsed by the LinkingByUser.Mapper held in the field, so repeated
        // map calls reuse one nested mapper.
        final LinkingByUser linkingByUser = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<LinkingByUser>() {
          @Override
          public LinkingByUser read(ResponseReader reader) {
            return linkingByUserFieldMapper.map(reader);
          }
        });
        return new Data(linkingByUser);
      }
    }
  }

  public static class LinkingByUser {
    /**
     * Mapper and marshaller both use these descriptors by index, 0 to 3. Index 1 is cast to
     * CustomTypeField, so reordering this array breaks the cast as well as the field order.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("member_id", "member_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String username;

    @Nullable
    final Member_id member_id;

    private volatile String toStringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeMemoized;

    /**
     * The three required strings are checked here, so a response missing one of them fails on
     * construction with the matching message. member_id may be null.
     */
    public LinkingByUser(@NotNull String __typename, @NotNull String id, @NotNull String username,
        @Nullable LinkingByUserQuery.Member_id member_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.username = Utils.checkNotNull(username, "username == null");
      this.member_id = member_id;
    }

    public
    @NotNull
    String __typename() {
      return this.__typename;
    }

    public
    @NotNull
    String id() {
      return this.id;
    }

    public
    @NotNull
    String username() {
      return this.username;
    }

    public
    @Nullable
    Member_id member_id() {
      return this.member_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], LinkingByUser.this.__typename);
          // The cast holds only because responseFields[1] was created with forCustomType;
          // writeCustom needs that descriptor type.
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], LinkingByUser.this.id);
          writer.writeString(responseFields[2], LinkingByUser.this.username);
          // As in Data, a null member_id is written with a null marshaller.
          writer.writeObject(responseFields[3], LinkingByUser.this.member_id != null? LinkingByUser.this.member_id.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "LinkingByUser{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "username=" + username + ", "
          + "member_id=" + member_id
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LinkingByUser) {
        LinkingByUser that = (LinkingByUser) o;
        // All four fields must match, and member_id is compared in a null-safe way. Any field
        // added later also has to be added to hashCode, so that equal objects keep equal hashes.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.username.equals(that.username)
         && ((this.member_id == null) ? (that.member_id == null) : this.member_id.equals(that.member_id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.username.hashCode();
        h *= 1000003;
        // Each step multiplies by 1000003 before the XOR, so the field order changes the result. A
        // null member_id contributes 0.
        h ^= (this.member_id == null) ? 0 : this.member_id.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<LinkingByUser> {
      final LinkingByUserQuery.Member_id.Mapper member_idFieldMapper = new LinkingByUserQuery.Member_id.Mapper();

      @Override
      public LinkingByUser map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // id is described as CustomType.ID but is read into a String, which matches the declared
        // type of the id field.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        final String username = reader.readString(responseFields[2]);
        // member_id is optional in responseFields, so null is a valid outcome here and is passed
        // straight to the constructor.
        final Member_id member_id = reader.readObject(responseFields[3], new ResponseReader.ObjectReader<LinkingByUserQuery.Member_id>() {
          @Override
          public LinkingByUserQuery.Member_id read(ResponseReader reader) {
            return member_idFieldMapper.map(reader);
          }
        });
        return new LinkingByUser(__typename, id, username, member_id);
      }
    }
  }

  public static class Member_id {
    /**
     * Index 1 is cast to CustomTypeField in both Mapper and marshaller, so the forCustomType
     * descriptor has to stay at that position.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private volatile String toStringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeMemoized;

    /**
     * Both fields are required, so a nested member_id object without __typename or id fails here
     * rather than producing a partly filled object.
     */
    public Member_id(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public
    @NotNull
    String __typename() {
      return this.__typename;
    }

    public
    @NotNull
    String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], Member_id.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Member_id.this.id);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Member_id{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member_id) {
        Member_id that = (Member_id) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        // Uses the same multiply-then-XOR scheme as the other classes, applied to two fields: ((1
        // * 1000003) ^ typenameHash) * 1000003 ^ idHash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Member_id> {
      @Override
      public Member_id map(ResponseReader reader) {
        // Reads the fields in descriptor order and passes them to the constructor, which rejects
        // nulls.
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        return new Member_id(__typename, id);
      }
    }
  }
}
