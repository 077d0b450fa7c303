// Stand-in for com.onestore.iap.api (ONE store IAP SDK), written from the SDK's callers.
// Unpaid by default: every purchase flow and login is cancelled by the user and nothing is owned. Only a
// test's call to setNextPurchasePaid makes the next purchase flow succeed, with the purchase data and
// signature the test made. Answers come at once on the calling thread; no activity is launched.
package com.onestore.iap.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PurchaseClient {
    /** Paid purchases not yet consumed, with their product type; shared like the store's own records. */
    private static final Map<PurchaseData, String> owned = new LinkedHashMap<>();
    private static PurchaseData nextPaid;

    public interface ServiceConnectionListener {
        void onConnected();

        void onDisconnected();

        void onErrorNeedUpdateException();
    }

    /** The error callbacks every request listener has. */
    public interface IapListener {
        void onError(IapResult result);

        void onErrorRemoteException();

        void onErrorSecurityException();

        void onErrorNeedUpdateException();
    }

    public interface BillingSupportedListener extends IapListener {
        void onSuccess();
    }

    public interface QueryProductsListener extends IapListener {
        void onSuccess(List<ProductDetail> productDetails);
    }

    public interface QueryPurchaseListener extends IapListener {
        void onSuccess(List<PurchaseData> purchaseDataList, String productType);
    }

    public interface PurchaseFlowListener extends IapListener {
        void onSuccess(PurchaseData purchaseData);
    }

    public interface ConsumeListener extends IapListener {
        void onSuccess(PurchaseData purchaseData);
    }

    public interface LoginFlowListener extends IapListener {
        void onSuccess();
    }

    /** The key is not used here: the caller verifies signatures itself. */
    public PurchaseClient(Context context, String base64PublicKey) {
    }

    /**
     * Always connects at once; the ONE store client binds to the store's service and can report
     * onDisconnected or onErrorNeedUpdateException instead.
     */
    public void connect(ServiceConnectionListener listener) {
        listener.onConnected();
    }

    /** Nothing to release. */
    public void terminate() {
    }

    /** The stand-in never needs an update, so nothing is launched. */
    public static void launchUpdateOrInstallFlow(Activity activity) {
    }

    /**
     * Billing is always supported here, whatever the API version or login state.
     */
    public void isBillingSupportedAsync(int apiVersion, BillingSupportedListener listener) {
        listener.onSuccess();
    }

    /** One product per id asked for. */
    public void queryProductsAsync(int apiVersion, ArrayList<String> productIds, String productType, QueryProductsListener listener) {
        List<ProductDetail> details = new ArrayList<>();
        for (String id : productIds) details.add(new ProductDetail(id));
        listener.onSuccess(details);
    }

    public void queryPurchasesAsync(int apiVersion, String productType, QueryPurchaseListener listener) {
        List<PurchaseData> list = new ArrayList<>();
        synchronized (PurchaseClient.class) {
            for (Map.Entry<PurchaseData, String> e : owned.entrySet()) {
                if (e.getValue().equalsIgnoreCase(productType)) list.add(e.getKey());
            }
        }
        listener.onSuccess(list, productType);
    }

    public boolean launchPurchaseFlowAsync(int apiVersion, Activity activity, int requestCode, String productId, String productName,
                                           String productType, String devPayload, String gameUserId, boolean promotionApplicable,
                                           PurchaseFlowListener listener) {
        // productId, devPayload and gameUserId are ignored: the purchase returned is the test's
        // JSON as given, not one built for the product asked for.
        PurchaseData paid;
        synchronized (PurchaseClient.class) {
            paid = nextPaid;
            nextPaid = null;
            if (paid != null) owned.put(paid, productType);
        }
        if (paid == null) listener.onError(IapResult.RESULT_USER_CANCELED);
        else listener.onSuccess(paid);
        return true;
    }

    /** The user cancels the login. */
    public boolean launchLoginFlowAsync(int apiVersion, Activity activity, int requestCode, LoginFlowListener listener) {
        listener.onError(IapResult.RESULT_USER_CANCELED);
        return true;
    }

    /** Flows answer at once, so no activity result is pending. */
    public boolean handleLoginData(Intent data) {
        return false;
    }

    /** Flows answer at once, so no activity result is pending. */
    public boolean handlePurchaseData(Intent data) {
        return false;
    }

    public void consumeAsync(int apiVersion, PurchaseData purchaseData, ConsumeListener listener) {
        boolean found = false;
        synchronized (PurchaseClient.class) {
            for (Iterator<PurchaseData> it = owned.keySet().iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseId().equals(purchaseData.getPurchaseId())) {
                    it.remove();
                    found = true;
                    break;
                }
            }
        }
        if (found) listener.onSuccess(purchaseData);
        else listener.onError(IapResult.RESULT_ITEM_NOT_OWNED);
    }

    /**
     * Test hook only: the next purchase flow succeeds with this purchase (its JSON as the caller reads it,
     * signed by the test), and it stays owned until consumed.
     */
    public static synchronized void setNextPurchasePaid(String purchaseDataJson, String signature) {
        nextPaid = new PurchaseData(purchaseDataJson, signature);
    }
}
