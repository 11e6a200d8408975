// Stand-in for the LiteAV beauty-processor interface that BeautyProcessorImpl implements, under its minified letters.
package com.tencent.liteav.beauty.b;

public interface ant {
    /** Sets up; the result is not used. */
    boolean a();

    /** Releases. */
    void d();

    /** Face landmarks of the last frame as x, y pairs, or null. */
    float[] c();

    void a(int width, int height);

    /** Sticker path. */
    void a(String path);

    /** Processes a texture and returns the texture to show. */
    int b(int textureId);

    void d(int level);

    void c(int level);

    void e(int level);

    void f(int level);

    void a_(int level);

    void g(int level);
}
