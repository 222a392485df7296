/* Stand-in for com.tencent.aai.audio.utils.WavCache of the Tencent Cloud real-time ASR SDK: writes 16-bit PCM to a file and wraps a PCM file as WAV. */
package com.tencent.aai.audio.utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavCache {
    public static DataOutputStream creatPmcFileByPath(String dirPath, String fileName) {
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) dir.mkdirs();
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(dir, fileName))));
        } catch (IOException e) {
            return null;
        }
    }

    public static void savePcmData(DataOutputStream out, short[] data, int length) {
        if (out == null || data == null) return;
        try {
            for (int i = 0; i < Math.min(length, data.length); i++) {
                // PCM files are little-endian
                out.writeShort(Short.reverseBytes(data[i]));
            }
        } catch (IOException ignored) {
        }
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }

    public static void makePCMFileToWAVFile(String dirPath, String pcmFileName, short channels, int sampleRate) {
        File pcm = new File(dirPath, pcmFileName);
        File wav = new File(dirPath, pcmFileName.replace(".pcm", ".wav"));
        if (!pcm.exists()) return;
        int dataLength = (int) pcm.length();
        int byteRate = sampleRate * channels * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort(channels).putInt(sampleRate)
                .putInt(byteRate).putShort((short) (channels * 2)).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataLength);
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wav)) {
            out.write(header.array());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException ignored) {
        }
    }
}
