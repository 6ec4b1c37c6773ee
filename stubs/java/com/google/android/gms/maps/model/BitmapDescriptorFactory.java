// Stand-in for Google Maps (com.google.android.gms.maps.model.BitmapDescriptorFactory).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Works without map initialization here, unlike the library.
     */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
