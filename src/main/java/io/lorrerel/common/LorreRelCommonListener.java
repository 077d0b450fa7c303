package io.lorrerel.common;

/**
 * Callback for operations that report only success or a LorreRelError.
 */
public interface LorreRelCommonListener {
    void onSuccess();
    void onFailure(LorreRelError error);
}
