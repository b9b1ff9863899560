// Stand-in for Google Places' com.google.android.libraries.places.api.model.LocationRestriction (the served 6.x lacks Places.initialize(Context, String)).
package com.google.android.libraries.places.api.model;

public interface LocationRestriction {
}
