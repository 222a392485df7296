/*
 * Builds a rotated copy of a frame in the constructor and exposes the result through data.
 * Rotation must be 0, 90, 180 or 270, and any other value throws IllegalArgumentException. Each
 * source pixel is mapped through an optional axis swap and optional flips to its output position.
 * The chroma pair that covers its 2x2 block is copied along with it. The output buffer has the
 * same length as the input, with the width and height exchanged for 90 and 270.
 */
package camera.preview;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Rotates a frame made of a Y plane followed by an interleaved chroma plane
 * by a multiple of 90 degrees.
 */
public class YuvRotator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public byte data[];

    /**
     * data must hold width*height luma bytes followed by interleaved chroma rows of width bytes
     * for each pair of luma rows, because the loop indexes it on that layout.
     */
    public YuvRotator(byte data[], int width, int height, int rotation) {
        if (rotation == 0) {
            this.data = data;
        }

        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }

        byte[] yuv = new byte[data.length];
        int frameSize = width * height;
        // Flags for each rotation: 90 gives swap and flipX, 180 gives flipX and flipY, 270 gives
        // swap and flipY (270 % 270 is 0, so there is no flipX), and 0 gives none.
        boolean swap = rotation % 180 != 0;
        boolean flipX = rotation % 270 != 0;
        boolean flipY = rotation >= 180;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int yIn = j * width + i;
                // A chroma row serves two luma rows (j >> 1), and i & ~1 rounds down to the even
                // column where the block's two interleaved chroma bytes start.
                int uIn = frameSize + (j >> 1) * width + (i & ~1);
                int vIn = uIn + 1;
                int wOut = swap ? height : width;
                int hOut = swap ? width : height;
                int swappedX = swap ? j : i;
                int swappedY = swap ? i : j;
                // Example at 90 degrees with width 4 and height 2: pixel (0,0) swaps to (0,0),
                // wOut becomes 2, and flipX gives outX = 2 - 0 - 1 = 1, so the top-left pixel
                // lands at the top-right, which is a clockwise turn.
                int outX = flipX ? wOut - swappedX - 1 : swappedX;
                int outY = flipY ? hOut - swappedY - 1 : swappedY;
                int yOut = outY * wOut + outX;
                // Output chroma rows use wOut as their stride. Each pair is written once for every
                // luma pixel in its block, and every write carries the same two bytes.
                int uOut = frameSize + (outY >> 1) * wOut + (outX & ~1);
                int vOut = uOut + 1;
                yuv[yOut] = (byte) (0xFF & data[yIn]);
                yuv[uOut] = (byte) (0xFF & data[uIn]);
                yuv[vOut] = (byte) (0xFF & data[vIn]);
            }
        }

        this.data = yuv;
    }
}
