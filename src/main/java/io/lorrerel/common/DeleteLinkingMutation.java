/*
 * Sends the deleteLinking GraphQL mutation for one id, optionally with a projectId, and reads back
 * the __typename and id of the linking object in the reply. A Builder or the constructor wraps the
 * two inputs in one Variables object, which the client reads through valueMap() or marshaller();
 * responseFieldMapper() returns a Data.Mapper that parses the reply through DeleteLinking.Mapper
 * and then Linking.Mapper. id is required and travels as the ID custom scalar, while projectId is
 * an Input that is left out of the request when absent. The response classes are immutable and
 * cache toString and hashCode after first use.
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

public final class DeleteLinkingMutation implements Mutation<DeleteLinkingMutation.Data, DeleteLinkingMutation.Data, DeleteLinkingMutation.Variables> {
  /**
   * $id has type ID! and is required, while $projectId is optional; both names must match the keys
   * used in Variables and in Data.$responseFields.
   */
  public static final String OPERATION_DEFINITION = "mutation DeleteLinking($projectId: String, $id: ID!) {\n"
      + "  deleteLinking(input: {projectId: $projectId, id: $id}) {\n"
      + "    __typename\n"
      + "    linking {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Returned as is by operationId() as the identifier of this operation.
   */
  public static final String OPERATION_ID = "21368a46566da7dbd8644fc6cb4229d7e784e5dc0309c3c103ba739cb6a92962";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteLinking";
    }
  };

  private final Variables variables;

  /**
   * Both arguments are checked for null: projectId must be an Input object, Input.absent() to
   * leave it out, and id must be a non-null String.
   */
  public DeleteLinkingMutation(@NotNull Input<String> projectId, @NotNull String id) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(id, "id == null");
    variables = new Variables(projectId, id);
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

  /**
   * projectId starts absent and id starts as null; build() refuses to proceed while id is still
   * null.
   */
  public static final class Builder {
    private Input<String> projectId = Input.absent();

    private @NotNull String id;

    Builder() {
    }

    /**
     * Input.fromNullable marks the field as defined even for null, so projectId(null) sends an
     * explicit null, while never calling this omits projectId.
     */
    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public DeleteLinkingMutation build() {
      // Fails with the message "id == null" when id() was never called or was called with null.
      Utils.checkNotNull(id, "id == null");
      return new DeleteLinkingMutation(projectId, id);
    }
  }

  /**
   * Holds the two inputs and presents them both as a map and through an InputFieldWriter, with the
   * same keys in the same order.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> projectId;

    private final @NotNull String id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> projectId, @NotNull String id) {
      this.projectId = projectId;
      this.id = id;
      // For example, an absent projectId and id "L1" give {id=L1}, while projectId("p") gives
      // {projectId=p, id=L1}, in that order.
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("id", id);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the variables sent.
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
          // id is written as the custom scalar CustomType.ID rather than with writeString,
          // matching the ID! type of $id; projectId above is written only when defined.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field with its arguments: the input keys projectId and id refer by name
     * to variables of kind Variable, as in OPERATION_DEFINITION; the true flag marks the field as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteLinking", "deleteLinking", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable DeleteLinking deleteLinking;

    /**
     * Caches filled on first use; volatile so a cached value written by one thread is seen by
     * others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeleteLinking deleteLinking) {
      this.deleteLinking = deleteLinking;
    }

    public @Nullable DeleteLinking deleteLinking() {
      return this.deleteLinking;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null deleteLinking is passed to the writer as a null object rather than skipped.
          writer.writeObject($responseFields[0], deleteLinking != null ? deleteLinking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteLinking=" + deleteLinking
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
        // Equal when both fields are null or when the fields are equal.
        return ((this.deleteLinking == null) ? (that.deleteLinking == null) : this.deleteLinking.equals(that.deleteLinking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null deleteLinking the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (deleteLinking == null) ? 0 : deleteLinking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once with this mapper and reused for each map call.
       */
      final DeleteLinking.Mapper deleteLinkingFieldMapper = new DeleteLinking.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final DeleteLinking deleteLinking = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteLinking>() {
          @Override
          public DeleteLinking read(ResponseReader reader) {
            return deleteLinkingFieldMapper.map(reader);
          }
        });
        return new Data(deleteLinking);
      }
    }
  }

  /**
   * Payload of the mutation: its required __typename and the nullable linking object.
   */
  public static class DeleteLinking {
    /**
     * Accessed by index, 0 for __typename and 1 for linking, in the marshaller and the Mapper.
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

    public DeleteLinking(@NotNull String __typename, @Nullable Linking linking) {
      // A reply without __typename fails here instead of producing an object whose equals and
      // hashCode would dereference null.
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
        $toString = "DeleteLinking{"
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
      if (o instanceof DeleteLinking) {
        DeleteLinking that = (DeleteLinking) o;
        // __typename is never null after construction; linking needs the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.linking == null) ? (that.linking == null) : this.linking.equals(that.linking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Computes ((1000003 ^ hash(__typename)) * 1000003) ^ hash(linking), using 0 for a null
        // linking.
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

    public static final class Mapper implements ResponseFieldMapper<DeleteLinking> {
      final Linking.Mapper linkingFieldMapper = new Linking.Mapper();

      @Override
      public DeleteLinking map(ResponseReader reader) {
        // Read in the same order and by the same indexes as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Linking linking = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Linking>() {
          @Override
          public Linking read(ResponseReader reader) {
            return linkingFieldMapper.map(reader);
          }
        });
        return new DeleteLinking(__typename, linking);
      }
    }
  }

  /**
   * Linking object in the reply: __typename and an id of the custom scalar CustomType.ID, both
   * required.
   */
  public static class Linking {
    /**
     * The marshaller and Mapper cast entry 1 to ResponseField.CustomTypeField, which holds only
     * while it stays the forCustomType entry.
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
      // Both fields are required, so a reply missing either fails construction.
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
        // The CustomType.ID value is assigned to a String, so the client must map that type to
        // String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Linking(__typename, id);
      }
    }
  }
}
