/*
 * Holds the parsed reply of an order-status request: a message and a list of orders, each order
 * carrying its store's name and a nested list of goods lines with quantity, subtotal and the goods
 * themselves. Field names copy the reply's snake_case keys and there are no setters, so values
 * arrive only through a parser that writes fields directly. Every getter returns null or 0 for a
 * key the reply left out.
 */
package com.dorderia.current.network.bean;

import java.util.List;

public class OrderStateBean {

    private String message;
    private List<DataBeanX> data;

    public String getMessage() {
        return message;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {

        private int id;
        private String order_number;
        private int status;
        private int delete_able;
        private StoreBean store;
        private OrderGoodsBean order_goods;

        public int getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public int getStatus() {
            return status;
        }

        public int getDelete_able() {
            return delete_able;
        }

        public StoreBean getStore() {
            return store;
        }

        public OrderGoodsBean getOrder_goods() {
            return order_goods;
        }

        public static class StoreBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Wraps the goods list in its own data key, mirroring the reply's nesting, so the lines
         * are reached as getOrder_goods().getData().
         */
        public static class OrderGoodsBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private int number;
                /**
                 * Subtotal and the goods price stay strings, so the amount is shown exactly as the
                 * reply wrote it, with no number conversion or rounding.
                 */
                private String subtotal;
                private GoodsBean goods;

                public int getNumber() {
                    return number;
                }

                public String getSubtotal() {
                    return subtotal;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public static class GoodsBean {

                    private int id;
                    private String name;
                    private String subtitle;
                    private String price;
                    /**
                     * Image addresses in reply order; null when the key is missing.
                     */
                    private List<String> images;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getSubtitle() {
                        return subtitle;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public List<String> getImages() {
                        return images;
                    }
                }
            }
        }
    }
}
