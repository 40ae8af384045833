// Stand-in for a missing part of the ad-quality SDK: string helpers (only the members the bridge uses).
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class Properties {

    public static int compare(String first, String second) {
        return first.compareTo(second);
    }

    public static int compareVersions(String first, String second) {
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int a = i < firstParts.length ? Integer.parseInt(firstParts[i]) : 0;
            int b = i < secondParts.length ? Integer.parseInt(secondParts[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    public static String formatWithString(String text, String value, boolean flag) {
        return text;
    }

    public static String formatWithArray(String text, JSONArray values, boolean flag) {
        return text;
    }

    public static List<String> splitByString(String text, String separator) {
        return Arrays.asList(text.split(Pattern.quote(separator)));
    }

    public static List<String> splitByArray(String text, JSONArray separators) {
        List<String> parts = new ArrayList<String>();
        parts.add(text);
        for (int i = 0; i < separators.length(); i++) {
            List<String> next = new ArrayList<String>();
            for (String part : parts) {
                next.addAll(splitByString(part, separators.optString(i)));
            }
            parts = next;
        }
        return parts;
    }

    public static String get(String key, String defaultValue) {
        return key;
    }
}
