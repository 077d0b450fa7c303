/*
 * Connects the game's purchase calls to Google Play Billing through a BillingManager. Product
 * details are loaded into inventory. A purchase request either resumes an unconsumed purchase of
 * the same product or opens a new billing flow. Purchased items are registered with the LorreRel
 * server in doPurchase and consumed once it accepts, and sendChargeInfo then reports the final
 * result. Per-product extras (unique, server, player, etc and voided ids) are kept in shared
 * preferences from flow launch until consumption. Results go to the main listener or, when a
 * voided id applies, to the voided listener.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;

import io.lorrerel.billing.BillingManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LorreRelBillingGoogle implements LorreRelBillingInterface {
    /**
     * Becomes true only after a product-details query returns OK with a non-null list, and nothing
     * in this class sets it back to false. purchaseInternal refuses to start while it is false.
     */
    private boolean standby = false;
    /**
     * Marks a purchase in progress. It is set true when a flow starts or a purchase is handed to
     * doPurchase, and cleared on the failure paths and at the end of consumption. Callers can also
     * set it through setBilling.
     */
    private boolean isBilling = false;
    /**
     * Prefix for the shared-preference key that holds a product's purchase extras, so product id
     * gem_100 is stored under iap_gem_100.
     */
    private final String SHARED_PREFIX = "iap_";

    final private UpdateListener updateListener;
    private BillingManager billingManager;
    /**
     * Product details from the latest successful query, replaced with a fresh copy each time; null
     * until a query succeeds.
     */
    private List<ProductDetails> inventory;

    private Activity activity;
    private LorreRelPurchaseListener listener;
    /**
     * Receives the results of recovery purchases started through purchaseVoided.
     */
    private LorreRelPurchaseListener listenerVoided;
    /**
     * Non-empty only while a purchaseVoided request is in effect; purchase resets it to an empty
     * string. Failure paths use it to choose between the two listeners.
     */
    private String voidedId;
    /**
     * Holds a server 405 response from doPurchase so that sendChargeInfo, which runs after
     * consumption, reports that error instead of success. It is cleared once reported.
     */
    private LorreRelError createPurchase405Error;

    /**
     * The BillingManager is created here with the inner UpdateListener, so its setup, purchase,
     * consume and error callbacks come back to this object.
     */
    public LorreRelBillingGoogle(Activity activity, String key, @NonNull LorreRelPurchaseListener listener){
        this.activity = activity;
        this.listener = listener;
        this.updateListener = new UpdateListener();
        billingManager = new BillingManager(activity, key, updateListener);
    }

    @Override
    public boolean isBilling() {
        return isBilling;
    }

    @Override
    public void setBilling(boolean isBilling) {
        this.isBilling = isBilling;
    }

    @Override
    public void onDestroy() {
        LorreRelLog.d("onDestroy");
        this.billingManager.destroy();
    }

    @Override
    @Nullable
    public LorreRelPurchaseDetailList getDetails() {
        // The list is built from inventory even when not on standby; that case is only logged.
        // Each item takes its formatted price, price in micros and currency from its one-time
        // offer details.
        if(!standby) {
            LorreRelLog.w("google store is not standby yet. return will null");
        }

        LorreRelPurchaseDetailList result = new LorreRelPurchaseDetailList();
        // An exception while reading an item, for example a product without one-time offer
        // details, ends the loop. Items added before it stay in the list, and an empty list is
        // returned rather than null.
        try {
            if (inventory != null) {
                LorreRelLog.i("inventory - " + inventory.toString());

                for (ProductDetails item : inventory) {
                    result.add(new LorreRelPurchaseDetailList.NChargeItem(
                        item.getProductId(),
                            item.getProductType(),
                            item.getOneTimePurchaseOfferDetails().getFormattedPrice(),
                            item.getOneTimePurchaseOfferDetails().getPriceAmountMicros(),
                        item.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(),
                        item.getTitle(),
                        item.getDescription()
                    ));
                }
            }
        } catch (Exception e) {
            LorreRelLog.e("getDetails error occurs", e);
        }
        return result;
    }

    @Override
    public void setPurchaseVoidedListener(@NonNull LorreRelPurchaseListener listener) {
        this.listenerVoided = listener;
    }

    @Override
    public void purchaseVoided(@NonNull String voidedId, @NonNull String productId) {
        // The voided id is stored first so that failures route to the voided listener and
        // purchaseInternal saves it in the extras. The unique, server, player and etc values are
        // passed as empty strings.
        this.voidedId = voidedId;
        purchaseInternal(productId,"","","","");
    }

    @Override
    public void purchase(@NonNull String productId, @Nullable String uniqueId, @Nullable String serverId, @Nullable String playerId, @Nullable String etc) {
        // Clearing the id marks this as a normal purchase, so results go to the main listener.
        voidedId = "";
        purchaseInternal(productId, uniqueId, serverId, playerId, etc);
    }
    private void purchaseInternal(@NonNull final String productId, @Nullable final String uniqueId, @Nullable final String serverId, @Nullable final String playerId, @Nullable final String etc) {

        LorreRelLog.d("purchaseInternal - " + productId + ", " + uniqueId + ", isBilling = " + isBilling + ", voidedId = " + voidedId);
        // Without standby the request fails with 5005. It goes to the voided listener when a
        // voided id is set and to the main listener otherwise.
        if(!standby) {
            //standby 상태 여부 먼저 체크
            if (!TextUtils.isEmpty(voidedId)) {
                if(listenerVoided != null)
                    listenerVoided.onFailure(new LorreRelError(5005, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_get_billinginfo)));
            }
            else {
                if(listener != null)
                    listener.onFailure(new LorreRelError(5005, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_get_billinginfo)));
            }

            LorreRelLog.w("google store is not standby yet. ignore");
            isBilling = false;
            return;
        }

        //inventory 상태 여부 체크
        if(inventory == null || inventory.isEmpty()){
            if(listener != null)
                listener.onFailure(new LorreRelError(5005,LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_get_billinginfo)));
            LorreRelLog.w("inventory is null or empty. ignore");
            isBilling = false;
            return;
        }

        // Unconsumed purchases are checked first. One matching the requested product goes through
        // doPurchase instead of a new flow, so an item already paid for is delivered rather than
        // bought again.
        try {
            //기존 remain item 이 있으면 이전 결제를 처리하고, 없으면 신규로 결제
            billingManager.queryPurchasesOnCharge(new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                    boolean bFound = false;
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            LorreRelLog.d("remain purchase - " + purchase);

                            // Only the first product id of each purchase is compared.
                            if (productId.equals(purchase.getProducts().get(0))) {
                                LorreRelLog.d("found remained purchase! try to consume");
                                doPurchase(purchase);
                                bFound = true;
                                break;
                            }
                        }
                    }

                    // isBilling is set true in both branches: a resumed purchase is still being
                    // processed, and a new flow is about to open.
                    if(bFound) {
                        isBilling = true;
                    }
                    else{
                        isBilling = true;
                        LorreRelLog.d("don't have remain purchase. try new flow.");
                        ProductDetails purchaseItem = null;

                        // Extras are saved under iap_ plus the product id before the flow opens,
                        // because doPurchase and sendChargeInfo read them back when the purchase
                        // returns. Another request for the same product before consumption
                        // overwrites them.
                        String value = new LorreRelPurchaseExtraBuilder(uniqueId, serverId, playerId, etc)
                            .setVoidedId(voidedId)
                            .build();
                        LorreRelLog.d("LorreRelPurchaseExtraBuilder built value - " + value);
                        LorreRelSharedPref.set(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", SHARED_PREFIX + productId, value);

                        // The flow needs the product's ProductDetails, so the product must be in
                        // inventory; if it is not, the request fails with 5005 and isBilling is
                        // cleared.
                        for (ProductDetails item : inventory) {
                            if (item.getProductId().equals(productId)) {
                                purchaseItem = item;
                                break;
                            }
                        }

                        if (purchaseItem == null) {
                            if(listener != null)
                                listener.onFailure(new LorreRelError(5005,LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_get_billinginfo)));
                            LorreRelLog.w("Not found SkuDetails. ignore");
                            isBilling = false;
                            return;
                        }

                        ImmutableList productDetailsParamsList =
                            ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                    .setProductDetails(purchaseItem)
                                    .build()
                            );

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                        // The result does not come back here; isBilling stays true until a later
                        // callback handles the purchase or the error.
                        billingManager.initiatePurchaseFlow(billingFlowParams);

                    }
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while starting the purchase query reach this point. They are
            // reported as 5000 to the listener chosen by voidedId.
            LorreRelLog.e("purchase error", e);

            if (!TextUtils.isEmpty(voidedId)) {
                if (listenerVoided != null)
                    listenerVoided.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_unknown_error)));
            } else {
                if (listener != null)
                    listener.onFailure(new LorreRelError(5000, LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_unknown_error)));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void queryPurchases() {
        // Queries only when the billing client last reported OK; otherwise the call does nothing.
        if (billingManager != null && billingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingManager.queryPurchases();
        }
    }

    @Override
    public void setAuthCode(String authCode) {

    }

    @Override
    public void getDetailsAsync(@NonNull final LorreRelListener listener) {
        LorreRelLog.d("getDetailsAsync");

        // Checks run in order and the first failure is reported with its own code, from -90 for a
        // missing billing manager through -96 for an empty item list, so the code shows which step
        // stopped the query.
        if(listener == null) {
            LorreRelLog.e("listener is required.");
            return;
        }

        if(billingManager == null ){
            listener.onFailure(new LorreRelError(-90,"billingManager is null"));
            return;
        }

        try {
            if(!LorreRel.getInstance().isReady()){
                listener.onFailure(new LorreRelError(-91,"LorreRel is not ready."));
                return;
            }

            if(LorreRel.getInstance().initializeData == null){
                listener.onFailure(new LorreRelError(-92,"initializeData is null."));
                return;
            }

            if(LorreRel.getInstance().initializeData.initializeV2() == null){
                listener.onFailure(new LorreRelError(-93,"initializeData.initializeV2() is null."));
                return;
            }

            if(LorreRel.getInstance().initializeData.initializeV2().itemlist() == null){
                listener.onFailure(new LorreRelError(-94,"initializeData.initializeV2().itemlist() is null."));
                return;
            }

            if(LorreRel.getInstance().initializeData.initializeV2().itemlist().google() == null){
                listener.onFailure(new LorreRelError(-95,"initializeData.initializeV2().itemlist().google() is null."));
                return;
            }

            // The store ids from the server's Google item list form the query; an empty list is
            // reported as -96 and not sent.
            List<String> skuList = new ArrayList<>() ;
            for(InitializeV2Query.Google item : LorreRel.getInstance().initializeData.initializeV2().itemlist().google()){
                skuList.add(item.store_item_id());
            }

            LorreRelLog.d("skuList - " + skuList.toString());
            if(skuList.isEmpty()){
                listener.onFailure(new LorreRelError(-96,"skuList is empty."));
                return;
            }

            // Only in-app one-time products are queried, which matches getDetails reading one-time
            // offer details.
            billingManager.queryProductDetailsAsync(skuList, BillingClient.ProductType.INAPP, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult,
                                                     List<ProductDetails> productDetails) {
                    // check billingResult
                    // process returned productDetailsList
                    if(billingResult.getResponseCode() == BillingResponseCode.OK  && productDetails != null){
                        // A successful reply replaces inventory, sets standby and gives the
                        // listener the converted list from getDetails. Any other response code, or
                        // a null list, reports -97 with that code and leaves the earlier inventory
                        // in place.
                        inventory = new ArrayList<>(productDetails);
                        LorreRelLog.d(inventory.toString());
                        standby = true;
                        listener.onSuccess(getDetails());
                    }
                    else {
                        listener.onFailure(new LorreRelError(-97, "query error. code: " + billingResult.getResponseCode()));
                    }
                }
            });

        } catch (Exception e) {
            // -99 covers exceptions thrown before the async query is sent, such as from the item
            // list lookup.
            LorreRelLog.e("query sku error!",e);
            listener.onFailure(new LorreRelError(-99, "query error. please check the log. " + e.getMessage()));
        }
    }

    /**
     * Receives the BillingManager callbacks for setup completion, purchase updates, consumption
     * results and billing errors.
     */
    private class UpdateListener implements BillingManager.BillingUpdatesListener {

        @Override
        public void onBillingClientSetupFinished() {
            LorreRelLog.d("onBillingClientSetupFinished");

            // 구매 가능한 리스트 조회
            try{
                // Unlike getDetailsAsync, the initialize-data chain is not checked here. A null
                // anywhere throws and is only logged, and standby is not set by this call.
                List<String> skuList = new ArrayList<>() ;
                for(InitializeV2Query.Google item : LorreRel.getInstance().initializeData.initializeV2().itemlist().google()){
                    skuList.add(item.store_item_id());
                }

                LorreRelLog.d("skuList - " + skuList.toString());
                billingManager.queryProductDetailsAsync(skuList, BillingClient.ProductType.INAPP, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetails) {
                        // check billingResult
                        // process returned productDetailsList
                        final int responseCode = billingResult.getResponseCode();
                        final String debugMessage = billingResult.getDebugMessage();
                        LorreRelLog.i("onProductDetailsResponse: " + responseCode + ", " + debugMessage);
                        switch (responseCode) {
                            case BillingClient.BillingResponseCode.OK:
                                if(productDetails != null) {
                                    // On OK with a list, inventory is filled and standby set
                                    // before the manager is asked to query existing purchases. Any
                                    // purchase handled afterwards can therefore find its price in
                                    // inventory.
                                    inventory = new ArrayList<>(productDetails);
                                    LorreRelLog.d("onProductDetailsResponse: " + inventory.toString());

                                    standby = true;
                                    billingManager.queryPurchases();
                                }
                                break;
                            // USER_CANCELED and other codes are only logged; inventory and standby
                            // are left unchanged.
                            case BillingClient.BillingResponseCode.USER_CANCELED:
                                LorreRelLog.i("onSkuDetailsResponse: " + responseCode + ", " + debugMessage);
                                break;
                            default:
                                LorreRelLog.e("onSkuDetailsResponse: " + responseCode + ", " + debugMessage);
                        }
                    }
                });
            }catch (Exception e){
                LorreRelLog.e("query sku error!",e);
            }
        }

        @Override
        public void onConsumeFinished(Purchase purchase, BillingResult result) {
            // Runs after a consume started by doPurchase. On OK, sendChargeInfo delivers the
            // result first and the saved extras are removed afterwards, since sendChargeInfo reads
            // them. Any other code is reported as 5003. isBilling is cleared in both cases.
            LorreRelLog.d("Consumption finished. Purchase: " + purchase + ", result: " + result.getResponseCode());

            // provide the item to the user
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                LorreRelLog.d("Consumption successful. Provisioning.");

                //보상지급 이전에 ui에 재지급 알림 안내 시도
                //listener 가 null 일때에는 예외처리이므로 결과는 보내지 않음
                if(listener == null && activity != null) {
                    // The re-delivery notice appears only when there is no main listener and an
                    // activity exists. It is posted with runOnUiThread so the dialog is built on
                    // the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                                bld.setMessage(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_reconsume));
                                bld.setPositiveButton(LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.common_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                bld.create().show();
                            } catch (Exception e) {
                                LorreRelLog.e("", e);
                            }
                        }
                    });
                }
                sendChargeInfo(purchase);
                // Removal uses the first product id, which matches the key saved in
                // purchaseInternal.
                LorreRelSharedPref.remove(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", SHARED_PREFIX + purchase.getSkus().get(0));
            } else {
                if(!TextUtils.isEmpty(voidedId)){
                    if(listenerVoided != null)
                        listenerVoided.onFailure(new LorreRelError(5003, "comsume error. code(" + result.getResponseCode() + ")"));
                }
                else{
                    if(listener != null)
                        listener.onFailure(new LorreRelError(5003, "comsume error. code(" + result.getResponseCode() + ")"));
                }
            }

            isBilling = false;
            LorreRelLog.d("End consumption flow.");
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchaseList) {
            LorreRelLog.d("onPurchasesUpdated");

            //결제 결과를 처리하자.
            if(purchaseList == null) {
                LorreRelLog.e("purchaseList is null.");
                return;
            }

            // Each PURCHASED entry sets isBilling and goes to doPurchase. Null entries and entries
            // in any other state are skipped with a log.
            for (Purchase purchase : purchaseList) {
                if (purchase == null) {
                    LorreRelLog.e("purchase in purchaseList was empty. continue...");
                    continue;
                }

                LorreRelLog.d("try consume - " + purchase);
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    isBilling = true;
                    doPurchase(purchase);
                } else {
                    LorreRelLog.w("purchase in purchaseList was not PURCHASED. continue...");
                }
            }
        }

        @Override
        public void onBillingError(BillingResult result) {
            LorreRelLog.d("onBillingError - " + result.getResponseCode());
            if(listener != null) {
                String message = "";
                // Known codes map to localized messages. Any other code gets the generic message
                // with the code and debug message appended, so a response code of 6 adds code(6)
                // and msg(...).
                switch (result.getResponseCode()){
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                        message = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_google_item_alreay_owned);
                        break;
                    case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                        message = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_google_item_not_owned);
                        break;
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                        message = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_google_itam_unavailable);
                        break;
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        message = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_google_usercancel);
                        break;
                    default:
                        message = LorreRelUtils.getStringByRes(LorreRel.getInstance().getApplicationContext(), R.string.purchase_google_etc) + " code(" + result.getResponseCode() + ")" + ", msg(" + result.getDebugMessage() + ")";
                        break;
                }

                // USER_CANCELED becomes onCancel; every other code becomes a 5000 failure carrying
                // the message above.
                if(!TextUtils.isEmpty(voidedId)){
                    if(listenerVoided != null) {
                        if(result.getResponseCode() == BillingResponseCode.USER_CANCELED)
                            listenerVoided.onCancel();
                        else
                            listenerVoided.onFailure(new LorreRelError(5000, message));
                    }
                }
                else{
                    if(result.getResponseCode() == BillingResponseCode.USER_CANCELED)
                        listener.onCancel();
                    else
                        listener.onFailure(new LorreRelError(5000, message));
                }

                isBilling = false;
            }
        }
    }

    /**
     * Registers a purchase with the LorreRel server and consumes it once the server accepts. The
     * extras come from the shared-preference entry saved when the flow started; if there is none,
     * the default empty string is passed to the builder.
     */
    private void doPurchase(Purchase purchase){

        LorreRelLog.d("purchase - " + purchase.getOriginalJson());
        LorreRelLog.d("signature - " + purchase.getSignature());

        //Json
        //uniqueId, serverId, playerId, etc
        String value = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", SHARED_PREFIX + purchase.getSkus().get(0), "");
        LorreRelPurchaseExtraBuilder builder = new LorreRelPurchaseExtraBuilder(value);
        LorreRelLog.d("getUniqueId : " + builder.getUniqueId());
        LorreRelLog.d("getServerId : " + builder.getServerId());
        LorreRelLog.d("getPlayerId : " + builder.getPlayerId());
        LorreRelLog.d("getEtc: " + builder.getEtc());
        LorreRelLog.d("getVoidedId : " + builder.getVoidedId());
        // If the product is not in inventory, currency stays empty and price stays zero. The miss
        // is logged and sent as a custom log, but the purchase still goes to the server.
        String currency = "";
        double price = 0;

        try {
            boolean bFound = false;
            if(getDetails() != null && inventory != null){
                for(ProductDetails item : inventory){
                    if(item.getProductId().equals(purchase.getSkus().get(0))){
                        currency = item.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        // The price is passed on in micros, so a 1.99 product arrives as
                        // 1990000.0.
                        price = item.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                        bFound = true;
                        break;
                    }
                }
            }

            if(!bFound){
                try{
                    LorreRelLog.e("[doPurchase] Not found in inventory");
                    LorreRelSendLog.custom("billing-google","[doPurchase] Not found in inventory");
                }catch (Exception e){
                    LorreRelLog.e("[doPurchase] Not found in inventory");
                }
            }

        } catch (Exception e) {
            LorreRelLog.e("doPurchase error", e);
            try{
                LorreRelSendLog.custom("billing-google","[doPurchase] error - " + e.getMessage());
            }catch (Exception e1){
                LorreRelLog.e("[doPurchase] error - " + e1.getMessage());
            }
        }

        // Final copies let the anonymous listener below use these values.
        final LorreRelPurchaseExtraBuilder extraBuilder = builder;
        final String currencyF = currency;
        final double priceF = price;
        // On server success the purchase is consumed, and the final result is reported later from
        // onConsumeFinished.
        LorreRelListener doPurchaseListener = new LorreRelListener<String>() {
            @Override
            public void onSuccess(String data) {
                // 상품 지급 대상 등록 통신 성공시
                // play store 결제를 완료 처리한다.
                billingManager.consumeAsync(purchase);
            }

            @Override
            public void onFailure(LorreRelError error) {
                if (error.getCode() == 405) {
                    // 결제 성공, 하지만 보상지급 이슈
                    // 당사에서 결제에 대한 인지란 얘기.
                    LorreRelLog.w("provide item was failed in server. Consume the purchase in client because of processing it in server.");
                    // 405 means the server knows about the payment but item delivery failed. The
                    // purchase is still consumed, and the error is kept so sendChargeInfo reports
                    // it instead of success.
                    createPurchase405Error = new LorreRelError(error.getCode(), error.getMessage());
                    billingManager.consumeAsync(purchase);

                } else {
                    // Other failures leave the purchase unconsumed. They are routed by the voided
                    // id saved in the extras, not by the current field.
                    if(!TextUtils.isEmpty(extraBuilder.getVoidedId())){
                        if(listenerVoided != null)
                            listenerVoided.onFailure(error);
                    }
                    else{
                        if(listener != null)
                            listener.onFailure(error);
                    }

                    isBilling = false;
                }
            }
        };

        //VoidedId가 존재한다면 복구결제를 호출하고 그렇지 않다면 기본 결제 api 호출
        if(!TextUtils.isEmpty(extraBuilder.getVoidedId())){
            // The voided id from the extras decides between the recovery call and the normal one.
            // Both pass the signature, first product id, raw JSON, currency, price in micros and
            // the extras as JSON.
            LorreRel.getInstance().doPurchaseVoided(
                LorreRelPaymentType.GOOGLE,
                    extraBuilder.getVoidedId(),
                    extraBuilder.getUniqueId(),
                purchase.getSignature(),
                (String)purchase.getSkus().get(0),
                    purchase.getOriginalJson(),
                "",
                currencyF,
                priceF,
                builder.toJSONString(),
                doPurchaseListener
            );
        }
        else {
            LorreRel.getInstance().doPurchase(
                LorreRelPaymentType.GOOGLE,
                    extraBuilder.getUniqueId(),
                purchase.getSignature(),
                (String)purchase.getSkus().get(0),
                    purchase.getOriginalJson(),
                "",
                currencyF,
                priceF,
                builder.toJSONString(),
                doPurchaseListener
            );
        }
    }

    /**
     * Builds the purchase info reported after consumption. Name, currency and price come from
     * inventory, and the unique, server, player and etc ids come from the saved extras.
     */
    private void sendChargeInfo(Purchase purchase){
        String currency = "";
        String name = "";
        long price = 0;

        try{
            if(getDetails() != null && inventory != null) {
                for (ProductDetails item : inventory) {
                    if(item.getProductId().equals(purchase.getSkus().get(0))) {
                        currency = item.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        name = item.getTitle();
                        price = item.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                        break;
                    }
                }
            }
        }catch (Exception e){
            LorreRelLog.e("sendChargeInfo error", e);
        }

        String value = LorreRelSharedPref.get(LorreRel.getInstance().getApplicationContext(), "name_gamepotcommon", SHARED_PREFIX + purchase.getSkus().get(0), "");
        LorreRelPurchaseExtraBuilder builder = new LorreRelPurchaseExtraBuilder(value);
        LorreRelPurchaseInfo info = new LorreRelPurchaseInfo(builder.getUniqueId(), purchase.getSignature(), purchase.getOriginalJson());
        info.setOrderId(purchase.getOrderId());
        info.setCurrency(currency);
        info.setProductName(name);
        //micro 단위가 들어와서, 백만을 나누어준다
        if(price != 0) {
            // The price arrives in micros, so 1990000 becomes 1.99 through the six-decimal format.
            // A zero price, as when the product is not found, leaves the price unset.
            DecimalFormat format = new DecimalFormat("#.######");
            info.setPrice(format.format(price / 1e6));
        }
        info.setProductId(purchase.getSkus().get(0));
        info.setServerId(builder.getServerId());
        info.setPlayerId(builder.getPlayerId());
        info.setEtc(builder.getEtc());

        //VoidedId가 존재한다면 voided 결과리스너를 호출
        //VoidedId가 없다면 일반 결과 리스너 호출
        if(!TextUtils.isEmpty(builder.getVoidedId())){
            // A pending 405 error takes the place of the success callback and is cleared after one
            // report, so it does not carry over to the next purchase.
            if(listenerVoided != null) {
                if(createPurchase405Error != null){
                    listenerVoided.onFailure(createPurchase405Error);
                    createPurchase405Error = null;
                }
                else
                    listenerVoided.onSuccess(info);
            }
        }
        else {
            if(listener != null) {
                if (createPurchase405Error != null) {
                    listener.onFailure(createPurchase405Error);
                    createPurchase405Error = null;
                } else
                    listener.onSuccess(info);
            }
        }
    }
}
