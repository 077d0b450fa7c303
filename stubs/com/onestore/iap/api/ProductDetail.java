// Stand-in for com.onestore.iap.api (ONE store IAP SDK), written from the SDK's callers.
package com.onestore.iap.api;

/** An in-app product; the stand-in has no catalogue, so it knows no title or price. */
public class ProductDetail {
    private final String productId;

    public ProductDetail(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return IapEnum.ProductType.IN_APP.getType();
    }

    public String getTitle() {
        return productId;
    }

    public String getPrice() {
        return "0";
    }

    @Override
    public String toString() {
        return "ProductDetail{productId=" + productId + "}";
    }
}
