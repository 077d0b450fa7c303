/*
 * Connects the store's in-app purchase helper to the LorreRel purchase flow for consumable items.
 * Construction sets the helper's mode from the sandbox flag, fetches product details into
 * inventory, marks the class standby, then replays purchases the store still lists as owned.
 * purchase either resumes an owned purchase of the same product or starts a new payment. Every
 * resulting purchase runs doPurchase (server call through LorreRel.doPurchase), then doConsume
 * (store consumption), then sendChargeInfo, which reports to the listener. A server 405 is held in
 * a field and reported in place of success once consumption finishes.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.sdk.iap.lib.helper.HelperDefine;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;
import com.samsung.android.sdk.iap.lib.listener.OnConsumePurchasedItemsListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import java.util.ArrayList;

public class LorreRelBillingGalaxystore implements LorreRelBillingInterface {
    /**
     * Set by doPurchase when the server answers 405, read and cleared by sendChargeInfo after
     * consumption; it stays set if no listener is present at that point.
     */
    private LorreRelError createPurchase405Error;
    /**
     * Becomes true only after a successful product-detail fetch, in the constructor or
     * getDetailsAsync; purchase refuses to start while it is false.
     */
    private boolean standby = false;
    private IapHelper mIapHelper;
    /**
     * Null until the first successful product fetch; each later successful fetch replaces it with
     * a fresh copy of the returned list.
     */
    private ArrayList<ProductVo> inventory;
    /**
     * Converted form of inventory handed out by getDetails; it is rebuilt only when its size
     * differs from inventory's.
     */
    private LorreRelPurchaseDetailList detailList;
    private Activity activity;
    /**
     * Receives every purchase outcome; all uses test it for null first.
     */
    private LorreRelPurchaseListener listener;


    public LorreRelBillingGalaxystore(Activity activity, String projectId, LorreRelStoreType store, LorreRelGraphQLRequest graphQLRequest, @NonNull LorreRelPurchaseListener listener) {
        // When the library class is missing the constructor returns before any field is set, so
        // mIapHelper stays null and the methods that check it report failure or do nothing.
        if (!LorreRelUtils.hasClass("com.samsung.android.sdk.iap.lib.helper.IapHelper")) {
            LorreRelLog.w("Not found Galaxystore library. Did you import a billing-galaxystore.arr file?");
            LorreRel.getInstance().safetyToast("Not found Galaxystore library. Did you import a billing-galaxystore.arr file?");
            return;
        }

        Log.i("version", "LorreRelGalaxyStore : " + LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_galaxystore_version));

        this.activity = activity;
        this.listener = listener;

        detailList = new LorreRelPurchaseDetailList();

        mIapHelper = IapHelper.getInstance(LorreRel.getInstance().getApplicationContext());
        // Sandbox builds run the helper in test mode, all others in production mode.
        mIapHelper.setOperationMode(LorreRel.getInstance().isSandbox() ? HelperDefine.OperationMode.OPERATION_MODE_TEST : HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION);
        // The callback sets inventory and standby and then calls getOwnedList, so purchases left
        // unconsumed by an earlier session are resumed right after startup.
        mIapHelper.getProductsDetails("", new OnGetProductsDetailsListener() {

            @Override
            public void onGetProducts(ErrorVo _errorVo, ArrayList<ProductVo> _productList) {
                // Success needs a non-null error object with code 0 and a non-null list; a null
                // error object is treated as failure and only logged, leaving standby false.
                if (_errorVo != null && _errorVo.getErrorCode() == 0 && _productList != null) {
                    // success get products detail
                    inventory = new ArrayList<>(_productList);

                    for (ProductVo productVo : inventory) {
                        LorreRelLog.d("inventory - " + productVo.dump());
                    }
                    // Set after inventory is assigned, so purchase and getDetails never see
                    // standby true with a null inventory from this path.
                    standby = true;

                    getOwnedList();
                } else {
                    if (_errorVo != null) {
                        // fail to get products detail or error occur
                        LorreRelLog.e("onGetProducts - _errorVo.getErrorCode() : " + _errorVo.getErrorCode() + ", " + _errorVo.getErrorString() + ", " + _errorVo.getErrorDetailsString());
                    } else {
                        LorreRelLog.e("onGetProducts - _errorVo is null");
                    }
                }
            }
        });
    }

    /**
     * Asks for owned entries of type "item" and pushes each non-null one through doPurchase, so
     * each goes to the server and is then consumed. Errors are only logged; the listener is never
     * told from here.
     */
    private void getOwnedList() {
        LorreRelLog.v("getOwnedList");
        if (mIapHelper == null) {
            LorreRelLog.w("mIapHelper is null. ignored");
            return;
        }

        mIapHelper.getOwnedList("item", new OnGetOwnedListListener() {
            @Override
            public void onGetOwnedProducts(ErrorVo _errorVo, ArrayList<OwnedProductVo> _ownedList) {
                if (_errorVo != null && _errorVo.getErrorCode() == 0) {

                    if (_ownedList != null) {
                        for (int i = 0; i < _ownedList.size(); i++) {
                            OwnedProductVo ownedProductVo = _ownedList.get(i);
                            if (ownedProductVo != null) {
                                LorreRelLog.v("retry Owned Products");

                                // The owned entry is rebuilt as a PurchaseVo from its JSON so it
                                // follows the same doPurchase path as a fresh payment result.
                                PurchaseVo purchaseVo = new PurchaseVo(ownedProductVo.getJsonString());
                                doPurchase(purchaseVo);
                            }
                        }
                    }
                } else if (_errorVo != null) {
                    LorreRelLog.d("getOwnedList: IAP_ERROR code[" + _errorVo.getErrorCode() + "], message[" + _errorVo.getErrorString() + "]");
                } else {
                    LorreRelLog.d("getOwnedList: _errorVo is null");
                }
            }
        });

    }

    @Override
    public boolean isBilling() {
        // Always false; setBilling below ignores its argument, so the value never changes.
        return false;
    }

    @Override
    public void setBilling(boolean isBilling) {

    }

    /**
     * Returns detailList even before standby, in which case it may be empty. Example: inventory
     * holds 3 products and detailList 3 entries, so the cached list is returned without re-reading
     * prices; with 4 products against 3 entries the list is cleared and rebuilt with 4.
     */
    @Override
    public LorreRelPurchaseDetailList getDetails() {
        if (!standby) {
            LorreRelLog.w("galaxy store is not standby yet. return will null");
        }

        try {
            if (inventory != null) {
                LorreRelLog.i("inventory - " + inventory.toString());


                // Only the counts are compared, so changed prices or names with an unchanged count
                // keep the old entries.
                if (inventory.size() == detailList.size()) {
                    LorreRelLog.i("old detailList - " + detailList.toString());
                    return detailList;
                } else {
                    detailList.clear();

                    for (ProductVo item : inventory) {
                        // An exception partway through this loop is caught below and the partly
                        // filled list is still returned.
                        detailList.add(new LorreRelPurchaseDetailList.NChargeItem(item.getItemId(), item.getType(), item.getItemPriceString(), item.getItemPrice().doubleValue(), item.getCurrencyCode(), item.getItemName()));
                    }

                    LorreRelLog.i("new detailList - " + detailList.toString());
                }
            } else {
                LorreRelLog.w("inventory is null. maybe store is not initialized yet.");
            }
        } catch (Exception e) {
            LorreRelLog.e("getDetails error occurs", e);
        }

        return detailList;
    }

    /**
     * Reruns the owned-list replay, so each unconsumed item goes through server call and
     * consumption again.
     */
    @Override
    public void queryPurchases() {
        getOwnedList();
    }

    @Override
    public void setAuthCode(String authCode) {

    }

    /**
     * Refreshes inventory from the store and answers through getDetails. Failures use -90 when the
     * helper is missing, -91 for a store error code and -92 for a null error object. Unlike the
     * constructor it does not replay owned purchases.
     */
    @Override
    public void getDetailsAsync(@NonNull LorreRelListener listener) {
        LorreRelLog.d("getDetailsAsync");

        // Checked despite the annotation; a null listener only produces a log line.
        if (listener == null) {
            LorreRelLog.e("listener is required.");
            return;
        }

        if (mIapHelper == null) {
            listener.onFailure(new LorreRelError(-90, "mIapHelper is null"));
            return;
        }

        mIapHelper.getProductsDetails("", new OnGetProductsDetailsListener() {

            @Override
            public void onGetProducts(ErrorVo _errorVo, ArrayList<ProductVo> _productList) {
                if (_errorVo != null && _errorVo.getErrorCode() == 0 && _productList != null) {
                    // success get products detail
                    inventory = new ArrayList<>(_productList);

                    for (ProductVo productVo : inventory) {
                        LorreRelLog.d("inventory - " + productVo.dump());
                    }
                    standby = true;
                    // getDetails runs after inventory is replaced, but returns the cached list if
                    // the product count did not change.
                    listener.onSuccess(LorreRelBillingGalaxystore.this.getDetails());

                } else {
                    if (_errorVo != null) {
                        // fail to get products detail or error occur
                        LorreRelLog.e("onGetProducts - _errorVo.getErrorCode() : " + _errorVo.getErrorCode());
                        listener.onFailure(new LorreRelError(-91, "onGetProducts - _errorVo.getErrorCode() : " + _errorVo.getErrorCode()));
                    } else {
                        LorreRelLog.e("onGetProducts - _errorVo is null");
                        listener.onFailure(new LorreRelError(-92, "onGetProducts - _errorVo is null"));
                    }
                }
            }
        });
    }

    @Override
    public void setPurchaseVoidedListener(@NonNull LorreRelPurchaseListener listener) {

    }

    @Override
    public void purchaseVoided(@NonNull String voidedId, @NonNull String productId) {

    }

    /**
     * Steps run in order: standby check (5005), helper check (5000), owned-list lookup, type
     * check, then payment. If the product is already owned, that purchase is resumed and no new
     * payment starts. Only products whose detail type is "item" may start a payment; the extra ids
     * travel with the payment so later steps can recover them.
     */
    @Override
    public void purchase(@NonNull final String productId, @Nullable String uniqueId, @Nullable String serverId, @Nullable String playerId, @Nullable String etc) {
        if (!standby) {
            if (listener != null)
                listener.onFailure(new LorreRelError(5005, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_get_billinginfo)));

            LorreRelLog.w("galaxy store is not standby yet. ignore");
            return;
        }

        if (mIapHelper == null) {
            LorreRelLog.d("mIapHelper is not initialized");
            if (listener != null)
                listener.onFailure(new LorreRelError(5000, "mIapHelper is not initialized"));
            return;
        }

        mIapHelper.getOwnedList("item", new OnGetOwnedListListener() {
            @Override
            public void onGetOwnedProducts(ErrorVo _errorVo, ArrayList<OwnedProductVo> _ownedList) {
                LorreRelLog.v("getOwnedList");
                // A null error object or non-zero code ends the purchase with a 5000 failure built
                // below.
                if (_errorVo != null && _errorVo.getErrorCode() == 0) {
                    if (_ownedList != null) {

                        LorreRelLog.i("onGetOwnedProducts: ");
                        boolean bFound = false;
                        for (int i = 0; i < _ownedList.size(); i++) {
                            OwnedProductVo ownedProductVo = _ownedList.get(i);
                            // Only the first owned entry with the same product id is resumed, then
                            // the loop stops.
                            if (productId.equals(ownedProductVo.getItemId())) {
                                LorreRelLog.d("found remained purchase! try to consume");

                                PurchaseVo purchaseVo = new PurchaseVo(ownedProductVo.getJsonString());
                                doPurchase(purchaseVo);

                                bFound = true;
                                break;
                            }
                        }

                        // A resumed purchase reports its outcome through the doPurchase, doConsume
                        // and sendChargeInfo chain, not from here.
                        if (bFound) {
                            // remain purchase has been requested to consume, return!
                            return;
                        } else {
                            // only consumable items can be purchased here
                            try {
                                // A product missing from the details leaves this false and the
                                // payment proceeds; any exception in the check is swallowed and
                                // the payment proceeds as well.
                                boolean isNotItem = false;
                                for (LorreRelPurchaseDetailList.NChargeItem item : getDetails()) {
                                    if (item != null && productId.equals(item.getProductId())) {
                                        if (!"item".equals(item.getType())) isNotItem = true;
                                        break;
                                    }
                                }

                                if (isNotItem) {
                                    if (listener != null)
                                        listener.onFailure(new LorreRelError(5006, "This type is not supported. Only supports 'Consumable item'."));
                                    return;
                                }
                            } catch (Exception ignore) {
                            }

                            LorreRelLog.d("don't have remain purchase. try new flow.");

                            // doPurchase and sendChargeInfo later parse the purchase's
                            // pass-through parameter with the same builder to recover these ids.
                            String extra = new LorreRelPurchaseExtraBuilder(uniqueId, serverId, playerId, etc).build();
                            LorreRelLog.d("LorreRelPurchaseExtraBuilder built value - " + extra);
                            mIapHelper.startPayment(productId, extra, new OnPaymentListener() {

                                @Override
                                public void onPayment(ErrorVo _error, PurchaseVo _purchase) {
                                    // Any non-null error object is logged, including one with code
                                    // 0 on success.
                                    if (_error != null) {
                                        LorreRelLog.e("startPayment - " + _error.dump());
                                    }

                                    // Only code 0 counts as paid; the purchase object then goes
                                    // through server verification and consumption.
                                    if (_error != null && _error.getErrorCode() == 0) {

                                        try {
                                            if (_purchase != null) {
                                                doPurchase(_purchase);
                                            } else {
                                                LorreRelLog.e("_purchaseVo: null");
                                                if (listener != null)
                                                    listener.onFailure(new LorreRelError(5000, "_purchaseVo: null"));
                                            }
                                        } catch (Exception e) {
                                            // Exceptions thrown from the doPurchase chain are only
                                            // logged; the listener is not told.
                                            LorreRelLog.e("onPayment: Exception ", e);
                                        }

                                    } else {
                                        String msg;
                                        // error
                                        if (_error != null) {
                                            msg = "Payment Fail. code (" + _error.getErrorCode() + "), message (" + _error.getErrorString() + ")";
                                            // Code 1 is reported through onCancel instead of
                                            // onFailure and ends the flow.
                                            if (_error.getErrorCode() == 1) {
                                                if (listener != null)
                                                    listener.onCancel();
                                                return;
                                            }
                                        } else {
                                            msg = "Payment Fail. error is null";
                                        }

                                        LorreRelLog.e(msg);
                                        if (listener != null)
                                            listener.onFailure(new LorreRelError(5000, msg));
                                    }
                                }
                            });
                        }
                    } else {
                        String msg = "_ownedList is null. something wrong!";
                        LorreRelLog.e(msg);
                        if (listener != null)
                            listener.onFailure(new LorreRelError(5000, msg));
                    }
                } else {
                    String msg;
                    if (_errorVo != null) {
                        msg = "OwnedList Fail. code (" + _errorVo.getErrorCode() + "), message (" + _errorVo.getErrorString() + ")";
                    } else {
                        msg = "OwnedList Fail. error is null";
                    }

                    LorreRelLog.e(msg);
                    if (listener != null)
                        listener.onFailure(new LorreRelError(5000, msg));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {

    }


    /**
     * Sends a consumable purchase to the server via LorreRel.doPurchase with the raw purchase
     * JSON, currency, price and the pass-through ids. Server success leads to consumption. A 405
     * also leads to consumption but the error is kept for later. Any other error goes to the
     * listener and the purchase stays owned, so getOwnedList or a repeat purchase of that product
     * retries it.
     */
    private void doPurchase(PurchaseVo purchase) {
        if (purchase == null) {
            LorreRelLog.e("purchase is null. something wrong.");
            return;

        } else {
            LorreRelLog.d("purchase - " + purchase.dump());
        }

        // Non-consumable purchases stop here without reaching the server or the listener.
        if (!purchase.getIsConsumable()) {
            LorreRelLog.w("purchase is not consumable! - " + purchase.dump());
            return;
        }

        final String currency = purchase.getCurrencyCode();
        final double price = purchase.getItemPrice();
        // Parses the pass-through string attached at payment time back into unique, server and
        // player ids plus etc.
        final LorreRelPurchaseExtraBuilder extra = new LorreRelPurchaseExtraBuilder(purchase.getPassThroughParam());

        LorreRelLog.d("getUniqueId : " + extra.getUniqueId());
        LorreRelLog.d("getServerId : " + extra.getServerId());
        LorreRelLog.d("getPlayerId : " + extra.getPlayerId());
        LorreRelLog.d("getEtc: " + extra.getEtc());

        LorreRel.getInstance().doPurchase(LorreRelPaymentType.GALAXY, extra.getUniqueId(), "", purchase.getItemId(), purchase.getJsonString(), "", currency, price, extra.toJSONString(), new LorreRelListener<String>() {
            @Override
            public void onSuccess(String data) {
                doConsume(purchase);
            }

            @Override
            public void onFailure(LorreRelError error) {
                // the server already handled it, so consume on the client and report the error afterwards
                if (error.getCode() == 405) {
                    LorreRelLog.w("provide item was failed in server. Consume the purchase in client because of processing it in server.");
                    // Stored rather than reported now; sendChargeInfo delivers it in place of
                    // onSuccess once the store consumption has finished.
                    createPurchase405Error = new LorreRelError(error.getCode(), error.getMessage());
                    // Consuming anyway takes the purchase out of the owned list, so it is not
                    // replayed to a server that already handled it.
                    doConsume(purchase);
                } else {
                    if (listener != null) listener.onFailure(error);
                }
            }
        });
    }

    /**
     * Status code of a ConsumeVo whose purchase was consumed.
     */
    private final int CONSUME_STATUS_SUCCESS = 0;

    /**
     * Asks the store to consume the purchase by its purchase id. Each result entry with status 0
     * leads to sendChargeInfo; other statuses, store errors and a null list become 5000 failures.
     * Non-consumable or null purchases return silently.
     */
    private void doConsume(PurchaseVo purchase) {
        LorreRelLog.d("doConsume");

        if (mIapHelper == null) {
            LorreRelLog.d("mIapHelper is not initialized");
            if (listener != null)
                listener.onFailure(new LorreRelError(5000, "mIapHelper is not initialized"));
            return;
        }

        if (purchase == null) {
            LorreRelLog.e("purchase is null");
            return;
        }

        if (!purchase.getIsConsumable()) {
            LorreRelLog.i("only support consume now. ignored.");
            return;
        }

        mIapHelper.consumePurchasedItems(purchase.getPurchaseId(), new OnConsumePurchasedItemsListener() {

            @Override
            public void onConsumePurchasedItems(ErrorVo _errorVO, ArrayList<ConsumeVo> _consumeList) {

                // Success needs a non-null error object with code 0; anything else is reported as
                // "Consume Fail".
                if (_errorVO != null && _errorVO.getErrorCode() == 0) {
                    // success consume purchase
                    try {
                        if (_consumeList != null) {
                            for (ConsumeVo consumeVo : _consumeList) {
                                if (consumeVo.getStatusCode() == CONSUME_STATUS_SUCCESS) {
                                    // With no listener, a dialog with the reconsume message is the
                                    // only feedback; it is posted to the UI thread because the
                                    // dialog must be built and shown there.
                                    if (listener == null && activity != null) {

                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                                                    bld.setMessage(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_reconsume)).setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_ok), new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).create().show();

                                                } catch (Exception e) {
                                                    LorreRelLog.e("", e);
                                                }
                                            }
                                        });
                                    }
                                    // Runs for each entry whose status equals
                                    // CONSUME_STATUS_SUCCESS, whether or not the dialog was shown.
                                    sendChargeInfo(purchase);
                                } else {
                                    LorreRelLog.e("Consume Fail. statuscode - " + consumeVo.getStatusCode());
                                    if (listener != null)
                                        listener.onFailure(new LorreRelError(5000, "consume fail! statuscode - " + consumeVo.getStatusCode()));
                                }
                            }
                        } else {
                            // _consumeList is null
                            String msg = "_consumeList is null. something wrong!";
                            LorreRelLog.e(msg);
                            if (listener != null)
                                listener.onFailure(new LorreRelError(5000, msg));
                        }
                    } catch (Exception e) {
                        // Exceptions while handling the result list are only logged; the listener
                        // is not told.
                        LorreRelLog.e("onConsumePurchasedItems: Exception ", e);
                    }
                } else {
                    String msg;
                    if (_errorVO != null) {
                        msg = "Consume Fail. code (" + _errorVO.getErrorCode() + "), message (" + _errorVO.getErrorString() + ")";
                    } else {
                        msg = "Consume Fail. error is null";
                    }

                    LorreRelLog.e(msg);
                    if (listener != null)
                        listener.onFailure(new LorreRelError(5000, msg));
                }
            }
        });
    }

    /**
     * Builds the purchase record from the store purchase and the pass-through ids and gives it to
     * the listener. A held 405 error is reported instead and then cleared. With no listener
     * nothing is built and any held error remains set.
     */
    private void sendChargeInfo(PurchaseVo purchase) {
        LorreRelLog.d("sendChargeInfo");

        if (purchase == null) {
            LorreRelLog.e("purchase is null");
            return;
        }

        if (listener != null) {
            LorreRelPurchaseInfo lorreRelPurchaseInfo = null;
            final String currency = purchase.getCurrencyCode();
            final String productTitle = purchase.getItemName();
            final double price = purchase.getItemPrice();

            final LorreRelPurchaseExtraBuilder extra = new LorreRelPurchaseExtraBuilder(purchase.getPassThroughParam());
            lorreRelPurchaseInfo = new LorreRelPurchaseInfo(extra.getUniqueId(), "", purchase.getJsonString());
            // The store's payment id becomes the order id; the purchase id was already used for
            // consumption.
            lorreRelPurchaseInfo.setOrderId(purchase.getPaymentId());
            lorreRelPurchaseInfo.setCurrency(currency);
            lorreRelPurchaseInfo.setProductName(productTitle);
            // The double becomes text through string concatenation, for example 1.99 becomes
            // "1.99" and 1000 becomes "1000.0".
            lorreRelPurchaseInfo.setPrice(price + "");
            lorreRelPurchaseInfo.setProductId(purchase.getItemId());
            lorreRelPurchaseInfo.setServerId(extra.getServerId());
            lorreRelPurchaseInfo.setPlayerId(extra.getPlayerId());
            lorreRelPurchaseInfo.setEtc(extra.getEtc());

            LorreRelLog.v(lorreRelPurchaseInfo.toString());

            // The purchase is already consumed at this point, so the 405 failure tells the caller
            // of the server result without leaving the item owned.
            if (createPurchase405Error != null) {
                listener.onFailure(createPurchase405Error);
                createPurchase405Error = null;
            } else {
                listener.onSuccess(lorreRelPurchaseInfo);
            }
        }
    }
}
