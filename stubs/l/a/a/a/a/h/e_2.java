package l.a.a.a.a.h;

/**
 * Stand-in for GPUImage's GPUImageContrastFilter (shrunk name): {@code j} is the contrast,
 * {@code i} its uniform location and {@code i(int, float)} setFloat(location, value).
 */
public class e_2 extends b {
    public float j;
    public int i;
    protected final java.util.Map<Integer, Float> uniforms = new java.util.HashMap<>();

    public e_2(float contrast) {
        this.j = contrast;
    }

    /** setFloat(location, value): kept until a GL program would read it. */
    public void i(int location, float value) {
        uniforms.put(location, value);
    }
}
