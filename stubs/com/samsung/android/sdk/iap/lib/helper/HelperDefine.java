// Stand-in for com.samsung.android.sdk.iap.lib (Samsung Galaxy Store IAP SDK), written from the SDK's callers.
package com.samsung.android.sdk.iap.lib.helper;

public class HelperDefine {
    public enum OperationMode {
        OPERATION_MODE_TEST,
        OPERATION_MODE_PRODUCTION
    }
}
