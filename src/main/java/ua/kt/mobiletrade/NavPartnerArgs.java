/*
 * Carries one required partner point id between an Android Bundle and a typed object. fromBundle
 * reads and checks the id under the "partnerPointId" key, and toBundle writes it back under that
 * same key. Builder creates an instance from a string or copies one from an existing instance.
 * fromBundle, the string Builder constructor and setPartnerPointId all reject a null id.
 */
package ua.kt.mobiletrade;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class NavPartnerArgs {
  @NonNull
  private String partnerPointId;

  private NavPartnerArgs() {
  }

  @NonNull
  public static NavPartnerArgs fromBundle(Bundle bundle) {
    NavPartnerArgs result = new NavPartnerArgs();
    // Gives the Bundle this class's loader before any key is read, so it can unpack its contents.
    bundle.setClassLoader(NavPartnerArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw, because the argument has no default
    // value.
    if (bundle.containsKey("partnerPointId")) {
      result.partnerPointId = bundle.getString("partnerPointId");
      if (result.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"partnerPointId\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  public String getPartnerPointId() {
    return partnerPointId;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    NavPartnerArgs that = (NavPartnerArgs) object;
    // Compares the single field with null handled, so two instances with equal ids are equal.
    if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier hash over the single field, consistent with equals; for
    // example, an id whose hash is h gives 31 * 1 + h = 31 + h.
    result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unused")
  public static class Builder {
    @NonNull
    private String partnerPointId;

    /**
     * Copies the id from an existing instance, so original must not be null.
     */
    public Builder(NavPartnerArgs original) {
      this.partnerPointId = original.partnerPointId;
    }

    public Builder(@NonNull String partnerPointId) {
      this.partnerPointId = partnerPointId;
      if (this.partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    /**
     * Returns a new instance on each call, so later setter calls don't change objects already
     * built.
     */
    @NonNull
    public NavPartnerArgs build() {
      NavPartnerArgs result = new NavPartnerArgs();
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
