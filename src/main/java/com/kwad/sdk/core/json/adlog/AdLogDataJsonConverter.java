/*
 * Copies AdLogData fields to and from a JSONObject under snake_case keys. The two JsonConverter
 * methods cast the model and delegate to private helpers. Parsing falls back to zero or empty
 * values for missing keys. Writing skips zero or empty values for status, final_url and
 * ad_action_type, but always writes cache_type and retry_count.
 */
package com.kwad.sdk.core.json.adlog;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.data.AdLogData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogDataJsonConverter implements JsonConverter {
    private static void parseFromJson(AdLogData adLogData, JSONObject json) {
        // A null source leaves the model unchanged.
        if (json == null) {
            return;
        }
        adLogData.status = json.optInt("status");
        adLogData.finalUrl = json.optString("final_url");
        // optString yields the text "null" when the key holds JSONObject.NULL, so that literal is
        // turned into an empty URL.
        if (JSONObject.NULL.toString().equals(adLogData.finalUrl)) {
            adLogData.finalUrl = "";
        }
        adLogData.actionType = json.optInt("ad_action_type");
        adLogData.cacheType = json.optInt("cache_type", 0);
        adLogData.retryCount = json.optInt("retry_count", 0);
    }

    private static JSONObject writeToJson(AdLogData adLogData, JSONObject json) {
        // A null target gets a fresh object; otherwise keys are added to the caller's object,
        // which is also returned.
        if (json == null) {
            json = new JSONObject();
        }
        int status = adLogData.status;
        // A zero status is omitted here, and a later parse then restores it as 0 through optInt,
        // so the round trip keeps the value.
        if (status != 0) {
            JsonUtils.putValue(json, "status", status);
        }
        String finalUrl = adLogData.finalUrl;
        if (finalUrl != null && !finalUrl.equals("")) {
            JsonUtils.putValue(json, "final_url", adLogData.finalUrl);
        }
        int actionType = adLogData.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, "ad_action_type", actionType);
        }
        // Written even when zero, unlike the three optional keys above.
        JsonUtils.putValue(json, "cache_type", adLogData.cacheType);
        JsonUtils.putValue(json, "retry_count", adLogData.retryCount);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Any JsonModel that is not an AdLogData makes this cast throw ClassCastException.
        parseFromJson((AdLogData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdLogData) jsonModel, json);
    }
}
