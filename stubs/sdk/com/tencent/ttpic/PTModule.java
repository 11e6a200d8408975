// Stand-in for the Pitu PTModule: nothing to set up, as no frame is processed.
package com.tencent.ttpic;

import android.opengl.EGLContext;

public class PTModule {
    private static final PTModule instance = new PTModule();

    public static PTModule getInstance() {
        return instance;
    }

    public void init(EGLContext context) {
    }

    public void destroy() {
    }
}
