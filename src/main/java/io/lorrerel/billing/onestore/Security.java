package io.lorrerel.billing.onestore;

import android.text.TextUtils;
import android.util.Base64;

import io.lorrerel.common.LorreRelLog;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the RSA signature (SHA1withRSA) of ONE store purchase data against the app's public key.
 */
public class Security {
    /**
     * Shared by every caller; setPublicKey must run before verifyPurchase can return true.
     */
    private static PublicKey publicKey;

    /** base64Key is the Base64 X.509 RSA public key of the app; a bad key leaves none set. */
    public static void setPublicKey(String base64Key) {
        // Cleared first, so a key that fails to parse never leaves an earlier key in place.
        publicKey = null;
        try {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
        } catch (Exception e) {
            LorreRelLog.e("invalid public key", e);
        }
    }

    /** True only when signature (Base64) is a valid signature of signedData by the set key. */
    public static boolean verifyPurchase(String signedData, String signature) {
        // No key or empty input gives false rather than an exception.
        if (publicKey == null || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            LorreRelLog.e("verifyPurchase error", e);
            return false;
        }
    }
}
