package com.caldato.creditmanager.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UrlUtils {

    /**
     * The query of a url as a map, e.g. "a://b?pattern=native&type=secKill" gives
     * {pattern=native, type=seckill}. The query is lowercased first, so callers compare against
     * lowercase names and values. A url without "?" gives an empty map.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language. Keys and values
        // are both lowercased and are not percent-decoded.
        String query = url.substring(start + 1).trim().toLowerCase(Locale.ROOT);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without "=" or with an empty name is skipped. "a=" gives an empty value,
            // "a=b=c" gives "b=c", and a repeated key keeps its last value.
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
