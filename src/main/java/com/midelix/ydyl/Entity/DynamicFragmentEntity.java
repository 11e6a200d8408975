package com.midelix.ydyl.Entity;

import java.util.List;

/**
 * Articles on a user's home page.
 */
public class DynamicFragmentEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int aid;
        private String title;
        private String postdate;
        /**
         * The link here is named redirect_url, not url as in the other article entities.
         */
        private String redirect_url;
        /**
         * Null when the reply omits it.
         */
        private List<String> preview_list;
        /**
         * Counts come as text, as in the other article entities.
         */
        private String click;
        private String like_num;

        public int getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getPostdate() {
            return postdate;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public List<String> getPreview_list() {
            return preview_list;
        }

        public String getClick() {
            return click;
        }

        public String getLike_num() {
            return like_num;
        }
    }
}
