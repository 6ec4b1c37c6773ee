/*
 * Carries PhotoGeneralActivity's single partnerPointId argument between a Bundle and a typed
 * object. fromBundle reads and checks the id, and toBundle writes it back under the same key.
 * Builder creates an instance with a new id or copies an existing one. Every path that sets the id
 * rejects null with IllegalArgumentException, except the Builder copy constructor, which takes the
 * value of an existing instance as is.
 */
package ua.kt.mobiletrade.screens.photostands.photos;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class PhotoGeneralActivityArgs {
    @NonNull
    private String partnerPointId;

    /**
     * Private, so instances come only from fromBundle or Builder.build.
     */
    private PhotoGeneralActivityArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PhotoGeneralActivityArgs fromBundle(@NonNull Bundle bundle) {
        PhotoGeneralActivityArgs __result = new PhotoGeneralActivityArgs();
        bundle.setClassLoader(PhotoGeneralActivityArgs.class.getClassLoader());
        // A missing key and a key holding null both fail, each with its own message; no default
        // value is used.
        if (bundle.containsKey("partnerPointId")) {
            String partnerPointId;
            partnerPointId = bundle.getString("partnerPointId");
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                __result.partnerPointId = partnerPointId;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"partnerPointId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getPartnerPointId() {
        return partnerPointId;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Uses the same key that fromBundle reads, so fromBundle(toBundle()) gives an equal
        // object.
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
        PhotoGeneralActivityArgs that = (PhotoGeneralActivityArgs) object;
        // Equality depends only on partnerPointId, and a null id on both sides counts as equal.
        if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // One field hashed with the usual 31 multiplier: 31 plus the id's hash, or just 31 for a
        // null id.
        result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        @NonNull
        private String partnerPointId;

        /**
         * Copies the id from an existing instance without a null check.
         */
        public Builder(PhotoGeneralActivityArgs original) {
            this.partnerPointId = original.partnerPointId;
        }

        public Builder(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public PhotoGeneralActivityArgs build() {
            PhotoGeneralActivityArgs result = new PhotoGeneralActivityArgs();
            // Each build returns a new instance, so later changes to the builder do not affect it.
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
