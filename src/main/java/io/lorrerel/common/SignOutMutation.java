/*
 * Packages the signOut GraphQL mutation, which sends an optional projectId with a required
 * memberId and storeId and reads back the signed-out member's id. The constructor and Builder both
 * require memberId and storeId. Variables marshals memberId through the ID custom type and the
 * other two as plain strings. The reply flows from Data.Mapper into SignOut.Mapper and then
 * Member.Mapper, which reads id as a custom ID scalar and rejects a null. Result objects are
 * immutable and memoize toString and hashCode.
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

public final class SignOutMutation implements Mutation<SignOutMutation.Data, SignOutMutation.Data, SignOutMutation.Variables> {
  /**
   * memberId is declared ID! and storeId String!, so both must be present, while projectId may be
   * omitted. The selection returns the member's id as confirmation.
   */
  public static final String OPERATION_DEFINITION = "mutation signOut($projectId: String, $memberId: ID!, $storeId: String!) {\n"
      + "  signOut(input: {projectId: $projectId, memberId: $memberId, storeId: $storeId}) {\n"
      + "    __typename\n"
      + "    member {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A fixed literal that operationId() returns unchanged.
   */
  public static final String OPERATION_ID = "5ec12eb1ec18269834fa1369230892637393dd951c1a8f97ac04e0e98e59520f";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "signOut";
    }
  };

  private final Variables variables;

  /**
   * All three checks run before Variables exists, so a null memberId or storeId never reaches
   * marshalling. projectId is omitted by passing Input.absent(), not null.
   */
  public SignOutMutation(@NotNull Input<String> projectId, @NotNull String memberId, @NotNull String storeId) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(memberId, "memberId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    variables = new Variables(projectId, memberId, storeId);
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
    private Input<String> projectId = Input.absent();

    /**
     * Both required strings start null. The setters accept any value, and build() enforces
     * presence.
     */
    private @NotNull String memberId;

    private @NotNull String storeId;

    Builder() {
    }

    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder memberId(@NotNull String memberId) {
      this.memberId = memberId;
      return this;
    }

    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    /**
     * The checks run in field order, so when both are missing the memberId message is the one
     * reported.
     */
    public SignOutMutation build() {
      Utils.checkNotNull(memberId, "memberId == null");
      Utils.checkNotNull(storeId, "storeId == null");
      return new SignOutMutation(projectId, memberId, storeId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String memberId;

    private final @NotNull String storeId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * projectId enters the map only when defined, while memberId and storeId always do. This gives
     * two or three entries in the order projectId, memberId, storeId.
     */
    Variables(Input<String> projectId, @NotNull String memberId, @NotNull String storeId) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.storeId = storeId;
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("memberId", memberId);
      this.valueMap.put("storeId", storeId);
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
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          // memberId is written through CustomType.ID to match its ID! declaration, even though
          // this class keeps it as a plain String. storeId goes out as an ordinary string.
          writer.writeCustom("memberId", CustomType.ID, memberId);
          writer.writeString("storeId", storeId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The input argument has three entries, each of kind Variable and naming the operation
     * variable to substitute. The true flag marks signOut as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("signOut", "signOut", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
          .put("memberId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "memberId")
            .build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "storeId")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SignOut signOut;

    /**
     * Caches for toString and hashCode. $hashCode is written before the volatile flag, so a thread
     * that sees the flag sees the value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SignOut signOut) {
      this.signOut = signOut;
    }

    public @Nullable SignOut signOut() {
      return this.signOut;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], signOut != null ? signOut.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "signOut=" + signOut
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
        return ((this.signOut == null) ? (that.signOut == null) : this.signOut.equals(that.signOut));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: with signOut null the hash is 1 * 1000003 ^ 0 = 1000003. Racing threads
      // compute and store the same number.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (signOut == null) ? 0 : signOut.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SignOut.Mapper signOutFieldMapper = new SignOut.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object goes to the single SignOut.Mapper owned by this mapper. A null signOut
        // is accepted by Data.
        final SignOut signOut = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SignOut>() {
          @Override
          public SignOut read(ResponseReader reader) {
            return signOutFieldMapper.map(reader);
          }
        });
        return new Data(signOut);
      }
    }
  }

  public static class SignOut {
    /**
     * Index 0 is the non-null __typename and index 1 the nullable member. The marshaller and
     * Mapper read these entries by position.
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

    /**
     * Rejects a reply without __typename, but member may be null, for example when the server
     * returns no member.
     */
    public SignOut(@NotNull String __typename, @Nullable Member member) {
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
          // A null member is written as a null object, and otherwise its own marshaller writes
          // __typename and id.
          writer.writeObject($responseFields[1], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SignOut{"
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
      if (o instanceof SignOut) {
        SignOut that = (SignOut) o;
        // __typename is never null after construction, so only member needs the null-aware
        // comparison.
        return this.__typename.equals(that.__typename)
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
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
        h ^= (member == null) ? 0 : member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SignOut> {
      /**
       * One Member.Mapper is reused for every SignOut read by this mapper.
       */
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public SignOut map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Member member = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new SignOut(__typename, member);
      }
    }
  }

  public static class Member {
    /**
     * id is built with forCustomType and CustomType.ID and is not nullable. The marshaller and
     * Mapper cast this entry to CustomTypeField, the type that forCustomType supplies.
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
     * Both fields are required, so a member lacking __typename or id fails here with the matching
     * message.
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
          // The cast is needed because writeCustom takes a CustomTypeField, and it writes id back
          // out as the ID custom type.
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
        // Both fields are non-null by construction, so plain equals calls suffice with no null
        // branches.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With no nullable fields there is no zero branch: h = ((1000003 ^ __typename.hashCode()) *
      // 1000003) ^ id.hashCode().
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
        // id is read through readCustomType with the same cast as in the marshaller, and the
        // returned value is taken as a String before the constructor checks it for null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Member(__typename, id);
      }
    }
  }
}
