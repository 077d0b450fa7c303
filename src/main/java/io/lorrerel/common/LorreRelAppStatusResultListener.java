package io.lorrerel.common;

/**
 * Adds success and failure outcomes to the status callbacks; failure carries a LorreRelError.
 */
public interface LorreRelAppStatusResultListener extends LorreRelAppStatusListener {

    void onSuccess();

    void onFailure(LorreRelError lorreRelError);
}
