/*
 * Turns the one required string argument, partnerPointId, into a typed object read from a Bundle,
 * and converts it back to a Bundle. The nested Builder creates the same object from a value held
 * in code. Equality and hashing use only that id.
 */
package ua.kt.mobiletrade.screens.repair;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class ListRepairFragmentArgs {
    /**
     * Hidden constructor, so every instance passes through fromBundle or Builder.build, and both
     * set the id first.
     */
    private ListRepairFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ListRepairFragmentArgs fromBundle(Bundle bundle) {
        ListRepairFragmentArgs __result = new ListRepairFragmentArgs();
        // Setting the class loader before reading lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(ListRepairFragmentArgs.class.getClassLoader());
        // An absent key and a null value fail with different messages, but both throw
        // IllegalArgumentException, so callers never get an object with a null id.
        if (bundle.containsKey("partnerPointId")) {
            String partnerPointId = bundle.getString("partnerPointId");
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            __result.partnerPointId = partnerPointId;
        }
        else {
            throw new IllegalArgumentException("Required argument \"partnerPointId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    private String partnerPointId;

    @NonNull
    public String getPartnerPointId() {
        return partnerPointId;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Written under the key fromBundle expects, so a round trip through a Bundle keeps the
        // value intact.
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
        ListRepairFragmentArgs that = (ListRepairFragmentArgs) object;
        if (this.partnerPointId != null ? !this.partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hash is 31*1 plus the id's hash, or 31 when the id is null. For example, an id hash of 7
        // gives 38.
        result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        @NonNull
        private String partnerPointId;

        /**
         * Null is refused here and in setPartnerPointId, so a builder created this way always
         * holds a usable id.
         */
        public Builder(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            this.partnerPointId = partnerPointId;
        }

        public Builder(ListRepairFragmentArgs original) {
            // Starts from an existing instance's id, so a modified copy can be built while the
            // original is left unchanged.
            this.partnerPointId = original.partnerPointId;
        }

        @NonNull
        public ListRepairFragmentArgs build() {
            // A new object on every call. Instances already built are not affected by later
            // builder changes.
            ListRepairFragmentArgs result = new ListRepairFragmentArgs();
            result.partnerPointId = this.partnerPointId;
            return result;
        }

        @NonNull
        public Builder setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            this.partnerPointId = partnerPointId;
            return this;
        }

        @NonNull
        public String getPartnerPointId() {
            return partnerPointId;
        }
    }
}
