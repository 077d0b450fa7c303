/*
 * Keeps the uniqueId, signature and raw JSON given at construction, plus order, product, price and
 * game ids filled in through setters afterwards. Setters do no checks, so any field that is never
 * set stays null, and toString prints it as 'null'. equals and hashCode are not overridden, so two
 * instances holding the same values are still unequal.
 */
package io.lorrerel.common;

/**
 * Completed purchase handed to the game's purchase listener.
 */
public class LorreRelPurchaseInfo {
    private String uniqueId;
    private String signature;
    private String originalJson;
    /**
     * The store order id and lorrerelOrderId are separate values, and each is set on its own.
     */
    private String orderId;
    private String currency;
    private String productName;
    /**
     * Price is kept as the text it was given, with no numeric parsing or currency handling here.
     */
    private String price;
    private String productId;
    private String lorrerelOrderId;
    private String serverId;
    private String playerId;
    private String etc;

    /**
     * Only these three values can be set here, and none of them has a setter, so they do not
     * change after construction.
     */
    public LorreRelPurchaseInfo(String uniqueId, String signature, String originalJson) {
        this.uniqueId = uniqueId;
        this.signature = signature;
        this.originalJson = originalJson;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getSignature() {
        return signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLorrerelOrderId() {
        return lorrerelOrderId;
    }

    public void setLorrerelOrderId(String lorrerelOrderId) {
        this.lorrerelOrderId = lorrerelOrderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getEtc() {
        return etc;
    }

    public void setEtc(String etc) {
        this.etc = etc;
    }

    @Override
    public String toString() {
        // Lists every field, including the signature and the raw JSON, so any log that receives
        // this string gets the full purchase payload.
        return "LorreRelPurchaseInfo{" +
                "productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", lorrerelOrderId='" + lorrerelOrderId + '\'' +
                ", price='" + price + '\'' +
                ", currency='" + currency + '\'' +
                ", uniqueId='" + uniqueId + '\'' +
                ", serverId='" + serverId + '\'' +
                ", playerId='" + playerId + '\'' +
                ", etc='" + etc + '\'' +
                ", signature='" + signature + '\'' +
                ", originalJson='" + originalJson + '\'' +
                '}';
    }
}
