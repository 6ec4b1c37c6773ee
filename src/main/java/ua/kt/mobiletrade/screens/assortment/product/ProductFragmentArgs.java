/*
 * Holds the productId argument of the product screen and converts it to and from a Bundle under
 * the key "productId". fromBundle is the reading path: a missing key or a null value throws
 * IllegalArgumentException, so no args object exists without an id. toBundle writes the value back
 * into a new bundle. The nested Builder starts from an existing instance or from a productId and
 * makes a new instance through build, because the private field is only ever assigned on freshly
 * created objects.
 */
package ua.kt.mobiletrade.screens.assortment.product;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class ProductFragmentArgs {
  @NonNull
  private String productId;

  /**
   * Because the constructor is private, instances come only from fromBundle or Builder.build.
   */
  private ProductFragmentArgs() {
  }

  @NonNull
  public static ProductFragmentArgs fromBundle(Bundle bundle) {
    ProductFragmentArgs __result = new ProductFragmentArgs();
    // The class loader is set before any read, so the bundle can unparcel app-defined classes if
    // it holds them.
    bundle.setClassLoader(ProductFragmentArgs.class.getClassLoader());
    // The two failures are told apart. A missing key goes to the else branch with the "missing"
    // message, while a key mapped to null passes containsKey and then fails the null check.
    if (bundle.containsKey("productId")) {
      __result.productId = bundle.getString("productId");
      if (__result.productId == null) {
        throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getProductId() {
    return productId;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putString("productId", this.productId);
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
    ProductFragmentArgs that = (ProductFragmentArgs) object;
    if (productId != null ? !productId.equals(that.productId) : that.productId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (productId != null ? productId.hashCode() : 0);
    return result;
  }

  public static class Builder {
    @NonNull
    private String productId;

    /**
     * Copies the value out of original. Later setProductId calls change only this builder, never
     * original.
     */
    public Builder(ProductFragmentArgs original) {
      this.productId = original.productId;
    }

    public Builder(@NonNull String productId) {
      this.productId = productId;
      if (this.productId == null) {
        throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public ProductFragmentArgs build() {
      // Each build returns a new object, so one builder can produce several independent args and
      // later changes do not reach ones already built.
      ProductFragmentArgs result = new ProductFragmentArgs();
      result.productId = this.productId;
      return result;
    }

    @NonNull
    public Builder setProductId(@NonNull String productId) {
      if (productId == null) {
        throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
      }
      this.productId = productId;
      return this;
    }

    @NonNull
    public String getProductId() {
      return productId;
    }
  }
}
