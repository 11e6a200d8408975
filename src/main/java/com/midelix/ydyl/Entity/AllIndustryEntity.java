package com.midelix.ydyl.Entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All industries, each with its children.
 */
public class AllIndustryEntity {
    /**
     * Null when the reply omits content. Each parent's children list may also be null.
     */
    private ArrayList<ContentBean> content;

    public ArrayList<ContentBean> getContent() {
        return content;
    }

    /**
     * id and pid have setters but no getters, so callers cannot read them back from this class.
     */
    public static class ContentBean {
        private int id;
        private int pid;
        private String name;
        private ArrayList<ChildrenBean> children;

        public void setId(int id) {
            this.id = id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Serializable because the children list travels as an Intent extra.
         */
        public static class ChildrenBean implements Serializable {
            private int id;
            private int pid;
            private String name;

            public int getId() {
                return id;
            }

            /**
             * pid can be written but not read; getId is the only id a child gives back.
             */
            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
