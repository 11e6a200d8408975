// Stand-in for Baidu's general translation web API (fanyi-api, HTTP), which can't be reached here:
// answers in that API's JSON shape with the text itself as the translation.
package com.baidu.translate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransApi {

    /**
     * @return {"from":..,"to":..,"trans_result":[{"src":query,"dst":..}]}
     */
    public String getTransResult(String query, String from, String to) {
        try {
            JSONObject item = new JSONObject().put("src", query).put("dst", query);
            return new JSONObject().put("from", from).put("to", to)
                    .put("trans_result", new JSONArray().put(item)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
