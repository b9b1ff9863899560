// Stand-in for the Maps SDK's com.google.android.gms.maps.model.LatLng, the parameter of the Places stand-in's setOrigin (play-services-maps is not in the build).
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
