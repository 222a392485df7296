/*
 * Wraps a native video decoder loaded from the openh264 and videodecode libraries and owns an
 * AacDecoder. Construction resets three files in the external storage root, out.yuv, out.pcm and
 * test.yuv, by deleting any existing copy and creating an empty one. It then creates and
 * initializes the AacDecoder. The native init, decode and stop methods are private to the class.
 */
package com.dortefen.wbdecoder;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Decoder {
    /**
     * Field initializers run before the constructor body, so these paths are already set when the
     * body builds its File objects from them.
     */
    public String outYuvPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/out.yuv";
    public String outPcmPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/out.pcm";
    public String testYuvPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.yuv";
    public AacDecoder aacDecoder;
    static {
        // openh264 is loaded before videodecode, within the same static block, when the class
        // first initializes.
        System.loadLibrary("openh264");
        System.loadLibrary("videodecode");
    }
    private native void initDecoder(int width, int height);
    private native byte[] startDecode(byte[] in, int w, int h);
    private native void stopDecode();
    public Decoder(){
        // Leftover allocations; the results are not kept
        new ArrayList<>();
        new ArrayList<>();
        new ConcurrentLinkedQueue<>();
        new ConcurrentLinkedQueue<>();
        new ConcurrentLinkedQueue<>();
        new ArrayList<>();
        new ArrayList<>();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        File outYuv = new File(outYuvPath);
        File outPcm = new File(outPcmPath);
        File testYuv = new File(testYuvPath);
        // All three deletes run before any file is opened. An exception while opening one file
        // skips creating the files after it, and the exception is only printed.
        try {
            if (outYuv.exists()) {
                outYuv.delete();
            }
            if (outPcm.exists()) {
                outPcm.delete();
            }
            if (testYuv.exists()) {
                testYuv.delete();
            }
            // The streams are not kept; each is closed right after it is opened.
            BufferedOutputStream outYuvFile = new BufferedOutputStream(new FileOutputStream(outYuv));
            outYuvFile.close();
            BufferedOutputStream outPcmFile = new BufferedOutputStream(new  FileOutputStream(outPcm));
            outPcmFile.close();
            BufferedOutputStream testYuvFile = new BufferedOutputStream(new FileOutputStream(testYuv));
            testYuvFile.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the file setup threw, so aacDecoder is set whenever the constructor
        // returns normally.
        aacDecoder = new AacDecoder();
        aacDecoder.initAACDecoder();
    }


}
