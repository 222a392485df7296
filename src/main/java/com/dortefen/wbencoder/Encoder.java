/*
 * Loads the openh264 and videoencode native libraries at class initialization and declares the JNI
 * encoder entry points. Of these, only stopEncode is public.
 */
package com.dortefen.wbencoder;

public class Encoder {
    static {
        System.loadLibrary("openh264");
        System.loadLibrary("videoencode");
    }
    private native void initEncoder(int width, int height, int bitRate, int gop, int qualityScore,
                                    int speedScore, int frameRate);
    private native boolean isKeyFrame();
    private native byte[] startEncode(byte[] in, boolean supportAppend, int w, int h);
    public native void stopEncode();

}
