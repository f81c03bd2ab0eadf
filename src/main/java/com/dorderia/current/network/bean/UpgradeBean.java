/*
 * Maps one group from the reply: heading texts, a buy method given both as a raw value and as
 * display text, and the goods offered in it. With no setters, fields are filled straight from JSON
 * keys of the same names, so absent keys leave null or zero.
 */
package com.dorderia.current.network.bean;

import java.util.List;

/** One group of goods/upgrade or goods/limit; both replies are JSON arrays of it. */
public class UpgradeBean {

    private String title;
    private String name_text;
    private String buy_method_text;
    private String buy_method;
    private List<GoodsBean> goods;

    public String getTitle() {
        return title;
    }

    public String getName_text() {
        return name_text;
    }

    public String getBuy_method_text() {
        return buy_method_text;
    }

    public String getBuy_method() {
        return buy_method;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

        private int id;
        private String name;
        private String price;
        private List<String> images;
        /**
         * A single picture path kept alongside the images list.
         */
        private String thumbnail;
        private String pre_discount_price;
        private String shipping_fee;
        /**
         * The only floating-point field; price, pre-discount price and shipping fee stay strings,
         * exactly as the reply gives them.
         */
        private double is_sale;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getImages() {
            return images;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPre_discount_price() {
            return pre_discount_price;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public double getIs_sale() {
            return is_sale;
        }
    }
}
