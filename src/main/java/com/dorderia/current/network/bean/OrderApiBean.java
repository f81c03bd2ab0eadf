/*
 * Holds every OrderView reply in one shape: list replies fill data with goods, category or
 * shipping rows, and the product reply fills the top-level fields and leaves data null.
 * IntegralBean extends this class, so the shipping reply reuses the same row type. DataBean's
 * selected and the PricingSchemesBean amounts have setters, so those values can be changed after
 * parsing or built in code.
 */
package com.dorderia.current.network.bean;

import java.util.List;

/** Reply of every OrderView request: goods, category or shipping rows in data, or one product at top level. */
public class OrderApiBean {

    private String message;
    private List<DataBean> data;
    private String kefu_tel;
    /**
     * Stock count as an int; a missing key leaves it 0.
     */
    private int inventory;
    private List<PricingSchemesBean> pricing_schemes;
    private List<String> images;
    private String name;
    /**
     * An int flag from the server; 0 when the key is missing.
     */
    private int new_user_promotion;
    private String sku_num;
    private String subtitle;
    private int score;
    /**
     * Price and pre-discount price are both strings, so showing a saving means parsing both.
     */
    private String price;
    private String pre_discount_price;
    /**
     * Key/value spec rows in the order of the reply.
     */
    private List<DetailBean> detail;
    private String h5_desc;
    /**
     * A string, so numeric use needs parsing.
     */
    private String total;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getKefu_tel() {
        return kefu_tel;
    }

    public int getInventory() {
        return inventory;
    }

    public List<PricingSchemesBean> getPricing_schemes() {
        return pricing_schemes;
    }

    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public int getNew_user_promotion() {
        return new_user_promotion;
    }

    public String getSku_num() {
        return sku_num;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getScore() {
        return score;
    }

    public String getPrice() {
        return price;
    }

    public String getPre_discount_price() {
        return pre_discount_price;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public String getH5_desc() {
        return h5_desc;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Row shared by the goods, category and shipping lists; selected has a setter so a choice can
     * be marked on the parsed row.
     */
    public static class DataBean {

        private int id;
        private String name;
        private int selected;
        private List<String> images;
        private String price;
        private String pre_discount_price;
        /**
         * An int flag, not a boolean, as the JSON sends it.
         */
        private int is_sale;
        private String store_name;
        /**
         * Fee as a string, like the prices.
         */
        private String shipping_fee;
        private String thumbnail;
        private int new_user_promotion;
        private int score;
        private String detail_ext;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public List<String> getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }

        public String getPre_discount_price() {
            return pre_discount_price;
        }

        public int getIs_sale() {
            return is_sale;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getNew_user_promotion() {
            return new_user_promotion;
        }

        public int getScore() {
            return score;
        }

        public String getDetail_ext() {
            return detail_ext;
        }
    }

    /**
     * One spec row of the product, with both key and value kept as strings.
     */
    public static class DetailBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Payment split of a product, with cash, credit score and coupons as strings; its setters let
     * a scheme be built in code as well as parsed.
     */
    public static class PricingSchemesBean {

        private String plan;
        private String desc; // no accessor; kept for the Gson round trip into CarBean's GoodsBean.PricingSchemesBean
        private String cash;
        private String credit_score;
        private String coupons;

        public void setPlan(String plan) {
            this.plan = plan;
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
