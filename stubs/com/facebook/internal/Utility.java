// Stand-in for the Facebook SDK's Utility (the SDK is not served here): the JSON array helper the
// event filters call.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class Utility {
    private Utility() {
    }

    public static List<String> convertJSONArrayToList(JSONArray jsonArray) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            result.add(jsonArray.optString(i));
        }
        return result;
    }
}
