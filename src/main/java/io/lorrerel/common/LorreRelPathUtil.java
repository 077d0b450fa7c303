/*
 * Turns a picked file's Uri into a filesystem path, asking the content resolver for content Uris
 * and otherwise using the Uri's own path.
 */
package io.lorrerel.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File path of a picked file, for the web view's file chooser.
 */
public class LorreRelPathUtil {
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A failed query, an empty cursor or any exception falls through to uri.getPath(), and so
        // does any non-content scheme.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            }
            catch (Exception e) {
                LorreRelLog.e("getRealPath fail - " + uri, e);
            }
            finally {
                // Because this runs in finally, the cursor is also closed after the return inside
                // the try.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }
}
