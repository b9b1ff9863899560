package com.dalrevex.cash.utils;

import android.content.Context;

import com.dalrevex.cash.R;

import java.util.Locale;

public class CountryFlagUtil {
    /**
     * Resolves the drawable national_flag_ plus the lowercased code, e.g. "DE" gives
     * national_flag_de. Falls back to bg_white_card for a null code or when no such drawable
     * exists, since getIdentifier returns 0.
     */
    public static int getCountryFlag(Context context, String code){
        int flags = R.drawable.bg_white_card;
        try {
            flags = context.getResources().getIdentifier("national_flag_" + code.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
        }catch (Exception e){
            flags = R.drawable.bg_white_card;
        }
        if (flags == -1 || flags == 0){
            flags = R.drawable.bg_white_card;
        }
        return flags;
    }
}
