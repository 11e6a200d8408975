/*
 * Holds a list of project history entries in content, each a MyContent with a project id, title,
 * post date, int status, preview and URL. The string getters return an empty string for null, the
 * ints default to 0, and getContent returns null until a list is set.
 */
package com.midelix.ydyl.Entity;

import java.util.ArrayList;

public class MyHistoryProjectEntity {
    ArrayList<MyContent>content;

    public ArrayList<MyContent> getContent() {
        return content;
    }

    public void setContent(ArrayList<MyContent> content) {
        this.content = content;
    }


    /**
     * Non-static inner class, so each instance needs an enclosing MyHistoryProjectEntity, created
     * with outer.new MyContent().
     */
    public class MyContent{

        int pro_id;
        String pro_title;
        String pro_postdate;
        /**
         * Plain int with no range check; it reads as 0 when unset.
         */
        int status;
        String pro_preview;
        String url;

        public String getUrl() {
            return url==null?"":url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getPro_id() {
            return pro_id;
        }

        public void setPro_id(int pro_id) {
            this.pro_id = pro_id;
        }

        public String getPro_title() {
            return pro_title==null?"":pro_title;
        }

        public void setPro_title(String pro_title) {
            this.pro_title = pro_title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPro_preview() {
            return pro_preview==null?"":pro_preview;
        }

        public void setPro_preview(String pro_preview) {
            this.pro_preview = pro_preview;
        }

        public String getPro_postdate() {
            return pro_postdate==null?"":pro_postdate;
        }

        public void setPro_postdate(String pro_postdate) {
            this.pro_postdate = pro_postdate;
        }
    }
}
