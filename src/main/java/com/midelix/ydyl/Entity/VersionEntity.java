/*
 * Describes one app version entry with its version string, update notes, update time, download
 * path and an is_update flag, each read and written through plain accessors.
 */
package com.midelix.ydyl.Entity;

public class VersionEntity {
    String app_version;//app的版本号
    String app_update_content;//更新内容
    String app_update_time;//更新时间
    String app_update_path;//下载app地址
    /**
     * Defaults to false when never set.
     */
    boolean is_update;


    /**
     * The getter is named is_update(), matching the field, not getIs_update() or isIs_update();
     * callers must use this exact name.
     */
    public boolean is_update() {
        return is_update;
    }

    public void setIs_update(boolean is_update) {
        this.is_update = is_update;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_update_content() {
        return app_update_content;
    }

    public void setApp_update_content(String app_update_content) {
        this.app_update_content = app_update_content;
    }

    public String getApp_update_time() {
        return app_update_time;
    }

    public void setApp_update_time(String app_update_time) {
        this.app_update_time = app_update_time;
    }

    public String getApp_update_path() {
        return app_update_path;
    }

    public void setApp_update_path(String app_update_path) {
        this.app_update_path = app_update_path;
    }
}
