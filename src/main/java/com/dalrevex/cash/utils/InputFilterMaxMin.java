/*
 * Input filter for numeric text fields that keeps the value within a float range and allows at
 * most two decimal places.
 */
package com.dalrevex.cash.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMaxMin implements InputFilter {
    private float min, max;

    public InputFilterMaxMin(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMaxMin(String min, String max) {
        this.min = Float.valueOf(min);
        this.max = Float.valueOf(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // A lone dot typed into an empty field becomes "0.", so the text still parses as a
            // number.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                String mmm = dest.toString().substring(index);
                // Once the text already has a dot followed by two characters, every further
                // insertion is rejected wherever the cursor is; for example "12.34" cannot become
                // "112.34".
                if (mmm.length() == 3) {
                    return "";
                }
            }
            // The check uses the text as it would be after the edit; a pure deletion checks the
            // current text. An empty result throws and is rejected.
            String result = start == end ? dest.toString()
                    : dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            float input = Float.valueOf(result);
            if (isInRange(min, max, input))
                return null;
        } catch (Exception nfe) { }

        // A parse failure or an out-of-range value returns an empty string, which discards the
        // typed text.
        return "";
    }

    private boolean isInRange(float a, float b, float c) {
        // The bounds may come in either order: (10, 1) accepts 1 through 10 inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
