package com.dalrevex.cash.utils;

import java.util.regex.Pattern;

public class RegularUtil {

    /**
     * The content rule of the password screens ("letters and numbers"): at least one letter and
     * one digit, no spaces. The length (8 to 20) is checked by the screens themselves.
     */
    public static boolean isPassword(String password) {
        return password != null && Pattern.matches("^(?=.*[0-9])(?=.*[A-Za-z])\\S+$", password);
    }

    /**
     * A mainland China resident ID number: 15 digits, or 17 digits and a check character
     * (digit or X).
     */
    public static boolean isLegalId(String id) {
        return id != null && Pattern.matches("^(\\d{15}|\\d{17}[0-9Xx])$", id);
    }
}
