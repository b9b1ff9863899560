package com.dalrevex.cash.utils;

import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * The JSON text returned here is what the requests send as reqstr and sign, so it is built once
 * and passed on unchanged.
 */
public class JsonUtil {

    /**
     * A JSON object of the map. Null values are left out, and characters such as '=' are kept as
     * they are rather than escaped.
     */
    public static String assemblyJson(Map map) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(map);
    }

    /**
     * Same as assemblyJson; nested maps and lists become nested JSON.
     */
    public static String assemblyMapJson(Map<String, Object> map) {
        return assemblyJson(map);
    }
}
