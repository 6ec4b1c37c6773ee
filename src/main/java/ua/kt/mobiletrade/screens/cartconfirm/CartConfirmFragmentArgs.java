/*
 * Carries the single required partnerPointId argument of the cart confirmation screen between a
 * Bundle and a typed object. fromBundle reads and checks the key, and toBundle writes it back
 * under the same key, so a value survives the round trip. The nested Builder is a second way to
 * make an instance, either from a string or by copying an existing instance. fromBundle and the
 * Builder's string paths reject a null id.
 */
package ua.kt.mobiletrade.screens.cartconfirm;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class CartConfirmFragmentArgs {
  @NonNull
  private String partnerPointId;

  /**
   * Private, so outside code gets instances only through fromBundle or Builder.build.
   */
  private CartConfirmFragmentArgs() {
  }

  @NonNull
  public static CartConfirmFragmentArgs fromBundle(Bundle bundle) {
    CartConfirmFragmentArgs __result = new CartConfirmFragmentArgs();
    // Sets the class loader before any read so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(CartConfirmFragmentArgs.class.getClassLoader());
    // A missing key is an error because the argument has no default value. A key that is present
    // but holds null passes this check and is caught by the null test below.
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
    return partnerPointId;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    __outBundle.putString("partnerPointId", this.partnerPointId);
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CartConfirmFragmentArgs that = (CartConfirmFragmentArgs) object;
    // Two instances are equal when their ids are equal, and two null ids also count as equal.
    if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the id "a" (hash 97), this gives 31 * 1 + 97 = 128.
    result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
    return result;
  }

  public static class Builder {
    @NonNull
    private String partnerPointId;

    /**
     * Copies the id from an existing instance so a caller can change it with the setter and build
     * a new object, leaving the original as it was.
     */
    public Builder(CartConfirmFragmentArgs original) {
      this.partnerPointId = original.partnerPointId;
    }

    public Builder(@NonNull String partnerPointId) {
      this.partnerPointId = partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public CartConfirmFragmentArgs build() {
      // Each call makes a fresh instance, so one builder can produce several objects.
      CartConfirmFragmentArgs result = new CartConfirmFragmentArgs();
      result.partnerPointId = this.partnerPointId;
      return result;
    }

    @NonNull
    public CartConfirmFragmentArgs.Builder setPartnerPointId(@NonNull String partnerPointId) {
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
