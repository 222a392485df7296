/*
 * Finds one face in a bitmap with the platform FaceDetector, averages the color of two small
 * patches near the eyes, and builds a face box in 0..1 image coordinates. initial fills faceRect
 * and midColors, reset clears them, and setFaceParams takes them from outside. updateParams passes
 * both arrays, with alpha and thresholdColor, to a BaseFilter as uniforms. initial and reset
 * assign new arrays, so updateParams has to run after them for the filter to get the current
 * values.
 */
package com.dortefen.api.filter.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import com.dortefen.api.filter.BaseFilter;
import com.dortefen.api.filter.GLParam;
import com.dortefen.api.filter.common.LogUtil;

public class FaceDetectParam{
    public float thresholdColor=0.6f;
    /**
     * Face box as left, top, right, bottom, each a fraction of the original bitmap's width or
     * height; all zeros means no face.
     */
    public float[] faceRect={0.0f, 0, 0, 0};
    /**
     * Average red, green and blue near the eyes, each in 0..1.
     */
    public float[] midColors={0.0f, 0, 0};
    public float alpha=0.5f;

    public void initial(Bitmap bmp, int faceOrien){
        long time=System.currentTimeMillis();
        // Cleared first, so an out-of-memory return or a missing face leaves zero arrays.
        faceRect=new float[]{0.0f, 0, 0, 0};
        midColors=new float[]{0.0f, 0, 0};

        int oriWidth=bmp.getWidth();
        int oriHeight=bmp.getHeight();
        int maxEdge=oriWidth>oriHeight?oriWidth:oriHeight;
        Bitmap copyBmp=bmp;
        int scale=1;
        // The detector takes RGB_565 bitmaps, so any other config is redrawn into an RGB_565 copy
        // shrunk by the integer maxEdge/512, at least 1; a 2000x1500 image gets factor 3 and a
        // 666x500 copy.
        if(bmp.getConfig()!=Bitmap.Config.RGB_565){
            scale=maxEdge/512;
            if(scale<1)
                scale=1;
            try{
                copyBmp=Bitmap.createBitmap(oriWidth/scale, oriHeight/scale, Bitmap.Config.RGB_565);
                Canvas canvas=new Canvas(copyBmp);
                Rect rcSrc=new Rect(0, 0, oriWidth, oriHeight);
                Rect rcDst=new Rect(0, 0, oriWidth/scale, oriHeight/scale);
                canvas.drawBitmap(bmp, rcSrc, rcDst, null);
            }catch(OutOfMemoryError e){
                return;
            }
        }
        LogUtil.d(this, "before FaceDetector time:"+(System.currentTimeMillis()-time));
        // Asks for at most one face, so only facesArray[0] is read.
        FaceDetector detector=new FaceDetector(copyBmp.getWidth(), copyBmp.getHeight(), 1);
        FaceDetector.Face[] facesArray=new FaceDetector.Face[1];
        int numberOfFaces=detector.findFaces(copyBmp, facesArray);

        LogUtil.d(this, "after FaceDetector time:"+(System.currentTimeMillis()-time));
        float mindsit=scale;
        // Only the scaled copy is recycled; the caller's bitmap is still read below for colors.
        if(bmp!=copyBmp)
            copyBmp.recycle();
        if(numberOfFaces>0){
            PointF findPoint=new PointF();
            float faceDistance=facesArray[0].eyesDistance();
            facesArray[0].getMidPoint(findPoint);
            Point leftEye=new Point();
            // Detector coordinates are in the copy's pixels, so they are multiplied by scale; with
            // midpoint (100,80), eye distance 40 and scale 3 this patch centers at (240,270).
            leftEye.x=(int)(((findPoint.x)-faceDistance/2)*scale);
            leftEye.y=(int)(((findPoint.y)+faceDistance/4)*scale);
            //取左眼周围8*8格子内的颜色
            int halfBorder=4;
            int squareSide=halfBorder*2;
            int x=leftEye.x-halfBorder;
            int y=leftEye.y-halfBorder;
            // Clamps the patch at the top-left; the loops stop at the right and bottom edges.
            if(x<0)
                x=0;
            if(y<0)
                y=0;
            int squarePixelCount=squareSide*squareSide;
            int r=0,g=0,b=0;
            int color;
            for(int i=0;i<squareSide;i++){
                if(x+i>=bmp.getWidth())
                    break;
                for(int j=0;j<squareSide;j++){
                    if(y+j>=bmp.getHeight())
                        break;
                    color=bmp.getPixel(x+i, y+j);
                    // getPixel returns packed ARGB, so these shifts take the red, green and blue
                    // bytes.
                    r+=(color>>16)&0xff;
                    g+=(color>>8)&0xff;
                    b+=color&0xff;
                }
            }
            //取右眼周围同样的格子颜色
            leftEye.x=(int)(((findPoint.x)+faceDistance/2)*scale);
            leftEye.y=(int)(((findPoint.y)+faceDistance/4)*scale);
            x=leftEye.x-halfBorder;
            y=leftEye.y-halfBorder;
            if(x<0)
                x=0;
            if(y<0)
                y=0;
            for(int i=0;i<squareSide;i++){
                if(x+i>=bmp.getWidth())
                    break;
                for(int j=0;j<squareSide;j++){
                    if(y+j>=bmp.getHeight())
                        break;
                    color=bmp.getPixel(x+i, y+j);
                    r+=(color>>16)&0xff;
                    g+=(color>>8)&0xff;
                    b+=color&0xff;
                }
            }
            // Divides by 128, the pixel count of both 8x8 patches, then by 255 below; a red sum of
            // 25600 gives 200, then 0.784.
            r=r/(squarePixelCount*2);
            g=g/(squarePixelCount*2);
            b=b/(squarePixelCount*2);
            midColors[0]=(float)((double)r/0xFF);
            midColors[1]=(float)((double)g/0xFF);
            midColors[2]=(float)((double)b/0xFF);
            //设置变形的区域
            faceRect[0]=(float)((findPoint.x-faceDistance*1.2)*mindsit/oriWidth);
            faceRect[2]=(float)(faceDistance*2.4*mindsit/oriWidth+faceRect[0]);
            faceRect[1]=(float)((findPoint.y-faceDistance*1.4)*mindsit/oriHeight);
            faceRect[3]=(float)(faceDistance*3.6*mindsit/oriHeight+faceRect[1]);
            // mapPoints treats the array as the points (left, top) and (right, bottom) and turns
            // them about the image center by the negative face angle in degrees.
            if(faceOrien!=0){
                Matrix matrix=new Matrix();
                matrix.preRotate(-faceOrien, 0.5f, 0.5f);//逆着人脸的角度
                matrix.mapPoints(faceRect);
            }
        }
        LogUtil.d(this, "initial Bitmap time:"+(System.currentTimeMillis()-time));
    }

    public void reset(){
        faceRect=new float[]{0.0f, 0, 0, 0};
        midColors=new float[]{0.0f, 0, 0};
    }

    /**
     * Keeps the given arrays themselves, not copies.
     */
    public void setFaceParams(float faceRect[], float midColors[]){
        this.faceRect=faceRect;
        this.midColors=midColors;
    }

    public void updateParams(BaseFilter baseFilter){
        baseFilter.addParam(new GLParam.FloatGLParam("alpha", alpha));
        baseFilter.addParam(new GLParam.FloatGLParam("thresholdColor", thresholdColor));
        baseFilter.addParam(new GLParam.FloatsGLParam("midColor", midColors));
        baseFilter.addParam(new GLParam.FloatsGLParam("faceRect", faceRect));
    }
}
