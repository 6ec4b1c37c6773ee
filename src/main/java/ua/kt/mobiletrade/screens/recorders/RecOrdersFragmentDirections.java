/*
 * Describes one navigation action that carries a partnerPointId to its destination. The static
 * method only forwards to the RecOrdersToAssortmentRecOrders constructor, which rejects null.
 * getArguments packs the id into a Bundle, and getActionId supplies the action resource that the
 * navigator follows.
 */
package ua.kt.mobiletrade.screens.recorders;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

import ua.kt.mobiletrade.R;

public class RecOrdersFragmentDirections {
  @SuppressWarnings("WeakerAccess")
  public RecOrdersFragmentDirections() {
  }

  @NonNull
  public static RecOrdersToAssortmentRecOrders recOrdersToAssortmentRecOrders(@NonNull String partnerPointId) {
    return new RecOrdersToAssortmentRecOrders(partnerPointId);
  }

  @SuppressWarnings({ "unused", "WeakerAccess" })
  public static class RecOrdersToAssortmentRecOrders implements NavDirections {
    @NonNull
    private String partnerPointId;

    @SuppressWarnings("WeakerAccess")
    public RecOrdersToAssortmentRecOrders(@NonNull String partnerPointId) {
      // The value is assigned before the check, so a null argument throws before the object is
      // returned.
      this.partnerPointId = partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public RecOrdersFragmentDirections.RecOrdersToAssortmentRecOrders setPartnerPointId(
        @NonNull String partnerPointId) {
      if (partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
      // Mutates in place and returns this so that calls can be chained.
      this.partnerPointId = partnerPointId;
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("WeakerAccess")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so callers can change it without affecting this
      // object.
      Bundle __result = new Bundle();
      __result.putString("partnerPointId", this.partnerPointId);
      return __result;
    }

    @Override
    @SuppressWarnings({ "unchecked", "EqualsReplaceableByObjectsCall" })
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      RecOrdersToAssortmentRecOrders that = (RecOrdersToAssortmentRecOrders) object;
      if (this.partnerPointId != null ? !this.partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
        return false;
      }
      // The action id is compared as well, but it is a constant, so two instances of this class
      // differ only through partnerPointId.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (this.partnerPointId != null ? this.partnerPointId.hashCode() : 0);
      // This mixes in the action id: with id hash h and action id a, the result is (31 + h) * 31 +
      // a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.recOrders_to_AssortmentRecOrders;
    }
  }
}
