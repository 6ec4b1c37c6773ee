/*
 * Holds the one required string argument, partnerPointId, for the cart screen and converts it to
 * and from an Android Bundle under the key "partnerPointId". fromBundle rejects a missing key or a
 * null value with IllegalArgumentException. The Builder starts either from an existing instance or
 * from a non-null string, so the private constructor is reached only through fromBundle and build.
 */
package ua.kt.mobiletrade.screens.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class CartFragmentArgs {
  @NonNull
  private String partnerPointId;

  private CartFragmentArgs() {
  }

  @NonNull
  public static CartFragmentArgs fromBundle(Bundle bundle) {
    CartFragmentArgs __result = new CartFragmentArgs();
    // Sets this class's loader on the bundle before it is read, so that it can unparcel its
    // contents.
    bundle.setClassLoader(CartFragmentArgs.class.getClassLoader());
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
    CartFragmentArgs that = (CartFragmentArgs) object;
    // Equality and the hash below depend only on partnerPointId. For example, two instances
    // holding "42" are equal and both hash to 31 + "42".hashCode().
    if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
    return result;
  }

  public static class Builder {
    @NonNull
    private String partnerPointId;

    /**
     * Copies the field without a null check, since every path that builds a CartFragmentArgs
     * leaves it non-null.
     */
    public Builder(CartFragmentArgs original) {
      this.partnerPointId = original.partnerPointId;
    }

    public Builder(@NonNull String partnerPointId) {
      this.partnerPointId = partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public CartFragmentArgs build() {
      // Each build returns a new instance, so later setter calls on the builder do not change
      // objects it already built.
      CartFragmentArgs result = new CartFragmentArgs();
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
