/*
 * Describes the navigation action from the partner points list to the partner screen as a
 * NavDirections object that carries the chosen partner point id. The static method wraps the id in
 * the action class. When navigating, the Navigation library reads getActionId to pick the route
 * and getArguments to get the bundle, which stores the id under the key "partnerPointId".
 */
package ua.kt.mobiletrade.screens.partnerList;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

import ua.kt.mobiletrade.R;

public class PartnerPointsFragmentDirections {
    @NonNull
    public static ActionClientsListFragmentToNavPartner actionClientsListFragmentToNavPartner(@NonNull String partnerPointId) {
        return new ActionClientsListFragmentToNavPartner(partnerPointId);
    }

    public static class ActionClientsListFragmentToNavPartner implements NavDirections {
        @NonNull
        private String partnerPointId;

        /**
         * Null is rejected here and in the setter, and the field is private, so every instance
         * holds a non-null id when getArguments writes it.
         */
        public ActionClientsListFragmentToNavPartner(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        @SuppressWarnings("unused")
        public ActionClientsListFragmentToNavPartner setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            this.partnerPointId = partnerPointId;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller that changes it leaves this action
            // unchanged.
            Bundle __outBundle = new Bundle();
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_clientsListFragment_to_nav_partner;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionClientsListFragmentToNavPartner that = (ActionClientsListFragmentToNavPartner) object;
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            // getActionId returns the same constant for every instance of this class, so equality
            // comes down to partnerPointId.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            // Folds the id's hash and then the action id with a multiplier of 31, the same fields
            // equals compares, so equal actions hash alike.
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }
    }
}
