/*
 * Static helpers that read and write single values in Android SharedPreferences files chosen by
 * name, together with shared key and file-name constants. Each call opens the named file in
 * private mode afresh, so this class keeps no state of its own. Writes go through an editor and
 * are committed before the method returns. Reads fall back to the caller's default when the key is
 * absent.
 */
package io.lorrerel.common;

import android.content.Context;
import android.content.SharedPreferences;

public class LorreRelSharedPref {
    /**
     * Preference file names to pass as sharedName; a value written under one file name is not seen
     * when reading through the other.
     */
    public static final String NAME_LORREREL_DEVICE = "name_gamepotdevice";
    public static final String NAME_LORREREL_COMMON = "name_gamepotcommon";
    /**
     * Key names used inside those files; reading a key with a different type than it was stored
     * with makes the Android getter throw ClassCastException.
     */
    public static final String KEY_API = "key_domain";
    public static final String KEY_SOCKET = "key_socket";
    public static final String KEY_DASH = "key_dash";
    public static final String KEY_DASHAPI = "key_dashapi";

    public static final String KEY_SENT_REFERRER = "key_sent_referrer";
    public static final String KEY_INTRO_CHECK_ONEDAY = "key_intro_check_oneday";

    public static final String KEY_SSAID = "key_ssaid";

    public static final String KEY_AGREE_CHECKED = "key_agree_checked";
    public static final String KEY_GDPR_CHECKED_INFO = "key_gdpr_checked_info";

    public static final String KEY_GUESTMEMBERID = "key_guestmemberid";
    public static final String KEY_GUESTPASSWORD = "key_guestpassword";
    public static final String KEY_LASTLOGINTYPE = "key_lastlogintype";

    /**
     * The five set overloads differ only in the editor put method. Boolean, Integer, Float and
     * Long are unboxed on the way in, so passing null for any of them throws NullPointerException.
     * A null String is stored by putString as a removal of the key.
     */
    public static void set(Context context, String sharedName, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is in place when set
        // returns; its boolean success result is not passed back to the caller.
        editor.commit();
    }

    public static void set(Context context, String sharedName, String key, Boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void set(Context context, String sharedName, String key, Integer value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void set(Context context, String sharedName, String key, Float value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void set(Context context, String sharedName, String key, Long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Returns default_value, which may itself be null, when the key is missing.
     */
    public static String get(Context context, String sharedName, String key, String default_value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, default_value);
    }

    /**
     * The boxed default is unboxed for getInt, so a null default throws NullPointerException; the
     * int result is boxed again on return.
     */
    public static Integer get(Context context, String sharedName, String key, Integer default_value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, default_value);
    }

    public static Long get(Context context, String sharedName, String key, Long default_value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, default_value);
    }

    /**
     * Takes a primitive default, so the boxed result is never null.
     */
    public static Boolean get(Context context, String sharedName, String key, boolean default_value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, default_value);
    }

    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    public static void remove(Context context, String sharedName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Erases every key in the named file only; for example, clearing the common file keeps the
     * device file's entries.
     */
    public static void clear(Context context, String sharedName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }


}
