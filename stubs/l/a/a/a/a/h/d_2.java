package l.a.a.a.a.h;

/**
 * Stand-in for GPUImage's GPUImageLevelsFilter (shrunk name); {@code k} is
 * setMin(min, mid, max, minOut, maxOut) for all three channels.
 */
public class d_2 extends b {
    public final float[] levels = {0f, 1f, 1f, 0f, 1f};

    public void k(float min, float mid, float max, float minOut, float maxOut) {
        levels[0] = min;
        levels[1] = mid;
        levels[2] = max;
        levels[3] = minOut;
        levels[4] = maxOut;
    }
}
