/* Stand-in for com.tencent.cos.xml.transfer.TransferConfig of the Tencent COS XML SDK. */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public final int bufferSize;

    private TransferConfig(Builder b) {
        bufferSize = b.bufferSize;
    }

    public static class Builder {
        private int bufferSize = 64 * 1024;

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
