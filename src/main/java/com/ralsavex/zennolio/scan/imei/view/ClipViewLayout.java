/*
 * Lets the user pan and pinch-zoom a picture behind a fixed crop frame and then cut out the framed
 * part. setImageSrc waits for the first layout; setBitmap then resolves the Uri to a file path,
 * decodes a copy downsampled toward screen size, rotates it by its EXIF orientation, and scales
 * and centres it through imageMatrix. onTouchEvent rebuilds imageMatrix from savedMatrix, the
 * snapshot taken when the drag or zoom began, and applies the gesture. It uses constrainImage,
 * getScale, minScale and maxScale to limit movement and zoom. clip() renders the image view and
 * crops out the rectangle reported by the ClipViewNew child.
 */
package com.ralsavex.zennolio.scan.imei.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import app.boot.MaxHeightStyleables;
import app.camera.util.FileUtils;
import app.camera.util.TraceStub;

import java.io.IOException;

public class ClipViewLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView imageView;
    public ClipViewNew clipView;
    /**
     * Any change becomes visible only after imageView.setImageMatrix; onTouchEvent does that after
     * each move.
     */
    public Matrix imageMatrix = new Matrix(); // 用于对图片进行移动和缩放变换的矩阵
    /**
     * Each move restarts from this snapshot, so drag offsets and zoom ratios are measured from the
     * start of the gesture, not added up event by event.
     */
    public Matrix savedMatrix = new Matrix(); // 在编辑图片时用于保存缩放变换信息
    // 下面的常量用于标识触摸时手指的状态
    private static final int MODE_NONE = 0; // 无
    private static final int MODE_DRAG = 1; // 拖动
    private static final int MODE_ZOOM = 2; // 缩放
    /**
     * DRAG is set on the first finger down, ZOOM on a second finger that lands more than 10 px
     * away, and NONE when any finger lifts.
     */
    public int touchModel = MODE_NONE; // 初始状态
    public PointF startPoint = new PointF(); // 拖动的初始位置
    public PointF midPoint = new PointF(); // 两个手指的中间点
    public float startFingerSpacing = 1f; // 两个手指的初始距离
    /**
     * Stays 0 until setBitmap runs; it is the zoom at which the picture just spans the frame's
     * height (wide pictures) or width (tall pictures).
     */
    public float minScale; // 最小缩放比例
    public float maxScale = 4.0F; // 最大缩放比例
    /**
     * Horizontal inset used by constrainImage; it comes from this layout's attribute, not from
     * ClipViewNew's own clipLeft.
     */
    public float clipLeft; // 裁剪框水平margin
    /**
     * Copied from the frame's top before each drag or zoom step and used by constrainImage as the
     * vertical inset.
     */
    public float clipTop;
    public int screenWidth; // 屏幕宽度
    public int screenHeight; // 屏幕高度
    public String fromFile;    //原图片文件路径
    /**
     * Reusable buffer for getScale, so no array is allocated on each move event.
     */
    public final float[] matrixValues = new float[9];  // 记录图片要进行的矩阵变换

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 17514, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // 从布局属性读取裁剪框间距
        TypedArray typedArray = context.obtainStyledAttributes(attrs, MaxHeightStyleables.ClipViewLayout);
        // Styleable index 2; the default is 50 dp converted to pixels and truncated to an int.
        clipLeft = typedArray.getDimensionPixelSize(2,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        typedArray.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // 读取裁剪框比例属性
        typedArray.getInt(1, 2);
        typedArray.recycle();
        clipView = new ClipViewNew(context);
        imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The image is added before the frame, so the frame's mask draws over the picture. Neither
        // child is made clickable here, so touches reach this layout's onTouchEvent.
        addView(imageView, layoutParams);
        addView(clipView, layoutParams);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The screen size caps the size requested when the picture is decoded.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    // 设置图片资源
    public void setImageSrc(final Uri imageUri) {
        if (PatchProxy.proxy(new Object[]{imageUri}, this, changeQuickRedirect, false, 17515, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        // Before layout, imageView.getWidth() and getHeight() are 0, and setBitmap divides the
        // view size into its scale; waiting for layout gives real sizes.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(  //等imageView布局完成后再设置图片
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17525, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        setBitmap(imageUri);
                        // Removed after the first call, so the picture is loaded once and not on
                        // every later layout pass.
                        imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    // 设置图片并且设置显示效果
    private void setBitmap(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 17516, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }
        if (uri == null) {
            return;
        }
        // If the Uri cannot be resolved to a path, nothing is shown and fromFile stays empty.
        fromFile = FileUtils.getFilePath(getContext(), uri);
        if (TextUtils.isEmpty(fromFile)) {
            return;
        }
        int[] bitmapBounds = getBitmapBounds(fromFile);
        // Requests the smaller of the picture's size and the screen's size in each dimension.
        Bitmap pngBitmap = getThreshHoldBitmap(
                fromFile, bitmapBounds[0] > screenWidth ? screenWidth : bitmapBounds[0],
                bitmapBounds[1] > screenHeight ? screenHeight : bitmapBounds[1]);
        if (pngBitmap == null) {
            return;
        }
        int degree = readPictureDegree(fromFile);
        final Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        // The rotation is built into the bitmap itself, so imageMatrix only ever holds scale and
        // translation, and getScale can read the zoom from a single matrix entry.
        Bitmap bitmap = Bitmap.createBitmap(pngBitmap, 0, 0, pngBitmap.getWidth(), pngBitmap.getHeight(), matrix, true);
        float scale; // 缩放系数
        // Wide pictures fit the view's width and tall ones its height, but never below minScale.
        // For example, a 720x1280 bitmap in a 1920 px tall view gets 1.5; if the frame were 1008
        // px wide, minScale would be 1.4, so 1.5 stands.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            scale = (float) imageView.getWidth() / bitmap.getWidth();
            minScale = (float) clipView.getClipRect().height() / bitmap.getHeight();
            scale = scale < minScale ? minScale : scale;    //为了填满
        } else {
            scale = (float) imageView.getHeight() / bitmap.getHeight();
            minScale = (float) clipView.getClipRect().width() / bitmap.getWidth();
            scale = scale < minScale ? minScale : scale;
        }
        imageMatrix.postScale(scale, scale);
        // 把图片居中
        int inImageLeft = imageView.getWidth() / 2;
        int inImageTop = imageView.getHeight() / 2;
        int inBitmapLeft = (int) (bitmap.getWidth() * scale / 2f);
        int inBitmapTop = (int) (bitmap.getHeight() * scale / 2f);
        // Centres the scaled picture. Continuing the example, a 1080x1920 view and a 720x1280
        // bitmap at 1.5 give (540-540, 960-960), so there is no shift.
        imageMatrix.postTranslate(inImageLeft - inBitmapLeft, inImageTop - inBitmapTop);
        imageView.setScaleType(ImageView.ScaleType.MATRIX); // 设置ImageView的Scale
        // 设置变换矩阵
        imageView.setImageMatrix(imageMatrix);
        imageView.setImageBitmap(bitmap);
    }

    // 只解码边界，读取图片原始宽高
    private static int[] getBitmapBounds(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, TraceStub.changeQuickRedirect, true, 17492, new Class[]{String.class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the stored width and height; no pixels are decoded.
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    // 按目标宽高采样解码图片
    private static Bitmap getThreshHoldBitmap(String path, int reqWidth, int reqHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, new Integer(reqWidth), new Integer(reqHeight)}, null, TraceStub.changeQuickRedirect, true, 17494, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // RGB_565 has no alpha and uses half the memory of ARGB_8888. Set during the bounds pass,
        // it still applies to the real decode because the same options object is reused.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Second pass: the real decode, at the chosen sample size.
        options.inJustDecodeBounds = false;
        return NBSBitmapFactoryInstrumentation.decodeFile(path, options);
    }

    // 计算采样率
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)}, null, TraceStub.changeQuickRedirect, true, 17495, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        // A picture that already fits both requested sizes is decoded at full size.
        if (outHeight <= reqHeight && outWidth <= reqWidth) {
            return 1;
        }
        // Takes the smaller of the two rounded ratios. For 3000x4000 requested at 1080x1920, the
        // height ratio rounds to 2 and the width ratio to 3, so the result is 2.
        int sampleSize = Math.round((float) outHeight / reqHeight);
        int widthRatio = Math.round((float) outWidth / reqWidth);
        if (sampleSize >= widthRatio) {
            sampleSize = widthRatio;
        }
        // Ratios 3 to 6 become 4 and 7 becomes 8; 1, 2 and anything from 8 up are returned
        // unchanged.
        if (sampleSize >= 3) {
            if (sampleSize < 6.5) {
                sampleSize = 4;
            } else if (sampleSize < 8) {
                sampleSize = 8;
            }
        }
        return sampleSize;
    }

    // 读取图片的旋转角度
    private static int readPictureDegree(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 17517, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. A missing tag (-1), any
            // other value, or a file that fails to open gives 0.
            int orientation = exifInterface.getAttributeInt("Orientation", -1);
            if (orientation == 3) {
                degree = 180;
            } else if (orientation == 6) {
                degree = 90;
            } else if (orientation == 8) {
                degree = 270;
            }
        }
        return degree;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17518, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Masking strips the pointer index from the action, so a second finger's down or up
        // matches the POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                // The drag is measured from this point while pointer 0 stays down.
                startPoint.set(event.getX(), event.getY());
                touchModel = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startFingerSpacing = getFingerSpacing(event);
                if (startFingerSpacing > 10f) {
                    //如果两指间距小于10，则忽略，防止双击事件误判为缩放
                    savedMatrix.set(imageMatrix);
                    midMatrix(midPoint, event);
                    touchModel = MODE_ZOOM;
                }
                break;
            // Lifting either finger ends the gesture, so the finger left on screen does not drag
            // until a new first-finger down.
            case MotionEvent.ACTION_POINTER_UP:
                touchModel = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                touchModel = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // The picture is placed at the saved position plus the total offset since the
                // finger went down, then pulled back by constrainImage.
                if (touchModel == MODE_DRAG) {
                    imageMatrix.set(savedMatrix);
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    clipTop = clipView.getClipRect().top;
                    imageMatrix.postTranslate(dx, dy);
                    constrainImage();
                } else if (touchModel == MODE_ZOOM) {
                    float currentFingerSpacing = getFingerSpacing(event);
                    if (currentFingerSpacing > 10f) {
                        // For example, fingers that started 500 px apart and are now 400 px apart
                        // give 0.8, which shrinks the picture; 600 px gives 1.2.
                        float scale = currentFingerSpacing / startFingerSpacing;
                        if (scale < 1) {
                            // Shrinking is applied only while the current zoom is above minScale.
                            // If the step lands below minScale, the loop grows the picture by 1%
                            // at a time until it is back at or above it.
                            if (getScale() > minScale) {
                                imageMatrix.set(savedMatrix);
                                clipTop = clipView.getClipRect().top;
                                imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                while (getScale() < minScale) {
                                    imageMatrix.postScale(1.01F, 1.01F, midPoint.x, midPoint.y);
                                }
                            }
                            constrainImage();
                        } else if (getScale() <= maxScale) {
                            imageMatrix.set(savedMatrix);
                            clipTop = clipView.getClipRect().top;
                            imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            float zoomed = getScale();
                            // Trims an overshoot back to the limit. For example, a zoom of 5.0
                            // with a limit of 4.0 is scaled by 0.8 about the same midpoint.
                            if (zoomed > maxScale) {
                                imageMatrix.postScale(maxScale / zoomed, maxScale / zoomed, midPoint.x, midPoint.y);
                            }
                        }
                    }
                }
                imageView.setImageMatrix(imageMatrix);
                break;
            default:
                break;
        }
        // Consuming every event, including the first down, keeps the rest of the gesture coming to
        // this method.
        return true;
    }


    /**
     * 根据矩形(裁剪框)坐标范围，确定图片移动范围，不能离开裁减框------该方法不能缩小图片
     */
    public final void constrainImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Matrix m = imageMatrix;
        RectF rect;
        // The rectangle is the drawable's bounds mapped through imageMatrix, which is where the
        // picture sits on screen; with no drawable it stays empty and causes no shift.
        PatchProxyResult rectResult = PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 17519, new Class[]{Matrix.class}, RectF.class);
        if (rectResult.isSupported) {
            rect = (RectF) rectResult.result;
        } else {
            rect = new RectF();
            Drawable d = imageView.getDrawable();
            if (null != d) {
                rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                m.mapRect(rect);
            }
        }
        int imageViewWidth = imageView.getWidth();
        int imageViewHeigth = imageView.getHeight();

        float deltaX = 0;
        float deltaY = 0;
        // Only a picture at least as wide as the band between the insets (0.01 tolerance) is held
        // to it. For example, with a 1080 px view, clipLeft 150 and the picture at 200..1300, the
        // left edge is inside the band, so deltaX is -50. If both edges fail, the right-edge
        // correction wins.
        if (rect.width() + 0.01 >= imageViewWidth - 2 * clipLeft) {
            if (rect.left > clipLeft) {
                deltaX = -rect.left + clipLeft;
            }
            if (rect.right < imageViewWidth - clipLeft) {
                deltaX = imageViewWidth - clipLeft - rect.right;
            }
        }

        // Same rule vertically, with clipTop as the inset at both top and bottom.
        if (rect.height() + 0.01 >= imageViewHeigth - 2 * clipTop) {
            if (rect.top > clipTop) {
                deltaY = -rect.top + clipTop;
            }
            if (rect.bottom < (imageViewHeigth - clipTop)) {
                deltaY = imageViewHeigth - clipTop - rect.bottom;
            }
        }
        imageMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 获取两个手指间的距离(勾股定理)
     */
    public final float getFingerSpacing(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17522, new Class[]{MotionEvent.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Needs two pointers; it is reached only on a second-finger down or in ZOOM mode, which
        // ends when a finger lifts. For example, (100,100) and (400,500) are 500 px apart.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 取两指中间点坐标值
     *
     * @param midPiont 存储中间点的参数
     */
    private void midMatrix(PointF midPiont, MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{midPiont, event}, this, changeQuickRedirect, false, 17523, new Class[]{PointF.class, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, (100,100) and (400,500) give (250,300); zooming scales about this point.
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        midPiont.set(x, y);
    }

    /**
     * 获得缩放比例
     *
     * @return scale
     */
    public final float getScale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17521, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // MSCALE_X is the zoom because the matrix holds no rotation.
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Returns null until the picture has been loaded after the first layout.
     */
    public String getFilePathFromUri() {
        return fromFile;
    }

    /**
     * The part of the picture inside the clip frame, as the user has moved and zoomed it: the
     * image view is drawn into a bitmap and the frame's rectangle cut out of it.
     */
    public Bitmap clip() {
        // Only the image view is drawn, so the frame's mask and border do not appear in the
        // result.
        Bitmap full = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(full));
        android.graphics.Rect rect = clipView.getClipRect();
        // Keeps the crop inside the rendered bitmap. For example, a frame at left 36 that is 1008
        // px wide in a 1080 px view keeps its full width.
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int width = Math.min(rect.width(), full.getWidth() - left);
        int height = Math.min(rect.height(), full.getHeight() - top);
        Bitmap cropped = Bitmap.createBitmap(full, left, top, width, height);
        // Recycles the full-view bitmap unless createBitmap returned that same object, which must
        // stay usable as the result.
        if (cropped != full) {
            full.recycle();
        }
        return cropped;
    }
}
