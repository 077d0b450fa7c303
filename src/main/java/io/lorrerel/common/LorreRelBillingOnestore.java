/*
 * Wraps the ONE store in-app billing client so the LorreRel SDK can load products, buy them, hand
 * receipts to the LorreRel server and consume them. The constructor connects the PurchaseClient.
 * After a connection, the code checks billing support, queries the store for the SKUs listed in
 * initializeData, stores them in inventory, sets standby, and then re-processes any owned
 * purchases that were never consumed. Every verified purchase, whether new or left over, goes
 * through doPurchase (server report), then consumeItem, then sendChargeInfo (result to the
 * listener). A 405 from the server is carried between these steps in createPurchase405Error. The
 * host activity must forward onActivityResult so that the login and purchase screens can complete.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.onestore.iap.api.IapEnum;
import com.onestore.iap.api.IapResult;
import com.onestore.iap.api.ProductDetail;
import com.onestore.iap.api.PurchaseClient;
import com.onestore.iap.api.PurchaseData;

import io.lorrerel.billing.onestore.Security;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several interface methods here are empty or fixed: isBilling, setBilling, setAuthCode and the
 * voided-purchase methods do nothing ONE store specific.
 */
public class LorreRelBillingOnestore implements LorreRelBillingInterface {

    /**
     * Request codes passed to the login and purchase screens; onActivityResult routes results by
     * these values, so the two must stay distinct.
     */
    private static final int LOGIN_REQUEST_CODE = 1001;
    private static final int PURCHASE_REQUEST_CODE = 2001;
    private Activity activity;
    private PurchaseClient mPurchaseClient;
    private LorreRelPurchaseListener listener;
    /**
     * Product details from the most recent successful product query, replaced as a whole on each
     * success; null until the first query returns a non-null list.
     */
    private List<ProductDetail> inventory;
    /**
     * Becomes true after the first successful product query and is never set back to false;
     * purchase() refuses to start until it is true.
     */
    private boolean standby;
    /**
     * Cached conversion of inventory into LorreRel items; getDetails rebuilds it only when the
     * sizes differ.
     */
    private LorreRelPurchaseDetailList detailList;
    /**
     * Holds a server 405 result between doPurchase and sendChargeInfo, so that the consume that
     * follows reports this failure instead of success; sendChargeInfo clears it.
     */
    private LorreRelError createPurchase405Error;

    /**
     * When either library class is missing, the constructor only warns. Every field then stays
     * null, so later methods either stop at their mPurchaseClient null check or, in getDetails,
     * return null.
     */
    public LorreRelBillingOnestore(Activity activity, String key, @NonNull LorreRelPurchaseListener listener) {
        if (!LorreRelUtils.hasClass("io.lorrerel.billing.onestore.Security") || !LorreRelUtils.hasClass("com.onestore.iap.api.PurchaseClient")) {
            LorreRelLog.w("Not found Onestore library. Did you import AAR? or using external payment?");
            LorreRel.getInstance().safetyToast("Not found Onestore library. Did you import a billing-onestore.arr file?");
        } else {
            Log.i("version", "LorreRelOneStore : " + LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_onestore_version));

            this.activity = activity;
            this.listener = listener;

            // Security receives the same key as PurchaseClient; every later verifyPurchase call
            // checks signatures against this key.
            Security.setPublicKey(key);
            mPurchaseClient = new PurchaseClient(activity, key);

            detailList = new LorreRelPurchaseDetailList();

            // The connection is asynchronous; setup goes on in
            // mServiceConnectionListener.onConnected, and neither standby nor inventory is set
            // before then.
            mPurchaseClient.connect(mServiceConnectionListener);
        }
    }

    @Override
    public void onDestroy() {
        LorreRelLog.d("onDestroy");
        if (mPurchaseClient == null) {
            LorreRelLog.d("PurchaseClient is not initialized");
            return;
        }
        mPurchaseClient.terminate();
    }

    @Override
    public boolean isBilling() {
        return false;
    }

    @Override
    public void setBilling(boolean isBilling) {

    }

    @Override
    public LorreRelPurchaseDetailList getDetails() {
        if (!standby) {
            LorreRelLog.w("one store is not standby yet. return will null");
        }

        if (inventory != null) {
            LorreRelLog.i("inventory - " + inventory.toString());
            if (inventory.size() == detailList.size()) {
                LorreRelLog.i("old detailList - " + detailList.toString());
            } else {
                detailList.clear();
                for (ProductDetail item : inventory) {
                    detailList.add(new LorreRelPurchaseDetailList.NChargeItem(item.getProductId(), item.getType(), item.getPrice(), item.getTitle()));
                }
                LorreRelLog.i("new detailList - " + detailList.toString());
            }
        }

        return detailList;
    }


    @Override
    public void queryPurchases() {
        loadPurchase(IapEnum.ProductType.IN_APP);
    }

    @Override
    public void setAuthCode(String authCode) {

    }


    @Override
    public void getDetailsAsync(@NonNull final LorreRelListener listener) {
        LorreRelLog.d("getDetailsAsync");

        // The parameter is annotated non-null, but a null value is still caught here; it only
        // logs, because there is nothing to report to.
        if (listener == null) {
            LorreRelLog.e("listener is required.");
            return;
        }

        if (mPurchaseClient == null) {
            listener.onFailure(new LorreRelError(-90, "mPurchaseClient is null"));
            return;
        }

        try {
            if (!LorreRel.getInstance().isReady()) {
                listener.onFailure(new LorreRelError(-91, "LorreRel is not ready."));
                return;
            }

            if (LorreRel.getInstance().initializeData == null) {
                listener.onFailure(new LorreRelError(-92, "initializeData is null."));
                return;
            }

            if (LorreRel.getInstance().initializeData.initializeV2() == null) {
                listener.onFailure(new LorreRelError(-93, "initializeData.initializeV2() is null."));
                return;
            }

            if (LorreRel.getInstance().initializeData.initializeV2().itemlist() == null) {
                listener.onFailure(new LorreRelError(-94, "initializeData.initializeV2().itemlist() is null."));
                return;
            }

            if (LorreRel.getInstance().initializeData.initializeV2().itemlist().one() == null) {
                listener.onFailure(new LorreRelError(-95, "initializeData.initializeV2().itemlist().one() is null."));
                return;
            }

            // SKUs are taken in item order from store_item_id, and a repeated id appears twice in
            // the list.
            ArrayList<String> skuList = new ArrayList<>();
            for (InitializeV2Query.One item : LorreRel.getInstance().initializeData.initializeV2().itemlist().one()) {
                skuList.add(item.store_item_id());
            }
            LorreRelLog.d("skuList - " + skuList.toString());

            if (skuList.isEmpty()) {
                listener.onFailure(new LorreRelError(-96, "skuList is empty."));
                return;
            }

            // Query product details
            mPurchaseClient.queryProductsAsync(5, skuList,
                    IapEnum.ProductType.IN_APP.getType(),
                    new PurchaseClient.QueryProductsListener() {
                        @Override
                        public void onSuccess(List<ProductDetail> productDetails) {
                            // A null product list keeps the previous inventory, but standby still
                            // becomes true and the caller still gets getDetails().
                            if (productDetails != null) {
                                inventory = new ArrayList<>(productDetails);

                                LorreRelLog.d(inventory.toString());
                            }

                            standby = true;

                            listener.onSuccess(getDetails());
                        }

                        @Override
                        public void onError(IapResult result) {
                            listener.onFailure(new LorreRelError(-98, "onError: " + result.toString()));
                        }

                        @Override
                        public void onErrorRemoteException() {
                            listener.onFailure(new LorreRelError(-98, "onErrorRemoteException"));
                        }

                        @Override
                        public void onErrorSecurityException() {
                            listener.onFailure(new LorreRelError(-98, "onErrorSecurityException"));
                        }

                        @Override
                        public void onErrorNeedUpdateException() {
                            listener.onFailure(new LorreRelError(-98, "onErrorNeedUpdateException"));
                        }
                    });

        } catch (Exception e) {
            LorreRelLog.e("query sku error!", e);
            listener.onFailure(new LorreRelError(-99, "query error. please check the log. " + e.getMessage()));
        }
    }

    @Override
    public void setPurchaseVoidedListener(@NonNull LorreRelPurchaseListener listener) {

    }

    @Override
    public void purchaseVoided(@NonNull String voidedId, @NonNull String productId) {

    }

    @Override
    public void purchase(@NonNull String productId, @Nullable String uniqueId, @Nullable String serverId,
                         @Nullable String playerId, @Nullable String etc) {
        LorreRelLog.d("purchase - " + productId + ", " + uniqueId);

        if (mPurchaseClient == null) {
            LorreRelLog.d("PurchaseClient is not initialized");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, "PurchaseClient is not initialized"));
            }
            return;
        }

        if (!standby) {
            if (listener != null) {
                // Code 5005 with a localized message tells the caller that product info has not
                // loaded yet, for example when the connect chain or getDetailsAsync has not
                // finished.
                listener.onFailure(new LorreRelError(5005, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_get_billinginfo)));
            }

            LorreRelLog.w("one store is not standby yet. ignore");
            return;
        }

        // We should query purchases first.
        final String finalUniqueId = uniqueId;
        final String finalServerId = serverId;
        final String finalPlayerId = playerId;
        final String finalEtc = etc;
        mPurchaseClient.queryPurchasesAsync(5, IapEnum.ProductType.IN_APP.getType(), new PurchaseClient.QueryPurchaseListener() {
            @Override
            public void onSuccess(List<PurchaseData> purchaseDataList, String productType) {
                LorreRelLog.d("queryPurchasesAsync onSuccess, " + purchaseDataList.toString());

                boolean bFound = false;
                if (purchaseDataList != null) {
                    // Owned purchases are scanned only for the in-app type. The first purchase
                    // with a matching product id and a valid signature is delivered again through
                    // doPurchase instead of starting a new charge; a match with a bad signature is
                    // skipped and the scan goes on.
                    if (IapEnum.ProductType.IN_APP.getType().equalsIgnoreCase(productType)) {
                        for(PurchaseData purchase : purchaseDataList) {
                            if (productId.equals(purchase.getProductId())) {
                                boolean verify = Security.verifyPurchase(purchase.getPurchaseData(), purchase.getSignature());

                                if (verify) {
                                    doPurchase(purchase);
                                    bFound = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Falls through to a new purchase flow when the list is null or when no
                    // verified match was found.
                    if (bFound)
                        return;
                }

                // not found remain purchase.
                LorreRelLog.d("don't have remain purchase. try new flow.");

                // The payload packs the unique, server and player ids plus etc; doPurchase and
                // sendChargeInfo unpack the same values from getDeveloperPayload.
                String value = new LorreRelPurchaseExtraBuilder(finalUniqueId, finalServerId, finalPlayerId, finalEtc).build();
                LorreRelLog.d("LorreRelPurchaseExtraBuilder built value - " + value);

                // The purchase screen is launched with an empty product name and description.
                String productName = "";
                String productDescription = "";
                // The outcome arrives through mPurchaseFlowListener after onActivityResult passes
                // the PURCHASE_REQUEST_CODE result to handlePurchaseData.
                if (!mPurchaseClient.launchPurchaseFlowAsync(5, activity,
                        PURCHASE_REQUEST_CODE, productId, productName, IapEnum.ProductType.IN_APP.getType(),
                        value, productDescription, false, mPurchaseFlowListener)) {
                }
            }

            @Override
            public void onError(IapResult result) {
                LorreRelLog.e("queryPurchasesAsync onError, " + result.toString());

                // A login-needed result opens the login confirmation instead of failing; the
                // caller must call purchase() again after login, as mLoginFlowListener reports.
                if (IapResult.RESULT_NEED_LOGIN == result) {
                    loadLoginFlow();
                } else if (IapResult.RESULT_USER_CANCELED == result) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(new LorreRelError(5000, result.getDescription()));
                    }
                }
            }

            @Override
            public void onErrorRemoteException() {
                LorreRelLog.e("queryPurchasesAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");

                if (listener != null) {
                    listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_not_connect)));
                }
            }

            @Override
            public void onErrorSecurityException() {
                LorreRelLog.e("queryPurchasesAsync onError, 비정상 앱에서 결제가 요청되었습니다");

                if (listener != null) {
                    listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_abnormal_app)));
                }
            }

            @Override
            public void onErrorNeedUpdateException() {
                LorreRelLog.e("queryPurchasesAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");

                // Only starts the update or install screen; the listener receives no callback for
                // this case.
                updateOrInstallOneStoreService();
            }
        });
    }

    /**
     * onConnected starts the setup chain; a disconnect only logs and leaves standby and inventory
     * as they were.
     */
    PurchaseClient.ServiceConnectionListener mServiceConnectionListener = new PurchaseClient.ServiceConnectionListener() {
        @Override
        public void onConnected() {
            LorreRelLog.d("Service connected");

            checkBillingSupportedAndLoadPurchases();
        }

        @Override
        public void onDisconnected() {
            LorreRelLog.d("Service disconnected");
        }

        @Override
        public void onErrorNeedUpdateException() {
            LorreRelLog.e("connect onError, 원스토어 서비스앱의 업데이트가 필요합니다");

            updateOrInstallOneStoreService();
        }
    };

    /**
     * 원스토어 인앱 지원 여부를 확인합니다.
     */
    private void checkBillingSupportedAndLoadPurchases() {
        // Runs on every successful connection, so a reconnect queries products and owned purchases
        // again.
        LorreRelLog.d("checkBillingSupportedAndLoadPurchases()");
        if (mPurchaseClient == null) {
            LorreRelLog.d("PurchaseClient is not initialized");
            return;
        }

        mPurchaseClient.isBillingSupportedAsync(5, mBillingSupportedListener);
    }

    /**
     * On success this builds the SKU list the same way getDetailsAsync does, queries the products
     * and then loads owned purchases. It is the automatic path that sets standby without any
     * caller.
     */
    PurchaseClient.BillingSupportedListener mBillingSupportedListener = new PurchaseClient.BillingSupportedListener() {
        @Override
        public void onSuccess() {
            LorreRelLog.d("isBillingSupportedAsync onSuccess");

            try {
                ArrayList<String> skuList = new ArrayList<>();
                // The initializeData chain is dereferenced with no null checks. A missing link
                // throws inside the try, is logged below, and leaves standby false until
                // getDetailsAsync succeeds.
                for (InitializeV2Query.One item : LorreRel.getInstance().initializeData.initializeV2().itemlist().one()) {
                    skuList.add(item.store_item_id());
                }
                LorreRelLog.d("skuList - " + skuList.toString());

                // Query product details
                mPurchaseClient.queryProductsAsync(5, skuList,
                        IapEnum.ProductType.IN_APP.getType(),
                        new PurchaseClient.QueryProductsListener() {
                            @Override
                            public void onSuccess(List<ProductDetail> productDetails) {
                                if (productDetails != null) {
                                    inventory = new ArrayList<>(productDetails);

                                    LorreRelLog.d(inventory.toString());
                                }

                                // Set even when productDetails is null, so purchase() can proceed
                                // while inventory is still empty.
                                standby = true;

                                // Owned purchases are loaded only after inventory is filled, so
                                // doPurchase can find each product's price.
                                loadPurchase(IapEnum.ProductType.IN_APP);
                            }

                            // Product query errors on this path only log, or do nothing; no
                            // listener is told and standby stays as it was.
                            @Override
                            public void onError(IapResult result) {
                                LorreRelLog.e(result.toString());
                            }

                            @Override
                            public void onErrorRemoteException() {

                            }

                            @Override
                            public void onErrorSecurityException() {

                            }

                            @Override
                            public void onErrorNeedUpdateException() {

                            }
                        });

            } catch (Exception e) {
                LorreRelLog.e("query sku error!", e);
            }
        }

        @Override
        public void onError(IapResult result) {
            LorreRelLog.e("isBillingSupportedAsync onError, " + result.toString());

            if (listener != null) {
                if (IapResult.RESULT_USER_CANCELED == result) {
                    listener.onCancel();
                } else {
                    listener.onFailure(new LorreRelError(5000, result.getDescription()));
                }
            }
        }

        @Override
        public void onErrorRemoteException() {
            LorreRelLog.e("launchPurchaseFlowAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_not_connect)));
            }
        }

        @Override
        public void onErrorSecurityException() {
            LorreRelLog.e("launchPurchaseFlowAsync onError, 비정상 앱에서 결제가 요청되었습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_abnormal_app)));
            }
        }

        @Override
        public void onErrorNeedUpdateException() {
            LorreRelLog.e("launchPurchaseFlowAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");

            updateOrInstallOneStoreService();
        }
    };

    /**
     * Receives the result of a new purchase screen. It verifies the signature with the key given
     * to Security in the constructor and sends valid purchases into doPurchase; an invalid
     * signature becomes a 5000 failure with a localized message.
     */
    PurchaseClient.PurchaseFlowListener mPurchaseFlowListener = new PurchaseClient.PurchaseFlowListener() {
        @Override
        public void onSuccess(PurchaseData purchaseData) {
            LorreRelLog.d("launchPurchaseFlowAsync onSuccess, " + purchaseData.toString());

            boolean result = Security.verifyPurchase(purchaseData.getPurchaseData(), purchaseData.getSignature());

            LorreRelLog.d("onSuccess() :: verifyPurchase " + result);

            if (result) {
                doPurchase(purchaseData);
            } else {
                if (listener != null) {
                    listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_invalid_signature)));
                }
            }
        }

        @Override
        public void onError(IapResult result) {
            LorreRelLog.e("launchPurchaseFlowAsync onError, " + result.toString());

            if (listener != null) {
                // A user cancel maps to onCancel and every other result code to a 5000 failure
                // carrying the store's description; the other listeners map errors the same way.
                if (IapResult.RESULT_USER_CANCELED == result) {
                    listener.onCancel();
                } else {
                    listener.onFailure(new LorreRelError(5000, result.getDescription()));
                }
            }
        }

        @Override
        public void onErrorRemoteException() {
            LorreRelLog.e("launchPurchaseFlowAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_not_connect)));
            }
        }

        @Override
        public void onErrorSecurityException() {
            LorreRelLog.e("launchPurchaseFlowAsync onError, 비정상 앱에서 결제가 요청되었습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_abnormal_app)));
            }
        }

        @Override
        public void onErrorNeedUpdateException() {
            LorreRelLog.e("launchPurchaseFlowAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");

            updateOrInstallOneStoreService();
        }
    };

    private void updateOrInstallOneStoreService() {
        PurchaseClient.launchUpdateOrInstallFlow(activity);
    }

    /**
     * Results go to the shared mQueryPurchaseListener whichever caller triggered the query.
     */
    private void loadPurchase(IapEnum.ProductType productType) {
        LorreRelLog.d("loadPurchase() :: productType - " + productType.getType());
        if (mPurchaseClient == null) {
            LorreRelLog.d("PurchaseClient is not initialized");
            return;
        }

        mPurchaseClient.queryPurchasesAsync(5, productType.getType(), mQueryPurchaseListener);
    }

    PurchaseClient.QueryPurchaseListener mQueryPurchaseListener = new PurchaseClient.QueryPurchaseListener() {
        @Override
        public void onSuccess(List<PurchaseData> purchaseDataList, String productType) {
            LorreRelLog.d("queryPurchasesAsync onSuccess, " + purchaseDataList.toString());

            // Purchases of any other product type are dropped without a callback.
            if (IapEnum.ProductType.IN_APP.getType().equalsIgnoreCase(productType)) {
                onLoadPurchaseInApp(purchaseDataList);
            }
        }

        @Override
        public void onError(IapResult result) {
            LorreRelLog.e("queryPurchasesAsync onError, " + result.toString());

            if (listener != null) {
                if (IapResult.RESULT_USER_CANCELED == result) {
                    listener.onCancel();
                } else {
                    listener.onFailure(new LorreRelError(5000, result.getDescription()));
                }
            }
        }

        @Override
        public void onErrorRemoteException() {
            LorreRelLog.e("queryPurchasesAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_not_connect)));
            }
        }

        @Override
        public void onErrorSecurityException() {
            LorreRelLog.e("queryPurchasesAsync onError, 비정상 앱에서 결제가 요청되었습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_abnormal_app)));
            }
        }

        @Override
        public void onErrorNeedUpdateException() {
            LorreRelLog.e("queryPurchasesAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");

            updateOrInstallOneStoreService();
        }
    };

    /**
     * Each verified purchase starts its own doPurchase, so several leftover purchases produce
     * several server calls and listener results. An empty list does nothing, and a failed
     * signature check only logs.
     */
    private void onLoadPurchaseInApp(List<PurchaseData> purchaseDataList) {
        LorreRelLog.d("onLoadPurchaseInApp() :: purchaseDataList - " + purchaseDataList.toString());

        boolean result;
        // validate signature
        for(PurchaseData purchase : purchaseDataList) {
            result = Security.verifyPurchase(purchase.getPurchaseData(), purchase.getSignature());
            if (result) {
                doPurchase(purchase);
            } else {
                LorreRelLog.e("verification fail! - " + purchase.toString());
            }
        }
    }

    /**
     * The consume result arrives in mConsumeListener, which leads to sendChargeInfo on success.
     */
    private void consumeItem(PurchaseData purchaseData) {
        LorreRelLog.d("consumeItem() :: getProductId - " + purchaseData.getProductId() + " getPurchaseId -" + purchaseData.getPurchaseId());
        if (mPurchaseClient == null) {
            LorreRelLog.d("PurchaseClient is not initialized");
            return;
        }

        mPurchaseClient.consumeAsync(5, purchaseData, mConsumeListener);
    }

    /**
     * A consume is the last store step for a purchase; only after it does the caller learn the
     * outcome, through sendChargeInfo.
     */
    PurchaseClient.ConsumeListener mConsumeListener = new PurchaseClient.ConsumeListener() {
        @Override
        public void onSuccess(PurchaseData purchaseData) {
            LorreRelLog.d("consumeAsync onSuccess, " + purchaseData.toString());

            // Without a purchase listener, tell the user directly that the item was delivered.
            if (listener == null) {
                if (activity != null) {
                    // The dialog is posted to the UI thread because the store callback may run
                    // elsewhere. sendChargeInfo below runs right away and does not wait for the
                    // dialog.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failure while building or showing the dialog only logs, inside the
                            // posted task.
                            try {
                                AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                                bld.setMessage(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_reconsume))
                                        .setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create()
                                        .show();
                            } catch (Exception e) {
                                LorreRelLog.e("", e);
                            }
                        }
                    });
                }
            }

            // When listener is null, sendChargeInfo returns at once, so the dialog above is the
            // only notice of delivery.
            sendChargeInfo(purchaseData);
        }

        @Override
        public void onError(IapResult result) {
            LorreRelLog.e("consumeAsync onError, " + result.toString());

            if (listener != null) {
                if (IapResult.RESULT_USER_CANCELED == result) {
                    listener.onCancel();
                } else {
                    listener.onFailure(new LorreRelError(5000, result.getDescription()));
                }
            }
        }

        @Override
        public void onErrorRemoteException() {
            LorreRelLog.e("consumeAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_not_connect)));
            }
        }

        @Override
        public void onErrorSecurityException() {
            LorreRelLog.e("consumeAsync onError, 비정상 앱에서 결제가 요청되었습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_abnormal_app)));
            }
        }

        @Override
        public void onErrorNeedUpdateException() {
            LorreRelLog.e("consumeAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");

            updateOrInstallOneStoreService();
        }
    };

    /**
     * Asks the user with a yes/no dialog. Yes starts the store login screen under
     * LOGIN_REQUEST_CODE; No only closes the dialog and sends no listener callback.
     */
    private void loadLoginFlow() {
        LorreRelLog.d("loadLoginFlow()");
        if (mPurchaseClient == null) {
            LorreRelLog.d("PurchaseClient is not initialized");
            return;
        }

        alertDecision(
                LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_login),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (!mPurchaseClient.launchLoginFlowAsync(5, activity, LOGIN_REQUEST_CODE, mLoginFlowListener)) {
                        }
                    }
                });
    }

    /**
     * Public helper that shows a two-button dialog on the UI thread; the negative button has no
     * listener, so it only closes the dialog.
     */
    public void alertDecision(final String message, final DialogInterface.OnClickListener posListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                bld.setMessage(message)
                        .setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_yes), posListener)
                        .setNegativeButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_no), null)
                        .create()
                        .show();
            }
        });
    }


    /**
     * Even a successful login is reported as a failure with a try-again message, because the
     * interrupted purchase is not resumed; the caller must call purchase() again.
     */
    PurchaseClient.LoginFlowListener mLoginFlowListener = new PurchaseClient.LoginFlowListener() {
        @Override
        public void onSuccess() {
            LorreRelLog.d("launchLoginFlowAsync onSuccess");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_try_again)));
            }
        }

        @Override
        public void onError(IapResult result) {
            LorreRelLog.e("launchLoginFlowAsync onError, " + result.toString());

            if (listener != null) {
                if (IapResult.RESULT_USER_CANCELED == result) {
                    listener.onCancel();
                } else {
                    listener.onFailure(new LorreRelError(5000, result.getDescription()));
                }
            }
        }

        @Override
        public void onErrorRemoteException() {
            LorreRelLog.e("launchLoginFlowAsync onError, 원스토어 서비스와 연결을 할 수 없습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_not_connect)));
            }
        }

        @Override
        public void onErrorSecurityException() {
            LorreRelLog.e("launchLoginFlowAsync onError, 비정상 앱에서 결제가 요청되었습니다");

            if (listener != null) {
                listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_one_abnormal_app)));
            }
        }

        @Override
        public void onErrorNeedUpdateException() {
            LorreRelLog.e("launchLoginFlowAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다");

            updateOrInstallOneStoreService();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LorreRelLog.d("onActivityResult resultCode " + resultCode);
        if (mPurchaseClient == null) {
            LorreRelLog.d("PurchaseClient is not initialized");
            return;
        }

        boolean ret;
        switch (requestCode) {
            case LOGIN_REQUEST_CODE:
                // A non-OK result code only logs here and sends no listener callback.
                if (resultCode == Activity.RESULT_OK) {
                    ret = mPurchaseClient.handleLoginData(data);

                    if (!ret) {
                        LorreRelLog.d("onActivityResult handleLoginData false ");
                    }
                } else {
                    LorreRelLog.d("onActivityResult user canceled");
                }

                break;

            case PURCHASE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        // An exception from handlePurchaseData is reported as a 5000 "public key
                        // incorrect" failure, which matches the key passed in the constructor.
                        ret = mPurchaseClient.handlePurchaseData(data);
                        if (!ret) {
                            LorreRelLog.d("onActivityResult handlePurchaseData false ");
                        }
                    } catch (Exception e) {
                        LorreRelLog.e("public key incorrect", e);
                        if (listener != null) {
                            listener.onFailure(new LorreRelError(5000, "public key incorrect"));
                        }
                    }
                } else {
                    LorreRelLog.d("onActivityResult user canceled");
                }
                break;
        }
    }

    /**
     * Reports a verified purchase to the LorreRel server with its price from inventory, then
     * consumes it on success or on a 405. On any other server error the listener gets the error
     * and the purchase stays unconsumed, so a later queryPurchases or purchase() for the same
     * product finds it again.
     */
    private void doPurchase(final PurchaseData purchase) {
        LorreRelLog.d("getDeveloperPayload : " + purchase.getDeveloperPayload());

        String currency = "";
        double price = 0;

        try {
            boolean bFound = false;

            // getDetails() is called for its side effect of refreshing detailList; the lookup
            // itself scans inventory.
            if (getDetails() != null && inventory != null) {
                for (ProductDetail item : inventory) {
                    if (item.getProductId().equals(purchase.getProductId())) {

                        currency = "KRW";
                        // The currency is set before parsing. If the price string is "1100", the
                        // price becomes 1100.0; a non-numeric string throws into the catch below,
                        // leaving currency "KRW" and price 0.
                        price = Double.parseDouble(item.getPrice());
                        bFound = true;
                        break;
                    }
                }
            }

            // If the product is not in inventory, the purchase is still sent, with an empty
            // currency and price 0, and a custom log event is recorded.
            if (!bFound) {
                try {
                    LorreRelLog.e("[doPurchase] Not found in inventory");
                    LorreRelSendLog.custom("billing-onestore", "[doPurchase] Not found in inventory");
                } catch (Exception e2) {
                    LorreRelLog.e("[doPurchase] Not found in inventory");
                }
            }

        } catch (Exception e) {
            LorreRelLog.e("doPurchase error", e);
            try {
                LorreRelSendLog.custom("billing-onestore", "[doPurchase] error - " + e.getMessage());
            } catch (Exception e2) {
                LorreRelLog.e("[doPurchase] error - " + e2.getMessage());
            }

        }

        // make userdata to send to the server.
        JSONObject userdata = new JSONObject();

        try {
            // Raw store data goes into userdata so the server can check the signature itself; a
            // JSONException is swallowed, and the fields added so far are kept.
            userdata.put("signature", purchase.getSignature());
            userdata.put("originPurchaseData", purchase.getPurchaseData());
            userdata.put("recurringState", purchase.getRecurringState());
            userdata.put("purchaseState", purchase.getPurchaseState());
        } catch (JSONException e) {
        }

        // The developer payload holds the ids packed by LorreRelPurchaseExtraBuilder in purchase().
        // Reading them back here ties the purchase to the same unique, server and player ids.
        LorreRelPurchaseExtraBuilder builder = new LorreRelPurchaseExtraBuilder(purchase.getDeveloperPayload());

        // appendData adds the unpacked payload fields, and its returned object replaces userdata.
        userdata = builder.appendData(userdata);

        LorreRelLog.d("getUniqueId : " + builder.getUniqueId());
        LorreRelLog.d("getServerId : " + builder.getServerId());
        LorreRelLog.d("getPlayerId : " + builder.getPlayerId());
        LorreRelLog.d("getEtc: " + builder.getEtc());

        LorreRel.getInstance().doPurchase(
                LorreRelPaymentType.ONE,
                builder.getUniqueId(), purchase.getPackageName(),
                purchase.getProductId(),    //productcode(multi,lorrerel),
                purchase.getPurchaseId(),//orderID
                "",    //purchasetoken
                currency, price, userdata.toString(), new LorreRelListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        consumeItem(purchase);
                    }

                    @Override
                    public void onFailure(LorreRelError error) {
                        if (error.getCode() == 405) {
                            // 405: the item is handled by the server, so the purchase is still consumed in the client.
                            LorreRelLog.i("provide item was failed in server. Consume the purchase in client because of processing it in server.");

                            // Stored so that the consume success path hands this error to the
                            // listener through sendChargeInfo instead of a success. The field is
                            // cleared only there, so if the consume fails it stays set.
                            createPurchase405Error = new LorreRelError(error.getCode(), error.getMessage());

                            consumeItem(purchase);
                        } else {
                            if (listener != null) {
                                listener.onFailure(error);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the final result for the caller from the consumed purchase and the matching inventory
     * entry. With no listener it does nothing, and it does not clear createPurchase405Error in
     * that case.
     */
    private void sendChargeInfo(PurchaseData purchaseData) {
        if (purchaseData == null || listener == null)
            return;

        String currency = "";
        String productName = "";
        String price = "";

        try {
            // When the product is missing from inventory, currency, product name and price stay
            // empty strings in the reported info.
            if (getDetails() != null && inventory != null) {
                for (ProductDetail item : inventory) {
                    if (item.getProductId().equals(purchaseData.getProductId())) {

                        currency = "KRW";
                        productName = item.getTitle();
                        price = item.getPrice();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LorreRelLog.e("sendChargeInfo error", e);
        }

        LorreRelPurchaseExtraBuilder builder = new LorreRelPurchaseExtraBuilder(purchaseData.getDeveloperPayload());

        // The unique id comes from the developer payload, so it matches the value given to
        // purchase(), or the original call's value for a leftover purchase.
        LorreRelPurchaseInfo info = new LorreRelPurchaseInfo(builder.getUniqueId(), purchaseData.getSignature(), purchaseData.getPurchaseData());

        info.setOrderId(purchaseData.getOrderId());
        info.setCurrency(currency);
        info.setProductName(productName);
        info.setPrice(price);
        info.setProductId(purchaseData.getProductId());
        info.setServerId(builder.getServerId());
        info.setPlayerId(builder.getPlayerId());
        info.setEtc(builder.getEtc());


        // A pending 405 turns this delivery into a failure, and the field is cleared so the next
        // consumed purchase reports success normally.
        if (createPurchase405Error != null) {
            listener.onFailure(createPurchase405Error);
            createPurchase405Error = null;
        } else {
            listener.onSuccess(info);
        }
    }
}
