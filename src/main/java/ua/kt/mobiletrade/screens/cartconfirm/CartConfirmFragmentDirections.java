/*
 * Describes the navigation from cart confirmation to the orders list as a NavDirections object.
 * The static method creates the action from a partner point id, and the fluent setters adjust it.
 * The Navigation library then uses getActionId and getArguments to pick the destination and pass
 * its arguments. viewType starts at 1 unless setViewType changes it.
 */
package ua.kt.mobiletrade.screens.cartconfirm;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

import ua.kt.mobiletrade.R;

public class CartConfirmFragmentDirections {
  @NonNull
  public static ActionCartConfirmFragmentToOrdersListFragment actionCartConfirmFragmentToOrdersListFragment(
      @NonNull String partnerPointId) {
    return new ActionCartConfirmFragmentToOrdersListFragment(partnerPointId);
  }

  public static class ActionCartConfirmFragmentToOrdersListFragment implements NavDirections {
    /**
     * This default is sent whenever the caller never calls setViewType.
     */
    private int viewType = 1;

    @NonNull
    private String partnerPointId;

    public ActionCartConfirmFragmentToOrdersListFragment(@NonNull String partnerPointId) {
      this.partnerPointId = partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public ActionCartConfirmFragmentToOrdersListFragment setViewType(int viewType) {
      this.viewType = viewType;
      return this;
    }

    @NonNull
    public ActionCartConfirmFragmentToOrdersListFragment setPartnerPointId(
        @NonNull String partnerPointId) {
      if (partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
      this.partnerPointId = partnerPointId;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The destination looks its arguments up by these keys, so the keys must match the names it
      // expects. Both values are written on every call, so the destination always receives a
      // viewType.
      __outBundle.putInt("viewType", this.viewType);
      __outBundle.putString("partnerPointId", this.partnerPointId);
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_cartConfirmFragment_to_ordersListFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCartConfirmFragmentToOrdersListFragment that = (ActionCartConfirmFragmentToOrdersListFragment) object;
      // Two actions are equal only if the view type, the id and the action id all agree.
      if (viewType != that.viewType) {
        return false;
      }
      if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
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
      // With viewType 1 and an id whose hash is h, the steps give 32, then 992 + h, then 31 * (992
      // + h) plus the action id.
      result = 31 * result + viewType;
      result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
