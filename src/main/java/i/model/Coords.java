/*
 * Mutable holder of three int coordinates; the constructor always overwrites the -20000
 * initializer of x.
 */
package i.model;

public class Coords extends Object {
    public int x = -20000;
    public int y;
    public int z;
    public Coords(int argX, int argY, int argZ) {
        super();
        this.x = argX;
        this.y = argY;
        this.z = argZ;
    }
}
