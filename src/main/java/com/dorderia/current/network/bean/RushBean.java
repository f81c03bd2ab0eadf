/*
 * Request data for buying a single goods item: goods, shipping and address ids plus one nested
 * price scheme. Values are stored and returned as set, with no checks. The nested scheme has the
 * same four string fields as the pricing scheme in OrderBuyBean but is a separate type, so the two
 * are not interchangeable.
 */
package com.dorderia.current.network.bean;

public class RushBean {

    private String goods_id;
    private String shipping_id;
    private String address_id;
    /**
     * Null until setPrice_schemes is called; the getter returns the same instance, so changes made
     * through it are shared.
     */
    private PriceSchemesBean price_schemes;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public PriceSchemesBean getPrice_schemes() {
        return price_schemes;
    }

    public void setPrice_schemes(PriceSchemesBean price_schemes) {
        this.price_schemes = price_schemes;
    }

    public static class PriceSchemesBean {

        private String desc;
        /**
         * Amounts are strings; nothing here parses or validates them.
         */
        private String cash;
        private String credit_score;
        private String coupons;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getCredit_score() {
            return credit_score;
        }

        public void setCredit_score(String credit_score) {
            this.credit_score = credit_score;
        }

        public String getCoupons() {
            return coupons;
        }

        public void setCoupons(String coupons) {
            this.coupons = coupons;
        }
    }
}
