// Stand-in for com.samsung.android.sdk.iap.lib (Samsung Galaxy Store IAP SDK), written from the SDK's callers.
package com.samsung.android.sdk.iap.lib.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase read from its JSON: keys itemId, itemName, itemPrice, currencyCode, purchaseId, paymentId,
 * passThroughParam and consumable. Unreadable JSON gives empty values.
 */
public class PurchaseVo {
    private final String jsonString;
    private JSONObject json = new JSONObject();

    public PurchaseVo(String jsonString) {
        this.jsonString = jsonString;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException | NullPointerException ignored) {
        }
    }

    public String getItemId() {
        return json.optString("itemId");
    }

    public String getItemName() {
        return json.optString("itemName");
    }

    public Double getItemPrice() {
        return json.optDouble("itemPrice", 0);
    }

    public String getCurrencyCode() {
        return json.optString("currencyCode");
    }

    public String getPurchaseId() {
        return json.optString("purchaseId");
    }

    public String getPaymentId() {
        return json.optString("paymentId");
    }

    public String getPassThroughParam() {
        return json.optString("passThroughParam");
    }

    public boolean getIsConsumable() {
        return json.optBoolean("consumable");
    }

    public String getJsonString() {
        return jsonString;
    }

    public String dump() {
        return jsonString;
    }
}
