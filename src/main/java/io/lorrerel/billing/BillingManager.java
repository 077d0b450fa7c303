/*
 * Connects to Play Billing as soon as it is built and sends every product query, purchase launch,
 * owned-purchase query and consume through executeServiceRequest. That method runs the request at
 * once when the client is ready, or opens a connection first. startServiceConnection records each
 * connect result in billingClientResponseCode, then runs or fails the pending request. Purchase
 * results and errors reach the owner's BillingUpdatesListener through the client's
 * PurchasesUpdatedListener, while query results go to the listener passed with each call.
 */
package io.lorrerel.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import io.lorrerel.common.LorreRelLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps Play Billing's BillingClient for one activity. It connects at once; every request runs
 * when the client is connected, after connecting again if needed. When connecting fails, the
 * request is answered with that failed result through its own listener, so nothing waits forever.
 * The purchase signature is checked by the back end, which receives it with the purchase.
 */
public class BillingManager {

    /**
     * Callbacks to the owner of this manager. onBillingError gets both failed purchase updates and
     * purchase launches that could not connect. onConsumeFinished is called on success and failure
     * alike, so its result code must be checked.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();
        void onConsumeFinished(Purchase purchase, BillingResult result);
        void onPurchasesUpdated(List<Purchase> purchases);
        void onBillingError(BillingResult result);
    }

    /** A request and how it is answered when no connection can be made for it. */
    private interface Request {
        /**
         * Called only after the client is ready, either at once or after a connection returned OK.
         */
        void run();
        /**
         * Called with the failed setup result in place of run, so whoever made the request still
         * gets an answer.
         */
        void fail(BillingResult result);
    }

    private final Activity activity;
    private final BillingUpdatesListener updatesListener;
    private final BillingClient billingClient;
    /**
     * Result code of the last setup attempt. It is SERVICE_DISCONNECTED until the first attempt
     * finishes, then every attempt overwrites it, including attempts made for later requests.
     */
    private int billingClientResponseCode = BillingResponseCode.SERVICE_DISCONNECTED;

    public BillingManager(Activity activity, String key, final BillingUpdatesListener updatesListener) {
        this.activity = activity;
        this.updatesListener = updatesListener;
        // Every purchase update from the store passes through this one listener: OK goes to
        // onPurchasesUpdated, any other code goes to onBillingError.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                // launchBillingFlow's errors also arrive here.
                if (result.getResponseCode() == BillingResponseCode.OK) {
                    updatesListener.onPurchasesUpdated(purchases);
                } else {
                    updatesListener.onBillingError(result);
                }
            }
        }).build();

        // The first connection has its own request. On success the owner learns that setup
        // finished; on failure only a warning is logged and the owner hears nothing.
        startServiceConnection(new Request() {
            @Override
            public void run() {
                updatesListener.onBillingClientSetupFinished();
            }

            @Override
            public void fail(BillingResult result) {
                // Without setup the store never becomes standby, so purchases fail with 5005.
                LorreRelLog.w("billing setup failed - " + result.getResponseCode() + ", " + result.getDebugMessage());
            }
        });
    }

    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    public void queryProductDetailsAsync(final List<String> skuList, final String type, final ProductDetailsResponseListener listener) {
        executeServiceRequest(new Request() {
            @Override
            public void run() {
                // Builds one product entry per id, all with the same product type, so in-app items
                // and subscriptions need separate calls.
                List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                for (String sku : skuList) {
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(type).build());
                }
                billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener);
            }

            @Override
            public void fail(BillingResult result) {
                // A connection failure still answers the listener, with the failed result and an
                // empty list.
                listener.onProductDetailsResponse(result, new ArrayList<ProductDetails>());
            }
        });
    }

    public void initiatePurchaseFlow(final BillingFlowParams billingFlowParams) {
        executeServiceRequest(new Request() {
            @Override
            public void run() {
                // The BillingResult that launchBillingFlow returns is not read here.
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }

            @Override
            public void fail(BillingResult result) {
                updatesListener.onBillingError(result);
            }
        });
    }

    /** Owned in-app purchases go to onPurchasesUpdated; a failed query is only logged. */
    public void queryPurchases() {
        queryPurchasesOnCharge(new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == BillingResponseCode.OK) {
                    updatesListener.onPurchasesUpdated(purchases);
                } else {
                    LorreRelLog.w("queryPurchases failed - " + result.getResponseCode() + ", " + result.getDebugMessage());
                }
            }
        });
    }

    public void queryPurchasesOnCharge(final PurchasesResponseListener listener) {
        executeServiceRequest(new Request() {
            @Override
            public void run() {
                // Only in-app products are queried, so subscriptions never show up in this
                // response.
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), listener);
            }

            @Override
            public void fail(BillingResult result) {
                listener.onQueryPurchasesResponse(result, new ArrayList<Purchase>());
            }
        });
    }

    public void consumeAsync(final Purchase purchase) {
        executeServiceRequest(new Request() {
            @Override
            public void run() {
                // Consumes the token of the stored purchase. The callback's purchaseToken is
                // ignored and the original Purchase is handed back, so the owner can match the
                // result to it.
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult result, String purchaseToken) {
                        updatesListener.onConsumeFinished(purchase, result);
                    }
                });
            }

            @Override
            public void fail(BillingResult result) {
                updatesListener.onConsumeFinished(purchase, result);
            }
        });
    }

    public void destroy() {
        billingClient.endConnection();
    }

    /**
     * If the client is not ready, for example after onBillingServiceDisconnected, a fresh
     * connection is opened for this request, and each such call registers its own state listener.
     */
    private void executeServiceRequest(Request request) {
        if (billingClient.isReady()) {
            request.run();
        } else {
            startServiceConnection(request);
        }
    }

    private void startServiceConnection(final Request request) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Stored before branching, so getBillingClientResponseCode reflects this attempt
                // even when it failed.
                billingClientResponseCode = result.getResponseCode();
                if (billingClientResponseCode == BillingResponseCode.OK) {
                    request.run();
                } else {
                    request.fail(result);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No reconnect is made here. The next request finds isReady false and connects
                // again through executeServiceRequest.
                LorreRelLog.w("billing service disconnected");
            }
        });
    }
}
