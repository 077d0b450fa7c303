// Stand-in for com.onestore.iap.api (ONE store IAP SDK), written from the SDK's callers.
package com.onestore.iap.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase: its signed JSON (keys orderId, packageName, productId, purchaseId, developerPayload,
 * purchaseState, recurringState) and the signature over it. Unreadable JSON gives empty values.
 */
public class PurchaseData {
    private final String purchaseData;
    private final String signature;
    private JSONObject json = new JSONObject();

    public PurchaseData(String purchaseData, String signature) {
        this.purchaseData = purchaseData;
        this.signature = signature;
        try {
            json = new JSONObject(purchaseData);
        } catch (JSONException | NullPointerException ignored) {
        }
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getPurchaseId() {
        return json.optString("purchaseId");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public int getRecurringState() {
        return json.optInt("recurringState");
    }

    @Override
    public String toString() {
        return "PurchaseData{" + purchaseData + "}";
    }
}
