/*
 * Packs a header into one big-endian 64-bit word and unpacks it again. From the top bit down, the
 * word holds version in bits 63–62, kind in 61–59, flags in 58–56, offset in 43–38, count in 37–27
 * and value in 26–0; bits 55–44 are left at zero. fromBytes reverses toBytes only when each field
 * fits its width.
 */
package com.networkbench.agent.impl.protocol;

/**
 * <p> title : 头部打包 </p>
 */
public class PackedHeader {


    //3bit
    private byte kind;

    //2bit
    private byte version;

    private byte flags;

    private int value;
    private int count;
    private int offset;


    public PackedHeader(byte kind, byte version, byte flags, int value, int count, int offset) {
        this.kind = kind;
        this.version = version;
        this.flags = flags;
        this.value = value;
        this.count = count;
        this.offset = offset;
    }

    /**
     * Reads the first 8 bytes as a big-endian long; the array must hold at least 8 bytes.
     */
    public static long bytesToLong(final byte[] bytes) {
        long longValue = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                | (bytes[6] & 0xffL) << 8 | (bytes[7] & 0xffL);
        return longValue;
    }

    /**
     * 按位组合成一个long：version(2bit) kind(3bit) flags(3bit) offset count value
     *
     * @return
     */
    public byte[] toBytes() {
        // The fields are not masked here, so an offset above 63, a count above 2047 or a value
        // above 2^27−1 spills into its neighbours; for example, version 1, kind 2, flags 0 put
        // 0x50 in the top byte.
        long  value1 = (long) version << 62
                | (long) kind << 59
                | (long) flags << 56
                | (long) offset << 38
                | (long) count << 27
                | value;
        return longToBytes(value1);
    }


    public static PackedHeader fromBytes(byte[] v) {
        long value = bytesToLong(v);

        // Each field is masked to its bits and shifted down, so all fields come back non-negative.
        byte kind =(byte) ((value & 0b00111000_00000000_00000000_00000000_00000000_00000000_00000000__00000000L)>>> 59);

        byte version = (byte) ((value & 0b11000000_00000000_00000000_00000000_00000000_00000000_00000000__00000000L)>>> 62);

        byte flags = (byte) ((value & 0b00000111_00000000_00000000_00000000_00000000_00000000_00000000__00000000L)>>> 56);

        int dataValue = (int) (value & 0b00000000_00000000_00000000_00000000_00000111_11111111_11111111__11111111L);
        int dataCount = (int) ((value & 0b00000000_00000000_00000000_00111111_11111000_00000000_00000000__00000000L)>>> 27);
        int blockOffset = (int) ((value & 0b00000000_00000000_00001111_11000000_00000000_00000000_00000000__00000000L)>>> 38);

        return new PackedHeader(kind,version,flags,dataValue,dataCount,blockOffset);
    }


    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        // The cast to byte keeps only the low 8 bits, so the sign extension of the shift has no
        // effect; the result is big-endian, most significant byte first.
        bytes[0] = (byte) ((0b11111111_00000000_00000000_00000000 & value) >> 24);
        bytes[1] = (byte) ((0b00000000_11111111_00000000_00000000 & value) >> 16);
        bytes[2] = (byte) ((0b00000000_00000000_11111111_00000000 & value) >> 8);
        bytes[3] = (byte) (0b00000000_00000000_00000000_11111111 & value);
        return bytes;
    }

    public static byte[] longToBytes(long value) {
        // Big-endian order, which is the layout bytesToLong reads back.
        return new byte[]{
                (byte)((0xFF00000000000000L & value) >> 56),
                (byte)((0x00FF000000000000L & value) >> 48),
                (byte)((0x0000FF0000000000L & value) >> 40),
                (byte)((0x000000FF00000000L & value) >> 32),
                (byte)((0x00000000FF000000L & value) >> 24),
                (byte)((0x0000000000FF0000L & value) >> 16),
                (byte)((0x000000000000FF00L & value) >> 8),
                (byte)((0x00000000000000FFL & value))
        };
    }


}
