/*
 * Holds store item details and turns them into JSON. The list's toJSONString builds an array with
 * one object per NChargeItem under fixed keys and writes both amounts as plain decimal strings.
 * NChargeItem has no setters, and its three constructors fill different fields, leaving the rest
 * at empty text or zero. Its own toJSONString writes the same keys as a single object.
 */
package io.lorrerel.common;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelPurchaseDetailList extends ArrayList<LorreRelPurchaseDetailList.NChargeItem> {

    /**
     * An item whose put throws is logged and left out while the rest still go in; an empty list
     * gives "[]".
     */
    public String toJSONString() {
        JSONArray arr = new JSONArray();
        for (NChargeItem item : this) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("productId", item.getProductId());
                obj.put("type", item.getType());
                obj.put("price", item.getPrice());
                // price_with_currency carries the same price string as price.
                obj.put("price_with_currency", item.getPrice());
                // Double.toString can give exponent form, which BigDecimal.toPlainString expands:
                // 1.2E7 micros becomes "12000000", while 1500.0 stays "1500.0".
                obj.put("price_amount", new BigDecimal(Double.toString(item.getPrice_amount())).toPlainString());
                obj.put("price_amount_micros", new BigDecimal(Double.toString(item.getPrice_amount_micros())).toPlainString());
                obj.put("price_currency_code", item.getPrice_currency_code());
                obj.put("title", item.getTitle());
                obj.put("description", item.getDescription());
                arr.put(obj);
            } catch (JSONException e) {
                LorreRelLog.e("billingdetail toJSONString fail!", e);
            }
        }
        return arr.toString();
    }

    public static class NChargeItem {
        private String productId = "";
        private String type = "";
        private String price = "";
        private double price_amount_micros = 0.0f;
        private double price_amount = 0.0f;
        private String price_currency_code = "";
        private String title = "";
        private String description = "";

        /**
         * Takes no amounts and no description, so both amounts stay 0 and description stays empty.
         */
        public NChargeItem(String productId, String type, String price, String title) {
            this.productId = productId;
            this.type = type;
            this.price = price;
            this.title = title;

            // 통화 코드가 주어지지 않으므로 KRW로 고정
            this.price_currency_code = "KRW";
        }

        /**
         * Sets only the micros amount; price_amount stays 0.
         */
        public NChargeItem(String productId, String type, String price, double price_amount_micros, String price_currency_code, String title, String description) {
            this.productId = productId;
            this.type = type;
            this.price = price;
            this.price_amount_micros = price_amount_micros;
            this.price_currency_code = price_currency_code;
            this.title = title;
            this.description = description;
        }

        /**
         * Sets only price_amount; price_amount_micros stays 0 and description stays empty.
         */
        public NChargeItem(String productId, String type, String price, double price_amount, String price_currency_code, String title) {
            this.productId = productId;
            this.type = type;
            this.price = price;
            this.price_amount = price_amount;
            this.price_currency_code = price_currency_code;
            this.title = title;
        }

        public String getProductId() {
            return productId;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public double getPrice_amount_micros() {
            return price_amount_micros;
        }

        public String getPrice_currency_code() {
            return price_currency_code;
        }

        public double getPrice_amount() {
            return price_amount;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Unlike the list version, the amounts go in as JSON numbers, so their text form is left
         * to JSONObject. A JSONException stops the puts and returns the fields written so far.
         */
        public String toJSONString(){
            JSONObject obj = new JSONObject();
            try{
                obj.put("productId", productId);
                obj.put("type", type);
                obj.put("price", price);
                obj.put("price_with_currency", price);
                obj.put("price_amount", price_amount);
                obj.put("price_amount_micros", price_amount_micros);
                obj.put("price_currency_code", price_currency_code);
                obj.put("title", title);
                obj.put("description", description);
            }catch(JSONException e){
                LorreRelLog.e("billingdetail toJSONString fail!", e);
            }

            return obj.toString();
        }

        @Override
        public String toString() {
            return "NChargeItem{" +
                    "productId='" + productId + '\'' +
                    ", type='" + type + '\'' +
                    ", price='" + price + '\'' +
                    ", price_with_currency='" + price + '\'' +
                    ", price_amount_micros=" + price_amount_micros +
                    ", price_amount=" + price_amount +
                    ", price_currency_code='" + price_currency_code + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }
}
