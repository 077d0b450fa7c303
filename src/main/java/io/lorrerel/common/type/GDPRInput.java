/*
 * Immutable GraphQL input object with three optional fields, each wrapped in an Apollo Input so
 * that a field left out differs from one set to null. Callers build it through Builder, whose
 * fields all start absent, and build hands them to the package-private constructor. The marshaller
 * writes only the defined fields to an InputFieldWriter. equals and hashCode compare the Input
 * wrappers, not just their values, so an absent field and an explicit null one make unequal
 * objects.
 */
package io.lorrerel.common.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GDPRInput implements InputType {
  private final Input<Integer> status;

  private final Input<String> email_verified;

  private final Input<List<String>> checked_story_category_ids;

  /**
   * Cached result of hashCode, meaningful only once $hashCodeMemoized is true.
   */
  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  GDPRInput(Input<Integer> status, Input<String> email_verified,
      Input<List<String>> checked_story_category_ids) {
    this.status = status;
    this.email_verified = email_verified;
    this.checked_story_category_ids = checked_story_category_ids;
  }

  public @Nullable Integer status() {
    return this.status.value;
  }

  public @Nullable String email_verified() {
    return this.email_verified.value;
  }

  public @Nullable List<String> checked_story_category_ids() {
    return this.checked_story_category_ids.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field set to null through the builder is still defined, so its null is passed to the
        // writer; only fields never set are omitted from the request.
        if (GDPRInput.this.status.defined) {
          writer.writeInt("status", GDPRInput.this.status.value);
        }
        if (GDPRInput.this.email_verified.defined) {
          writer.writeString("email_verified", GDPRInput.this.email_verified.value);
        }
        if (GDPRInput.this.checked_story_category_ids.defined) {
          // A defined but null list is written as a null ListWriter, so the loop below runs only
          // when the list exists; an empty list writes a list with no items.
          writer.writeList("checked_story_category_ids", GDPRInput.this.checked_story_category_ids.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : GDPRInput.this.checked_story_category_ids.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may both compute the hash before the flag is set; they store the same value
    // because the fields are final. The hash starts at 1, and each field multiplies it by 1000003
    // and XORs in that field's Input hash.
    if (!$hashCodeMemoized) {
      int $h = 1;
      $h *= 1000003;
      $h ^= status.hashCode();
      $h *= 1000003;
      $h ^= email_verified.hashCode();
      $h *= 1000003;
      $h ^= checked_story_category_ids.hashCode();
      $hashCode = $h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GDPRInput) {
      GDPRInput that = (GDPRInput) o;
      return this.status.equals(that.status)
       && this.email_verified.equals(that.email_verified)
       && this.checked_story_category_ids.equals(that.checked_story_category_ids);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so any setter not called leaves its field out of the marshalled
     * request.
     */
    private Input<Integer> status = Input.absent();

    private Input<String> email_verified = Input.absent();

    private Input<List<String>> checked_story_category_ids = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for null, so status(null) sends an explicit
     * null rather than omitting status.
     */
    public Builder status(@Nullable Integer status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder email_verified(@Nullable String email_verified) {
      this.email_verified = Input.fromNullable(email_verified);
      return this;
    }

    public Builder checked_story_category_ids(
        @Nullable List<String> checked_story_category_ids) {
      this.checked_story_category_ids = Input.fromNullable(checked_story_category_ids);
      return this;
    }

    /**
     * Takes a ready Input, so a caller can pass Input.absent() to undo an earlier setter; a null
     * wrapper is rejected with the given message.
     */
    public Builder statusInput(@NotNull Input<Integer> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public Builder email_verifiedInput(@NotNull Input<String> email_verified) {
      this.email_verified = Utils.checkNotNull(email_verified, "email_verified == null");
      return this;
    }

    public Builder checked_story_category_idsInput(
        @NotNull Input<List<String>> checked_story_category_ids) {
      this.checked_story_category_ids = Utils.checkNotNull(checked_story_category_ids, "checked_story_category_ids == null");
      return this;
    }

    public GDPRInput build() {
      return new GDPRInput(status, email_verified, checked_story_category_ids);
    }
  }
}
