/*
 * Models an advertisement response in three nested serializable layers: the outer object holds one
 * content value, which holds a server time and a list of adverts, each with ids, links, online and
 * offline times, a stay time and an open position. The getters stand in for missing values: a null
 * content yields a fresh empty content, a null advert list yields a fresh empty list, and null
 * advert strings yield an empty string. Both inner classes are non-static, so each instance is
 * tied to the enclosing instance that created it.
 */
package com.midelix.ydyl.Entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告返回的实体类
 */

public class AdvertiseEntity implements Serializable {

    /**
     * Package-private and null until set; read it through getContent to get the fallback.
     */
    MyContent content;

    public MyContent getContent() {
        // A null content gives a new, unstored MyContent on each call, so changes made to it are
        // lost; call setContent to keep one.
        return content == null ? new MyContent() : content;
    }

    public void setContent(MyContent content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "AdvertiseEntity{" +
                "content=" + content +
                '}';
    }


    public class MyContent implements Serializable {

        /**
         * Boxed Long, so it stays null when never set, and getCurrentTime passes that null
         * through.
         */
        Long currentTime;

        public Long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(Long currentTime) {
            this.currentTime = currentTime;
        }

        /**
         * Starts as an empty list, but setAd_list may store null, which the getter guards against.
         */
        ArrayList<Advertise> ad_list = new ArrayList<>();

        public ArrayList<Advertise> getAd_list() {
            // A null list gives a fresh empty list that is not stored, so adding to what is
            // returned has no lasting effect in that case.
            if (ad_list == null) {
                return new ArrayList<>();
            }
            return ad_list;
        }

        public void setAd_list(ArrayList<Advertise> ad_list) {
            this.ad_list = ad_list;
        }

        @Override
        public String toString() {
            // Prints only ad_list; currentTime is left out.
            return "MyContent{" +
                    "ad_list=" + ad_list +
                    '}';
        }

        /**
         * Non-static inner class: each Advertise holds a reference to the MyContent it was created
         * through.
         */
        public class Advertise implements Serializable {

            /**
             * The int fields default to 0 when never set, so a 0 cannot be told apart from a
             * missing value.
             */
            int ad_id;
            int type;
            String picture_url;
            String url;
            String online_time;
            String offline_time;
            int stay_time;
            int open_position;

            public String getPicture_url() {
                // A null field reads back as an empty string here and in the other three string
                // getters, while toString prints the raw field and may show null.
                return picture_url == null ? "" : picture_url;
            }

            public void setPicture_url(String picture_url) {
                this.picture_url = picture_url;
            }

            public String getUrl() {
                return url == null ? "" : url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getOnline_time() {
                return online_time == null ? "" : online_time;
            }

            public void setOnline_time(String online_time) {
                this.online_time = online_time;
            }

            public String getOffline_time() {
                return offline_time == null ? "" : offline_time;
            }

            public void setOffline_time(String offline_time) {
                this.offline_time = offline_time;
            }

            public int getAd_id() {
                return ad_id;
            }

            public void setAd_id(int ad_id) {
                this.ad_id = ad_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStay_time() {
                return stay_time;
            }

            public void setStay_time(int stay_time) {
                this.stay_time = stay_time;
            }

            public int getOpen_position() {
                return open_position;
            }

            public void setOpen_position(int open_position) {
                this.open_position = open_position;
            }

            @Override
            public String toString() {
                return "Advertise{" +
                        "ad_id=" + ad_id +
                        ", type=" + type +
                        ", picture_url='" + picture_url + '\'' +
                        ", url='" + url + '\'' +
                        ", online_time='" + online_time + '\'' +
                        ", offline_time='" + offline_time + '\'' +
                        ", stay_time=" + stay_time +
                        ", open_position=" + open_position +
                        '}';
            }
        }


    }
}
