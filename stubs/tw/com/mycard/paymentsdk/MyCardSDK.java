// Stand-in for the MyCard payment SDK (tw.com.mycard.paymentsdk). Nothing is paid: a payment ends
// cancelled, unless a test called setNextPaymentPaid first.
package tw.com.mycard.paymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class MyCardSDK {
    public static final int REQUEST_CODE = 9999;
    /** Result extra holding the receipt JSON of a paid payment. */
    public static final String EXTRA_RECEIPT = "receipt";

    private static String nextReceipt;
    private final Activity activity;

    public MyCardSDK(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the next payment ends paid (RESULT_OK) with this receipt JSON. */
    public static void setNextPaymentPaid(String receiptJson) {
        nextReceipt = receiptJson;
    }

    /** Answers on the main thread through the activity's onActivityResult(REQUEST_CODE, ...). */
    public void StartPayActivityForResult(boolean sandbox, String authCode) {
        final Intent data = new Intent();
        final int resultCode = nextReceipt != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        if (nextReceipt != null) {
            data.putExtra(EXTRA_RECEIPT, nextReceipt);
            nextReceipt = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, resultCode, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
