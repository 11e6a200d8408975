package com.midelix.ydyl.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Defaults for publishing a project. Callers also cache it with Gson and read the cached copy back,
 * so every field here round-trips through JSON.
 */
public class ProReleaseDefaultInfoEntity {
    /**
     * Gson writes fields directly and needs no setters, so a copy read back from the cache holds
     * the same values as the reply.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String preview_url;
        /**
         * Callers pick index 0 or 1 at random, so it needs at least two entries.
         */
        private List<String> default_cover_pic;
        private String signature;
        /**
         * These lists are null if the reply omits them, and a cached copy keeps the same nulls.
         */
        private List<ProTypeBean> pro_type;
        private List<ProCooperateTypeBean> pro_cooperate_type;
        private List<IndustryContentBean> industry_content;

        public String getPreview_url() {
            return preview_url;
        }

        /**
         * Returns the stored list itself, not a copy. With fewer than two entries, picking index 1
         * throws IndexOutOfBoundsException.
         */
        public List<String> getDefault_cover_pic() {
            return default_cover_pic;
        }

        public String getSignature() {
            return signature;
        }

        public List<ProTypeBean> getPro_type() {
            return pro_type;
        }

        public List<ProCooperateTypeBean> getPro_cooperate_type() {
            return pro_cooperate_type;
        }

        public List<IndustryContentBean> getIndustry_content() {
            return industry_content;
        }

        /**
         * A first-level industry with its second-level list.
         */
        public static class IndustryContentBean {
            /**
             * This is the first-level id. IndustryTwoBean uses the same name, industry_id, for the
             * second level, so an id alone does not tell which level it came from.
             */
            private int industry_id;
            private String industry_class_name;
            /**
             * Null when the reply gives an industry no second-level list.
             */
            private List<IndustryTwoBean> industry_two;

            public int getIndustry_id() {
                return industry_id;
            }

            public void setIndustry_id(int industry_id) {
                this.industry_id = industry_id;
            }

            public String getIndustry_class_name() {
                return industry_class_name;
            }

            public void setIndustry_class_name(String industry_class_name) {
                this.industry_class_name = industry_class_name;
            }

            public List<IndustryTwoBean> getIndustry_two() {
                return industry_two;
            }

            public void setIndustry_two(List<IndustryTwoBean> industry_two) {
                this.industry_two = industry_two;
            }

            /**
             * Serializable because lists of it travel as Intent extras. check is the local
             * selection state.
             */
            public static class IndustryTwoBean implements Serializable {
                /**
                 * No serialVersionUID is declared, so Java derives one from the class shape, and
                 * changing the fields changes it.
                 */
                private int industry_id;
                private String industry_class_name;
                /**
                 * check is not transient, so it is written to the Gson cache and into Intent
                 * extras. A cached or passed copy keeps the last selection.
                 */
                private boolean check;

                public int getIndustry_id() {
                    return industry_id;
                }

                public void setIndustry_id(int industry_id) {
                    this.industry_id = industry_id;
                }

                public String getIndustry_class_name() {
                    return industry_class_name;
                }

                public void setIndustry_class_name(String industry_class_name) {
                    this.industry_class_name = industry_class_name;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }

        public static class ProCooperateTypeBean {
            private int id;
            private String cootypename;

            public int getId() {
                return id;
            }

            public String getCootypename() {
                return cootypename;
            }
        }

        public static class ProTypeBean {
            private int id;
            private String typename;

            public int getId() {
                return id;
            }

            public String getTypename() {
                return typename;
            }
        }
    }
}
