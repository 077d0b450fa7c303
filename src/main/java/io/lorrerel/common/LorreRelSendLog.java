package io.lorrerel.common;

import android.content.Context;

/**
 * Reports unexpected states of the purchase paths. Written at warning level so release builds keep
 * them, tagged with the project id set by initialize.
 */
public class LorreRelSendLog {
    private static String projectId = "";

    public static void initialize(Context context, String projectId) {
        // A null id is stored as empty, so the message prefix reads "[]" and never "[null]".
        LorreRelSendLog.projectId = projectId == null ? "" : projectId;
    }

    public static void custom(String tag, String message) {
        LorreRelLog.w("[" + projectId + "][" + tag + "] " + message);
    }
}
