/*
 * Applies face detection, an optional sticker pass and an optional beauty pass to an OpenGL
 * texture for each video frame, behind the interface ant. a() must run first, on a thread with a
 * current EGL context. It binds PTModule to that context, creates PTBeauty, re-applies the stored
 * shape levels and allocates two output textures. For each frame, b(int) detects faces at a
 * reduced scale, keeps the first face's points for c(), and feeds the sticker output into the
 * beauty pass, returning the last texture written. d() releases the effects, the textures and the
 * module.
 */
package com.tencent.beauty.pitu;

import android.graphics.PointF;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;

import com.tencent.liteav.beauty.b.ant;
import com.tencent.ttpic.PTBeauty;
import com.tencent.ttpic.PTFaceAttr;
import com.tencent.ttpic.PTFaceDetector;
import com.tencent.ttpic.PTModule;
import com.tencent.ttpic.PTSticker;
import com.tencent.ttpic.config.BeautyRealConfig;

import java.util.List;

public class BeautyProcessorImpl implements ant
{
    private PTSticker sticker = null;
    private PTBeauty beauty = null;
    private int stickerTexture = -1;
    private int beautyTexture = -1;
    public static String TAG = "GPUPitu";
    private int width = 0;
    private int height = 0;
    /**
     * Lower bound for the detection scale, about one sixth of the frame size.
     */
    private static double DEFAULT_SCALE = 0.1666666716337204;
    private double scale = DEFAULT_SCALE;
    private String stickerPath;
    /**
     * Result array reused by c(); each call overwrites the values returned by the previous one.
     */
    private float[] landmarks = null;
    /**
     * Points of the first face found by the last b(int) call, or null when no face was found.
     */
    private List<PointF> facePoints = null;
    public static final int[] SAMPLE_INDICES_A = {
            2, 4, 5, 6, 8
    };
    public static final int[] SAMPLE_INDICES_B = {16, 14, 13, 12, 10};

    /**
     * Converts a setter level into a PTBeauty parameter; for example, level 2 becomes 30.
     */
    private int levelScale = 15;

    private int smooth = 0;
    private int faceV = 0;
    private int faceThin = 0;
    private int faceShorten = 0;
    private int chin = 0;
    private int eye = 0;
    private int nose = 0;
    private int whiten = 0;
    private int ruddy = 0;
    private int pouch = 0;
    private int wrinkle = 0;


    @Override
    public boolean a()
    {
        // Re-creates PTModule on the EGL context that is current on the calling thread; EGL14 is
        // available only from API 17.
        if (Build.VERSION.SDK_INT >= 17)
        {
            PTModule.getInstance().destroy();
            PTModule.getInstance().init(EGL14.eglGetCurrentContext());
        }
        if (beauty == null)
            beauty = new PTBeauty();
        beauty.init();
        applyBeautyParam(BeautyRealConfig.TYPE.FACE_V, faceV);
        applyBeautyParam(BeautyRealConfig.TYPE.FACE_THIN, faceThin);
        applyBeautyParam(BeautyRealConfig.TYPE.FACE_SHORTEN, faceShorten);
        applyBeautyParam(BeautyRealConfig.TYPE.CHIN, chin);
        applyBeautyParam(BeautyRealConfig.TYPE.EYE, eye);
        applyBeautyParam(BeautyRealConfig.TYPE.NOSE, nose);
        // Output textures: index 0 receives the beauty pass and index 1 the sticker pass; d()
        // deletes both.
        int[] textures = new int[2];
        GLES20.glGenTextures(textures.length, textures, 0);
        beautyTexture = textures[0];
        stickerTexture = textures[1];
        return false;
    }

    @Override
    public void d()
    {
        if (beauty != null)
        {
            beauty.destroy();
            beauty = null;
        }

        if (sticker != null)
        {
            sticker.destroy();
            sticker = null;
        }
        // Only ids above 0 are deleted, and each is reset to -1, so a second d() call does nothing
        // with it.
        if (beautyTexture > 0)
        {
            int[] textures = new int[1];
            textures[0] = beautyTexture;
            GLES20.glDeleteTextures(1, textures, 0);
            beautyTexture = -1;
        }

        if (stickerTexture > 0)
        {
            int[] textures = new int[1];
            textures[0] = stickerTexture;
            GLES20.glDeleteTextures(1, textures, 0);
            stickerTexture = -1;
        }
        PTModule.getInstance().destroy();
    }

    // The 89 points of the first face as x, y pairs relative to the detection size
    @Override
    public float[] c()
    {
        // Divides by the size of the scaled frame used for detection, which puts the values
        // roughly in the range 0 to 1. Example: 720 x 1280 at scale 140 / 720 gives w = 140 and h
        // = 248. The face must have at least 89 points.
        int w = (int) (width * scale);
        int h = (int) (height * scale);

        if (facePoints != null)
        {
            if (landmarks == null)
            {
                landmarks = new float[89*2];
            }
            for (int i = 0; i < 89; i++)
            {
                landmarks[2 * i] = facePoints.get(i).x / w;
                landmarks[2 * i + 1] = facePoints.get(i).y / h;
            }
            return landmarks;
        }
        return null;


    }

    @Override
    public void a(int w, int h)
    {
        if ((width == w) && (height == h))
        {
            return;
        }
        this.width = w;
        this.height = h;

    }

    @Override
    public void a(String path)
    {
        // The previous sticker is destroyed before it is replaced; stickerTexture is kept and
        // reused.
        if (sticker != null)
        {
            sticker.destroy();
        }
        stickerPath = path;
        sticker = new PTSticker(path);
        sticker.init();
    }

    @Override
    public int b(int textureId)
    {
        // Detection scale: the shorter side maps to 140 pixels, but never below DEFAULT_SCALE
        scale = Math.max(140.0 / ((width<height)?width : height), DEFAULT_SCALE);




        // Gesture detection is requested only when a sticker reports that it needs it.
        PTFaceAttr face = PTFaceDetector.getInstance().detectVideoTexture(textureId, width, height, (float) scale, sticker != null && sticker.needDetectGesture());
        List<List<PointF>>  allface = face.getAllFacePoints();
        if (allface.size() > 0)
        {
            facePoints = allface.get(0);
        }
        else
        {
            facePoints = null;
        }

        int inTextureId = textureId;

        // The sticker pass runs only when the path is non-empty, and its output becomes the input
        // of the beauty pass.
        if (sticker != null && stickerPath != null &&true != stickerPath.isEmpty())
        {
            sticker.processTexture(inTextureId, width, height, face, stickerTexture, false);
            inTextureId = stickerTexture;
        }

        if (beauty != null)
        {
            // The beauty pass runs only when at least one parameter is positive; otherwise the
            // sticker stage's texture is returned unchanged.
            if (smooth > 0 || faceV > 0 || faceThin > 0 || faceShorten > 0 || chin > 0 || eye > 0 || nose > 0 || whiten > 0 || ruddy > 0 || pouch > 0 || wrinkle > 0)
            {
                beauty.processTexture(inTextureId, width, height, face, beautyTexture);
                inTextureId = beautyTexture;
            }
        }

        // Returns the original texture id when neither pass ran.
        return inTextureId;
    }

    public void applyBeautyParam(BeautyRealConfig.TYPE type, int param)
    {
        // Before a() creates the beauty object, the value is only stored in the field; a() then
        // passes it to PTBeauty.
        if (beauty != null)
        {
            beauty.setBeautyParam(type, param);
        }
    }
    /**
     * Each setter stores level times levelScale and forwards it to PTBeauty. The value is kept
     * even before a(), which re-applies the six shape values.
     */
    @Override
    public void d(int value)
    {
        faceV = value * levelScale;
        applyBeautyParam(BeautyRealConfig.TYPE.FACE_V, faceV);

    }

    @Override
    public void c(int value)
    {
        faceThin = value * levelScale;
        applyBeautyParam(BeautyRealConfig.TYPE.FACE_THIN, faceThin);

    }

    @Override
    public void e(int value)
    {
        faceShorten = value * levelScale;
        applyBeautyParam(BeautyRealConfig.TYPE.FACE_SHORTEN, faceShorten);
    }

    @Override
    public void f(int value)
    {
        chin = value * levelScale;
        applyBeautyParam(BeautyRealConfig.TYPE.CHIN, chin);

    }

    @Override
    public void a_(int value)
    {
        eye = value * levelScale;
        applyBeautyParam(BeautyRealConfig.TYPE.EYE, eye);

    }

    @Override
    public void g(int value)
    {
        nose = value * levelScale;
        applyBeautyParam(BeautyRealConfig.TYPE.NOSE, nose);
    }



}
