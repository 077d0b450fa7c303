/*
 * Describes a GraphQL query with no variables that fetches the current member's userdata string,
 * and turns the reply into objects with final fields. Apollo sends queryDocument() with empty
 * variables and then calls responseFieldMapper(). Data.Mapper reads the optional member object and
 * passes the nested reader to Member.Mapper, which reads __typename and userdata by their position
 * in Member.$responseFields. Each marshaller() writes the same fields back in the same order. The
 * field arrays, mappers and marshallers therefore have to stay in step whenever a field is added
 * or moved.
 */
package io.lorrerel.common;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserDataQuery implements Query<UserDataQuery.Data, UserDataQuery.Data, Operation.Variables> {
  /**
   * The selection has to request every field that Member.$responseFields expects. __typename is
   * requested because the Member constructor rejects a null type name.
   */
  public static final String OPERATION_DEFINITION = "query UserData {\n"
      + "  member {\n"
      + "    __typename\n"
      + "    userdata\n"
      + "  }\n"
      + "}";

  public static final String OPERATION_ID = "368960fd75f03be2575f5d91e8be9a823c2f878d2ca3a1323562c91ba75ea1f4";

  /**
   * No fragments are appended, so the document that is sent is exactly the definition text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UserData";
    }
  };

  public UserDataQuery() {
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
    // The raw data type and the wrapped result type are both Data, so the reply is passed through
    // unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    // The definition declares no variables, so the shared empty instance is returned and nothing
    // is marshalled as input.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call makes a new mapper. Its only field is the child Member mapper, and it keeps no
    // state between responses.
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
    Builder() {
    }

    /**
     * Takes no settings and produces the same result as the public constructor.
     */
    public UserDataQuery build() {
      return new UserDataQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The fourth argument, true, marks member as optional. A null member in the reply is therefore
     * stored as null in Data instead of being treated as missing required data.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("member", "member", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Member member;

    /**
     * Built on the first toString() call and reused afterwards. This stays correct because member
     * is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Both fields are volatile, so a thread that reads
     * true also sees the stored hash. Two threads that race here both compute and store the same
     * value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Member member) {
      this.member = member;
    }

    public @Nullable Member member() {
      return this.member;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null member passes a null marshaller, so none of Member's fields are written for it.
          writer.writeObject($responseFields[0], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both members are null or when the members are equal
        // field by field.
        return ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: with a null member, h goes 1 → 1 * 1000003 = 1000003 → 1000003 ^ 0 =
        // 1000003. Member.hashCode uses the same multiply-then-xor step for each of its fields.
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Apollo calls this object reader with a reader scoped to the member object, and returns
        // null without calling it when member is null.
        final Member member = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new Data(member);
      }
    }
  }

  public static class Member {
    /**
     * __typename is required (false) and userdata is optional (true). The array index is how both
     * Mapper and marshaller() find each field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userdata", "userdata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String userdata;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Member(@NotNull String __typename, @Nullable String userdata) {
      // Throws NullPointerException on a null type name, so a reply that lacks __typename fails
      // here while it is being mapped.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userdata = userdata;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String userdata() {
      return this.userdata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], userdata);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member{"
          + "__typename=" + __typename + ", "
          + "userdata=" + userdata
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
        // __typename is never null after construction, so it is compared directly. userdata may be
        // null on either side.
        return this.__typename.equals(that.__typename)
         && ((this.userdata == null) ? (that.userdata == null) : this.userdata.equals(that.userdata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, so the order of the fields
        // affects the result. A null userdata adds 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (userdata == null) ? 0 : userdata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Member> {
      @Override
      public Member map(ResponseReader reader) {
        // Reads in the same order as $responseFields. A missing __typename comes back as null and
        // is rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String userdata = reader.readString($responseFields[1]);
        return new Member(__typename, userdata);
      }
    }
  }
}
