/*
 * Serves as a Java handle for an image held by the native wb_filter_sdk library, and the address
 * of that image lives in nativeImage. Apart from the constructors and getters, every method is
 * declared native, so its behaviour and the rules on its arguments live in that library.
 */
package com.dortefen.api.filter;

import android.graphics.Bitmap;

public class WImage {
    
    private long nativeImage;   //native层WImage对象的指针
    private int pixelFormat;    //WImage对象的格式
    private int width;          //WImage对象的宽
    private int height;         //WImage对象的高
    private int pixelBytes;
    
    /**
     * Runs once at class initialisation, before any native method can be called; if the library
     * cannot be loaded, the class fails to initialise.
     */
    static
    {
        System.loadLibrary("wb_filter_sdk");
    }

    /**
     * Builds an empty handle with nativeImage 0, and pixelFormat keeps Java's default of 0.
     */
    public WImage() {
        width = 0;
        height = 0;
        nativeImage = 0;
        pixelBytes = 0;
    }

    public int GetPixelBytes() { return pixelBytes; }

    public int GetPixelFormat() { return pixelFormat; }
    
    public int getHeight() { return height; }

    public int getWidth() { return width; }

    /**
     * Leaves every Java field at its default and passes all setup, with a format argument of 4, to
     * the native CreateImage.
     */
    public WImage(int w, int h) {
        CreateImage(w, h, 4);
    }

    public static native WImage DecompressJPEG(byte[] jpegdata, int type);
    
    public static native WImage  Bitmap2WImage(Bitmap bitmap);
      
    public native void ToJpeg(int quality);

    public native byte[] CompressJPEG(int quality);

    public native boolean nativeRotate(int angle);

    public native boolean nativeFlip(int vertical, int type);

    public native boolean FromBitmap(Bitmap bitmap);

    public native boolean ToBitmap(Bitmap bitmap);

    public native void RGB565toRGB(byte[] rgb565data, int width, int height);

    public native void YUV420sp2RGB(byte[] yuv420spdata, int width, int height);
    
    public native void YUV422toRGB(byte[] yuv422data,int width,int height);
    
    public native boolean alphaMix(Bitmap texture, int r, int g);
    
    public native void CreateImage(int w, int h, int format);

    public native void CopyPixelsRGB(int[] pixels, int type);

    public native void CopyPixels(int[] pixels, int type);

    public native int AverageChannels();
    
    public native void ToRGBA();
    
    public native WImage CreateImageFromWImage();
    
    public native WImage FromWImage(int cols);
    
    public static native byte[] CompressJPEGFromRGBA(byte[] rgbadata, int width, int height, int quality);

    public native void  CopyExif(WImage exif_img);
    
    public native void  WrapExif(WImage exif_img);

    public native void Dispose();
    
    public native WImage createSubImage(int x,int y,int sub_w,int sub_h);
    
    public native long getByteSize(); 
    
}
