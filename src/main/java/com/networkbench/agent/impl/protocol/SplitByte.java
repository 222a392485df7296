/*
 * Packs a 3-bit low value into bits 0–2 and a 2-bit high value into bits 6–7 of one byte, and
 * splits such a byte back apart. For example, low 5 and high 2 pack to 133, stored as byte -123,
 * and unpack back to 5 and 2.
 */
package com.networkbench.agent.impl.protocol;

/**
 * 将一个字节拆成bit
 *
 */
public final class SplitByte {



    // 低位的bit占3位，值自低向高增加，第0位+1，第1位+2，第2位+4。
    private byte low;

    // 高位的bit占2位，值自低向高增加，第0位+1，第1位+2。所以最大值是3。
    private byte high;


    public SplitByte(byte low, byte high) {

        this.low = low;
        this.high = high;
    }

    /**
     * 将比特转换成字节
     *
     * @return 该比特对应的字节
     */
    public byte pack() {

        // low is not masked to 3 bits, so it must be 0–7 for unpack to return it unchanged.
        return (byte) ((high << 6) | (low & 0xFF));
    }

    public byte getLow() {
        return low;
    }

    public byte getHigh() {
        return high;
    }

    /**
     * 将一个字节拆分成bit
     *
     * @param b 要拆分的字节
     * @return 拆分后的bit
     */
    public static SplitByte unpack(byte b) {

        return new SplitByte((byte) (b & 7), (byte) ((b & 192) >>> 6)); // 7=2^3-1, 192=2^8-2^6
    }
}
