package io.lorrerel.common;

/**
 * Result of a purchase: the purchase info, a cancel by the user, or an error.
 */
public interface LorreRelPurchaseListener<T extends LorreRelPurchaseInfo> {
    /**
     * T lets a caller receive a subclass of LorreRelPurchaseInfo without casting.
     */
    void onSuccess(T data);
    void onCancel();
    void onFailure(LorreRelError error);
}
