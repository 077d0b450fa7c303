package io.lorrerel.common;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's ids of a purchase (unique, server, player, etc). build() packs them, with the voided
 * id of a buy-back, into the value a store carries through the purchase; the String constructor
 * reads that value back. toJSONString() is the userdata sent to the back end.
 */
public class LorreRelPurchaseExtraBuilder {
    /**
     * Every id starts empty, and the constructors and setVoidedId turn null into the empty string.
     * optString never returns null, so the getters never return null.
     */
    private String uniqueId = "";
    private String serverId = "";
    private String playerId = "";
    private String etc = "";
    private String voidedId = "";

    public LorreRelPurchaseExtraBuilder(String uniqueId, String serverId, String playerId, String etc) {
        this.uniqueId = uniqueId == null ? "" : uniqueId;
        this.serverId = serverId == null ? "" : serverId;
        this.playerId = playerId == null ? "" : playerId;
        this.etc = etc == null ? "" : etc;
    }

    /**
     * An empty or unreadable value leaves every id empty.
     */
    public LorreRelPurchaseExtraBuilder(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // optString gives the empty string for a missing key, so a value built without a
            // voidedId reads back with that id empty.
            uniqueId = obj.optString("uniqueId");
            serverId = obj.optString("serverId");
            playerId = obj.optString("playerId");
            etc = obj.optString("etc");
            voidedId = obj.optString("voidedId");
        }
        catch (JSONException e) {
            LorreRelLog.w("extra value was wrong - " + json);
        }
    }

    public LorreRelPurchaseExtraBuilder setVoidedId(String voidedId) {
        this.voidedId = voidedId == null ? "" : voidedId;
        return this;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getEtc() {
        return etc;
    }

    public String getVoidedId() {
        return voidedId;
    }

    /**
     * Adds the ids to the given userdata and returns it.
     */
    public JSONObject appendData(JSONObject data) {
        try {
            data.put("uniqueId", uniqueId);
            data.put("serverId", serverId);
            data.put("playerId", playerId);
            data.put("etc", etc);
        }
        catch (JSONException e) {
            LorreRelLog.e("appendData fail!", e);
        }
        return data;
    }

    public String toJSONString() {
        return appendData(new JSONObject()).toString();
    }

    public String build() {
        JSONObject obj = appendData(new JSONObject());
        // voidedId goes only into build(), and only when it is not empty. toJSONString and
        // appendData never include it.
        if (!TextUtils.isEmpty(voidedId)) {
            try {
                obj.put("voidedId", voidedId);
            }
            catch (JSONException e) {
                LorreRelLog.e("build fail!", e);
            }
        }
        return obj.toString();
    }
}
