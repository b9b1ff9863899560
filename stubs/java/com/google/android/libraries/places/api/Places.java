// Stand-in for Google Places' com.google.android.libraries.places.api.Places (the served 6.x lacks Places.initialize(Context, String)).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    /**
     * Google's Places service can't be reached from here, so every search finds nothing: the task
     * succeeds with no predictions.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
            }
        };
    }
}
