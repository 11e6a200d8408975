// Stand-in for the Tencent IM SDK's TIMImageElem: one image, the local file it was given.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path;

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<TIMImage> getImageList() {
        List<TIMImage> list = new ArrayList<>();
        if (path != null) list.add(new TIMImage(path));
        return list;
    }
}
