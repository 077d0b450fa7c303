/*
 * Sends a GraphQL mutation that creates a member from a project id, a store id and an id, and
 * turns the reply into immutable value objects. A caller sets the arguments through the Builder or
 * the constructor, which packs them into Variables. Variables exposes them both as a value map and
 * as an input marshaller, and queryDocument supplies the query text. On reply, responseFieldMapper
 * hands a Data.Mapper to the reader, which walks down Data, then CreateMemberByThirdPartySDK, then
 * Member, each level reading its own $responseFields by index. The result types cache toString and
 * hashCode after first use, which works only because every field they hash or print is final.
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

public final class CreateMemberByThirdPartySDKMutation implements Mutation<CreateMemberByThirdPartySDKMutation.Data, CreateMemberByThirdPartySDKMutation.Data, CreateMemberByThirdPartySDKMutation.Variables> {
  /**
   * The text declares projectId as optional and storeId and id as required, matching which
   * constructor arguments are Input wrappers and which are plain strings; __typename is selected
   * at each level because the result types read it as a required field.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateMemberByThirdPartySDK($projectId: String, $storeId: String!, $id: ID!) {\n"
      + "  createMemberByThirdPartySDK(input: {projectId: $projectId, storeId: $storeId, id: $id}) {\n"
      + "    __typename\n"
      + "    member {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Returned as-is by operationId(); nothing in this class derives it from OPERATION_DEFINITION,
   * so the two are kept in step only by hand.
   */
  public static final String OPERATION_ID = "ad45b1c324f9ed2a805049efad48d06b6c3daa29ac28c6a41b9203d56cb4c4ad";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One anonymous OperationName shared by every instance; its name matches the operation name
   * written in OPERATION_DEFINITION.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateMemberByThirdPartySDK";
    }
  };

  private final Variables variables;

  /**
   * Every argument is checked before Variables is built, so a null storeId or id fails here with a
   * NullPointerException naming it; to leave projectId out, pass Input.absent(), never null.
   */
  public CreateMemberByThirdPartySDKMutation(@NotNull Input<String> projectId, @NotNull String storeId, @NotNull String id) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(id, "id == null");
    variables = new Variables(projectId, storeId, id);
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
     * Starts absent, so projectId is left out of the request entirely unless a setter is called;
     * storeId and id start null and build() rejects them if still unset.
     */
    private Input<String> projectId = Input.absent();

    private @NotNull String storeId;

    private @NotNull String id;

    Builder() {
    }

    public Builder projectId(@Nullable String projectId) {
      // Input.fromNullable marks the value as defined even when it is null, so passing null here
      // sends an explicit null projectId rather than omitting it.
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * Lets the caller pick absent, defined or defined-null directly;
     * projectIdInput(Input.absent()) undoes an earlier projectId call, and a null Input itself is
     * rejected at once.
     */
    public Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    /**
     * The required fields are checked here before the constructor checks them again, so an unset
     * storeId or id fails with NullPointerException before any request exists.
     */
    public CreateMemberByThirdPartySDKMutation build() {
      Utils.checkNotNull(storeId, "storeId == null");
      Utils.checkNotNull(id, "id == null");
      return new CreateMemberByThirdPartySDKMutation(projectId, storeId, id);
    }
  }

  /**
   * Keeps the arguments in two forms that must agree: valueMap for map-based consumers and
   * marshaller for writing the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String storeId;

    private final @NotNull String id;

    /**
     * LinkedHashMap keeps keys in insertion order, projectId, storeId, id; transient keeps the map
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String storeId, @NotNull String id) {
      this.projectId = projectId;
      this.storeId = storeId;
      this.id = id;
      // An absent projectId adds no key at all, while a defined one adds the key even with a null
      // value; for example Input.absent() gives keys storeId and id only, and
      // Input.fromNullable(null) gives projectId=null, storeId, id.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("storeId", storeId);
      this.valueMap.put("id", id);
    }

    public Input<String> projectId() {
      return projectId;
    }

    public @NotNull String storeId() {
      return storeId;
    }

    public @NotNull String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the arguments after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same fields in the same order as valueMap; id goes through writeCustom with
      // CustomType.ID, so its encoding follows the writer's handling of that type, while valueMap
      // stores the plain string.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          writer.writeString("storeId", storeId);
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single root field: its response and field name, an argument map binding each
     * input key to the variable of the same name, and optional=true so a null reply is accepted.
     * The argument keys must match the variable names in OPERATION_DEFINITION.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createMemberByThirdPartySDK", "createMemberByThirdPartySDK", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "projectId")
              .build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "storeId")
              .build())
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "id")
              .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateMemberByThirdPartySDK createMemberByThirdPartySDK;

    /**
     * Cached string and hash; because the payload field is final, racing threads that both compute
     * them get identical values.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateMemberByThirdPartySDK createMemberByThirdPartySDK) {
      this.createMemberByThirdPartySDK = createMemberByThirdPartySDK;
    }

    public @Nullable CreateMemberByThirdPartySDK createMemberByThirdPartySDK() {
      return this.createMemberByThirdPartySDK;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as a null object, not skipped.
          writer.writeObject($responseFields[0], createMemberByThirdPartySDK != null ? createMemberByThirdPartySDK.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createMemberByThirdPartySDK=" + createMemberByThirdPartySDK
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
        // Two Data with null payloads are equal; otherwise the comparison defers to the payload's
        // equals.
        return (this.createMemberByThirdPartySDK == null) ? (that.createMemberByThirdPartySDK == null) : this.createMemberByThirdPartySDK.equals(that.createMemberByThirdPartySDK);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, becomes 1000003 after the multiply, then XORs in the payload hash;
        // a null payload therefore hashes to exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createMemberByThirdPartySDK == null) ? 0 : createMemberByThirdPartySDK.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each nested read.
       */
      final CreateMemberByThirdPartySDK.Mapper createMemberByThirdPartySDKFieldMapper = new CreateMemberByThirdPartySDK.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader calls the ObjectReader only when the root object is present; a null root
        // yields a Data whose payload is null.
        final CreateMemberByThirdPartySDK createMemberByThirdPartySDK = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateMemberByThirdPartySDK>() {
          @Override
          public CreateMemberByThirdPartySDK read(ResponseReader reader) {
            return createMemberByThirdPartySDKFieldMapper.map(reader);
          }
        });
        return new Data(createMemberByThirdPartySDK);
      }
    }
  }

  public static class CreateMemberByThirdPartySDK {
    /**
     * Order matters: marshaller and mapper address entries by index, 0 for the required __typename
     * string and 1 for the optional member object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("member", "member", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Member member;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateMemberByThirdPartySDK(@NotNull String __typename, @Nullable Member member) {
      // __typename is required, so a reply without it ends parsing with NullPointerException;
      // member may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.member = member;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Member member() {
      return this.member;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateMemberByThirdPartySDK{"
          + "__typename=" + __typename + ", "
          + "member=" + member
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateMemberByThirdPartySDK) {
        CreateMemberByThirdPartySDK that = (CreateMemberByThirdPartySDK) o;
        return this.__typename.equals(that.__typename)
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null member the hash is ((1000003 ^ t) * 1000003) ^ 0, where t is
      // __typename.hashCode(); the int multiply wraps on overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateMemberByThirdPartySDK> {
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public CreateMemberByThirdPartySDK map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null member skips the nested mapper and passes null to the constructor.
        final Member member = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new CreateMemberByThirdPartySDK(__typename, member);
      }
    }
  }

  public static class Member {
    /**
     * Index 1 is a custom-type field, which is why marshaller and mapper cast it to
     * ResponseField.CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both values are required; a reply missing id or __typename fails here with
     * NullPointerException.
     */
    public Member(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member{"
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
      if (o instanceof Member) {
        Member that = (Member) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-part hash, ((1000003 ^ typenameHash) * 1000003) ^ idHash with int wraparound, so
        // members equal under equals always hash alike.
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

    public static final class Mapper implements ResponseFieldMapper<Member> {
      @Override
      public Member map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The result is assigned to String, so the reader's handling of CustomType.ID must yield a
        // String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Member(__typename, id);
      }
    }
  }
}
