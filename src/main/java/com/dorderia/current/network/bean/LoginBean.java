/*
 * Shares one class across every login reply and the payment reply, so each reply fills only its
 * own fields and leaves the rest null or 0. Token fields exist both at top level and inside meta,
 * and which of the two a reply fills depends on that reply. DataBean holds the payment parameters
 * under the key names the server sends, plus auth_info.
 */
package com.dorderia.current.network.bean;

import com.google.gson.annotations.SerializedName;

/** Reply of every LoginView request, and the WeChat pay parameters of order/payment. */
public class LoginBean {

    private String message;
    private String access_token;
    private String token_type;
    private String phone;
    /**
     * Nested token pair with the same two fields as the top level; check the place the parsed
     * reply actually fills.
     */
    private MetaBean meta;
    private String key;
    private String auth;
    private String sign;
    private String share;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getPhone() {
        return phone;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public String getKey() {
        return key;
    }

    public String getAuth() {
        return auth;
    }

    public String getSign() {
        return sign;
    }

    public String getShare() {
        return share;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {

        private String access_token;
        private String token_type;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }
    }

    /**
     * Payment parameters of order/payment; auth_info belongs to a different reply and is null
     * here.
     */
    public static class DataBean {

        private String auth_info;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Parsed as a long, so a consumer that takes the timestamp as text needs String.valueOf.
         */
        private long timestamp;
        /**
         * package is a reserved word in Java, so the field needs another name and this annotation
         * ties it to the JSON key.
         */
        @SerializedName("package")
        private String packageX; // JSON key "package"
        /**
         * Separate from the top-level sign of LoginBean; each is filled only by its own reply.
         */
        private String sign;

        public String getAuth_info() {
            return auth_info;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
