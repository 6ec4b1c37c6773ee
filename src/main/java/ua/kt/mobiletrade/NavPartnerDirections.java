/*
 * Builds navigation requests for the AndroidX Navigation library. Each static factory wraps a
 * partner point id in a NavDirections object. That object's getActionId names one global action,
 * and its getArguments copies the id into a fresh Bundle under the key "partnerPointId"; the
 * orders-list action also adds an int under "viewType". A caller hands the object to a navigation
 * controller, which reads those two methods, so the destination must read the same keys. Setters
 * change the object in place and return it for chaining, and equality and hashing combine the
 * stored arguments with the action id.
 */
package ua.kt.mobiletrade;

import android.os.Bundle;
import android.support.annotation.NonNull;

import androidx.navigation.NavDirections;

/**
 * Holds only static factories and nested direction types; the outer class has no fields, so
 * factories share no state and each call returns a new, independent object.
 */
public class NavPartnerDirections {
    @NonNull
    public static ActionGlobalCartFragment actionGlobalCartFragment(@NonNull String partnerPointId) {
        return new ActionGlobalCartFragment(partnerPointId);
    }

    @NonNull
    public static ActionGlobalPartnerPointInfoFragment actionGlobalPartnerPointInfoFragment(@NonNull String partnerPointId) {
        return new ActionGlobalPartnerPointInfoFragment(partnerPointId);
    }

    @NonNull
    public static ActionGlobalAssortmentFragment actionGlobalAssortmentFragment(@NonNull String partnerPointId) {
        return new ActionGlobalAssortmentFragment(partnerPointId);
    }

    @NonNull
    public static ActionGlobalListRepairFragment actionGlobalListRepairFragment(@NonNull String partnerPointId) {
        return new ActionGlobalListRepairFragment(partnerPointId);
    }

    @NonNull
    public static ActionGlobalPhotoStandsFragment actionGlobalPhotoStandsFragment(@NonNull String partnerPointId) {
        return new ActionGlobalPhotoStandsFragment(partnerPointId);
    }

    @NonNull
    public static ActionGlobalOrdersListFragment actionGlobalOrdersListFragment(@NonNull String partnerPointId) {
        return new ActionGlobalOrdersListFragment(partnerPointId);
    }

    @NonNull
    public static ActionGlobalPhotoFacadeActivity actionGlobalPhotoFacadeActivity(@NonNull String partnerPointId) {
        return new ActionGlobalPhotoFacadeActivity(partnerPointId);
    }

    @NonNull
    public static ActionGlobalPhotoGeneralActivity actionGlobalPhotoGeneralActivity(@NonNull String partnerPointId) {
        return new ActionGlobalPhotoGeneralActivity(partnerPointId);
    }

    @NonNull
    public static ActionGlobalRecOrdersFragment actionGlobalRecOrdersFragment(@NonNull String partnerPointId) {
        return new ActionGlobalRecOrdersFragment(partnerPointId);
    }

    /**
     * Direction to one global action, carrying a single required string; it is mutable, so an
     * instance used as a map key should not be changed afterwards because its hash would change.
     */
    public static class ActionGlobalRecOrdersFragment implements NavDirections {
        /**
         * Kept non-null by both the constructor and the setter, which each reject null with
         * IllegalArgumentException.
         */
        @NonNull
        private String partnerPointId;

        /**
         * The field is assigned before the check, but the throw stops construction, so no caller
         * ever holds an instance whose id is null.
         */
        public ActionGlobalRecOrdersFragment(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalRecOrdersFragment setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so edits to the returned bundle do not touch
            // this object, and a later setter change shows up in the next bundle.
            Bundle __outBundle = new Bundle();
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            // Identity shortcut: an object is equal to itself without comparing fields.
            if (this == object) {
                return true;
            }
            // Uses getClass instead of instanceof, so two direction types that carry the same id
            // never compare equal, and a subclass instance never equals a base instance.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalRecOrdersFragment that = (ActionGlobalRecOrdersFragment) object;
            // Null-safe comparison of the ids; with the constructor and setter both rejecting
            // null, the path taken in practice is the equals call on a non-null id.
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            // Once the classes match, getActionId returns the same constant on both sides, so this
            // comparison decides nothing further but keeps equals in step with hashCode.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds the id and the action id into one int with multiplier 31. For id "a" (String
            // hash 97): 31*1+97 = 128, then 31*128 = 3968 plus the action id. Large string hashes
            // overflow and wrap, which Java int arithmetic allows.
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            // Resource id from the app's R class; it is the same for every instance of this type,
            // whatever the argument values.
            return R.id.action_global_recOrdersFragment;
        }
    }

    /**
     * Direction of the same form as the recommended-orders one, differing only in the action id it
     * reports.
     */
    public static class ActionGlobalPhotoGeneralActivity implements NavDirections {
        @NonNull
        private String partnerPointId;

        public ActionGlobalPhotoGeneralActivity(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            // A null id makes construction throw, so an instance of this type always starts with a
            // non-null id.
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalPhotoGeneralActivity setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The bundle key must match the argument name the destination reads; a mismatch would
            // leave the id missing on arrival.
            Bundle __outBundle = new Bundle();
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalPhotoGeneralActivity that = (ActionGlobalPhotoGeneralActivity) object;
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            // Equal ids on two instances of this class always give true here, because the action
            // id is a per-class constant.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_photoGeneralActivity;
        }
    }

    /**
     * Carries one required id; equality, hashing and bundling follow the same rules as the other
     * single-argument directions in this class.
     */
    public static class ActionGlobalPhotoFacadeActivity implements NavDirections {
        @NonNull
        private String partnerPointId;

        public ActionGlobalPhotoFacadeActivity(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalPhotoFacadeActivity setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Only the string is stored; no action id or other data goes into the bundle, because
            // the controller reads the action through getActionId.
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalPhotoFacadeActivity that = (ActionGlobalPhotoFacadeActivity) object;
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_photoFacadeActivity;
        }
    }

    /**
     * The only direction here with two arguments: the required partner point id and an int view
     * type that has a default.
     */
    public static class ActionGlobalOrdersListFragment implements NavDirections {
        /**
         * Default used when setViewType is never called; it is also what ends up in the bundle in
         * that case.
         */
        private int viewType = 1;
        @NonNull
        private String partnerPointId;

        public ActionGlobalOrdersListFragment(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalOrdersListFragment setViewType(int viewType) {
            // Accepts any int, including zero and negatives, without a range check; it returns
            // this so it can chain with setPartnerPointId in either order.
            this.viewType = viewType;
            return this;
        }

        @NonNull
        public ActionGlobalOrdersListFragment setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Both arguments are written every time, so the destination receives viewType even
            // when the caller never set it, with the value 1 in that case.
            __outBundle.putInt("viewType", this.viewType);
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalOrdersListFragment that = (ActionGlobalOrdersListFragment) object;
            // The cheap int comparison comes before the string comparison, so instances that
            // differ only in viewType are not equal.
            if (viewType != that.viewType) {
                return false;
            }
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // viewType enters the hash first. With defaults and id "a": 31*1+1 = 32, then 31*32+97
            // = 1089, then 31*1089 = 33759 plus the action id.
            result = 31 * result + viewType;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_ordersListFragment;
        }
    }

    /**
     * Single-argument direction; its constructor and setter reject null just like the other types.
     */
    public static class ActionGlobalPhotoStandsFragment implements NavDirections {
        @NonNull
        private String partnerPointId;

        public ActionGlobalPhotoStandsFragment(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalPhotoStandsFragment setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // A repeat call returns an equal but separate Bundle each time.
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalPhotoStandsFragment that = (ActionGlobalPhotoStandsFragment) object;
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            // Two instances of this type are equal exactly when their ids are equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_photoStandsFragment;
        }
    }

    /**
     * Single-argument direction whose instances are interchangeable whenever their ids match, per
     * equals and hashCode below.
     */
    public static class ActionGlobalListRepairFragment implements NavDirections {
        @NonNull
        private String partnerPointId;

        public ActionGlobalListRepairFragment(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalListRepairFragment setPartnerPointId(@NonNull String partnerPointId) {
            // On null, the throw happens before any assignment, so a failed call leaves the object
            // unchanged.
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalListRepairFragment that = (ActionGlobalListRepairFragment) object;
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            // Fixed action id for this type; the ids of the other direction types are separate R
            // constants.
            return R.id.action_global_listRepairFragment;
        }
    }

    /**
     * Single-argument direction with the same validation, bundling and equality behaviour as its
     * siblings.
     */
    public static class ActionGlobalAssortmentFragment implements NavDirections {
        @NonNull
        private String partnerPointId;

        public ActionGlobalAssortmentFragment(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalAssortmentFragment setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalAssortmentFragment that = (ActionGlobalAssortmentFragment) object;
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            // Equal ids in instances of this class give equal hashes, because the action id added
            // here is constant per class.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_assortmentFragment;
        }
    }

    /**
     * Single-argument direction; its setter can retarget an existing instance to another partner
     * point before navigation.
     */
    public static class ActionGlobalPartnerPointInfoFragment implements NavDirections {
        @NonNull
        private String partnerPointId;

        public ActionGlobalPartnerPointInfoFragment(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalPartnerPointInfoFragment setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalPartnerPointInfoFragment that = (ActionGlobalPartnerPointInfoFragment) object;
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            // Reached only after the class and id checks pass, so this line returns true at this
            // point.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_partnerPointInfoFragment;
        }
    }

    /**
     * Single-argument direction, structured like the other single-id types in this class.
     */
    public static class ActionGlobalCartFragment implements NavDirections {
        @NonNull
        private String partnerPointId;

        public ActionGlobalCartFragment(@NonNull String partnerPointId) {
            this.partnerPointId = partnerPointId;
            if (this.partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            }
        }

        @NonNull
        public ActionGlobalCartFragment setPartnerPointId(@NonNull String partnerPointId) {
            if (partnerPointId == null) {
                throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
            } else {
                this.partnerPointId = partnerPointId;
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Built on demand rather than cached, so a setter call made after construction is
            // reflected here.
            Bundle __outBundle = new Bundle();
            __outBundle.putString("partnerPointId", this.partnerPointId);
            return __outBundle;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionGlobalCartFragment that = (ActionGlobalCartFragment) object;
            if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
            result = 31 * result + getActionId();
            // Result combines id and action id, so instances of different direction types holding
            // the same id usually hash differently, and their equals results differ anyway.
            return result;
        }

        @Override
        public int getActionId() {
            // Constant action id that the navigation controller uses to look up where this
            // direction leads.
            return R.id.action_global_cartFragment;
        }
    }
}
