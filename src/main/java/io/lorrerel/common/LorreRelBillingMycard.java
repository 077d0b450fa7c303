/*
 * Runs a MyCard purchase for the LorreRel billing layer and reports the outcome to one purchase
 * listener. A purchase needs an auth code set beforehand; purchase stores the product and extras
 * and hands the auth code to LorreRelMycardManager.start. The host must forward activity results
 * to onActivityResult, where the manager sorts the result into success, failure, cancel or
 * nothing. A successful receipt goes through LorreRel.doPurchase for server registration and then
 * becomes a LorreRelPurchaseInfo for the listener. The isBilling flag marks a purchase in flight
 * and is cleared on each terminal outcome.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.lorrerel.billing.mycard.LorreRelMycardManager;

import org.json.JSONObject;

/**
 * LorreRelBillingMycard
 *
 * 마이카드 결제를 LORREREL API을 통해 사용하기 위한 기능 모음입니다.
 */

public class LorreRelBillingMycard implements LorreRelBillingInterface {

    private LorreRelGraphQLRequest request;

    private Activity activity;
    private String projectid;
    private String productId;

    private LorreRelMycardManager manager;
    private LorreRelPurchaseListener listener;

    /**
     * Set through setAuthCode before purchase. It is required to start a purchase, is sent to the
     * server in doPurchase, and serves as the order id when the receipt has none.
     */
    private String authCode;
    /**
     * Rebuilt on every purchase call. Its JSON becomes the server userdata, and its ids are copied
     * into the final purchase info.
     */
    private LorreRelPurchaseExtraBuilder builder;
    /**
     * Becomes true in purchase. It is cleared by a failed, cancelled or empty result, by a failed
     * server call, by sendChargeInfo, or by onDestroy.
     */
    private boolean isBilling = false;

    public LorreRelBillingMycard(LorreRelGraphQLRequest _request, Activity _activity, String _projectid, @NonNull LorreRelPurchaseListener _listener) {
        // If either class is missing, every field stays unset. purchase then returns at its
        // request check, and onActivityResult returns at its manager check.
        if( !LorreRelUtils.hasClass("tw.com.mycard.paymentsdk.MyCardSDK") ||
            !LorreRelUtils.hasClass("io.lorrerel.billing.mycard.LorreRelMycardManager")
        ) {
            LorreRelLog.w("Not found Mycard library. Did you import AAR?");
            LorreRel.getInstance().safetyToast("Not found Mycard library. Did you import a billing-mycard.arr file?");
            return;
        }

        {
            Log.i("version", "LorreRelMycard : " + LorreRel.getInstance().getApplicationContext().getResources().getString(R.string.lorrerel_mycard_version));
        }

        this.request = _request;
        this.projectid = _projectid;
        this.activity = _activity;
        this.listener = _listener;

        this.manager = new LorreRelMycardManager();
    }

    @Override
    public boolean isBilling() {
        return this.isBilling;
    }

    @Override
    public void setBilling(boolean _isBilling) {
        this.isBilling = _isBilling;
    }

    /**
     * MyCard has no product catalogue here, so callers receive null.
     */
    @Override
    public LorreRelPurchaseDetailList getDetails() {
        LorreRelLog.i("Mycard is not support");
        return null;
    }

    @Override
    public void queryPurchases() {
        LorreRelLog.i("Mycard is not support");
    }

    @Override
    public void setAuthCode(String _authCode) {
        this.authCode = _authCode;
    }

    @Override
    public void getDetailsAsync(@NonNull final LorreRelListener listener) {
        LorreRelLog.d("queryDetails");

        // @NonNull is not enforced at runtime, so a null listener is still checked here.
        if (listener == null) {
            LorreRelLog.e("listener is required.");
            return;
        }

        listener.onFailure(new LorreRelError(-90, "Mycard is not support"));
    }

    @Override
    public void setPurchaseVoidedListener(@NonNull LorreRelPurchaseListener _listener) {
    }

    @Override
    public void purchaseVoided(@NonNull String voidedId, @NonNull String productId) {
    }

    @Override
    public void purchase(@NonNull String productId, @Nullable String uniqueId, @Nullable String serverId, @Nullable String playerId, @Nullable String etc) {

        if(this.request == null){
            if (this.listener != null) {
                this.listener.onFailure(new LorreRelError(5000, "request is null."));
            }

            return;
        }

        // These are stored before the auth code check, so a rejected call still replaces the
        // previous product and extras.
        this.productId = productId;
        this.isBilling = true;

        {
            this.builder = new LorreRelPurchaseExtraBuilder(uniqueId, serverId, playerId, etc);
        }

        // TextUtils.isEmpty treats both null and "" as missing.
        if(TextUtils.isEmpty(this.authCode)) {
            if (this.listener != null) {
                this.listener.onFailure(new LorreRelError(5008, "AuthCode is required."));
            }

            return;
        }

        // The result of this flow arrives later through onActivityResult.
        this.manager.start(this.activity, LorreRel.getInstance().isSandbox(), this.authCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if(this.manager == null){
            LorreRelLog.e("onActivityResult - managet is null.");
            return;
        }

        // On success, isBilling stays true until the server call in doPurchase settles. Every
        // other branch clears it immediately.
        this.manager.isPurchaseSuccessfully(requestCode, resultCode, resultData, new LorreRelMycardManager.PurchaseResultListener() {
            @Override
            public void onSuccess(JSONObject receipt) {
                doPurchase(receipt);
            }

            @Override
            public void onFail(String msg) {
                isBilling = false;
                if(listener != null){
                    listener.onFailure(new LorreRelError(5000, msg));
                }
            }

            @Override
            public void onCancel() {
                isBilling = false;
                if(listener != null){
                    listener.onCancel();
                }
            }

            @Override
            public void onNothing() {
                isBilling = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        this.isBilling = false;
    }






    /**
     * Checks the receipt and the stored purchase state, then sends the receipt, product, price,
     * currency and extras to LorreRel.doPurchase. Only a successful server response leads to
     * sendChargeInfo.
     */
    private void doPurchase(final JSONObject receipt) {
        LorreRelLog.d("purchase - " + receipt);

        if (receipt == null) {
            this.isBilling = false;
            if(listener != null){
                listener.onFailure(new LorreRelError(5000, "receipt is empty. something wrong!"));
            }
            return;
        }

        if(TextUtils.isEmpty(this.authCode) || TextUtils.isEmpty(this.productId)) {
            this.isBilling = false;
            if(listener != null){
                listener.onFailure(new LorreRelError(5000, "data insufficient!"));
            }
            return;
        }

        // A receipt without "amount" or "currency" is sent with price 0.0 and an empty currency.
        double price = 0.0;
        String currency = "";

        if(receipt.has("amount"))
            price = receipt.optDouble("amount");

        if(receipt.has("currency"))
            currency = receipt.optString("currency");


        String uniqueId = "";
        String userdata = ""; // 서버에 전달할 값을 userdata에 담음
        // Without a builder, the purchase still proceeds with an empty uniqueId and userdata, and
        // the event is logged remotely.
        if(builder != null) {
            uniqueId = builder.getUniqueId();
            userdata = builder.toJSONString();
        } else {

            try{
                LorreRelSendLog.custom(LorreRelBillingMycard.class.getSimpleName(), "builder is null! something wrong. 1");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        // The same receipt object is passed on to sendChargeInfo, which reads it a second time for
        // the listener's copy.
        LorreRel.getInstance().doPurchase(LorreRelPaymentType.MYCARD, uniqueId, this.authCode, this.productId, receipt.toString(), "", currency, price, userdata, new LorreRelListener<String>() {
            @Override
            public void onSuccess(String _response) {
                sendChargeInfo(receipt);
            }

            @Override
            public void onFailure(LorreRelError lorreRelError) {
                isBilling = false;
                if(listener != null){
                    listener.onFailure(lorreRelError);
                }
            }
        });
    }

    // 결제 완료 정보를 리스너에 전달
    private void sendChargeInfo(JSONObject receipt){
        // The flag is cleared first, so it ends false even when the receipt is null or no listener
        // is set.
        this.isBilling = false;

        if(receipt == null){
            LorreRelLog.e("sendChargeInfo - receipt is null.");
            return;
        }

        if(this.listener != null){

            LorreRelPurchaseInfo purchaseInfo = new LorreRelPurchaseInfo(builder != null ? builder.getUniqueId() : "", this.authCode, receipt.toString());

            // Example: a receipt without "myCardTradeNO" and auth code "A1" gives order id "A1".
            purchaseInfo.setOrderId(receipt.optString("myCardTradeNO", this.authCode));
            purchaseInfo.setProductId(this.productId);

            // The price is passed on as the receipt's string form here, while the server call
            // received it as a double.
            if(receipt.has("amount"))
                purchaseInfo.setPrice(receipt.optString("amount"));

            if(receipt.has("currency"))
                purchaseInfo.setCurrency(receipt.optString("currency"));

            if(builder != null) {
                purchaseInfo.setServerId(builder.getServerId());
                purchaseInfo.setPlayerId(builder.getPlayerId());
                purchaseInfo.setEtc(builder.getEtc());
            } else {

                try{
                    LorreRelSendLog.custom(LorreRelBillingMycard.class.getSimpleName(), "builder is null! something wrong. 2");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            this.listener.onSuccess(purchaseInfo);

        }

    }

}
