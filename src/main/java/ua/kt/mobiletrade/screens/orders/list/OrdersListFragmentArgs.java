/*
 * Carries the arguments for the orders list screen, a partner point id string and an int view
 * type, between an Android Bundle and a typed object. fromBundle reads and checks both keys, and
 * toBundle writes them back under the same key names, so a round trip gives an object equal under
 * equals and hashCode. The outer constructor is private, so code outside this class creates
 * instances through the nested Builder, either from scratch or by copying an existing object.
 */
package ua.kt.mobiletrade.screens.orders.list;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class OrdersListFragmentArgs {
    private OrdersListFragmentArgs() {
    }

    @NonNull
    private String partnerPointId;
    private int viewType;

    @SuppressWarnings("unchecked")
    @NonNull
    public static OrdersListFragmentArgs fromBundle(Bundle bundle) {
        // Both fields are filled one at a time, and the object is returned only after both keys
        // pass their checks, so bad input ends in IllegalArgumentException and never in a
        // half-filled object.
        OrdersListFragmentArgs __result = new OrdersListFragmentArgs();
        // The bundle is given this class's class loader before anything is read from it.
        bundle.setClassLoader(OrdersListFragmentArgs.class.getClassLoader());
        // The id is required and has no fallback: a missing key throws, and a key that is present
        // but holds null throws too.
        if (bundle.containsKey("partnerPointId")) {
            __result.partnerPointId = bundle.getString("partnerPointId");
            if (__result.partnerPointId == null) {
                throw new IllegalArgumentException(
                        "Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"partnerPointId\" is missing and does not have an android:defaultValue");
        }
        // viewType is required as well, so a bundle holding only a valid partnerPointId still
        // fails here.
        if (bundle.containsKey("viewType")) {
            __result.viewType = bundle.getInt("viewType");
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"viewType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getPartnerPointId() {
        return partnerPointId;
    }

    public int getViewType() {
        return viewType;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putString("partnerPointId", partnerPointId);
        __result.putInt("viewType", viewType);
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
        OrdersListFragmentArgs that = (OrdersListFragmentArgs) object;
        // The id comparison tolerates null, and viewType is compared next, so two objects are
        // equal only when both fields match.
        if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
            return false;
        }
        if (viewType != that.viewType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hash starts at 1 and folds in each field with a multiplier of 31: with an id hash h and
        // viewType 2 it gives 31*(31+h)+2, so objects that are equal hash alike.
        result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
        result = 31 * result + viewType;
        return result;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        @NonNull
        private String partnerPointId;
        private int viewType;

        /**
         * Copies both fields from an existing object, so one of them can be changed with a setter
         * and rebuilt while the original stays unchanged.
         */
        public Builder(OrdersListFragmentArgs original) {
            this.partnerPointId = original.partnerPointId;
            this.viewType = original.viewType;
        }

        /**
         * A null id is rejected, so the builder is never returned holding null from this
         * constructor.
         */
        public Builder(@NonNull String partnerPointId, int viewType) {
            this.partnerPointId = partnerPointId;
            if (partnerPointId == null) {
                throw new IllegalArgumentException(
                        "Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            this.viewType = viewType;
        }

        @NonNull
        public OrdersListFragmentArgs build() {
            // Each call makes a new object from the builder's current fields, so later setter
            // calls do not change objects already built.
            OrdersListFragmentArgs result = new OrdersListFragmentArgs();
            result.partnerPointId = this.partnerPointId;
            result.viewType = this.viewType;
            return result;
        }

        @NonNull
        public Builder setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException(
                        "Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            this.partnerPointId = partnerPointId;
            return this;
        }

        @NonNull
        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        @NonNull
        public String getPartnerPointId() {
            return partnerPointId;
        }

        public int getViewType() {
            return viewType;
        }
    }
}
