/*
 * Forwards only WARN and ERROR logs to Android's Log. Lower priorities return early, and ASSERT
 * passes that check but matches no case, so it is dropped.
 */
package io.lorrerel.common;

public class LorreRelExternalTree extends LorreRelInternalTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        if (priority < android.util.Log.WARN) {
            return;
        }

        switch (priority) {
            case android.util.Log.WARN:
                android.util.Log.w(tag, message, t);
                break;

            case android.util.Log.ERROR:
                android.util.Log.e(tag, message, t);
                break;
        }
    }
}
