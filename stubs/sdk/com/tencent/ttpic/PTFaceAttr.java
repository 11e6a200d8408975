// Stand-in for the Pitu PTFaceAttr: the faces found in a frame (none here).
package com.tencent.ttpic;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PTFaceAttr {
    public List<List<PointF>> getAllFacePoints() {
        return new ArrayList<>();
    }
}
