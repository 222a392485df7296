package l.a.a.a.a.h;

/**
 * Stand-in for GPUImage's GPUImageFilter (jp.co.cyberagent.android.gpuimage.filter), under the
 * shrunk name the app's code calls (the library is not served to this build). No OpenGL runs on
 * this host: a filter keeps its parameters and draws nothing; {@link #a()} (destroy) marks it
 * destroyed.
 */
public class b {
    protected boolean destroyed;

    /** destroy() */
    public void a() {
        destroyed = true;
    }
}
