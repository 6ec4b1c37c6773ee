// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): no crash reporting; logException only logs locally.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    /**
     * Only writes a local log warning, unlike the library, which reports a non-fatal.
     */
    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logException", throwable);
    }

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
