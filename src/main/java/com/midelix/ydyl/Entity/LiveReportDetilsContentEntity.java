/*
 * Holds three string values, live_duration, uv and like_num. Each getter maps a null field to an
 * empty string, so on a fresh object getLike_num() returns "" rather than null. The setters store
 * their values unchanged, including null.
 */
package com.midelix.ydyl.Entity;

public class LiveReportDetilsContentEntity {
    String live_duration;
    String uv;
    String like_num;

    public String getLive_duration() {
        return live_duration==null?"":live_duration;
    }

    public void setLive_duration(String live_duration) {
        this.live_duration = live_duration;
    }

    public String getUv() {
        return uv==null?"":uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getLike_num() {
        return like_num==null?"":like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
