/*
 * Describes the coupon-use GraphQL mutation for the Apollo client: its request text, four
 * variables, and the nested Data, UseCoupon and Coupon classes the reply is mapped into. number
 * and storeId are required plain strings. projectId and userData are optional Input values that
 * may be absent. Builder or the constructor produce a Variables object whose value map and
 * marshaller list the same entries in the same order. Data.Mapper reads useCoupon and passes the
 * nested object to UseCoupon.Mapper and then to Coupon.Mapper. Each response class can write
 * itself back out through a marshaller and caches its toString and hashCode.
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

public final class UseCouponMutation implements Mutation<UseCouponMutation.Data, UseCouponMutation.Data, UseCouponMutation.Variables> {
  /**
   * number and storeId are declared with !, so the server requires them, which is why they are
   * plain non-null strings below. projectId and userData may be omitted.
   */
  public static final String OPERATION_DEFINITION = "mutation UseCoupon($number: String!, $projectId: String, $storeId: String!, $userData: String) {\n"
      + "  useCoupon(input: {number: $number, projectId: $projectId, storeId: $storeId, userData: $userData}) {\n"
      + "    __typename\n"
      + "    coupon {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Fixed identifier returned by operationId(), alongside the full text returned by
   * queryDocument().
   */
  public static final String OPERATION_ID = "b1dbeb288f261b932fd8b21f1e9e822d414b0719932b15637d941546404c24cf";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UseCoupon";
    }
  };

  private final Variables variables;

  /**
   * number and storeId must be non-null strings. projectId and userData must be non-null Inputs,
   * using Input.absent() to omit them. Any null argument throws in checkNotNull before Variables
   * is created.
   */
  public UseCouponMutation(@NotNull String number, @NotNull Input<String> projectId, @NotNull String storeId, @NotNull Input<String> userData) {
    Utils.checkNotNull(number, "number == null");
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(userData, "userData == null");
    variables = new Variables(number, projectId, storeId, userData);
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
     * Required fields start null and have no default, so build() throws unless number() and
     * storeId() have both been called with non-null values.
     */
    private @NotNull String number;

    /**
     * Optional fields start absent and stay out of the request unless their setter runs.
     */
    private Input<String> projectId = Input.absent();

    private @NotNull String storeId;

    private Input<String> userData = Input.absent();

    Builder() {
    }

    /**
     * Stores the value without a check. A null here is only caught later, in build().
     */
    public Builder number(@NotNull String number) {
      this.number = number;
      return this;
    }

    /**
     * Any call marks projectId as given, so null sends an explicit null instead of omitting the
     * variable. userData() works the same way.
     */
    public Builder projectId(@Nullable String projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder storeId(@NotNull String storeId) {
      this.storeId = storeId;
      return this;
    }

    public Builder userData(@Nullable String userData) {
      this.userData = Input.fromNullable(userData);
      return this;
    }

    /**
     * Checks the required pair before constructing, so a missing value is reported by name, e.g.
     * "storeId == null" when only number() was set.
     */
    public UseCouponMutation build() {
      Utils.checkNotNull(number, "number == null");
      Utils.checkNotNull(storeId, "storeId == null");
      return new UseCouponMutation(number, projectId, storeId, userData);
    }
  }

  /**
   * Holds the four variables and a map of the entries to send, kept in declaration order by the
   * LinkedHashMap.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String number;

    private final Input<String> projectId;

    private final @NotNull String storeId;

    private final Input<String> userData;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String number, Input<String> projectId, @NotNull String storeId, Input<String> userData) {
      this.number = number;
      this.projectId = projectId;
      this.storeId = storeId;
      this.userData = userData;
      // Required values always enter the map, and optional ones only when defined. Example: number
      // "A1", storeId "S1", projectId absent and userData set to null give {number=A1, storeId=S1,
      // userData=null}.
      this.valueMap.put("number", number);
      if (projectId.defined) {
        this.valueMap.put("projectId", projectId.value);
      }
      this.valueMap.put("storeId", storeId);
      if (userData.defined) {
        this.valueMap.put("userData", userData.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes fields in the same order, and under the same defined checks, as the constructor
      // used to fill valueMap. The map and the written variables therefore list the same entries.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("number", number);
          if (projectId.defined) {
            writer.writeString("projectId", projectId.value);
          }
          writer.writeString("storeId", storeId);
          if (userData.defined) {
            writer.writeString("userData", userData.value);
          }
        }
      };
    }
  }

  /**
   * Top-level reply holding the useCoupon result, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors the input object in OPERATION_DEFINITION, and each entry points at
     * a variable by name. The true flag marks useCoupon as optional. Index 0 is used by both the
     * marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("useCoupon", "useCoupon", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(4)
          .put("number", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "number")
            .build())
          .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "projectId")
            .build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "storeId")
            .build())
          .put("userData", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userData")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UseCoupon useCoupon;

    /**
     * Caches for toString and hashCode. Because all data fields are final, a race between threads
     * only recomputes the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UseCoupon useCoupon) {
      this.useCoupon = useCoupon;
    }

    public @Nullable UseCoupon useCoupon() {
      return this.useCoupon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null useCoupon is written as a null object field rather than skipped.
          writer.writeObject($responseFields[0], useCoupon != null ? useCoupon.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "useCoupon=" + useCoupon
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
        // Only the reply value takes part in equality. The cache fields are ignored.
        return ((this.useCoupon == null) ? (that.useCoupon == null) : this.useCoupon.equals(that.useCoupon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: a null useCoupon gives h = 1 * 1000003 ^ 0 = 1000003. The flag is written
      // after $hashCode, so any thread that sees it set also reads the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (useCoupon == null) ? 0 : useCoupon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UseCoupon.Mapper useCouponFieldMapper = new UseCoupon.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Nested parsing is handed to the single UseCoupon.Mapper created with this Mapper.
        final UseCoupon useCoupon = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UseCoupon>() {
          @Override
          public UseCoupon read(ResponseReader reader) {
            return useCouponFieldMapper.map(reader);
          }
        });
        return new Data(useCoupon);
      }
    }
  }

  /**
   * Mutation payload: a required __typename and an optional coupon object.
   */
  public static class UseCoupon {
    /**
     * Index 0 is the required __typename and index 1 is the optional coupon. The marshaller and
     * Mapper both rely on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coupon", "coupon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Coupon coupon;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UseCoupon(@NotNull String __typename, @Nullable Coupon coupon) {
      // A null __typename throws here instead of yielding a partial UseCoupon.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.coupon = coupon;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Coupon coupon() {
      return this.coupon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], coupon != null ? coupon.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UseCoupon{"
          + "__typename=" + __typename + ", "
          + "coupon=" + coupon
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UseCoupon) {
        UseCoupon that = (UseCoupon) o;
        return this.__typename.equals(that.__typename)
         && ((this.coupon == null) ? (that.coupon == null) : this.coupon.equals(that.coupon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply by 1000003 then XOR for each field, with int overflow wrapping: h = ((1 *
      // 1000003) ^ __typename.hashCode()) * 1000003 ^ couponHash, where a null coupon counts as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (coupon == null) ? 0 : coupon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UseCoupon> {
      final Coupon.Mapper couponFieldMapper = new Coupon.Mapper();

      @Override
      public UseCoupon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates to the Coupon.Mapper held by this mapper, so one instance serves every coupon
        // object it reads.
        final Coupon coupon = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Coupon>() {
          @Override
          public Coupon read(ResponseReader reader) {
            return couponFieldMapper.map(reader);
          }
        });
        return new UseCoupon(__typename, coupon);
      }
    }
  }

  /**
   * Innermost result: the coupon's type name and id, both required.
   */
  public static class Coupon {
    /**
     * id goes through the CustomType.ID handling on read and write yet is stored as a String.
     * Index 1 must stay the custom-type field because the marshaller and Mapper cast it.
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

    public Coupon(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null id from the reply throws here rather than creating a Coupon without one.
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
        $toString = "Coupon{"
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
      if (o instanceof Coupon) {
        Coupon that = (Coupon) o;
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

    public static final class Mapper implements ResponseFieldMapper<Coupon> {
      @Override
      public Coupon map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same cast as the marshaller. The custom-type value is read directly into a
        // String for the id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Coupon(__typename, id);
      }
    }
  }
}
