/*
 * Models an app configuration response with shared settings, iOS settings and Android settings,
 * each in its own static nested class under one content object. Only the shared section does more
 * than hold data: it can write its customer and system uid values into key-value storage through
 * SpUtils, skipping any value that StringUtils.isNotEmptyString rejects. Both save methods read
 * the fields as they are at call time, so the fields must be filled before either save is called.
 */
package com.midelix.ydyl.Entity;

import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.SpUtils;

public class AppConfigEntity {


    private ContentBean content;

    public ContentBean getContent() {
        // Returns null when no content was set; there is no fallback object.
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private CommonBean common;
        private IosBean ios;
        private AndroidBean android;

        public CommonBean getCommon() {
            return common;
        }

        public void setCommon(CommonBean common) {
            this.common = common;
        }

        public IosBean getIos() {
            return ios;
        }

        public void setIos(IosBean ios) {
            this.ios = ios;
        }

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean {

            private String h5_invoice_url;

            public String getH5_invoice_url() {

                // A null invoice URL reads back as an empty string.
                return h5_invoice_url == null ? "" : h5_invoice_url;
            }

            public void setH5_invoice_url(String h5_invoice_url) {
                this.h5_invoice_url = h5_invoice_url;
            }
        }

        public static class IosBean {

            /**
             * An int that stays 0 when never set.
             */
            private int is_display_special_content;

            public int getIs_display_special_content() {
                return is_display_special_content;
            }

            public void setIs_display_special_content(int is_display_special_content) {
                this.is_display_special_content = is_display_special_content;
            }
        }

        public static class CommonBean {

            private String system_uid;
            private String customer_uid;
            private String content_notice_url;
            private String project_default_info_signature;

            public String getCustomer_uid() {
                return customer_uid;
            }

            public void setCustomer_uid(String customer_uid) {
                this.customer_uid = customer_uid;
            }

            public String getSystem_uid() {
                return system_uid;
            }

            /**
             * Stores customer_uid under the key "customer_uid" only when the check passes;
             * otherwise any value already stored under that key stays as it was.
             */
            public void saveCustomerUid() {
                String customerUid = getCustomer_uid();
                if (StringUtils.isNotEmptyString(customerUid)) {
                    SpUtils.put("customer_uid", customerUid);
                }


            }

            /**
             * Follows the same rule as saveCustomerUid, under the key "system_uid".
             */
            public void saveSystemUid() {
                String systemUid = getSystem_uid();
                if (StringUtils.isNotEmptyString(systemUid)) {
                    SpUtils.put("system_uid", systemUid);
                }

            }

            public void setSystem_uid(String system_uid) {
                this.system_uid = system_uid;
            }

            public String getContent_notice_url() {
                // A null notice URL reads back as an empty string, whereas
                // getProject_default_info_signature and the uid getters return null unchanged.
                return content_notice_url == null ? "" : content_notice_url;
            }

            public void setContent_notice_url(String content_notice_url) {
                this.content_notice_url = content_notice_url;
            }

            public String getProject_default_info_signature() {
                return project_default_info_signature;
            }

            public void setProject_default_info_signature(String project_default_info_signature) {
                this.project_default_info_signature = project_default_info_signature;
            }


        }
    }
}
