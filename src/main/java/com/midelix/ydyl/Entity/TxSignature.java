/*
 * Wraps a single im_signature string inside a nested ContentBean, and both levels override
 * toString so the value appears in printed output.
 */
package com.midelix.ydyl.Entity;

public class TxSignature {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // A null content prints as content=null. Otherwise the text comes from
        // ContentBean.toString, giving TxSignature{content=ContentBean{im_signature='abc'}}.
        return "TxSignature{" +
                "content=" + content +
                '}';
    }

    public static class ContentBean {

        private String im_signature;

        public String getIm_signature() {
            return im_signature;
        }

        public void setIm_signature(String im_signature) {
            this.im_signature = im_signature;
        }

        @Override
        public String toString() {
            return "ContentBean{" +
                    "im_signature='" + im_signature + '\'' +
                    '}';
        }
    }
}
