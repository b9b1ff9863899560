// Stand-in for Google Places' com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse (the served 6.x lacks Places.initialize(Context, String)).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> autocompletePredictions;

    public FindAutocompletePredictionsResponse(List<AutocompletePrediction> autocompletePredictions) {
        this.autocompletePredictions = autocompletePredictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return autocompletePredictions;
    }

    @Override
    public String toString() {
        return "FindAutocompletePredictionsResponse{autocompletePredictions=" + autocompletePredictions + "}";
    }
}
