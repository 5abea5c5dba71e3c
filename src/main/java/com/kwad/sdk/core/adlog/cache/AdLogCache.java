/*
 * Holds one ad-log action together with its target URL, JSON params, timestamp and retry details.
 * Instances come from create() and are filled through setters that each return the same object, so
 * calls can be chained. Every field is public, so callers may also assign them directly.
 */
package com.kwad.sdk.core.adlog.cache;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.action.AdLogAction;

import org.json.JSONObject;

public final class AdLogCache {
    public AdLogAction action;
    public long timestamp;
    /**
     * No setter exists for this counter, so callers assign it directly; it starts at zero.
     */
    public int retryCount;
    public int retryErrorCode;
    public String retryErrorMsg;
    public String url;
    public JSONObject params;

    /**
     * Returns a new instance with null references and zero numbers until the setters fill it.
     */
    public static AdLogCache create() {
        return new AdLogCache();
    }

    public final AdLogCache setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final AdLogCache setAction(AdLogAction adLogAction) {
        this.action = adLogAction;
        return this;
    }

    public final AdLogCache setRetryErrorCode(int errorCode) {
        this.retryErrorCode = errorCode;
        return this;
    }

    public final AdLogCache setUrl(String url) {
        this.url = url;
        return this;
    }

    public final AdLogCache setRetryErrorMsg(String errorMsg) {
        this.retryErrorMsg = errorMsg;
        return this;
    }

    public final AdLogCache setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @Override
    @NonNull
    public final String toString() {
        // Reports only the action type and retry state; url, params and timestamp are left out.
        // The action must be set first, because its actionType is read without a null check.
        StringBuilder sb = new StringBuilder();
        sb.append("AdLogCache {actionType=");
        sb.append(this.action.actionType);
        sb.append(", retryCount=");
        sb.append(this.retryCount);
        sb.append(", retryErrorCode=");
        sb.append(this.retryErrorCode);
        sb.append(", retryErrorMsg=");
        return sb.append(this.retryErrorMsg).append('}').toString();
    }
}
