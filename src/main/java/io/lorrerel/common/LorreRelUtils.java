package io.lorrerel.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;

public class LorreRelUtils {
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * String resource in the language chosen through LorreRel.setLanguage (the device's when none
     * was chosen); empty when there is no context or no such resource.
     */
    public static String getStringByRes(Context context, int resId) {
        if (context == null) {
            return "";
        }
        try {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            // Only the locale is replaced; the rest of the device configuration is kept.
            configuration.setLocale(LorreRelLocale.getPersistedData(context, Locale.getDefault()));
            return context.createConfigurationContext(configuration).getResources().getString(resId);
        }
        catch (Exception e) {
            LorreRelLog.e("getStringByRes fail - " + resId, e);
            return "";
        }
    }

    public static String getStringByRes(int resId) {
        // Gives an empty string while LorreRel has no application context.
        return getStringByRes(LorreRel.getInstance().getApplicationContext(), resId);
    }

    public static boolean isConnectivity(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True on the main thread; anywhere else it only warns, since the caller is marked @UiThread.
     */
    public static boolean runningOnUiThread() {
        boolean onUiThread = Looper.getMainLooper() == Looper.myLooper();
        if (!onUiThread) {
            LorreRelLog.w("not running on the UI thread - " + Thread.currentThread().getName());
        }
        return onUiThread;
    }

    /**
     * Whether url has the same scheme, host and port as baseUrl.
     */
    static boolean isSameOrigin(String baseUrl, String url) {
        if (baseUrl == null || url == null) return false;
        Uri base = Uri.parse(baseUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * Whether an optional library is in the app, without initializing the class.
     */
    public static boolean hasClass(String className) {
        try {
            // false keeps static initializers from running. Throwable is caught so that linkage
            // errors also count as absent.
            Class.forName(className, false, LorreRelUtils.class.getClassLoader());
            return true;
        }
        catch (Throwable t) {
            return false;
        }
    }

    public static String getRandomString(int length) {
        // Length 0 gives an empty string; a negative length makes the StringBuilder throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits by SecureRandom.
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * A GraphQL global id is base64 of "Type:id"; gives the id part, or the value itself when it is
     * not such an id.
     */
    public static String getGraphQLId(String id) {
        if (TextUtils.isEmpty(id)) {
            return id;
        }
        try {
            // Example: "VXNlcjo0Mg==" decodes to "User:42" and gives "42".
            String decoded = new String(Base64.decode(id, Base64.DEFAULT), "UTF-8");
            int index = decoded.indexOf(':');
            // Any value that decodes to text with a ':' after its first character is treated as a
            // global id. Decoded text without one returns the input unchanged.
            if (index > 0) {
                return decoded.substring(index + 1);
            }
        }
        catch (Exception e) {
            LorreRelLog.d("not a global id - " + id);
        }
        return id;
    }

    /**
     * Key hash of the app: base64 of the SHA-1 of its signing certificate; empty when unknown.
     */
    public static String getApplicationSignature(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                // From P on, the current signers are read; older releases use the deprecated
                // GET_SIGNATURES.
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            }
            else {
                signatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // "SHA" is SHA-1. Only the first signer is hashed when there are several.
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signatures[0].toByteArray());
            // 20 digest bytes give a 28-character base64 string on one line.
            return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        }
        catch (Exception e) {
            LorreRelLog.e("getApplicationSignature fail", e);
            return "";
        }
    }

    /**
     * Id of a resource written as "@type/name" (or just "name"); 0 when there is none.
     */
    public static int getResourceId(Context context, String name, String type, String packageName) {
        try {
            // Example: "@drawable/icon" looks up "icon", while a name without '/' is used whole
            // because lastIndexOf gives -1. A null name throws here and ends as 0.
            return context.getResources().getIdentifier(name.substring(name.lastIndexOf('/') + 1), type, packageName);
        }
        catch (Exception e) {
            LorreRelLog.e("getResourceId fail - " + name, e);
            return 0;
        }
    }

    /**
     * Query string for the notice and policy pages: project, store, member, token and language.
     */
    public static String getWebviewParams(String projectId, String store) {
        LorreRel lorreRel = LorreRel.getInstance();
        // Each value is URL-encoded and a null one is sent empty, so the parameter list is always
        // complete.
        return "?projectid=" + encode(projectId)
                + "&store=" + encode(store)
                + "&memberid=" + encode(lorreRel.getMemberId())
                + "&token=" + encode(lorreRel.getToken())
                + "&language=" + encode(LorreRelLocale.getServerLanguage(lorreRel.getApplicationContext()))
                + "&device=android";
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * Language code for SENS push from a "language-COUNTRY" tag: Java's old codes are mapped, and
     * Chinese becomes zh-CN or zh-TW.
     */
    public static String getSENSLanguageCode(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "en";
        }
        // Underscores are treated like hyphens. Examples: "zh_HK" gives "zh-TW", "in-ID" gives
        // "id-ID", "pt" gives "pt".
        String[] parts = tag.replace('_', '-').split("-");
        String language = parts[0].toLowerCase(Locale.ROOT);
        String country = parts.length > 1 ? parts[1].toUpperCase(Locale.ROOT) : "";
        if ("in".equals(language)) {
            language = "id";
        }
        else if ("iw".equals(language)) {
            language = "he";
        }
        else if ("ji".equals(language)) {
            language = "yi";
        }
        else if ("zh".equals(language)) {
            // Only TW, HK and MO give zh-TW; any other country, or none, gives zh-CN.
            return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? "zh-TW" : "zh-CN";
        }
        // A tag that starts with a separator leaves the language empty, so "-US" gives "en".
        if (TextUtils.isEmpty(language)) {
            return "en";
        }
        // The country is upper-cased, so "en-us" gives "en-US".
        return TextUtils.isEmpty(country) ? language : language + "-" + country;
    }

    public static boolean validateEmailWithString(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
