/*
 * Converts the single argument partnerPointId between an Android Bundle and a typed object for a
 * fragment. fromBundle reads and validates the string, and toBundle writes it back under the same
 * key. The nested Builder either starts from a string or copies an existing instance, and build
 * produces a new object. Equality and hashing depend on partnerPointId alone.
 */
package ua.kt.mobiletrade.screens.photostands.stands;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class PhotoStandsFragmentArgs {
  /**
   * Both fromBundle and the Builder's string paths reject null, so instances they produce hold a
   * non-null id.
   */
  @SuppressWarnings("WeakerAccess")
  @NonNull
  private String partnerPointId;

  /**
   * This is private so that instances come only from fromBundle or Builder.build, and each of
   * those sets partnerPointId.
   */
  private PhotoStandsFragmentArgs() {
  }

  @SuppressWarnings("WeakerAccess")
  @NonNull
  public static PhotoStandsFragmentArgs fromBundle(Bundle bundle) {
    PhotoStandsFragmentArgs __result = new PhotoStandsFragmentArgs();
    // The class loader is set before any read so that values unparceled from the bundle resolve
    // through this class's loader.
    bundle.setClassLoader(PhotoStandsFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null fail separately. A missing key throws in the else
    // branch, while a null value passes this check and is caught by the null test below.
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
    // This uses the same key that fromBundle reads, so fromBundle(args.toBundle()) yields an
    // instance equal to args.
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
    PhotoStandsFragmentArgs that = (PhotoStandsFragmentArgs) object;
    if (this.partnerPointId != null ? !this.partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For an id of "abc", whose hash is 96354, the result is 31 + 96354 = 96385.
    result = 31 * result + (this.partnerPointId != null ? this.partnerPointId.hashCode() : 0);
    return result;
  }

  @SuppressWarnings({ "unused", "WeakerAccess" })
  public static class Builder {
    @NonNull
    private String partnerPointId;

    // This copies the id from an existing instance so that a changed copy can be built without
    // altering the original, which has no setter.
    public Builder(PhotoStandsFragmentArgs original) {
      this.partnerPointId = original.partnerPointId;
    }

    public Builder(@NonNull String partnerPointId) {
      this.partnerPointId = partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public PhotoStandsFragmentArgs build() {
      PhotoStandsFragmentArgs result = new PhotoStandsFragmentArgs();
      result.partnerPointId = this.partnerPointId;
      return result;
    }

    @NonNull
    public PhotoStandsFragmentArgs.Builder setPartnerPointId(@NonNull String partnerPointId) {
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
