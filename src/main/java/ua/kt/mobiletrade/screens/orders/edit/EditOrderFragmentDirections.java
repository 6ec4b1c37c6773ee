/*
 * Builds the navigation action from the order edit screen to the simple assortment screen, passing
 * the order's id along. The static method creates the action. getActionId gives the route and
 * getArguments puts orderId under "orderId", which SimpleAssortmentFragmentArgs.fromBundle reads
 * and requires to be non-null. setOrderId can swap the id before navigating. equals and hashCode
 * combine the route id with orderId.
 */
package ua.kt.mobiletrade.screens.orders.edit;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

import ua.kt.mobiletrade.R;

public class EditOrderFragmentDirections {
  @NonNull
  public static ActionEditOrderFragmentToSimpleAssortmentFragment actionEditOrderFragmentToSimpleAssortmentFragment(
      @NonNull String orderId) {
    return new ActionEditOrderFragmentToSimpleAssortmentFragment(orderId);
  }

  public static class ActionEditOrderFragmentToSimpleAssortmentFragment implements NavDirections {
    @NonNull
    private String orderId;

    /**
     * The null check follows the assignment, but throwing means no action with a null orderId is
     * ever handed out.
     */
    public ActionEditOrderFragmentToSimpleAssortmentFragment(@NonNull String orderId) {
      this.orderId=orderId;
      if (this.orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public ActionEditOrderFragmentToSimpleAssortmentFragment setOrderId(
        @NonNull String orderId) {
      // A null argument is rejected before the field is touched, so the action keeps its previous
      // id. Returning this allows chaining.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.orderId=orderId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_editOrderFragment_to_simpleAssortmentFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // The bundle is rebuilt on every call from the current field, so it always reflects the
      // latest setOrderId.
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
      ActionEditOrderFragmentToSimpleAssortmentFragment that = (ActionEditOrderFragmentToSimpleAssortmentFragment) object;
      if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) {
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
      result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
      // For orderId hash h and action id a, the result is 31 * (31 + h) + a. Equal actions
      // therefore produce equal hashes.
      result = 31 * result + getActionId();
      return result;
    }
  }
}
