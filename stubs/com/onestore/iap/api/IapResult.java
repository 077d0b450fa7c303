// Stand-in for com.onestore.iap.api (ONE store IAP SDK), written from the SDK's callers.
package com.onestore.iap.api;

/** Error results handed to the listeners' onError. */
public enum IapResult {
    RESULT_USER_CANCELED("Payment is cancelled by the user."),
    RESULT_NEED_LOGIN("Login to ONE store is needed."),
    RESULT_ITEM_NOT_OWNED("The purchase is not owned.");

    private final String description;

    IapResult(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
