package l.a.a.a.a.h;

/**
 * Stand-in for GPUImage's GPUImageSaturationFilter (shrunk name): {@code j} is the saturation,
 * {@code i} its uniform location and {@code i(int, float)} setFloat(location, value).
 */
public class a_2 extends b {
    public float j = 1.0f;
    public int i;
    protected final java.util.Map<Integer, Float> uniforms = new java.util.HashMap<>();

    /** setFloat(location, value): kept until a GL program would read it. */
    public void i(int location, float value) {
        uniforms.put(location, value);
    }
}
