// Stand-in for com.samsung.android.sdk.iap.lib (Samsung Galaxy Store IAP SDK), written from the SDK's callers.
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

public interface OnPaymentListener {
    void onPayment(ErrorVo _errorVo, PurchaseVo _purchaseVo);
}
