package l.a.a.a.a;

import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's set-image runnable of GPUImageRenderer.setImageBitmap(bitmap, recycle)
 * (shrunk name): when the renderer draws, it takes the bitmap as its image.
 */
public class e_2 implements Runnable {
    private final d_2 renderer;
    private final Bitmap bitmap;
    private final boolean recycle;

    public e_2(d_2 renderer, Bitmap bitmap, boolean recycle) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        renderer.image = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (recycle) {
            bitmap.recycle();
        }
    }
}
