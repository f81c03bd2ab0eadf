/*
 * One class covers every profile-area reply, so each getter returns null, 0 or false for anything
 * the parsed reply lacks, and callers must know which reply they parsed. The top-level fields hold
 * the profile counts and scores, and logs holds the sign record. DataBean rows mix address fields
 * and record fields, so one list type serves both kinds of list.
 */
package com.dorderia.current.network.bean;

import java.util.List;

/** Reply of every MineView request: the user profile, invite image, sign state, or a list of rows in data. */
public class MineBean {

    private String message;
    private List<DataBean> data;
    private String phone;
    /**
     * An int flag, not a boolean, matching the JSON value.
     */
    private int is_auth;
    private String inviter;
    /**
     * Spelled like the JSON key; correcting the spelling would stop this field from being filled.
     */
    private int wait_recieve;
    private int wait_shipping;
    private int wait_pay;
    private int complete;
    private String type_tips;
    /**
     * Gold, silver and coupon totals are strings while credit_score is an int, so combining them
     * needs parsing first.
     */
    private String gold_score;
    private String silver_score;
    private String coupons_total;
    private int credit_score;
    private String nickname;
    private String avatar;
    private String image;
    private boolean today_signed;
    /**
     * Each entry has only a signed flag, so its position in the list is the only other information
     * it carries.
     */
    private List<LogsBean> logs;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getPhone() {
        return phone;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public String getInviter() {
        return inviter;
    }

    public int getWait_recieve() {
        return wait_recieve;
    }

    public int getWait_shipping() {
        return wait_shipping;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public int getComplete() {
        return complete;
    }

    public String getType_tips() {
        return type_tips;
    }

    public String getGold_score() {
        return gold_score;
    }

    public String getSilver_score() {
        return silver_score;
    }

    public String getCoupons_total() {
        return coupons_total;
    }

    public int getCredit_score() {
        return credit_score;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImage() {
        return image;
    }

    public boolean isToday_signed() {
        return today_signed;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public static class LogsBean {

        private boolean signed;

        public boolean isSigned() {
            return signed;
        }
    }

    /**
     * Shared row type: one reply fills consignee, is_default and the address parts, another fills
     * amount, the texts and created_at; fields a reply doesn't send stay null or false.
     */
    public static class DataBean {

        private int id;
        private String consignee;
        private String phone;
        /**
         * The getter is named isIs_default after the field; Gson reads the field itself, so
         * renaming the getter doesn't affect parsing.
         */
        private boolean is_default;
        private String detailed_address;
        private String full_address;
        private String province;
        private String city;
        private String district;
        /**
         * A string, so arithmetic on it needs parsing first.
         */
        private String amount;
        private String status_text;
        private String transfer_text;
        /**
         * Kept as the server's string; no date parsing happens here.
         */
        private String created_at;
        private String origin_event_name;
        private String number;
        private String type_name;
        private String pass_name;
        private String pass_phone;

        public int getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public String getDetailed_address() {
            return detailed_address;
        }

        public String getFull_address() {
            return full_address;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getTransfer_text() {
            return transfer_text;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getOrigin_event_name() {
            return origin_event_name;
        }

        public String getNumber() {
            return number;
        }

        public String getType_name() {
            return type_name;
        }

        public String getPass_name() {
            return pass_name;
        }

        public String getPass_phone() {
            return pass_phone;
        }
    }
}
