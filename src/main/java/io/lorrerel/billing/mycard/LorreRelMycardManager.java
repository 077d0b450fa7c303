/*
 * Starts the MyCard payment activity for an auth code. Later it sorts an activity result into
 * exactly one of four PurchaseResultListener callbacks: not a MyCard result, cancelled, failed, or
 * success with the parsed JSON receipt.
 */
package io.lorrerel.billing.mycard;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import tw.com.mycard.paymentsdk.MyCardSDK;

/**
 * Opens the MyCard payment for an auth code and reads its activity result back.
 */
public class LorreRelMycardManager {

    public interface PurchaseResultListener {
        void onSuccess(JSONObject receipt);
        void onFail(String msg);
        void onCancel();
        /** The result is not a MyCard payment result. */
        void onNothing();
    }

    public void start(Activity activity, boolean sandbox, String authCode) {
        new MyCardSDK(activity).StartPayActivityForResult(sandbox, authCode);
    }

    /**
     * The checks run in order. A foreign request code goes to onNothing before the result code is
     * looked at. RESULT_CANCELED goes to onCancel even without data. Any other non-OK code, or
     * missing data, fails. A receipt that does not parse as JSON also fails, and the return stops
     * onSuccess from firing as well.
     */
    public void isPurchaseSuccessfully(int requestCode, int resultCode, Intent data, PurchaseResultListener listener) {
        if (requestCode != MyCardSDK.REQUEST_CODE) {
            listener.onNothing();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onFail("mycard payment failed. code(" + resultCode + ")");
        } else {
            JSONObject receipt;
            try {
                receipt = new JSONObject(data.getStringExtra(MyCardSDK.EXTRA_RECEIPT));
            } catch (Exception e) {
                listener.onFail("mycard receipt was wrong. " + e.getMessage());
                return;
            }
            listener.onSuccess(receipt);
        }
    }
}
