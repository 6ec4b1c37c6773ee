// Stand-in for Fabric (io.fabric.sdk.android.Fabric): no-op initialisation.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
