package l.a.a.a.a;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for GPUImage's GPUImageRenderer (shrunk name). No OpenGL runs on this host: the
 * renderer queues its runnables ({@link #e(Runnable)}: runOnDraw), runs them when a frame is
 * drawn and holds the image they set; {@link #c()} (deleteImage) drops it. The filter is kept but
 * draws nothing, so a frame is the image as it was set.
 */
public class d_2 implements GLSurfaceView.Renderer {
    public final l.a.a.a.a.h.b filter;
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    Bitmap image;
    int outputWidth;
    int outputHeight;

    public d_2(l.a.a.a.a.h.b filter) {
        this.filter = filter;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.poll().run();
            }
        }
    }

    /** runOnDraw(runnable) */
    public void e(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    /** deleteImage() */
    public void c() {
        image = null;
    }
}
