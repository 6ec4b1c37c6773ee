/*
 * Wraps the partnerPointId argument that a fragment receives, moving it between a Bundle and a
 * typed object. fromBundle validates that the key is present and non-null, and toBundle writes it
 * back under the same key. Builder offers a mutable path that starts from a string or from an
 * existing instance and ends in build.
 */
package ua.kt.mobiletrade.screens.recorders;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class RecOrdersFragmentArgs {
  @SuppressWarnings("WeakerAccess")
  @NonNull
  private String partnerPointId;

  /**
   * Construction is private so that every instance passes through fromBundle or Builder.build.
   */
  private RecOrdersFragmentArgs() {
  }

  @SuppressWarnings("WeakerAccess")
  @NonNull
  public static RecOrdersFragmentArgs fromBundle(Bundle bundle) {
    RecOrdersFragmentArgs __result = new RecOrdersFragmentArgs();
    // The loader is set before reading so that values unparceled from the bundle resolve through
    // this class's loader.
    bundle.setClassLoader(RecOrdersFragmentArgs.class.getClassLoader());
    // An absent key throws immediately, but a key present with a null value reaches the separate
    // null check below, so both cases are rejected with different messages.
    if (bundle.containsKey("partnerPointId")) {
      __result.partnerPointId = bundle.getString("partnerPointId");
    } else {
      throw new IllegalArgumentException("Required argument \"partnerPointId\" is missing and does not have an android:defaultValue");
    }
    if (__result.partnerPointId == null) {
      throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
    }
    return __result;
  }

  @NonNull
  public String getPartnerPointId() {
    return this.partnerPointId;
  }

  @NonNull
  @SuppressWarnings("WeakerAccess")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is identical to the one fromBundle reads, so a toBundle and fromBundle round trip
    // gives an equal object.
    __result.putString("partnerPointId", this.partnerPointId);
    return __result;
  }

  @Override
  @SuppressWarnings({ "unchecked", "EqualsReplaceableByObjectsCall" })
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RecOrdersFragmentArgs that = (RecOrdersFragmentArgs) object;
    // The null-tolerant comparison keeps equals consistent with hashCode, which maps a null id to
    // 0.
    if (this.partnerPointId != null ? !this.partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With an id whose hash is h, the result is 31 + h; for example "abc" (96354) gives 96385.
    result = 31 * result + (this.partnerPointId != null ? this.partnerPointId.hashCode() : 0);
    return result;
  }

  @SuppressWarnings({ "unused", "WeakerAccess" })
  public static class Builder {
    @NonNull
    private String partnerPointId;

    public Builder(RecOrdersFragmentArgs original) {
      // This copies the value without a null check, relying on the source instance having come
      // through a validated path.
      this.partnerPointId = original.partnerPointId;
    }

    public Builder(@NonNull String partnerPointId) {
      this.partnerPointId = partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public RecOrdersFragmentArgs build() {
      RecOrdersFragmentArgs result = new RecOrdersFragmentArgs();
      result.partnerPointId = this.partnerPointId;
      return result;
    }

    @NonNull
    public RecOrdersFragmentArgs.Builder setPartnerPointId(@NonNull String partnerPointId) {
      // The setter applies the same null rule as the string constructor, so build never sees a
      // null id from this path.
      if (partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
      this.partnerPointId = partnerPointId;
      return this;
    }

    @NonNull
    public String getPartnerPointId() {
      return this.partnerPointId;
    }
  }
}
