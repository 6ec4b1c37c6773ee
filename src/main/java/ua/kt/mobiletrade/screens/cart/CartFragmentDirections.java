/*
 * Describes the navigation action from the cart screen to the cart confirmation screen. The static
 * method returns an action object that carries a non-null partnerPointId. The navigation library
 * reads getActionId for the action resource and getArguments for a Bundle that holds the id under
 * "partnerPointId", the same key that CartFragmentArgs uses.
 */
package ua.kt.mobiletrade.screens.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

import ua.kt.mobiletrade.R;

public class CartFragmentDirections {
  @NonNull
  public static ActionCartFragmentToCartConfirmFragment actionCartFragmentToCartConfirmFragment(
      @NonNull String partnerPointId) {
    return new ActionCartFragmentToCartConfirmFragment(partnerPointId);
  }

  public static class ActionCartFragmentToCartConfirmFragment implements NavDirections {
    @NonNull
    private String partnerPointId;

    public ActionCartFragmentToCartConfirmFragment(@NonNull String partnerPointId) {
      this.partnerPointId=partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    /**
     * Rejects null to keep the invariant the constructor sets up, and returns the same object so
     * calls can be chained.
     */
    @NonNull
    public ActionCartFragmentToCartConfirmFragment setPartnerPointId(
        @NonNull String partnerPointId) {
      if (partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
      this.partnerPointId=partnerPointId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_cartFragment_to_cartConfirmFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to a returned bundle do not reach this
      // action.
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
      ActionCartFragmentToCartConfirmFragment that = (ActionCartFragmentToCartConfirmFragment) object;
      if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
        return false;
      }
      // Equality needs both the id and the action id to match, and the hash folds in the same two
      // values as 31 * (31 + idHash) + actionId.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
