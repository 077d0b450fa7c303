/*
 * Wraps the GraphQL DeleteMember mutation in OPERATION_DEFINITION and parses its reply. Callers
 * use Builder or the constructor, which pack a required id and store id and an optional project id
 * into Variables. The client then takes the query document, the operation id and the variables'
 * marshaller to send the request. The reply is read by Data.Mapper, which hands the nested
 * deleteMember object to DeleteMember.Mapper and that object's member to Member.Mapper, giving a
 * tree of immutable value objects. Each response class keeps its field descriptors in a static
 * $responseFields array, and its mapper and marshaller both index that array by position.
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

public final class DeleteMemberMutation implements Mutation<DeleteMemberMutation.Data, DeleteMemberMutation.Data, DeleteMemberMutation.Variables> {
  /**
   * Constant returned by operationId() to identify this operation alongside its document text.
   */
  public static final String OPERATION_ID = "10239155c82e79bea85837cb0cbafc3dd4c024672a8694a06f1d6f31a338db50";

  /**
   * projectId is nullable in the document while id and storeId are required (!), which is why only
   * projectId is wrapped in Input. The selection asks only for __typename and the affected
   * member's id.
   */
  public static final String OPERATION_DEFINITION = "mutation DeleteMember($projectId: String, $id: ID!, $storeId: String!) {\n"
      + "  deleteMember(input: {projectId: $projectId, id: $id, storeId: $storeId}) {\n"
      + "    __typename\n"
      + "    member {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same text as OPERATION_DEFINITION; queryDocument() returns it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteMember";
    }
  };

  private final Variables variables;

  /**
   * All three arguments must be non-null, and Utils.checkNotNull rejects a null before any
   * Variables are built. A project id that is not given is passed as Input.absent(), not as null.
   */
  public DeleteMemberMutation(@NotNull Input<String> projectId,
      @NotNull String id, @NotNull String storeId) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(storeId, "storeId == null");
    variables = new Variables(projectId, id, storeId);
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
   * Data is both the raw and the wrapped type, so it is returned unchanged.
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
    // Returns a new Data.Mapper on each call.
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
     * Starts absent, so unless a project id setter is called the projectId key is left out of the
     * variables and the request.
     */
    private Input<String> projectId = Input.absent();

    /**
     * Stays null until id() is called; build() rejects it if it was never set.
     */
    private @NotNull String id;

    private @NotNull String storeId;

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null sends an
     * explicit null projectId instead of omitting it.
     */
    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    /**
     * Takes a prepared Input, such as Input.absent() to go back to omitting the key; the Input
     * itself may not be null.
     */
    public Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    /**
     * Checks the two required fields, then delegates to the constructor, which checks all three
     * again.
     */
    public DeleteMemberMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(storeId, "storeId == null");
      return new DeleteMemberMutation(projectId, id, storeId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String id;

    private final @NotNull String storeId;

    /**
     * Insertion-ordered map, filled once in the constructor and skipped by Java serialization;
     * valueMap() exposes it read-only.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String id,
        @NotNull String storeId) {
      this.projectId = projectId;
      this.id = id;
      this.storeId = storeId;
      // Only a defined Input adds projectId, so absent and explicit null differ: absent leaves the
      // key out, while null stores projectId -> null. Example: builder().id("m1").storeId("s1")
      // yields {id=m1, storeId=s1}.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("id", id);
      this.valueMap.put("storeId", storeId);
    }

    public Input<String> projectId() {
      return projectId;
    }

    public @NotNull String id() {
      return id;
    }

    public @NotNull String storeId() {
      return storeId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers receive an unmodifiable view and cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as valueMap, so an absent projectId writes nothing. id goes
          // through the ID custom type because the document declares it as ID!, while storeId is
          // written as a plain String.
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeString("storeId", storeId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single descriptor for deleteMember. Its arguments map builds input from the three variables
     * by name, and the true flag marks the field optional, matching the nullable deleteMember.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteMember", "deleteMember", new UnmodifiableMapBuilder(1)
        .put("input", new UnmodifiableMapBuilder(3)
          .put("projectId", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "projectId")
        .build())
          .put("id", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "id")
        .build())
          .put("storeId", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "storeId")
        .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply holds no deleteMember object.
     */
    final @Nullable DeleteMember deleteMember;

    /**
     * These three fields cache the toString and hashCode results, computed lazily on first use.
     * They are volatile so other threads see a written value; a race at worst computes the same
     * value twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeleteMember deleteMember) {
      this.deleteMember = deleteMember;
    }

    public @Nullable DeleteMember deleteMember() {
      return this.deleteMember;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null deleteMember is written as a null object, and no nested marshaller is called.
          writer.writeObject($responseFields[0], deleteMember != null ? deleteMember.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused, since the only field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteMember=" + deleteMember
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
        return ((this.deleteMember == null) ? (that.deleteMember == null) : this.deleteMember.equals(that.deleteMember));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-XOR over the fields, stored after the first call. Example: with deleteMember
      // null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteMember == null) ? 0 : deleteMember.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, reused for every deleteMember object this mapper reads.
       */
      final DeleteMember.Mapper deleteMemberFieldMapper = new DeleteMember.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only when the field holds an object, so a null
        // deleteMember in the reply gives null here.
        final DeleteMember deleteMember = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteMember>() {
          @Override
          public DeleteMember read(ResponseReader reader) {
            return deleteMemberFieldMapper.map(reader);
          }
        });
        return new Data(deleteMember);
      }
    }
  }

  public static class DeleteMember {
    /**
     * Index 0 is the required __typename and index 1 the optional member object; the mapper and
     * the marshaller both rely on this order.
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

    public DeleteMember(@NotNull String __typename,
        @Nullable Member member) {
      // __typename is required and rejected when null; member may be null.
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
        $toString = "DeleteMember{"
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
      if (o instanceof DeleteMember) {
        DeleteMember that = (DeleteMember) o;
        // Equal when the typenames match and the members match, with two null members counting as
        // equal.
        return this.__typename.equals(that.__typename)
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, folding in __typename and then member; a null member contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<DeleteMember> {
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public DeleteMember map(ResponseReader reader) {
        // Fields are read in descriptor order; a null __typename fails in the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Member member = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new DeleteMember(__typename, member);
      }
    }
  }

  public static class Member {
    /**
     * id is declared as the ID custom type, so reading and writing both cast this entry to
     * CustomTypeField.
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

    public Member(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required, so a reply missing either one fails here.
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
          // The cast holds because index 1 was built with forCustomType.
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
        // readCustomType decodes the raw value through the client's adapter for CustomType.ID,
        // which must yield a String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Member(__typename, id);
      }
    }
  }
}
