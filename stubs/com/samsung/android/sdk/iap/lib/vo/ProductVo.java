// Stand-in for com.samsung.android.sdk.iap.lib (Samsung Galaxy Store IAP SDK), written from the SDK's callers.
package com.samsung.android.sdk.iap.lib.vo;

/** A consumable ("item") product; the stand-in has no catalogue, so it knows no name or price. */
public class ProductVo {
    private final String itemId;

    public ProductVo(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getType() {
        return "item";
    }

    public String getItemName() {
        return itemId;
    }

    public Double getItemPrice() {
        return 0.0;
    }

    public String getItemPriceString() {
        return "0";
    }

    public String getCurrencyCode() {
        return "";
    }

    public String dump() {
        return "ItemId: " + itemId + ", Type: item";
    }
}
