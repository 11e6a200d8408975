package com.midelix.ydyl.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The membership packages on offer.
 */
public class PayContentEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        // Never returns null. A missing content gives a fresh empty list, so adding to that list
        // does not change this object.
        return content == null ? new ArrayList<ContentBean>() : content;
    }

    public static class ContentBean {
        private String name;
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
