/*
 * Carries one required string argument, partnerPointId, to the partner point info screen,
 * converting it between a typed object and an Android Bundle. fromBundle reads and checks the key,
 * and toBundle writes it back under the same key. Builder lets callers create an instance or copy
 * one before build(). equals and hashCode compare only partnerPointId, so two instances holding
 * the same id are interchangeable.
 */
package ua.kt.mobiletrade.screens.partnerpoint;

import android.os.Bundle;
import android.support.annotation.NonNull;

public class PartnerPointInfoFragmentArgs {
  private PartnerPointInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PartnerPointInfoFragmentArgs fromBundle(Bundle bundle) {
    PartnerPointInfoFragmentArgs __result = new PartnerPointInfoFragmentArgs();
    // The class loader is set before reading so that values in the bundle can be unmarshalled with
    // this app's classes.
    bundle.setClassLoader(PartnerPointInfoFragmentArgs.class.getClassLoader());
    // The key must be present. A key that is present with a null value passes this check but is
    // rejected just below.
    if (bundle.containsKey("partnerPointId")) {
      __result.partnerPointId = bundle.getString("partnerPointId");
    } else {
      throw new IllegalArgumentException("Required argument \"partnerPointId\" is missing and does not have an android:defaultValue");
    }
    if (__result.partnerPointId == null) {
      throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
    }
    return __result;
  }

  @NonNull
  private String partnerPointId;

  @NonNull
  public String getPartnerPointId() {
    return partnerPointId;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putString("partnerPointId", partnerPointId);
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
    PartnerPointInfoFragmentArgs that = (PartnerPointInfoFragmentArgs) object;
    if (partnerPointId != null ? !partnerPointId.equals(that.partnerPointId) : that.partnerPointId != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the id's hash, where a null id adds 0; for example, a null id gives
    // 31 * 1 + 0 = 31.
    result = 31 * result + (partnerPointId != null ? partnerPointId.hashCode() : 0);
    return result;
  }

  public static class Builder {
    @NonNull
    private String partnerPointId;

    /**
     * Copies the id from an existing instance without checking it for null again.
     */
    public Builder(PartnerPointInfoFragmentArgs original) {
      this.partnerPointId = original.partnerPointId;
    }

    public Builder(@NonNull String partnerPointId) {
      // The field is assigned before the null check, but the exception still stops construction,
      // so no Builder holding a null id is returned.
      this.partnerPointId = partnerPointId;
      if (partnerPointId == null) {
        throw new IllegalArgumentException("Argument \"partnerPointId\" is marked as non-null but was passed a null value.");
      }
    }

    @NonNull
    public PartnerPointInfoFragmentArgs build() {
      // Each call creates a new instance, so later setPartnerPointId calls do not change instances
      // already built.
      PartnerPointInfoFragmentArgs result = new PartnerPointInfoFragmentArgs();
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
