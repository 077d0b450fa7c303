/*
 * Describes one GraphQL mutation for the Apollo client. It holds the request text, the five
 * optional string variables that fill its input object, and the classes the reply is mapped into.
 * A caller builds an instance through Builder or the constructor. The resulting Variables object
 * supplies a name-to-value map and a marshaller, and both list the same defined entries. The reply
 * is parsed by Data.Mapper, which reads updateLinking and passes the nested object to
 * UpdateLinking.Mapper and then to Linking.Mapper. Each response class can write itself back out
 * through a marshaller that follows its $responseFields array, and it caches its toString and
 * hashCode after first use.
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

public final class UpdateLinkingMutation implements Mutation<UpdateLinkingMutation.Data, UpdateLinkingMutation.Data, UpdateLinkingMutation.Variables> {
  /**
   * Every variable is declared without !, so the server accepts any of them missing or null. This
   * matches the all-optional Input fields used below.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateLinking($projectId: String, $memberId: String, $username: String, $provider: String, $email: String) {\n"
      + "  updateLinking(input: {projectId: $projectId, memberId: $memberId, username: $username, provider: $provider, email: $email}) {\n"
      + "    __typename\n"
      + "    linking {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Fixed identifier returned by operationId(), alongside the full text returned by
   * queryDocument().
   */
  public static final String OPERATION_ID = "f747cdf9c249b6a863a387af7aa5bf7e2bb00008a09c73ad5eb50bd9bc22dfac";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared single instance. name() returns the operation name written after the mutation keyword
   * in OPERATION_DEFINITION.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateLinking";
    }
  };

  private final Variables variables;

  /**
   * Each argument must be a non-null Input even when no value is given. Pass Input.absent() to
   * leave a variable out, or Input.fromNullable(null) to send an explicit null. A null Input fails
   * in checkNotNull before Variables is built.
   */
  public UpdateLinkingMutation(@NotNull Input<String> projectId, @NotNull Input<String> memberId, @NotNull Input<String> username, @NotNull Input<String> provider, @NotNull Input<String> email) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(memberId, "memberId == null");
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(provider, "provider == null");
    Utils.checkNotNull(email, "email == null");
    variables = new Variables(projectId, memberId, username, provider, email);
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
     * Each field starts absent, so a variable whose setter is never called is left out of the
     * request rather than sent as null.
     */
    private Input<String> projectId = Input.absent();

    private Input<String> memberId = Input.absent();

    private Input<String> username = Input.absent();

    private Input<String> provider = Input.absent();

    private Input<String> email = Input.absent();

    Builder() {
    }

    /**
     * Any call marks the variable as given. A non-null string sends that value, and null sends an
     * explicit null, which differs from never calling the setter. The other four plain setters
     * behave the same way.
     */
    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder memberId(@Nullable String memberId) {
      this.memberId = Input.fromNullable(memberId);
      return this;
    }

    public Builder username(@Nullable String username) {
      this.username = Input.fromNullable(username);
      return this;
    }

    public Builder provider(@Nullable String provider) {
      this.provider = Input.fromNullable(provider);
      return this;
    }

    public Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    /**
     * Takes a ready Input, so the caller chooses absent, null or a value directly. A null Input
     * throws here rather than at build time. The other *Input setters behave the same way.
     */
    public Builder projectIdInput(@NotNull Input<String> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    public Builder memberIdInput(@NotNull Input<String> memberId) {
      this.memberId = Utils.checkNotNull(memberId, "memberId == null");
      return this;
    }

    public Builder usernameInput(@NotNull Input<String> username) {
      this.username = Utils.checkNotNull(username, "username == null");
      return this;
    }

    public Builder providerInput(@NotNull Input<String> provider) {
      this.provider = Utils.checkNotNull(provider, "provider == null");
      return this;
    }

    public Builder emailInput(@NotNull Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    /**
     * Never fails on missing values, because all five variables are optional. Building with no
     * setters called yields a request with an empty variable map.
     */
    public UpdateLinkingMutation build() {
      return new UpdateLinkingMutation(projectId, memberId, username, provider, email);
    }
  }

  /**
   * Holds the five Input values and derives from them a map that contains only the defined ones.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final Input<String> memberId;

    private final Input<String> username;

    private final Input<String> provider;

    private final Input<String> email;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists variables in the order the
     * constructor checks them. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, Input<String> memberId, Input<String> username, Input<String> provider, Input<String> email) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.username = username;
      this.provider = provider;
      this.email = email;
      // Only defined inputs get a key, so an absent variable is missing from the map, while an
      // explicit null is stored as a key with a null value. Example:
      // builder().projectId("p").email(null) gives {projectId=p, email=null}.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      if (memberId.defined) {
        this.valueMap.put("memberId", memberId.value);
      }
      if (username.defined) {
        this.valueMap.put("username", username.value);
      }
      if (provider.defined) {
        this.valueMap.put("provider", provider.value);
      }
      if (email.defined) {
        this.valueMap.put("email", email.value);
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

    public Input<String> provider() {
      return provider;
    }

    public Input<String> email() {
      return email;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined inputs, in the same order, as the constructor put into valueMap,
      // so the map and the written variables list the same entries. An explicit null reaches
      // writeString as a null value.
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

  /**
   * Top level of the reply. Its one field, updateLinking, may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field. Its argument map mirrors the input object in
     * OPERATION_DEFINITION, and each entry names a variable instead of holding a value. The true
     * flag marks the field as optional. The marshaller and Mapper both address this field by index
     * 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateLinking", "updateLinking", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(5)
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

    final @Nullable UpdateLinking updateLinking;

    /**
     * Caches for toString and hashCode. Because they are volatile, a value stored by one thread is
     * visible to others. Since every data field is final, a race between threads only recomputes
     * the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateLinking updateLinking) {
      this.updateLinking = updateLinking;
    }

    public @Nullable UpdateLinking updateLinking() {
      return this.updateLinking;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null updateLinking is written as a null object field rather than skipped.
          writer.writeObject($responseFields[0], updateLinking != null ? updateLinking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call, including the nested objects' own toString output, and reused
      // afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "updateLinking=" + updateLinking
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
        // Equality compares only the reply value. The cache fields are not part of it.
        return (this.updateLinking == null) ? (that.updateLinking == null) : this.updateLinking.equals(that.updateLinking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with updateLinking null, h becomes 1 * 1000003 = 1000003, and XOR with 0
      // leaves 1000003. The flag is stored after $hashCode, so a thread that sees the flag set
      // also reads the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateLinking == null) ? 0 : updateLinking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a response reader into Data. It keeps one UpdateLinking.Mapper and reuses it for every
     * nested read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateLinking.Mapper updateLinkingFieldMapper = new UpdateLinking.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader hands the updateLinking object to the shared UpdateLinking.Mapper, and
        // the result becomes Data's only field.
        final UpdateLinking updateLinking = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateLinking>() {
          @Override
          public UpdateLinking read(ResponseReader reader) {
            return updateLinkingFieldMapper.map(reader);
          }
        });
        return new Data(updateLinking);
      }
    }
  }

  /**
   * Mutation payload: a required __typename plus an optional linking object.
   */
  public static class UpdateLinking {
    /**
     * Index 0 is the required __typename string and index 1 is the optional linking object. The
     * marshaller and Mapper both address fields by these indices, so reordering the array breaks
     * both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("linking", "linking", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Linking linking;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateLinking(@NotNull String __typename, @Nullable Linking linking) {
      // __typename is required, so a null value throws from checkNotNull instead of producing a
      // partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.linking = linking;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Linking linking() {
      return this.linking;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], linking != null ? linking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateLinking{"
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
      if (o instanceof UpdateLinking) {
        UpdateLinking that = (UpdateLinking) o;
        return this.__typename.equals(that.__typename)
         && ((this.linking == null) ? (that.linking == null) : this.linking.equals(that.linking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XORing, and int overflow simply
      // wraps. The result is h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ linkingHash,
      // where a null linking counts as 0.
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

    public static final class Mapper implements ResponseFieldMapper<UpdateLinking> {
      final Linking.Mapper linkingFieldMapper = new Linking.Mapper();

      @Override
      public UpdateLinking map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates to the Linking.Mapper held by this mapper, so one instance serves every
        // linking object this mapper reads.
        final Linking linking = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Linking>() {
          @Override
          public Linking read(ResponseReader reader) {
            return linkingFieldMapper.map(reader);
          }
        });
        return new UpdateLinking(__typename, linking);
      }
    }
  }

  /**
   * Innermost result object, carrying a type name and an id that are both required.
   */
  public static class Linking {
    /**
     * id is declared with CustomType.ID, so it goes through the custom-type handling on read and
     * write, yet it is held as a String here.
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

    public Linking(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required, so a null from the reply throws here instead of creating a
      // Linking with missing data.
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
          // The cast is needed because the array is typed as ResponseField. Index 1 was created by
          // forCustomType, so it holds a CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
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
      if (o instanceof Linking) {
        Linking that = (Linking) o;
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

    public static final class Mapper implements ResponseFieldMapper<Linking> {
      @Override
      public Linking map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same cast as the marshaller. The custom-type value is read straight into a
        // String for the id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Linking(__typename, id);
      }
    }
  }
}
