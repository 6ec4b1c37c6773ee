/*
 * Moves one required string argument, partnerPointId, between a Bundle and a typed object.
 * fromBundle reads the value and checks it, and toBundle writes it back under the same key. The
 * nested Builder creates a new instance or copies an existing one, using the same non-null check.
 * Equality and the hash code depend only on partnerPointId.
 */
package ua.kt.mobiletrade.screens.assortment;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class AssortmentFragmentArgs {
  @NonNull
  private String partnerPointId;

  private AssortmentFragmentArgs() {
  }

  @NonNull
  public static AssortmentFragmentArgs fromBundle(Bundle bundle) {
    AssortmentFragmentArgs __result = new AssortmentFragmentArgs();
    // Sets the bundle's class loader before any read, so any values unparcelled from it are
    // created with this class's loader.
    bundle.setClassLoader(AssortmentFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw IllegalArgumentException, because there is
    // no default. For example, a bundle with partnerPointId "P1" gives getPartnerPointId() equal
    // to "P1", and an empty bundle throws.
    if (bundle.containsKey("partnerPointId")) {
      __result.partnerPointId = bundle.getString("partnerPointId");
      if (__result.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"partnerPointId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getPartnerPointId() {
    return partnerPointId;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Uses the same key that fromBundle reads, so fromBundle(args.toBundle()) gives an object
    // equal to args.
    __result.putString("partnerPointId", this.partnerPointId);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AssortmentFragmentArgs that = (AssortmentFragmentArgs) object;
    if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and adds the id's hash times one, giving 31 plus that hash, or 31 when the id is
    // null. This matches equals, which compares the ids in a null-safe way.
    int result = 1;
    result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
    return result;
  }

  public static class Builder {
    @NonNull
    private String partnerPointId;

    /**
     * Copies the id from an existing instance without checking it again, unlike the String
     * constructor and the setter.
     */
    public Builder(AssortmentFragmentArgs original) {
      this.partnerPointId = original.partnerPointId;
    }

    public Builder(@NonNull String partnerPointId) {
      this.partnerPointId = partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public AssortmentFragmentArgs build() {
      // The copied id has always passed a null check: the constructor is private, so instances
      // come only from fromBundle or build, and each path that sets the builder's id checks it.
      AssortmentFragmentArgs result = new AssortmentFragmentArgs();
      result.partnerPointId = this.partnerPointId;
      return result;
    }

    @NonNull
    public Builder setPartnerPointId(@NonNull String partnerPointId) {
      if (partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
      this.partnerPointId = partnerPointId;
      return this;
    }

    @NonNull
    public String getPartnerPointId() {
      return partnerPointId;
    }
  }
}
