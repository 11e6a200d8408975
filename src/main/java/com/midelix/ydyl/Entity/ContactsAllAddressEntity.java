package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * All areas, certification types, cooperation types, fund scopes and industries, as the filter
 * lists of the search screens.
 */
public class ContactsAllAddressEntity {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * The filter lists. A list the reply leaves out stays null.
     */
    public static class ContentBean {
        /**
         * area_code is an int, the same as JsonBean's area_code.
         */
        private List<AreaBean> area;
        private List<Auth> auth;
        private List<CooperateTypeBean> cooperate_type;
        private List<FundsScopeBean> funds_scope;
        /**
         * Read by no caller; MyOneAdapter lists IndustryBean items.
         */
        private List<IndustryBean> industry;

        public List<AreaBean> getArea() {
            return area;
        }

        public List<Auth> getAuth() {
            return auth;
        }

        public List<CooperateTypeBean> getCooperate_type() {
            return cooperate_type;
        }

        public List<FundsScopeBean> getFunds_scope() {
            return funds_scope;
        }

        /**
         * Nothing here removes duplicates: two entries with the same code are both kept.
         */
        public static class AreaBean {
            private int area_code;
            private String area_name;

            public int getArea_code() {
                return area_code;
            }

            public String getArea_name() {
                return area_name;
            }
        }

        /**
         * Callers also build one locally for the "no filter" row (id 0).
         */
        public static class Auth {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            /**
             * The setters let callers build the local "no filter" entry, which the reply does not
             * contain.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Settable like Auth, so rows can be built locally and mixed with parsed ones.
         */
        public static class CooperateTypeBean {
            private int id;
            private String cootypename;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCootypename() {
                return cootypename;
            }

            public void setCootypename(String cootypename) {
                this.cootypename = cootypename;
            }
        }

        /**
         * This funds_scope is the numeric code of one scope. The outer funds_scope is the list
         * that holds these.
         */
        public static class FundsScopeBean {
            private int funds_scope;
            private String funds_scope_name;

            public int getFunds_scope() {
                return funds_scope;
            }

            public void setFunds_scope(int funds_scope) {
                this.funds_scope = funds_scope;
            }

            public String getFunds_scope_name() {
                return funds_scope_name;
            }

            public void setFunds_scope_name(String funds_scope_name) {
                this.funds_scope_name = funds_scope_name;
            }
        }

        /**
         * Only name is mapped. Gson drops any other keys in each industry item.
         */
        public static class IndustryBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
