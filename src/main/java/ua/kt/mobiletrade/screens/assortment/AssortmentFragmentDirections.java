/*
 * Builds the navigation action that leads from the assortment screen to the product screen,
 * carrying a productId string. The static method wraps the id in an action object. getActionId
 * names the route and getArguments packs productId under the key "productId", the same key
 * ProductFragmentArgs.fromBundle requires on the receiving side. Equality and hashing take both
 * the route id and productId into account.
 */
package ua.kt.mobiletrade.screens.assortment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

import ua.kt.mobiletrade.R;

public class AssortmentFragmentDirections {
  @NonNull
  public static ActionAssortmentFragmentToProductFragment actionAssortmentFragmentToProductFragment(
      @NonNull String productId) {
    return new ActionAssortmentFragmentToProductFragment(productId);
  }

  public static class ActionAssortmentFragmentToProductFragment implements NavDirections {
    @NonNull
    private String productId;

    /**
     * The null check comes after the assignment, but the throw means no action object is ever
     * created with a null productId.
     */
    public ActionAssortmentFragmentToProductFragment(@NonNull String productId) {
      this.productId=productId;
      if (this.productId == null) {
        throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public ActionAssortmentFragmentToProductFragment setProductId(
        @NonNull String productId) {
      // The check runs before the assignment, so a rejected null leaves the earlier productId in
      // place. Returning this lets calls be chained.
      if (productId == null) {
        throw new IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.");
      }
      this.productId=productId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_assortmentFragment_to_productFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Each call builds a fresh Bundle, so changing a returned bundle does not change this action
      // or later calls.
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
      ActionAssortmentFragmentToProductFragment that = (ActionAssortmentFragmentToProductFragment) object;
      if (productId != null ? !productId.equals(that.productId) : that.productId != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked through with productId hash h and action id a: result goes 1, then 31 + h, then 31
      // * (31 + h) + a. Actions that are equal under equals therefore hash the same.
      result = 31 * result + (productId != null ? productId.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
