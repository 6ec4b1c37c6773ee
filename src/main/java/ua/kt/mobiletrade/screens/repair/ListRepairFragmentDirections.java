/*
 * Describes the navigation from the repair list to the repair request screen, along with its three
 * arguments. The static factory method creates an action object that checks its two string
 * arguments for null and can be adjusted through chained setters. Through the NavDirections
 * interface, the action reports its fixed action id and a Bundle of its arguments, which the
 * Navigation library uses to reach the destination. The Bundle keys partnerPointId, type and
 * requestId match the ones RepairRequestFragmentArgs.fromBundle reads.
 */
package ua.kt.mobiletrade.screens.repair;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

import ua.kt.mobiletrade.R;

public class ListRepairFragmentDirections {
    @SuppressWarnings("unchecked")
    @NonNull
    public static ActionListRepairFragmentToRepairRequestFragment actionListRepairFragmentToRepairRequestFragment(
            @NonNull
                    String partnerPointId,
            int type, @NonNull String requestId) {
        // Only a shorthand for the constructor, which does the null checks.
        return new ActionListRepairFragmentToRepairRequestFragment(partnerPointId, type, requestId);
    }

    @SuppressWarnings("unchecked")
    public static class ActionListRepairFragmentToRepairRequestFragment implements NavDirections {
        @NonNull
        private String partnerPointId;

        /**
         * No check is applied to type, so any int, including 0 or a negative value, is passed
         * through unchanged.
         */
        private int type;

        @NonNull
        private String requestId;

        public ActionListRepairFragmentToRepairRequestFragment(@NonNull String partnerPointId,
                                                               int type, @NonNull String requestId) {
            // partnerPointId is stored before requestId is checked. Because the exception escapes
            // the constructor, no partly filled action ever reaches the caller.
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            this.partnerPointId = partnerPointId;
            this.type = type;
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.requestId = requestId;
        }

        /**
         * Setters return this, so calls can be chained, e.g.
         * actionListRepairFragmentToRepairRequestFragment(p, 1, r).setType(2).
         */
        @NonNull
        public ActionListRepairFragmentToRepairRequestFragment setPartnerPointId(
                @NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            this.partnerPointId = partnerPointId;
            return this;
        }

        @NonNull
        public ActionListRepairFragmentToRepairRequestFragment setType(int type) {
            this.type = type;
            return this;
        }

        @NonNull
        public ActionListRepairFragmentToRepairRequestFragment setRequestId(
                @NonNull String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.requestId = requestId;
            return this;
        }

        @Override
        public int getActionId() {
            // The action id belongs to the class, not the instance, so every action of this type
            // reports the same id.
            return R.id.action_listRepairFragment_to_repairRequestFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so edits to a returned Bundle do not flow back
            // into the action, and later setter changes appear in the next Bundle.
            Bundle __result = new Bundle();
            __result.putString("partnerPointId", this.partnerPointId);
            __result.putInt("type", this.type);
            __result.putString("requestId", this.requestId);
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
            ActionListRepairFragmentToRepairRequestFragment that = (ActionListRepairFragmentToRepairRequestFragment) object;
            if (this.partnerPointId != null ? !this.partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            if (this.type != that.type) {
                return false;
            }
            if (this.requestId != null ? !this.requestId.equals(that.requestId) : that.requestId != null) {
                return false;
            }
            // The action id takes part in equality and hashing, although within this one class it
            // is always the same value.
            if (this.getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four parts in order with factor 31. With a partnerPointId hash of 2, type
            // 1 and a requestId hash of 3: 31+2 = 33, 33*31+1 = 1024, 1024*31+3 = 31747, then
            // 31747*31 plus the action id.
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + type;
            result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }
    }
}
