/*
 * Plain data holder for a purchase request: one address id plus a list of settlement entries, each
 * tying a cart id and a shipping id to one pricing scheme. Values are only stored and returned;
 * nothing here checks, parses or copies them. The nested types are static, so a settlement or a
 * scheme can be built on its own and attached through the setters.
 */
package com.dorderia.current.network.bean;

import java.util.List;

public class OrderBuyBean {

    private String address_id;
    /**
     * Stays null until setSettlement is called; the getter returns the same list reference, so
     * changes made through it are seen by this object.
     */
    private List<SettlementBean> settlement;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public List<SettlementBean> getSettlement() {
        return settlement;
    }

    public void setSettlement(List<SettlementBean> settlement) {
        this.settlement = settlement;
    }

    public static class SettlementBean {

        private String cart_id;
        private String shipping_id;
        /**
         * Holds one pricing scheme per settlement entry, unlike OrderItemBean, which keeps a list
         * of schemes of another nested type.
         */
        private PricingSchemesBean pricing_schemes;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getShipping_id() {
            return shipping_id;
        }

        public void setShipping_id(String shipping_id) {
            this.shipping_id = shipping_id;
        }

        public PricingSchemesBean getPricing_schemes() {
            return pricing_schemes;
        }

        public void setPricing_schemes(PricingSchemesBean pricing_schemes) {
            this.pricing_schemes = pricing_schemes;
        }

        public static class PricingSchemesBean {

            private String desc;
            /**
             * Cash, credit score and coupon amounts are kept as strings exactly as set, so any
             * numeric use needs parsing by the caller.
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
}
