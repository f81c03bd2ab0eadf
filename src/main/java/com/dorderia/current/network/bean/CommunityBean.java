/*
 * Parses two store replies into one class: the list reply puts each store in data and leaves the
 * top-level details null, while the single-store reply fills those details directly and leaves
 * data null. Each listed store nests a preview of its goods one object deeper under store_goods.
 */
package com.dorderia.current.network.bean;

import java.util.List;

/** Reply of store (a list in data) and store/show (one store at top level). */
public class CommunityBean {

    private String message;
    private List<DataBean> data;
    private List<String> shop_env_images;
    private String full_address;
    /**
     * A list, so a store can give more than one number; the list may be empty.
     */
    private List<String> phone;
    private List<String> shipping_methods_text;
    /**
     * Location kept as one string; splitting it into numbers is left to callers.
     */
    private String coordinate;
    private List<String> business_hours;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<String> getShop_env_images() {
        return shop_env_images;
    }

    public String getFull_address() {
        return full_address;
    }

    public List<String> getPhone() {
        return phone;
    }

    public List<String> getShipping_methods_text() {
        return shipping_methods_text;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public List<String> getBusiness_hours() {
        return business_hours;
    }

    /**
     * One store of the list reply; distance is a string, so sorting by it needs parsing first.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String desc;
        private String business_license;
        private String shop_logo;
        private String distance;
        private List<String> business_hours;
        private List<String> shipping_methods_text;
        private StoreGoodsBean store_goods;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getBusiness_license() {
            return business_license;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getDistance() {
            return distance;
        }

        public List<String> getBusiness_hours() {
            return business_hours;
        }

        public List<String> getShipping_methods_text() {
            return shipping_methods_text;
        }

        public StoreGoodsBean getStore_goods() {
            return store_goods;
        }

        /**
         * Wrapper whose only content is the data list, following the JSON nesting, so the goods
         * are reached through getStore_goods().getData() and store_goods must be checked for null
         * first.
         */
        public static class StoreGoodsBean {

            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            /**
             * Goods preview row: price as a string and a single thumbnail path.
             */
            public static class DataBeanX {

                private int id;
                private String name;
                private String price;
                private String thumbnail;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getThumbnail() {
                    return thumbnail;
                }
            }
        }
    }
}
