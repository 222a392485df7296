package l.a.a.a.a;

import android.graphics.Bitmap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for GPUImage's PixelBuffer (shrunk name): an off-screen surface of {@code b} x
 * {@code c} pixels owned by the thread named {@code l}. This host has no EGL, so {@code k} (GL10)
 * and {@code h} (EGLConfig) stay null; {@link #b()} (getBitmap) draws one frame of renderer
 * {@code a} and returns its image scaled to the surface, {@link #a()} (destroy) releases it.
 */
public class f_2 {
    public d_2 a;
    public final int b;
    public final int c;
    public GL10 k;
    public EGLConfig h;
    public final String l;

    public f_2(int width, int height) {
        this.b = width;
        this.c = height;
        this.l = Thread.currentThread().getName();
    }

    /** getBitmap() */
    public Bitmap b() {
        if (a == null) {
            return null;
        }
        a.onDrawFrame(k);
        Bitmap image = a.image;
        if (image == null) {
            return null;
        }
        if (image.getWidth() == b && image.getHeight() == c) {
            return image;
        }
        return Bitmap.createScaledBitmap(image, b, c, true);
    }

    /** destroy() */
    public void a() {
        a = null;
    }
}
