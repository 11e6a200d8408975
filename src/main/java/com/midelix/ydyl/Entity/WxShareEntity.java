/*
 * Holds share details as a Content record with title, avatar, redirect_url and auth_type_id, plus
 * a nested Org with org_name, org_duty and reg_name. Every string getter returns "" for null, and
 * the object getters build an empty instance when nothing is set. That means a caller can chain
 * getContent().getOrg_info().getOrg_name() without null checks and get "". These fallback objects
 * are not stored, so setters called on them change nothing kept here.
 */
package com.midelix.ydyl.Entity;

public class WxShareEntity {

    private Content content;

    /**
     * new Content() compiles here only because Content is an inner, non-static class created
     * inside a WxShareEntity instance; code elsewhere would need outerInstance.new Content().
     */
    public Content getContent() {
        return content==null? new Content():content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public class Content {
        String title,avatar,redirect_url,auth_type_id;//分享给好友时显示的主题， 用户个人头像，分享出去跳转的地址，用户类型ID
        public class Org{
            String org_name;//公司名称
            String org_duty;
            String reg_name;

            public String getOrg_name() {
                return org_name==null? "":org_name;
            }

            public void setOrg_name(String org_name) {
                this.org_name = org_name;
            }

            public String getOrg_duty() {
                return org_duty==null? "":org_duty;
            }

            public void setOrg_duty(String org_duty) {
                this.org_duty = org_duty;
            }

            public String getReg_name() {
                return reg_name==null? "":reg_name;
            }

            public void setReg_name(String reg_name) {
                this.reg_name = reg_name;
            }
        }

        public String getTitle() {
            return title==null? "":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar==null? "":avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRedirect_url() {
            return redirect_url==null? "":redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getAuth_type_id() {
            return auth_type_id==null? "":auth_type_id;
        }

        public void setAuth_type_id(String auth_type_id) {
            this.auth_type_id = auth_type_id;
        }

        public Org getOrg_info() {
            return org_info==null? new Org():org_info;
        }

        public void setOrg_info(Org org_info) {
            this.org_info = org_info;
        }

        /**
         * Declared last but still visible to getOrg_info above; stays null until setOrg_info, and
         * reads of it meanwhile get the same unsaved fallback.
         */
        Org org_info;//组织信息
    }
}
