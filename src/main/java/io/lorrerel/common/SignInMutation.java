/*
 * Defines the GraphQL signIn mutation for the Apollo Java runtime. It holds the operation text, a
 * fixed identifier and the input variables, and it turns the JSON response into immutable value
 * objects. Callers create it with Builder or the constructor, which wrap memberId, storeId and an
 * optional projectId in Variables; Variables exposes them both as a map and through a marshaller
 * that writes the input fields. On response, Data.Mapper reads signIn by calling SignIn.Mapper,
 * which calls Member.Mapper for the nested member object. Each level's marshaller writes the same
 * fields back, indexed through the same $responseFields array its mapper reads.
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

public final class SignInMutation implements Mutation<SignInMutation.Data, SignInMutation.Data, SignInMutation.Variables> {
  /**
   * projectId is nullable while memberId and storeId carry "!" and are required, which matches how
   * Variables and Builder treat them. The selection set must agree with the $responseFields arrays
   * of Data, SignIn and Member, because the mappers read only the fields listed there.
   */
  public static final String OPERATION_DEFINITION = "mutation signIn($projectId: String, $memberId: ID!, $storeId: String!) {\n"
      + "  signIn(input: {projectId: $projectId, memberId: $memberId, storeId: $storeId}) {\n"
      + "    __typename\n"
      + "    token\n"
      + "    member {\n"
      + "      __typename\n"
      + "      push\n"
      + "      night\n"
      + "      ad\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Constant returned by operationId(); it is not computed from OPERATION_DEFINITION at runtime,
   * so editing the text does not change it.
   */
  public static final String OPERATION_ID = "9e5575f3ccbc09d3bba445e3069d1a6c1053e811aafa159a13768578532b9cb8";

  /**
   * queryDocument() returns this alias, so the document sent is exactly OPERATION_DEFINITION.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "signIn";
    }
  };

  private final Variables variables;

  /**
   * projectId comes as an Input wrapper rather than a String, so "not given" (absent) stays
   * distinct from an explicit null; the wrapper itself must not be null. Each check fails before
   * Variables is built.
   */
  public SignInMutation(@NotNull Input<String> projectId, @NotNull String memberId,
      @NotNull String storeId) {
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
    /**
     * Starts absent, so if neither projectId setter is called, the variable is left out of both
     * the value map and the marshalled input.
     */
    private Input<String> projectId = Input.absent();

    private @NotNull String memberId;

    private @NotNull String storeId;

    Builder() {
    }

    /**
     * Input.fromNullable(null) gives a defined Input holding null, so passing null sends projectId
     * as null instead of omitting it.
     */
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
     * Accepts a prepared Input, for example Input.absent() to reset the value to absent; a null
     * wrapper is rejected at once rather than at build().
     */
    public Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    /**
     * memberId and storeId have no defaults, so build() fails if either setter was never called;
     * the constructor then checks them again.
     */
    public SignInMutation build() {
      Utils.checkNotNull(memberId, "memberId == null");
      Utils.checkNotNull(storeId, "storeId == null");
      return new SignInMutation(projectId, memberId, storeId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String memberId;

    private final @NotNull String storeId;

    /**
     * Filled once in the constructor in the order projectId, memberId, storeId; transient, so Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String memberId, @NotNull String storeId) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.storeId = storeId;
      // Only a defined Input adds the key, and a defined null adds a "projectId" entry whose value
      // is null.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("memberId", memberId);
      this.valueMap.put("storeId", storeId);
    }

    public Input<String> projectId() {
      return projectId;
    }

    public @NotNull String memberId() {
      return memberId;
    }

    public @NotNull String storeId() {
      return storeId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the stored map, so callers cannot change the variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors valueMap: an absent projectId is not written at all, while a defined null is
          // written as a null string.
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          // memberId goes through CustomType.ID because the operation declares it as ID!, while
          // storeId is a plain String!.
          writer.writeCustom("memberId", CustomType.ID, memberId);
          writer.writeString("storeId", storeId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field's arguments refer to variables ("kind": "Variable") rather than
     * literal values, and each variableName matches a key that Variables writes. The true flag
     * marks signIn as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("signIn", "signIn", new UnmodifiableMapBuilder<String, Object>(1)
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

    /**
     * Null when the response holds null for signIn, which the nullable field above allows.
     */
    final @Nullable SignIn signIn;

    /**
     * Lazily built and cached; this holds because every field is final. volatile makes a written
     * value visible to other threads, and a race only recomputes the same string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is a valid result and cannot mark
     * "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SignIn signIn) {
      this.signIn = signIn;
    }

    public @Nullable SignIn signIn() {
      return this.signIn;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passing a null marshaller when signIn is null writes the field as null.
          writer.writeObject($responseFields[0], signIn != null ? signIn.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "signIn=" + signIn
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
        // Null-aware comparison, so two Data objects that both have a null signIn are equal.
        return ((this.signIn == null) ? (that.signIn == null) : this.signIn.equals(that.signIn));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's
        // hash, with null counting as 0; with signIn null the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (signIn == null) ? 0 : signIn.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SignIn.Mapper signInFieldMapper = new SignIn.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader is given a reader scoped to the signIn object, so SignIn.Mapper reads
        // its fields relative to that object.
        final SignIn signIn = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SignIn>() {
          @Override
          public SignIn read(ResponseReader reader) {
            return signInFieldMapper.map(reader);
          }
        });
        return new Data(signIn);
      }
    }
  }

  public static class SignIn {
    /**
     * Order matters: the marshaller and the mapper both use indexes 0, 1 and 2 into this array.
     * __typename is non-nullable (false), while token and member are nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("member", "member", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String token;

    final @Nullable Member member;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SignIn(@NotNull String __typename, @Nullable String token, @Nullable Member member) {
      // __typename is required; if a response lacks it, mapping fails here instead of producing a
      // partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
      this.member = member;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String token() {
      return this.token;
    }

    public @Nullable Member member() {
      return this.member;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
          // Same pattern as Data: a null member is written as a null object.
          writer.writeObject($responseFields[2], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SignIn{"
          + "__typename=" + __typename + ", "
          + "token=" + token + ", "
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
      if (o instanceof SignIn) {
        SignIn that = (SignIn) o;
        return this.__typename.equals(that.__typename)
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme over three fields; with token and member null, h = ((1000003
      // ^ typenameHash) * 1000003) * 1000003, since XOR with 0 leaves h unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (member == null) ? 0 : member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SignIn> {
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public SignIn map(ResponseReader reader) {
        // Reads in the same index order the marshaller writes, then builds the object through the
        // constructor, which enforces the __typename rule.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        final Member member = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new SignIn(__typename, token, member);
      }
    }
  }

  public static class Member {
    /**
     * __typename is required, and the three Boolean settings are each nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("push", "push", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("night", "night", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("ad", "ad", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Boxed Boolean, so a null from the server stays distinct from false.
     */
    final @Nullable Boolean push;

    final @Nullable Boolean night;

    final @Nullable Boolean ad;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Member(@NotNull String __typename, @Nullable Boolean push, @Nullable Boolean night,
        @Nullable Boolean ad) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.push = push;
      this.night = night;
      this.ad = ad;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean push() {
      return this.push;
    }

    public @Nullable Boolean night() {
      return this.night;
    }

    public @Nullable Boolean ad() {
      return this.ad;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeBoolean receives the boxed value, so a null flag is written as null rather than
          // false.
          writer.writeBoolean($responseFields[1], push);
          writer.writeBoolean($responseFields[2], night);
          writer.writeBoolean($responseFields[3], ad);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member{"
          + "__typename=" + __typename + ", "
          + "push=" + push + ", "
          + "night=" + night + ", "
          + "ad=" + ad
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
         && ((this.push == null) ? (that.push == null) : this.push.equals(that.push))
         && ((this.night == null) ? (that.night == null) : this.night.equals(that.night))
         && ((this.ad == null) ? (that.ad == null) : this.ad.equals(that.ad));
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
        // Boolean.hashCode is 1231 for true and 1237 for false, so swapping the push and night
        // values changes the hash because each step multiplies before the XOR.
        h ^= (push == null) ? 0 : push.hashCode();
        h *= 1000003;
        h ^= (night == null) ? 0 : night.hashCode();
        h *= 1000003;
        h ^= (ad == null) ? 0 : ad.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Member> {
      @Override
      public Member map(ResponseReader reader) {
        // The boxed reads keep nulls as they are; the Member constructor rejects only a null
        // __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean push = reader.readBoolean($responseFields[1]);
        final Boolean night = reader.readBoolean($responseFields[2]);
        final Boolean ad = reader.readBoolean($responseFields[3]);
        return new Member(__typename, push, night, ad);
      }
    }
  }
}
