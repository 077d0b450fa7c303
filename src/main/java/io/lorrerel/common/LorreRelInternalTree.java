package io.lorrerel.common;

import android.util.Log;

import timber.log.Timber;

/**
 * {@link Timber.Tree} for internal use that writes the caller's {@code class:line#} to Logcat output.
 */
public class LorreRelInternalTree extends Timber.DebugTree {


    /**
     * Index of the caller's frame in the synthetic stacktrace.
     */
    private static final int CALL_STACK_INDEX = 7;

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        // Builds its own stack trace and ignores the element Timber passes in, which is why the
        // fixed index is needed.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        if (stackTrace.length <= CALL_STACK_INDEX) {
            Log.i(LorreRelInternalTree.class.getSimpleName(),
                    "Synthetic stacktrace didn't have enough elements: are you using proguard?");
            return LorreRelInternalTree.class.getSimpleName();
        }

        return super.createStackElementTag(stackTrace[CALL_STACK_INDEX]) +
                ':' + stackTrace[CALL_STACK_INDEX].getLineNumber();
    }
}
