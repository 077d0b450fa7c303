/*
 * Requests the voideds collection for a project, optionally narrowed by a member id, and maps the
 * reply into a tree of objects with final fields. Data holds Voideds, whose optional edges list
 * holds Edge objects. Each Edge has an optional Node with an id and an optional Purchase_id, which
 * in turn has an optional Item_id. Each level's Mapper reads its fields by index from its own
 * $responseFields and calls the next level's Mapper for nested objects, and each marshaller()
 * writes the same fields back in the same order. Variables always sends projectId and sends
 * memberId, as the ID custom type, only when its Input is defined.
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
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoidedsQuery implements Query<VoidedsQuery.Data, VoidedsQuery.Data, VoidedsQuery.Variables> {
  /**
   * projectId is required (String!) and memberId is an optional ID. __typename is selected at
   * every level because each nested class below rejects a null type name.
   */
  public static final String OPERATION_DEFINITION = "query Voideds($projectId: String!, $memberId: ID) {\n"
      + "  voideds(projectId: $projectId, memberId: $memberId) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    edges {\n"
      + "      __typename\n"
      + "      node {\n"
      + "        __typename\n"
      + "        id\n"
      + "        purchase_id {\n"
      + "          __typename\n"
      + "          currency\n"
      + "          price\n"
      + "          item_id {\n"
      + "            __typename\n"
      + "            name\n"
      + "            store_item_id\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String OPERATION_ID = "19dbdff3ec4fb7b63932ec8c33e33eb80fae8b43b491951bf758ceea2885bb68";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Voideds";
    }
  };

  private final Variables variables;

  /**
   * memberId must be a non-null Input. An absent Input leaves the variable out of the request,
   * while a defined Input carrying null sends an explicit null.
   */
  public VoidedsQuery(@NotNull String projectId, @NotNull Input<String> memberId) {
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(memberId, "memberId == null");
    variables = new Variables(projectId, memberId);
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
    private @NotNull String projectId;

    /**
     * Defaults to absent, so a memberId that is never set is left out of both valueMap() and the
     * marshalled input.
     */
    private Input<String> memberId = Input.absent();

    Builder() {
    }

    public Builder projectId(@NotNull String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder memberId(@Nullable String memberId) {
      // fromNullable marks the Input as defined even when memberId is null, so memberId(null)
      // sends an explicit null. Use memberIdInput(Input.absent()) to leave it out.
      this.memberId = Input.fromNullable(memberId);
      return this;
    }

    public Builder memberIdInput(@NotNull Input<String> memberId) {
      this.memberId = Utils.checkNotNull(memberId, "memberId == null");
      return this;
    }

    public VoidedsQuery build() {
      // Only projectId can still be null here. memberId always holds a non-null Input, either from
      // its default or from one of the two setters.
      Utils.checkNotNull(projectId, "projectId == null");
      return new VoidedsQuery(projectId, memberId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String projectId;

    private final Input<String> memberId;

    /**
     * Keeps insertion order: projectId first, then memberId when it is defined. Because the field
     * is transient, Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String projectId, Input<String> memberId) {
      this.projectId = projectId;
      this.memberId = memberId;
      this.valueMap.put("projectId", projectId);
      // An absent memberId is left out of the map. The marshaller uses the same defined test, so
      // the two views of the variables agree.
      if (memberId.defined) {
        this.valueMap.put("memberId", memberId.value);
      }
    }

    public @NotNull String projectId() {
      return projectId;
    }

    public Input<String> memberId() {
      return memberId;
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
          // projectId is written as a plain string. memberId below goes through writeCustom with
          // CustomType.ID, matching its ID type in the definition, so it is encoded by the mapping
          // registered for that custom type.
          writer.writeString("projectId", projectId);
          if (memberId.defined) {
            writer.writeCustom("memberId", CustomType.ID, memberId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The voideds field takes two arguments, and each refers to the operation variable of the same
     * name instead of holding a fixed value. The trailing true makes the object optional, so a
     * null voideds maps to Data with a null field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("voideds", "voideds", new UnmodifiableMapBuilder<String, Object>(2)
        .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
        .put("memberId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "memberId")
            .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Voideds voideds;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Voideds voideds) {
      this.voideds = voideds;
    }

    public @Nullable Voideds voideds() {
      return this.voideds;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null voideds passes a null marshaller, so no nested fields are written for it.
          writer.writeObject($responseFields[0], voideds != null ? voideds.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "voideds=" + voideds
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
        // Null-safe comparison. Two Data objects with null voideds are equal, and otherwise
        // equality follows Voideds.equals down through the whole tree.
        return (this.voideds == null) ? (that.voideds == null) : this.voideds.equals(that.voideds);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: with a null voideds, h = (1 * 1000003) ^ 0 = 1000003. A non-null voideds
        // contributes its own cached hash, which in turn covers every nested level.
        h ^= (voideds == null) ? 0 : voideds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Voideds.Mapper voidedsFieldMapper = new Voideds.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Apollo calls Voideds.Mapper with a reader scoped to the voideds object only when that
        // object is present in the reply.
        final Voideds voideds = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Voideds>() {
          @Override
          public Voideds read(ResponseReader reader) {
            return voidedsFieldMapper.map(reader);
          }
        });
        return new Data(voideds);
      }
    }
  }

  public static class Voideds {
    /**
     * __typename and totalCount are required and edges is an optional list. Indexes 0 to 2 are how
     * Mapper and marshaller() find each field, so reordering the array means changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A primitive int. A null totalCount in the reply throws NullPointerException when readInt's
     * boxed result is unboxed in Mapper.
     */
    final int totalCount;

    /**
     * The constructor stores the list it is given without copying it, and may store null when the
     * reply has no edges.
     */
    final @Nullable List<Edge> edges;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Voideds(@NotNull String __typename, int totalCount, @Nullable List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.edges = edges;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int totalCount() {
      return this.totalCount;
    }

    public @Nullable List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          // The ListWriter receives the elements of edges and writes each one as a nested object
          // through that Edge's own marshaller. Each element is cast to Edge, so the list must
          // hold only Edge instances.
          writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Voideds{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Voideds) {
        Voideds that = (Voideds) o;
        // List.equals compares edges element by element using Edge.equals, so two lists with the
        // same edges in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        // totalCount is xored in directly after the multiply. For example, totalCount 0 leaves h
        // unchanged at that step.
        h ^= totalCount;
        h *= 1000003;
        // List.hashCode combines the cached hash of each Edge in order, so the list's hash also
        // depends on element order.
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Voideds> {
      /**
       * One Edge mapper is created per Voideds mapper and reused for every element of the list.
       */
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public Voideds map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        // readList calls this ListReader once for each element of edges. Each element is read as a
        // nested object and handed to the shared edgeFieldMapper.
        final List<Edge> edges = reader.readList($responseFields[2], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Voideds(__typename, totalCount, edges);
      }
    }
  }

  public static class Edge {
    /**
     * __typename is required and node is optional. Mapper and marshaller() rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Node node;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Edge(@NotNull String __typename, @Nullable Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.node = node;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null node passes a null marshaller, so none of Node's fields are written for this
          // edge.
          writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.__typename.equals(that.__typename)
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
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
        // A null node adds 0, so two edges that differ only in having null nodes hash the same
        // once their type names match.
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Called only when node is present in the edge, with a reader scoped to that node object.
        final Node node = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, node);
      }
    }
  }

  public static class Node {
    /**
     * id is a required field of the ID custom type. Index 1 is cast to CustomTypeField in both
     * Mapper and marshaller(), which works only because forCustomType builds that field, so moving
     * it to another index breaks the cast.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("purchase_id", "purchase_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Holds the ID value as a String, as returned by readCustomType through the CustomType.ID
     * mapping.
     */
    final @NotNull String id;

    final @Nullable Purchase_id purchase_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull String id, @Nullable Purchase_id purchase_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both __typename and id must be non-null. A reply missing either one throws
      // NullPointerException while the node is mapped.
      this.id = Utils.checkNotNull(id, "id == null");
      this.purchase_id = purchase_id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable Purchase_id purchase_id() {
      return this.purchase_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written through the same ID custom type it was read with, so the value is encoded the
          // same way in both directions.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], purchase_id != null ? purchase_id.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "purchase_id=" + purchase_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.purchase_id == null) ? (that.purchase_id == null) : this.purchase_id.equals(that.purchase_id));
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
        h *= 1000003;
        // Three fields are folded in order with the same multiply-then-xor step. A null
        // purchase_id adds 0.
        h ^= (purchase_id == null) ? 0 : purchase_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * A single Purchase_id mapper held by this Node mapper and reused for each node it reads.
       */
      final Purchase_id.Mapper purchase_idFieldMapper = new Purchase_id.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns a value typed by the call site. If the ID mapping produced
        // something other than a String, the assignment would throw ClassCastException here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Purchase_id purchase_id = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Purchase_id>() {
          @Override
          public Purchase_id read(ResponseReader reader) {
            return purchase_idFieldMapper.map(reader);
          }
        });
        return new Node(__typename, id, purchase_id);
      }
    }
  }

  public static class Purchase_id {
    /**
     * currency and price are optional strings and item_id is an optional object. price is declared
     * as a string, so it is carried exactly as the reply gives it and is never parsed as a number.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currency", "currency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("item_id", "item_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String currency;

    /**
     * Kept as text. No numeric parsing, rounding or currency handling happens anywhere in this
     * class.
     */
    final @Nullable String price;

    final @Nullable Item_id item_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Purchase_id(@NotNull String __typename, @Nullable String currency, @Nullable String price, @Nullable Item_id item_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.currency = currency;
      this.price = price;
      this.item_id = item_id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String currency() {
      return this.currency;
    }

    public @Nullable String price() {
      return this.price;
    }

    public @Nullable Item_id item_id() {
      return this.item_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], currency);
          writer.writeString($responseFields[2], price);
          // A null item_id passes a null marshaller, so no Item_id fields are written.
          writer.writeObject($responseFields[3], item_id != null ? item_id.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Purchase_id{"
          + "__typename=" + __typename + ", "
          + "currency=" + currency + ", "
          + "price=" + price + ", "
          + "item_id=" + item_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Purchase_id) {
        Purchase_id that = (Purchase_id) o;
        // Every field except __typename may be null, so each one is compared with a null-safe
        // test. Two absent values count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.currency == null) ? (that.currency == null) : this.currency.equals(that.currency))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.item_id == null) ? (that.item_id == null) : this.item_id.equals(that.item_id));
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
        h ^= (currency == null) ? 0 : currency.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        // Four fields are folded in array order. Any null field adds 0 after its multiply step.
        h ^= (item_id == null) ? 0 : item_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Purchase_id> {
      /**
       * A single Item_id mapper held by this Purchase_id mapper and reused for every purchase it
       * reads.
       */
      final Item_id.Mapper item_idFieldMapper = new Item_id.Mapper();

      @Override
      public Purchase_id map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String currency = reader.readString($responseFields[1]);
        final String price = reader.readString($responseFields[2]);
        // Called only when item_id is present, with a reader scoped to the item object.
        final Item_id item_id = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Item_id>() {
          @Override
          public Item_id read(ResponseReader reader) {
            return item_idFieldMapper.map(reader);
          }
        });
        return new Purchase_id(__typename, currency, price, item_id);
      }
    }
  }

  public static class Item_id {
    /**
     * Only __typename is required. name and store_item_id are optional strings read and written at
     * indexes 1 and 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("store_item_id", "store_item_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String store_item_id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Item_id(@NotNull String __typename, @Nullable String name, @Nullable String store_item_id) {
      // Rejects a null type name with NullPointerException. name and store_item_id are stored as
      // given, including null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.store_item_id = store_item_id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String store_item_id() {
      return this.store_item_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], store_item_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item_id{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "store_item_id=" + store_item_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item_id) {
        Item_id that = (Item_id) o;
        // __typename is compared directly. The two optional strings are equal when both are null
        // or when their texts match.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.store_item_id == null) ? (that.store_item_id == null) : this.store_item_id.equals(that.store_item_id));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        // store_item_id is the last field folded in. A null value adds 0, so only name and
        // __typename then set the hash.
        h ^= (store_item_id == null) ? 0 : store_item_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item_id> {
      @Override
      public Item_id map(ResponseReader reader) {
        // Reads the three strings in array order. Optional fields that are missing come back as
        // null and are stored as null, while a missing __typename is rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String store_item_id = reader.readString($responseFields[2]);
        return new Item_id(__typename, name, store_item_id);
      }
    }
  }
}
