// Stand-in for Google Places' com.google.android.libraries.places.api.net.PlacesClient (the served 6.x lacks Places.initialize(Context, String)).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
}
