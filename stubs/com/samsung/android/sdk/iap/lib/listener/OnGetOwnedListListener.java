// Stand-in for com.samsung.android.sdk.iap.lib (Samsung Galaxy Store IAP SDK), written from the SDK's callers.
package com.samsung.android.sdk.iap.lib.listener;

import java.util.ArrayList;

import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;

public interface OnGetOwnedListListener {
    void onGetOwnedProducts(ErrorVo _errorVo, ArrayList<OwnedProductVo> _ownedList);
}
