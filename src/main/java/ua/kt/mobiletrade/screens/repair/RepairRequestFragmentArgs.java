/*
 * Converts the three required arguments of the repair request screen, partnerPointId, type and
 * requestId, between an Android Bundle and a typed object. fromBundle reads and checks each key in
 * turn, toBundle writes the same keys back, and the nested Builder assembles an instance in code,
 * starting either from all three values or from an existing instance. equals and hashCode use all
 * three values.
 */
package ua.kt.mobiletrade.screens.repair;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class RepairRequestFragmentArgs {
    /**
     * Private, so objects come only from fromBundle or Builder.build, which together are the only
     * paths that set the fields.
     */
    private RepairRequestFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RepairRequestFragmentArgs fromBundle(Bundle bundle) {
        RepairRequestFragmentArgs __result = new RepairRequestFragmentArgs();
        // The class loader is set before reading. Arguments are then checked in the order
        // partnerPointId, type, requestId, and the first missing or null one stops parsing with
        // its own message.
        bundle.setClassLoader(RepairRequestFragmentArgs.class.getClassLoader());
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
        // type is a primitive int, so presence of the key is the only check. No null check
        // applies, and any int value is accepted.
        if (bundle.containsKey("type")) {
            __result.type = bundle.getInt("type");
        }
        else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("requestId")) {
            // Unlike type, a present requestId key can still map to null, so the value is checked
            // as well as the key.
            String requestId = bundle.getString("requestId");
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            __result.requestId = requestId;
        }
        else {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    private String partnerPointId;

    private int type;

    @NonNull
    private String requestId;

    @NonNull
    public String getPartnerPointId() {
        return partnerPointId;
    }

    public int getType() {
        return type;
    }

    @NonNull
    public String getRequestId() {
        return requestId;
    }

    /**
     * Writes the same three keys fromBundle reads, so fromBundle(args.toBundle()) yields an object
     * equal to args.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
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
        RepairRequestFragmentArgs that = (RepairRequestFragmentArgs) object;
        if (this.partnerPointId != null ? !this.partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
            return false;
        }
        // type is compared by value. Each string is compared with a null-aware check, in which two
        // nulls count as equal.
        if (this.type != that.type) {
            return false;
        }
        if (this.requestId != null ? !this.requestId.equals(that.requestId) : that.requestId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three values in order with factor 31. With a partnerPointId hash of 2, type 5
        // and a requestId hash of 3: 31+2 = 33, 33*31+5 = 1028, 1028*31+3 = 31871.
        int result = 1;
        result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        @NonNull
        private String partnerPointId;

        private int type;

        @NonNull
        private String requestId;

        /**
         * All three values are required up front because none has a default. Both strings are
         * rejected if null, while type is taken as given.
         */
        public Builder(@NonNull String partnerPointId, int type, @NonNull String requestId) {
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
         * Copies every value from an existing instance, so a single value can be changed through a
         * setter without altering the original.
         */
        public Builder(RepairRequestFragmentArgs original) {
            this.partnerPointId = original.partnerPointId;
            this.type = original.type;
            this.requestId = original.requestId;
        }

        @NonNull
        public RepairRequestFragmentArgs build() {
            // Each call produces a new object, so builder changes made afterwards do not reach
            // objects already returned.
            RepairRequestFragmentArgs result = new RepairRequestFragmentArgs();
            result.partnerPointId = this.partnerPointId;
            result.type = this.type;
            result.requestId = this.requestId;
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

        /**
         * Returns the builder for chaining, e.g. new Builder(p, 1, r).setType(3).build() yields
         * type 3.
         */
        @NonNull
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        @NonNull
        public Builder setRequestId(@NonNull String requestId) {
            if (requestId == null) {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
            this.requestId = requestId;
            return this;
        }

        @NonNull
        public String getPartnerPointId() {
            return partnerPointId;
        }

        public int getType() {
            return type;
        }

        @NonNull
        public String getRequestId() {
            return requestId;
        }
    }
}
