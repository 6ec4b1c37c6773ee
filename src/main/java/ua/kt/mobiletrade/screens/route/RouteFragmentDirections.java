/*
 * Describes the navigation action from the route screen to the partner screen, along with its
 * single argument, a partner point id. The static method builds the action. getActionId and
 * getArguments let the navigation controller find the target and pass the id as the Bundle string
 * "partnerPointId". equals and hashCode compare both the id and the action id.
 */
package ua.kt.mobiletrade.screens.route;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

import ua.kt.mobiletrade.R;

public class RouteFragmentDirections {
  @NonNull
  public static ActionRouteFragmentToNavPartner actionRouteFragmentToNavPartner(
      @NonNull String partnerPointId) {
    return new ActionRouteFragmentToNavPartner(partnerPointId);
  }

  public static class ActionRouteFragmentToNavPartner implements NavDirections {
    @NonNull
    private String partnerPointId;

    public ActionRouteFragmentToNavPartner(@NonNull String partnerPointId) {
      if (partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
      this.partnerPointId = partnerPointId;
    }

    @NonNull
    public ActionRouteFragmentToNavPartner setPartnerPointId(@NonNull String partnerPointId) {
      if (partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
      this.partnerPointId = partnerPointId;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_routeFragment_to_nav_partner;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // A fresh Bundle is built on every call, so changing a returned Bundle leaves this action
      // unchanged.
      __outArguments.putString("partnerPointId", this.partnerPointId);
      return __outArguments;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRouteFragmentToNavPartner that = (ActionRouteFragmentToNavPartner) object;
      if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
          return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes with a multiplier of 31, over the id and then the action id, which matches equals.
      // A null id would contribute 0, but the constructor and setter rule that out.
      result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }
  }
}
