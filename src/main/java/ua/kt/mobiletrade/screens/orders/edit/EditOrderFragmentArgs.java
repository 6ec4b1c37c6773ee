/*
 * Holds the orderId argument of the order edit screen, read from and written to a Bundle under
 * "orderId", the key DetailOrderFragmentDirections fills when it navigates here. fromBundle throws
 * IllegalArgumentException if the key is missing or maps to null, so a successfully parsed args
 * object always has an id. toBundle turns it back into a bundle. Builder derives new instances
 * either from a given orderId or from an existing args object, leaving any existing instance
 * unchanged.
 */
package ua.kt.mobiletrade.screens.orders.edit;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class EditOrderFragmentArgs {
  @NonNull
  private String orderId;

  /**
   * The private constructor keeps creation inside fromBundle and Builder.build, which both set
   * orderId.
   */
  private EditOrderFragmentArgs() {
  }

  @NonNull
  public static EditOrderFragmentArgs fromBundle(Bundle bundle) {
    EditOrderFragmentArgs __result = new EditOrderFragmentArgs();
    // The loader is set before reading so that app-defined parcelable values in the bundle can be
    // restored.
    bundle.setClassLoader(EditOrderFragmentArgs.class.getClassLoader());
    // If the key is absent, the else branch throws. If it is present but holds null, getString
    // returns null and the check below throws instead.
    if (bundle.containsKey("orderId")) {
      __result.orderId = bundle.getString("orderId");
      if (__result.orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getOrderId() {
    return orderId;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putString("orderId", this.orderId);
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
    EditOrderFragmentArgs that = (EditOrderFragmentArgs) object;
    if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
    return result;
  }

  public static class Builder {
    @NonNull
    private String orderId;

    /**
     * The value is copied from original, so later builder changes leave original untouched.
     */
    public Builder(EditOrderFragmentArgs original) {
      this.orderId = original.orderId;
    }

    public Builder(@NonNull String orderId) {
      this.orderId = orderId;
      if (this.orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public EditOrderFragmentArgs build() {
      // Each call yields a separate instance holding the builder's current orderId.
      EditOrderFragmentArgs result = new EditOrderFragmentArgs();
      result.orderId = this.orderId;
      return result;
    }

    @NonNull
    public Builder setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.orderId = orderId;
      return this;
    }

    @NonNull
    public String getOrderId() {
      return orderId;
    }
  }
}
