/*
 * Holds the parsed replies of several cart and order calls in one shape, so each reply fills only
 * the fields it carries and leaves the rest null, 0 or false. A cart listing arrives as a list of
 * store groups in detail, each pairing a StoreBean with its GoodsBeanX lines, plus the totals in
 * total. Checkout fills order, while the status-style reply fills status, msg and data. The only
 * setters are on the shipping choice and the full pricing scheme, so those are the values that can
 * be changed on a parsed object.
 */
package com.dorderia.current.network.bean;

import java.util.List;

/** Reply of cart, cart/checkout, order/store (order) and order/limit (status, msg, data). */
public class CarBean {

    private String message;
    /**
     * One entry per store in the cart; null when the parsed reply is not a cart listing.
     */
    private List<DetailBeanX> detail;
    private TotalBean total;
    private OrderInfoBean order;
    private String msg;
    /**
     * A missing key leaves this false, so a reply without status reads the same as a failed one.
     */
    private boolean status;
    /**
     * Filled by the status-style reply; checkout puts its order under order instead.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public List<DetailBeanX> getDetail() {
        return detail;
    }

    public TotalBean getTotal() {
        return total;
    }

    public OrderInfoBean getOrder() {
        return order;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Amounts are strings except shipping_total, which is a double, so adding shipping to any
     * other total means parsing the string first.
     */
    public static class TotalBean {

        private int selected;
        private String amount;
        private int goods_number;
        private String cash_total;
        private String coupons_total;
        private String credit_score_total;
        private double shipping_total;

        public int getSelected() {
            return selected;
        }

        public String getAmount() {
            return amount;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public String getCash_total() {
            return cash_total;
        }

        public String getCoupons_total() {
            return coupons_total;
        }

        public String getCredit_score_total() {
            return credit_score_total;
        }

        public double getShipping_total() {
            return shipping_total;
        }
    }

    /**
     * Numeric amounts come as doubles, so a value such as 12.5 can be used in arithmetic without
     * parsing.
     */
    public static class OrderInfoBean {

        private int id;
        private String order_number;
        private double order_money;
        private double pay_coupons_number; // a number here, a String in DataBean
        private double pay_credit_score;

        public int getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public double getOrder_money() {
            return order_money;
        }

        public double getPay_coupons_number() {
            return pay_coupons_number;
        }

        public double getPay_credit_score() {
            return pay_credit_score;
        }
    }

    /**
     * Same order fields as OrderInfoBean but with different types, so the two classes can't stand
     * in for each other without changing how the coupon and credit values are read.
     */
    public static class DataBean {

        private int id;
        private String order_number;
        private double order_money;
        private String pay_coupons_number;
        private String pay_credit_score;

        public int getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public double getOrder_money() {
            return order_money;
        }

        public String getPay_coupons_number() {
            return pay_coupons_number;
        }

        public String getPay_credit_score() {
            return pay_credit_score;
        }
    }

    /**
     * One store group of the cart: the store header with its shipping choices, and the cart lines
     * bought from that store.
     */
    public static class DetailBeanX {

        private StoreBean store;
        private List<GoodsBeanX> goods;

        public StoreBean getStore() {
            return store;
        }

        public List<GoodsBeanX> getGoods() {
            return goods;
        }

        public static class StoreBean {

            private int id;
            private String name;
            private int selected;
            private List<ShippingsBean> shippings;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSelected() {
                return selected;
            }

            public List<ShippingsBean> getShippings() {
                return shippings;
            }

            /**
             * A shipping method offered by the store; setSelected lets the choice be changed on
             * the parsed object without a new reply.
             */
            public static class ShippingsBean {

                private int id;
                private String name;
                private int selected;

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
            }
        }

        /**
         * One cart line: number is its quantity and shipping_id an int id, and goods holds the
         * product details with every scheme on offer.
         */
        public static class GoodsBeanX {

            private int id;
            private int number;
            private int selected;
            private int shipping_id;
            private PricingSchemesBean pricing_schemes; // an object here (the chosen scheme), a list in GoodsBean
            private GoodsBean goods;

            public int getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public int getSelected() {
                return selected;
            }

            public int getShipping_id() {
                return shipping_id;
            }

            public PricingSchemesBean getPricing_schemes() {
                return pricing_schemes;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            /**
             * Carries only the key of the chosen scheme; matching it to an entry of the full list
             * in GoodsBean is left to callers.
             */
            public static class PricingSchemesBean {

                private int key;

                public int getKey() {
                    return key;
                }
            }

            /**
             * Product data attached to the cart line; price is a string, and inventory an int
             * stock count.
             */
            public static class GoodsBean {

                private String name;
                private List<String> images;
                private int inventory;
                private String price;
                private List<PricingSchemesBean> pricing_schemes;

                public String getName() {
                    return name;
                }

                public List<String> getImages() {
                    return images;
                }

                public int getInventory() {
                    return inventory;
                }

                public String getPrice() {
                    return price;
                }

                public List<PricingSchemesBean> getPricing_schemes() {
                    return pricing_schemes;
                }

                /**
                 * Shares its simple name with the key-only class one level up, so code outside
                 * must qualify it as GoodsBeanX.GoodsBean.PricingSchemesBean to get this full
                 * scheme and not the key-only one.
                 */
                public static class PricingSchemesBean {

                    private String desc;
                    private String cash;
                    private String credit_score;
                    private String coupons;
                    private int selected;

                    public String getDesc() {
                        return desc;
                    }

                    public String getCash() {
                        return cash;
                    }

                    public String getCredit_score() {
                        return credit_score;
                    }

                    public String getCoupons() {
                        return coupons;
                    }

                    public int getSelected() {
                        return selected;
                    }

                    /**
                     * Writable so the chosen scheme can be marked in the parsed list.
                     */
                    public void setSelected(int selected) {
                        this.selected = selected;
                    }
                }
            }
        }
    }
}
