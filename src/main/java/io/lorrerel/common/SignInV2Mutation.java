/*
 * Describes one GraphQL sign-in mutation for the Apollo client: it holds the operation text and
 * identifier, collects five input variables, and maps the JSON reply into a tree of immutable
 * value objects. Callers create the operation through Builder or the constructor, which pack the
 * inputs into Variables. The client serializes those inputs through Variables.marshaller() and
 * reads the reply through responseFieldMapper(). Data.Mapper descends into SignInV2.Mapper, then
 * Member.Mapper, then Gdpr.Mapper, and each reads the fields listed in its own static
 * $responseFields array, in array order. Every reply class also has a marshaller that writes its
 * fields back out with the same descriptors, and it caches its toString and hashCode results.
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
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The first two type parameters are both Data, so the parsed reply is the value handed back,
 * unchanged, by wrapData.
 */
public final class SignInV2Mutation implements Mutation<SignInV2Mutation.Data, SignInV2Mutation.Data, SignInV2Mutation.Variables> {
  /**
   * GraphQL text of the operation: projectId and username are nullable variables, while memberId,
   * storeId and password are required, which matches the split between Input and plain String in
   * the constructor.
   */
  public static final String OPERATION_DEFINITION = "mutation signInV2($projectId: String, $memberId: ID!, $storeId: String!, $username: String, $password: String!) {\n"
      + "  signInV2(input: {projectId: $projectId, memberId: $memberId, storeId: $storeId, username: $username, password: $password}) {\n"
      + "    __typename\n"
      + "    token\n"
      + "    member {\n"
      + "      __typename\n"
      + "      push\n"
      + "      night\n"
      + "      ad\n"
      + "      gdpr {\n"
      + "        __typename\n"
      + "        checked_story_category_ids\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Opaque identifier returned by operationId() for this exact operation text.
   */
  public static final String OPERATION_ID = "f3a10e0ddd856585e914dd26a0771a694101e89bfd6f5d91c85649d81c9ed238";

  /**
   * Sent as the operation text through queryDocument(); its characters match OPERATION_DEFINITION,
   * and edits to the selection must be mirrored in both strings and in the $responseFields arrays
   * below, which drive parsing.
   */
  public static final String QUERY_DOCUMENT = "mutation signInV2($projectId: String, $memberId: ID!, $storeId: String!, $username: String, $password: String!) {\n"
      + "  signInV2(input: {projectId: $projectId, memberId: $memberId, storeId: $storeId, username: $username, password: $password}) {\n"
      + "    __typename\n"
      + "    token\n"
      + "    member {\n"
      + "      __typename\n"
      + "      push\n"
      + "      night\n"
      + "      ad\n"
      + "      gdpr {\n"
      + "        __typename\n"
      + "        checked_story_category_ids\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Reports the name signInV2, the same name the mutation declares in its text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "signInV2";
    }
  };

  private final Variables variables;

  /**
   * Optional inputs come as Input so a caller can tell an omitted value from an explicit null;
   * required inputs are plain strings. A null argument throws NullPointerException naming it
   * before Variables is built.
   */
  public SignInV2Mutation(@NotNull Input<String> projectId, @NotNull String memberId,
      @NotNull String storeId, @NotNull Input<String> username, @NotNull String password) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(memberId, "memberId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(password, "password == null");
    variables = new Variables(projectId, memberId, storeId, username, password);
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

  /**
   * Starts a Builder with both optional inputs absent and the three required inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Collects inputs before build(); projectId and username start absent, so they are left out of
   * the request unless set.
   */
  public static final class Builder {
    private Input<String> projectId = Input.absent();

    private @NotNull String memberId;

    private @NotNull String storeId;

    private Input<String> username = Input.absent();

    private @NotNull String password;

    Builder() {
    }

    /**
     * Wraps the value with Input.fromNullable; to leave the variable out entirely, keep the
     * default or pass an absent Input through projectIdInput.
     */
    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    /**
     * No null check here; a missing or null memberId only fails when build() runs.
     */
    public Builder memberId(@NotNull String memberId) {
      this.memberId = memberId;
      return this;
    }

    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder username(@Nullable String username) {
      this.username = Input.fromNullable(username);
      return this;
    }

    public Builder password(@NotNull String password) {
      this.password = password;
      return this;
    }

    /**
     * Takes a ready Input, which is how Input.absent() can be passed back in after a value was
     * set; a null Input itself is rejected at once.
     */
    public Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    public Builder usernameInput(@NotNull Input<String> username) {
      this.username = Utils.checkNotNull(username, "username == null");
      return this;
    }

    /**
     * Throws NullPointerException if a required setter was skipped: a builder with memberId and
     * storeId but no password throws with the message password == null.
     */
    public SignInV2Mutation build() {
      Utils.checkNotNull(memberId, "memberId == null");
      Utils.checkNotNull(storeId, "storeId == null");
      Utils.checkNotNull(password, "password == null");
      return new SignInV2Mutation(projectId, memberId, storeId, username, password);
    }
  }

  /**
   * Holds the five inputs and two views of them: valueMap for callers and marshaller for the
   * request writer.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String memberId;

    private final @NotNull String storeId;

    private final Input<String> username;

    private final @NotNull String password;

    /**
     * Insertion-ordered, so keys appear in declaration order; transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String memberId, @NotNull String storeId,
        Input<String> username, @NotNull String password) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.storeId = storeId;
      this.username = username;
      this.password = password;
      // An absent projectId adds no key, so valueMap can hold three, four or five entries; an
      // Input that is defined with a null value still adds the key, mapped to null.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("memberId", memberId);
      this.valueMap.put("storeId", storeId);
      if (username.defined) {
        this.valueMap.put("username", username.value);
      }
      this.valueMap.put("password", password);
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

    public Input<String> username() {
      return username;
    }

    public @NotNull String password() {
      return password;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; writes through it throw UnsupportedOperationException, and
      // the backing map stays private.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys as valueMap in the same order and skips undefined optional inputs, so
      // both views agree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          // memberId is declared ID! in the operation text, so it goes through the custom ID
          // scalar mapping instead of writeString.
          writer.writeCustom("memberId", CustomType.ID, memberId);
          writer.writeString("storeId", storeId);
          if (username.defined) {
            writer.writeString("username", username.value);
          }
          writer.writeString("password", password);
        }
      };
    }
  }

  /**
   * Root of the reply; its single field signInV2 may be null when the server returns no result
   * object.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records that each of the five input fields takes its value from the
     * operation variable of the same name; the true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("signInV2", "signInV2", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(5)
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
          .put("username", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "username")
          .build())
          .put("password", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "password")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SignInV2 signInV2;

    /**
     * Cached text; the fields are final, so the first string built stays correct.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would otherwise look uncomputed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SignInV2 signInV2) {
      this.signInV2 = signInV2;
    }

    public @Nullable SignInV2 signInV2() {
      return this.signInV2;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null signInV2 is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], signInV2 != null ? signInV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "signInV2=" + signInV2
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
        // Two Data objects are equal when both hold null or when their SignInV2 values are equal.
        return ((this.signInV2 == null) ? (that.signInV2 == null) : this.signInV2.equals(that.signInV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the field hash; with a null signInV2 the
      // result is 1 * 1000003 ^ 0 = 1000003. Two threads may each compute it once, and both store
      // the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (signInV2 == null) ? 0 : signInV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every readObject call that mapper makes.
       */
      final SignInV2.Mapper signInV2FieldMapper = new SignInV2.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object described at index 0; the nested ObjectReader hands its fields to
        // SignInV2.Mapper.
        final SignInV2 signInV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SignInV2>() {
          @Override
          public SignInV2 read(ResponseReader reader) {
            return signInV2FieldMapper.map(reader);
          }
        });
        return new Data(signInV2);
      }
    }
  }

  /**
   * Result of the sign-in call: the required __typename, an optional token string and an optional
   * member object.
   */
  public static class SignInV2 {
    /**
     * Order matters: marshaller and Mapper both address fields by index, 0 for __typename, 1 for
     * token and 2 for member. Only __typename is marked non-nullable.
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

    public SignInV2(@NotNull String __typename, @Nullable String token, @Nullable Member member) {
      // A reply without __typename throws here, so Mapper fails instead of returning a partial
      // object.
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
          // A null member is written as null; otherwise its own marshaller writes its five fields.
          writer.writeObject($responseFields[2], member != null ? member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SignInV2{"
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
      if (o instanceof SignInV2) {
        SignInV2 that = (SignInV2) o;
        // __typename is compared directly because the constructor guarantees it is non-null; token
        // and member are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.member == null) ? (that.member == null) : this.member.equals(that.member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same scheme as Data.hashCode, chained over three fields: h = ((1000003 ^ typeHash) *
        // 1000003 ^ tokenHash) * 1000003 ^ memberHash, with 0 for a null field.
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

    public static final class Mapper implements ResponseFieldMapper<SignInV2> {
      final Member.Mapper memberFieldMapper = new Member.Mapper();

      @Override
      public SignInV2 map(ResponseReader reader) {
        // Reads fields in descriptor order; a null __typename makes the constructor below throw.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        final Member member = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberFieldMapper.map(reader);
          }
        });
        return new SignInV2(__typename, token, member);
      }
    }
  }

  /**
   * Member settings from the reply: three nullable Booleans and an optional gdpr object, so each
   * flag has three states: true, false or missing.
   */
  public static class Member {
    /**
     * Indexes 0 to 4 are shared with marshaller and Mapper, so a change in order here must be
     * matched in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("push", "push", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("night", "night", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("ad", "ad", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("gdpr", "gdpr", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean push;

    final @Nullable Boolean night;

    final @Nullable Boolean ad;

    final @Nullable Gdpr gdpr;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Member(@NotNull String __typename, @Nullable Boolean push, @Nullable Boolean night,
        @Nullable Boolean ad, @Nullable Gdpr gdpr) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.push = push;
      this.night = night;
      this.ad = ad;
      this.gdpr = gdpr;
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

    public @Nullable Gdpr gdpr() {
      return this.gdpr;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields by index, in the same order Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], push);
          writer.writeBoolean($responseFields[2], night);
          writer.writeBoolean($responseFields[3], ad);
          writer.writeObject($responseFields[4], gdpr != null ? gdpr.marshaller() : null);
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
          + "ad=" + ad + ", "
          + "gdpr=" + gdpr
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
        // All five fields take part; a null Boolean equals only another null, never false.
        return this.__typename.equals(that.__typename)
         && ((this.push == null) ? (that.push == null) : this.push.equals(that.push))
         && ((this.night == null) ? (that.night == null) : this.night.equals(that.night))
         && ((this.ad == null) ? (that.ad == null) : this.ad.equals(that.ad))
         && ((this.gdpr == null) ? (that.gdpr == null) : this.gdpr.equals(that.gdpr));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of multiplying by 1000003 and then XORing; a null flag contributes 0, while
      // false contributes 1237, the hash of Boolean.FALSE, so the two states hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (push == null) ? 0 : push.hashCode();
        h *= 1000003;
        h ^= (night == null) ? 0 : night.hashCode();
        h *= 1000003;
        h ^= (ad == null) ? 0 : ad.hashCode();
        h *= 1000003;
        h ^= (gdpr == null) ? 0 : gdpr.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Member> {
      final Gdpr.Mapper gdprFieldMapper = new Gdpr.Mapper();

      @Override
      public Member map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Kept as a boxed Boolean so a null from the reply is not turned into false.
        final Boolean push = reader.readBoolean($responseFields[1]);
        final Boolean night = reader.readBoolean($responseFields[2]);
        final Boolean ad = reader.readBoolean($responseFields[3]);
        final Gdpr gdpr = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Gdpr>() {
          @Override
          public Gdpr read(ResponseReader reader) {
            return gdprFieldMapper.map(reader);
          }
        });
        return new Member(__typename, push, night, ad, gdpr);
      }
    }
  }

  /**
   * GDPR consent data: the required __typename and an optional list of checked story category id
   * strings.
   */
  public static class Gdpr {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("checked_story_category_ids", "checked_story_category_ids", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the reply has no list; an empty list stays distinct from null in equals and
     * hashCode.
     */
    final @Nullable List<String> checked_story_category_ids;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Gdpr(@NotNull String __typename, @Nullable List<String> checked_story_category_ids) {
      // A null __typename throws NullPointerException, as in the other reply classes.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checked_story_category_ids = checked_story_category_ids;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<String> checked_story_category_ids() {
      return this.checked_story_category_ids;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each element through listItemWriter.writeString, casting it from the raw List
          // type the callback receives.
          writer.writeList($responseFields[1], checked_story_category_ids, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : items)
              listItemWriter.writeString((String) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Gdpr{"
          + "__typename=" + __typename + ", "
          + "checked_story_category_ids=" + checked_story_category_ids
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Gdpr) {
        Gdpr that = (Gdpr) o;
        return this.__typename.equals(that.__typename)
         && ((this.checked_story_category_ids == null) ? (that.checked_story_category_ids == null) : this.checked_story_category_ids.equals(that.checked_story_category_ids));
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
        // List.hashCode depends on element order, which matches the order-sensitive equals above.
        h ^= (checked_story_category_ids == null) ? 0 : checked_story_category_ids.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Gdpr> {
      @Override
      public Gdpr map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader callback runs once per element and reads each one as a string.
        final List<String> checked_story_category_ids = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Gdpr(__typename, checked_story_category_ids);
      }
    }
  }
}
