// Stand-in for com.samsung.android.sdk.iap.lib (Samsung Galaxy Store IAP SDK), written from the SDK's callers.
package com.samsung.android.sdk.iap.lib.vo;

/** An owned, not yet consumed purchase, held as the same JSON a PurchaseVo reads. */
public class OwnedProductVo {
    private final String jsonString;

    public OwnedProductVo(String jsonString) {
        this.jsonString = jsonString;
    }

    public String getItemId() {
        return new PurchaseVo(jsonString).getItemId();
    }

    public String getJsonString() {
        return jsonString;
    }
}
