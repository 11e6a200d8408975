package com.midelix.ydyl.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a payment request: the order id, WeChat's pay request fields and Alipay's order string.
 */
public class PayAskEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * orders_id is the order id itself. The fields after it are WeChat's pay request and
         * Alipay's order string.
         */
        private String orders_id;
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX. This annotation maps it to
         * the JSON key "package"; without it the value stays null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String order_info;

        public String getOrders_id() {
            return orders_id;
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

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrder_info() {
            return order_info;
        }
    }
}
