// Stand-in for com.samsung.android.sdk.iap.lib (Samsung Galaxy Store IAP SDK), written from the SDK's callers.
package com.samsung.android.sdk.iap.lib.vo;

/** Status code 0 means the purchase was consumed. */
public class ConsumeVo {
    private final int statusCode;

    public ConsumeVo(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
