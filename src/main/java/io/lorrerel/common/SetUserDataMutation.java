/*
 * Packages the setUserData GraphQL mutation, which sends an optional projectId and an optional
 * userdata string and reads back the member's userdata. Builder or the constructor creates a
 * Variables. Both variables start absent in the builder, so an instance built with no setters
 * sends an empty variable set. On reply, Data.Mapper reads the setUserData object through
 * SetUserData.Mapper, which reads the nested member through Member.Mapper, so the three mapper
 * levels mirror the three levels of the selection in OPERATION_DEFINITION. Each result class is
 * immutable and caches its toString and hashCode after the first call.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetUserDataMutation implements Mutation<SetUserDataMutation.Data, SetUserDataMutation.Data, SetUserDataMutation.Variables> {
  /**
   * Both variables are declared nullable, so the mutation may be sent with either or both missing.
   * The selection asks for __typename at each object level, which the result classes require.
   */
  public static final String OPERATION_DEFINITION = "mutation setUserData($projectId: String, $userdata: String) {\n"
      + "  setUserData(input: {projectId: $projectId, userdata: $userdata}) {\n"
      + "    __typename\n"
      + "    member {\n"
      + "      __typename\n"
      + "      userdata\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A fixed literal that operationId() returns unchanged.
   */
  public static final String OPERATION_ID = "8d2bc63bf59b865741d8b0456fa5590776fc923ee6afa32ceea3c7be9d7779d3";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "setUserData";
    }
  };

  private final Variables variables;

  /**
   * Only the Input wrappers must be non-null; the values inside them may be absent.
   */
  public SetUserDataMutation(@NotNull Input<String> projectId, @NotNull Input<String> userdata) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(userdata, "userdata == null");
    variables = new Variables(projectId, userdata);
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
     * Both inputs start absent, and build() adds no checks, so every combination of set and unset
     * values is accepted.
     */
    private Input<String> projectId = Input.absent();

    private Input<String> userdata = Input.absent();

    Builder() {
    }

    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder userdata(@Nullable String userdata) {
      this.userdata = Input.fromNullable(userdata);
      return this;
    }

    /**
     * Never fails: the two fields are non-null Input objects from the start, which satisfies the
     * constructor checks.
     */
    public SetUserDataMutation build() {
      return new SetUserDataMutation(projectId, userdata);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final Input<String> userdata;

    /**
     * The insertion order of this LinkedHashMap fixes the order of valueMap(): projectId first,
     * then userdata.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, Input<String> userdata) {
      this.projectId = projectId;
      this.userdata = userdata;
      // Each variable is added only when its Input is defined, so valueMap() holds zero, one or
      // two entries. With both absent it is empty.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      if (userdata.defined) {
        this.valueMap.put("userdata", userdata.value);
      }
    }

    /**
     * Returns a read-only view, so the entries decided in the constructor cannot be changed later.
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
          // The marshaller applies the same defined checks as the constructor, so with both inputs
          // absent it writes nothing and the sent variables always match valueMap().
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          if (userdata.defined) {
            writer.writeString("userdata", userdata.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The input argument has entries for projectId and userdata, each marked kind Variable with
     * the name of the variable to substitute. The true flag marks setUserData as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("setUserData", "setUserData", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
          .put("userdata", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userdata")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SetUserData setUserData;

    /**
     * Lazily filled caches. The volatile flag is written after $hashCode, so a reader that sees
     * the flag set also sees the hash.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SetUserData setUserData) {
      this.setUserData = setUserData;
    }

    public @Nullable SetUserData setUserData() {
      return this.setUserData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null setUserData is written as a null object, which keeps the field present in the
          // output.
          writer.writeObject($responseFields[0], setUserData != null ? setUserData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "setUserData=" + setUserData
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
        return ((this.setUserData == null) ? (that.setUserData == null) : this.setUserData.equals(that.setUserData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: with setUserData null the hash is 1 * 1000003 ^ 0 = 1000003. A second thread
      // racing here computes and stores the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (setUserData == null) ? 0 : setUserData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SetUserData.Mapper setUserDataFieldMapper = new SetUserData.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Delegates the nested object to the SetUserData.Mapper held by this mapper. A null field
        // leads to a Data whose setUserData is null.
        final SetUserData setUserData = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SetUserData>() {
          @Override
          public SetUserData read(ResponseReader reader) {
            return setUserDataFieldMapper.map(reader);
          }
        });
        return new Data(setUserData);
      }
    }
  }

  public static class SetUserData {
    /**
     * Used by index: 0 is the non-null __typename and 1 is the nullable member object. The
     * marshaller and Mapper both depend on this order.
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
     * Rejects a reply lacking __typename; member may be null.
     */
    public SetUserData(@NotNull String __typename, @Nullable Member member) {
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
          // Writes a null member as a null object, and otherwise delegates to Member's own
          // marshaller.
          writer.writeObject($responseFields[1], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SetUserData{"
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
      if (o instanceof SetUserData) {
        SetUserData that = (SetUserData) o;
        return this.__typename.equals(that.__typename)
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the two fields in order. With member null: h = (1000003 ^ __typename.hashCode())
      // * 1000003 ^ 0.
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

    public static final class Mapper implements ResponseFieldMapper<SetUserData> {
      /**
       * One Member.Mapper is created per SetUserData.Mapper and reused for each object it reads.
       */
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public SetUserData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads member after __typename, following the order of $responseFields. The nested reader
        // builds the Member through Member.Mapper.
        final Member member = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new SetUserData(__typename, member);
      }
    }
  }

  public static class Member {
    /**
     * This Member belongs to setUserData only. It carries __typename and the nullable userdata
     * string and is distinct from any other Member class.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userdata", "userdata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Returned as a plain nullable string. The mapper does not parse it.
     */
    final @Nullable String userdata;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so a member with no userdata is accepted.
     */
    public Member(@NotNull String __typename, @Nullable String userdata) {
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
        // __typename compares directly because it is never null, and userdata needs the null-aware
        // branch.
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
        // Reads both strings in $responseFields order, then lets the constructor enforce the
        // non-null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String userdata = reader.readString($responseFields[1]);
        return new Member(__typename, userdata);
      }
    }
  }
}
