// Stand-in for com.samsung.android.sdk.iap.lib (Samsung Galaxy Store IAP SDK), written from the SDK's callers.
// Unpaid by default: every payment is cancelled by the user (error 1) and nothing is owned. Only a test's
// call to setNextPurchasePaid makes the next payment succeed. Answers come at once on the calling thread.
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;

import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IapHelper {
    private static IapHelper instance;
    private static JSONObject nextPaid;

    /** Paid purchases not yet consumed, JSON by purchase id. */
    private final Map<String, String> owned = new LinkedHashMap<>();

    private IapHelper() {
    }

    public static synchronized IapHelper getInstance(Context context) {
        if (instance == null) instance = new IapHelper();
        return instance;
    }

    /** Test and production mode behave the same in the stand-in. */
    public void setOperationMode(HelperDefine.OperationMode mode) {
    }

    /** One product per comma-separated id asked for; "" asks for all, and the stand-in knows none. */
    public void getProductsDetails(String itemIds, OnGetProductsDetailsListener listener) {
        ArrayList<ProductVo> products = new ArrayList<>();
        for (String id : itemIds.split(",")) {
            if (!id.trim().isEmpty()) products.add(new ProductVo(id.trim()));
        }
        listener.onGetProducts(new ErrorVo(0, ""), products);
    }

    /** Every purchase is of type "item". */
    public void getOwnedList(String productType, OnGetOwnedListListener listener) {
        ArrayList<OwnedProductVo> list = new ArrayList<>();
        synchronized (this) {
            for (String json : owned.values()) list.add(new OwnedProductVo(json));
        }
        listener.onGetOwnedProducts(new ErrorVo(0, ""), list);
    }

    public void startPayment(String itemId, String passThroughParam, OnPaymentListener listener) {
        JSONObject paid;
        synchronized (IapHelper.class) {
            paid = nextPaid;
            nextPaid = null;
        }
        if (paid == null) {
            listener.onPayment(new ErrorVo(1, "Payment canceled"), null);
            return;
        }
        String purchaseId = UUID.randomUUID().toString();
        try {
            paid.put("itemId", itemId).put("itemName", itemId).put("purchaseId", purchaseId)
                    .put("paymentId", UUID.randomUUID().toString()).put("passThroughParam", passThroughParam)
                    .put("consumable", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String json = paid.toString();
        synchronized (this) {
            owned.put(purchaseId, json);
        }
        listener.onPayment(new ErrorVo(0, ""), new PurchaseVo(json));
    }

    /** Consumes the comma-separated purchase ids; status 0 for an owned one, 1 for one not owned. */
    public void consumePurchasedItems(String purchaseIds, OnConsumePurchasedItemsListener listener) {
        ArrayList<ConsumeVo> results = new ArrayList<>();
        synchronized (this) {
            for (String id : purchaseIds.split(",")) results.add(new ConsumeVo(owned.remove(id.trim()) != null ? 0 : 1));
        }
        listener.onConsumePurchasedItems(new ErrorVo(0, ""), results);
    }

    /**
     * Test hook only: the next startPayment succeeds at this price, and the purchase stays owned until
     * consumed.
     */
    public static synchronized void setNextPurchasePaid(double itemPrice, String currencyCode) {
        try {
            nextPaid = new JSONObject().put("itemPrice", itemPrice).put("currencyCode", currencyCode);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
