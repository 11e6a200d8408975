// Stand-in for the Tencent IM SDK's TIMImage: its url is the local file path of the image.
package com.tencent;

public class TIMImage {
    private final String url;

    TIMImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
