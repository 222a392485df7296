/*
 * Scans a PNG stream chunk by chunk for the npTc chunk and decodes its stretch divisions and
 * padding. decodeNinePatch checks the signature, then reads each big-endian length and type,
 * stopping at that chunk and passing the stream to readChunk. Reaching IEND first, or a stream
 * that ends early, throws IOException.
 */
package com.dortefen.api.filter.common;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the nine-patch chunk ("npTc") that aapt writes into a compiled .9.png.
 */
public class NinePatchCodec {

    public static class NinePatch {
        public int[] xDivs;
        public int[] yDivs;
        public int padLeft;
        public int padTop;
        public int padRight;
        public int padBottom;
    }

    public static NinePatch decodeNinePatch(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        byte[] signature = new byte[8];
        in.readFully(signature);
        if (signature[1] != 'P' || signature[2] != 'N' || signature[3] != 'G') {
            throw new IOException("not a png");
        }
        while (true) {
            int length = in.readInt();
            int type = in.readInt();
            if (type == 0x6e705463) { // npTc
                return readChunk(in);
            }
            if (type == 0x49454e44) { // IEND
                throw new IOException("no nine-patch chunk");
            }
            // Skips the chunk data plus its 4-byte CRC. For example, a 13-byte IHDR moves the
            // stream on by 17 bytes, to the next length.
            in.skipBytes(length + 4);
        }
    }

    private static NinePatch readChunk(DataInputStream in) throws IOException {
        NinePatch patch = new NinePatch();
        in.readByte();
        // The counts are unsigned bytes, so each array holds from 0 to 255 divs.
        patch.xDivs = new int[in.readUnsignedByte()];
        patch.yDivs = new int[in.readUnsignedByte()];
        in.readUnsignedByte();
        // offsets of the divs, only meaningful in memory
        in.readInt();
        in.readInt();
        // The chunk stores padding as left, right, top, bottom, so these reads do not follow the
        // field order.
        patch.padLeft = in.readInt();
        patch.padRight = in.readInt();
        patch.padTop = in.readInt();
        patch.padBottom = in.readInt();
        in.readInt();
        for (int i = 0; i < patch.xDivs.length; i++) {
            patch.xDivs[i] = in.readInt();
        }
        for (int i = 0; i < patch.yDivs.length; i++) {
            patch.yDivs[i] = in.readInt();
        }
        return patch;
    }
}
