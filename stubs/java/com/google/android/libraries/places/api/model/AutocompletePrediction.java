// Stand-in for Google Places' com.google.android.libraries.places.api.model.AutocompletePrediction (the served 6.x lacks Places.initialize(Context, String)).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {
    public abstract SpannableString getFullText(CharacterStyle matchStyle);
}
