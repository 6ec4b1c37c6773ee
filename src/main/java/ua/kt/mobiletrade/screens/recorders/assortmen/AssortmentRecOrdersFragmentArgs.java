/*
 * Converts the single required string argument partnerPointId between an Android Bundle and a
 * typed object. fromBundle reads and checks the key, toBundle writes it back under the same key,
 * and the nested Builder assembles an instance from a value held in code. equals and hashCode
 * depend on that one string only, so two instances carrying the same id compare equal and hash
 * alike.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class AssortmentRecOrdersFragmentArgs {
    /**
     * Private, so instances come only from fromBundle or Builder.build, and both fill
     * partnerPointId before returning.
     */
    private AssortmentRecOrdersFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AssortmentRecOrdersFragmentArgs fromBundle(Bundle bundle) {
        AssortmentRecOrdersFragmentArgs __result = new AssortmentRecOrdersFragmentArgs();
        // The class loader is set before any value is read, so values unparcelled from the bundle
        // resolve against this app's classes.
        bundle.setClassLoader(AssortmentRecOrdersFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both end in IllegalArgumentException, so a
        // returned object never holds a null id.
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
        // Uses the same key that fromBundle reads, so fromBundle(args.toBundle()) gives an object
        // equal to args.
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
        AssortmentRecOrdersFragmentArgs that = (AssortmentRecOrdersFragmentArgs) object;
        // Null-aware string comparison: two null ids count as equal, and a null id never equals a
        // non-null one.
        if (this.partnerPointId != null ? !this.partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the id's hash with factor 31. For example, an id whose hash is
        // 5 gives 31*1+5 = 36.
        result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        @NonNull
        private String partnerPointId;

        /**
         * Rejects null at once, so build never needs its own check.
         */
        public Builder(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
            this.partnerPointId = partnerPointId;
        }

        public Builder(AssortmentRecOrdersFragmentArgs original) {
            // Copies the id from an existing instance, so one value can be changed without
            // touching the original.
            this.partnerPointId = original.partnerPointId;
        }

        @NonNull
        public AssortmentRecOrdersFragmentArgs build() {
            AssortmentRecOrdersFragmentArgs result = new AssortmentRecOrdersFragmentArgs();
            // Each call returns a new instance, so setter calls made afterwards do not alter
            // objects already built.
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
