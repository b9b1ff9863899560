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
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                String mmm = dest.toString().substring(index);
                // The substring includes the dot, so length 3 means two decimals are already
                // present and further input is refused.
                if (mmm.length() == 3) {
                    return "";
                }
            }
            // The check treats the new text as appended at the end, whatever dstart is. An empty
            // result throws and is rejected.
            float input = Float.valueOf(dest.toString() + source.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (Exception nfe) { }

        return "";
    }

    private boolean isInRange(float a, float b, float c) {
        // The bounds may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
