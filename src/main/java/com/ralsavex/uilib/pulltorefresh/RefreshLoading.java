/*
 * Draws a small loading indicator as a custom View made of a centre ball and two side balls on one
 * horizontal line. While a side ball is within breakDistance of the centre, a filled bridge joins
 * them, the centre ball swells, and the side ball's colour blends toward the centre colour. The
 * integer status picks the draw routine in onDraw and, through setStatus, which animation starts.
 * The animations only write leftMoveDistance and rightMoveDistance and invalidate, and every frame
 * recomputes all ball positions from status, those two offsets and maxDistance. Sizes come from
 * layout attributes read once in the constructor, and status 3's animation set advances to status
 * 4 when it ends while runnable is true.
 */
package com.ralsavex.uilib.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;
import app.lottie.anim.ColorRes2;
import app.lottie.anim.LoadingEndHideListener;
import app.lottie.anim.LoadingEndResetListener;
import app.base.widget.refresh.PreferenceStore;

public class RefreshLoading extends View {
    /**
     * Shared by the PatchProxy.proxy checks at the top of the methods; when the proxy reports
     * isSupported, the method returns at once, handing back the proxy's result when it returns a
     * value, and the body below never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fallback radii for the bigRadius and smallRadius attributes, computed once when the class
     * loads through ServiceRegistry.
     */
    public static final float defaultBigRadius = ServiceRegistry.getNetworkService().dpToPx(5.0f);
    public static final float defaultSmallRadius = ServiceRegistry.getNetworkService().dpToPx(4.0f);
    /**
     * Selects the frame: 0 draws all balls stacked at the centre, 1 follows the externally set
     * offsets, 2 to 4 are driven by their animations, and other values draw nothing. Starting at 1
     * means a new view draws with both offsets at 0 even before setStatus is called.
     */
    public int status = 1;
    /**
     * Lets the anonymous listener in startLoadingAnimation implement only onAnimationEnd; the
     * start and repeat callbacks do nothing.
     */
    public abstract class BaseAnimationListener implements Animation.AnimationListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Position and size of one ball; center holds x at index 0 and y at index 1, and the draw
     * routines replace the array each frame rather than writing into it.
     */
    public class Ball {
        public float[] center = new float[2];
        public float radius;
    }

    /**
     * 1200ms
     */
    public int moveDuration = 1200;
    /**
     * Horizontal step in pixels between ball rest positions; the animations move a side ball by up
     * to three of these, and the wrap width reserves four.
     */
    public float maxDistance = 60.0f;
    public float leftMoveDistance;
    public float rightMoveDistance;
    /**
     * Distance between a side ball and the centre ball beyond which no bridge is drawn, the centre
     * ball stops growing and the side ball keeps its own colour.
     */
    public float breakDistance;
    /**
     * Resting radius of the centre ball; setBallCenter copies it into centerBall every frame.
     */
    public float bigRadius;
    /**
     * scaleRatio越大，中心球放大越多
     */
    public float scaleRatio = 0.3f;
    /**
     * Radius shared by both side balls.
     */
    public float smallRadius;
    /**
     * Handed to drawBridge as curveLength, capping the curve handle factor at spread times this
     * value.
     */
    public float maxCurveLength = 2f;
    /**
     * Handed to drawBridge as shrinkRate: at breakDistance the bridge's spread has fallen from 1
     * to 1 minus this, 0.3 with the default.
     */
    public float shrinkSpeed = 0.7f;

    public Ball leftBall;
    public Ball rightBall;
    public Ball centerBall;

    public Path path;
    public Paint sidePaint;
    public Paint centerPaint;
    public Paint linePaint;
    /**
     * Last animation built by a start method; in the two-part sets it ends up holding the
     * RightMoveAnimation.
     */
    public Animation currentAnimation;
    /**
     * Read when the loading set ends: true moves on to status 4, false zeroes both offsets and
     * leaves status at 3.
     */
    public boolean runnable = true;

    public RefreshLoading(Context context) {
        this(context, null);
    }

    public RefreshLoading(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The two shorter constructors funnel here with defStyleAttr 0, so attribute reading and paint
     * setup live only in this one.
     */
    public RefreshLoading(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.proxy(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, 31066, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // Attributes missing from the layout fall back to the defaults given on each read below.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, PreferenceStore.RefreshLoading);
        moveDuration = typedArray.getInt(PreferenceStore.RefreshLoading_moveDuration, 1200);
        maxDistance = typedArray.getDimension(PreferenceStore.RefreshLoading_maxDistance, 60.0f);
        // Read after maxDistance because its default is two thirds of it: with maxDistance 60 the
        // break distance becomes 40.
        breakDistance = typedArray.getDimension(PreferenceStore.RefreshLoading_breakDistance, maxDistance / 3.0f * 2.0f);
        bigRadius = typedArray.getDimension(PreferenceStore.RefreshLoading_bigRadius, defaultBigRadius);
        smallRadius = typedArray.getDimension(PreferenceStore.RefreshLoading_smallRadius, defaultSmallRadius);
        // Recycled once every value is read; the array must not be touched after this.
        typedArray.recycle();
        sidePaint = new Paint();
        sidePaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.loading_side));
        sidePaint.setAntiAlias(true);
        sidePaint.setStyle(Paint.Style.FILL);
        centerPaint = new Paint();
        centerPaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.loading_center));
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
        // Fills the bridge path with Paint's default FILL style; drawBridge sets its colour before
        // every draw.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        leftBall = new Ball();
        rightBall = new Ball();
        centerBall = new Ball();
        path = new Path();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, 31068, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each dimension keeps the parent's size only under EXACTLY; any other mode, AT_MOST
        // included, takes the wrap size from the helpers below.
        setMeasuredDimension(getMeasureWidth(widthMeasureSpec), getMeasureHeight(heightMeasureSpec));
    }

    /**
     * Returns the requested height under EXACTLY, otherwise padding plus the diameter of the fully
     * swollen centre ball.
     */
    private int getMeasureHeight(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(measureSpec)}, this, changeQuickRedirect, false, 31069, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // 1073741824 is MeasureSpec.EXACTLY
        if (mode != 1073741824) {
            // The centre ball reaches (1 + scaleRatio) * bigRadius in drawDistanceCircle; with
            // bigRadius 10 and scaleRatio 0.3 this gives 1.3 * 10 * 2 + 0.5 = 26.5, truncated to
            // 26 pixels, the added 0.5 rounding to nearest.
            size = getPaddingTop() + ((int) (((scaleRatio + 1.0f) * bigRadius * 2.0f) + 0.5f)) + getPaddingBottom();
        }
        return size;
    }

    /**
     * Returns the requested width under EXACTLY, otherwise padding plus room for a side ball
     * centred 2 * maxDistance either side of the middle.
     */
    private int getMeasureWidth(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(measureSpec)}, this, changeQuickRedirect, false, 31070, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // 1073741824 is MeasureSpec.EXACTLY
        if (mode != 1073741824) {
            // With smallRadius 8 and maxDistance 60 this is 16 + 240 = 256 pixels plus padding, so
            // a ball centred at the middle plus or minus 120 still fits with its radius of 8.
            size = (int) ((smallRadius * 2.0f) + ((maxDistance * 4.0f) + getPaddingLeft()) + getPaddingRight());
        }
        return size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31071, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The centre is recomputed every frame from the current size, so positions follow layout
        // changes without extra bookkeeping.
        setBallCenter();
        // setStatus stores the new status before starting its animation, so the first animated
        // frame is already drawn by the new routine.
        switch (this.status) {
            case 0:
                drawStatic(canvas);
                return;
            case 1:
                drawMoveLeft(canvas);
                return;
            case 2:
                drawToStatic(canvas);
                return;
            case 3:
                drawToLeft(canvas);
                return;
            case 4:
                drawToRight(canvas);
                return;
            default:
                return;
        }
    }

    private void setBallCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getWidth() / 2 is integer division, so an odd width such as 257 puts the centre at 128.
        this.centerBall.center[0] = (float) (getWidth() / 2);
        this.centerBall.center[1] = (float) (getHeight() / 2);
        this.centerBall.radius = this.bigRadius;
    }

    /**
     * Stores the status, then resets offsets or starts the matching animation. This method does
     * not invalidate, so statuses 0 and 1 show at the next redraw something else triggers, while 2
     * to 4 redraw through their animations.
     */
    public void setStatus(int status) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(status)}, this, changeQuickRedirect, false, 31074, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.status = status;
        switch (status) {
            case 1:
                // Status 1 starts with both side balls on the centre; setLeftMoveDistance and
                // setRightMoveDistance then push them outward.
                this.rightMoveDistance = 0.0f;
                this.leftMoveDistance = 0.0f;
                return;
            case 2:
                startKeepAnimation();
                return;
            case 3:
                startLoadingAnimation();
                return;
            case 4:
                startEndingAnimation();
                return;
            default:
                return;
        }
    }

    /**
     * Draws the filled bridge between a side ball and the main ball as two cubic curves joined by
     * straight segments, or nothing when the balls are too far apart or one lies inside the other.
     * Anchor points sit on each circle at angles measured from the line between the centres;
     * spread, shrinking with distance, pulls them from the outer tangent angle toward the circles'
     * intersection, and the curve handles shrink with it.
     */
    public final void drawBridge(Canvas canvas, Ball sideBall, Ball mainBall, float shrinkRate, float curveLength, float breakLimit) {
        Object[] args = new Object[]{canvas, sideBall, mainBall, Float.valueOf(shrinkRate), Float.valueOf(curveLength), Float.valueOf(breakLimit)};
        ChangeQuickRedirect changeQuickRedirect = RefreshLoading.changeQuickRedirect;
        Class[] paramTypes = new Class[6];
        paramTypes[0] = Canvas.class;
        paramTypes[1] = Ball.class;
        paramTypes[2] = Ball.class;
        Class floatType = Float.TYPE;
        paramTypes[3] = floatType;
        paramTypes[4] = floatType;
        paramTypes[5] = floatType;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 31072, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        // The bounding squares are built only to read back each centre and radius; a square of
        // side 2r around the ball has the ball's own centre.
        RectF sideRect = new RectF();
        sideRect.left = sideBall.center[0] - sideBall.radius;
        sideRect.top = sideBall.center[1] - sideBall.radius;
        sideRect.right = sideRect.left + (sideBall.radius * 2.0f);
        sideRect.bottom = sideRect.top + (sideBall.radius * 2.0f);
        RectF mainRect = new RectF();
        mainRect.left = mainBall.center[0] - mainBall.radius;
        mainRect.top = mainBall.center[1] - mainBall.radius;
        mainRect.right = mainRect.left + (mainBall.radius * 2.0f);
        mainRect.bottom = mainRect.top + (mainBall.radius * 2.0f);
        float[] sideCenter = new float[]{sideRect.centerX(), sideRect.centerY()};
        float[] mainCenter = new float[]{mainRect.centerX(), mainRect.centerY()};
        float distance = distance(sideCenter, mainCenter);
        float sideRadius = sideRect.width() / 2.0f;
        float mainRadius = mainRect.width() / 2.0f;
        // A zero radius ends the method before any division by it below.
        if (sideRadius != 0.0f && mainRadius != 0.0f) {
            // No bridge past breakLimit, nor when one circle lies wholly within the other, which
            // includes the start of status 1 where both centres coincide at distance 0.
            if (distance > breakLimit || distance <= Math.abs(sideRadius - mainRadius)) {
                return;
            }
            float radiusSum = sideRadius + mainRadius;
            float sideAngle;
            float mainAngle;
            // While the circles overlap, the law of cosines gives the angle at each centre between
            // the centre line and an intersection point; with radii 8 and 10 at distance 12 the
            // side angle is acos((64 + 144 - 100) / 192) = acos(0.5625), about 0.97 radians.
            if (distance < radiusSum) {
                sideAngle = (float) Math.acos((double) ((sideRadius * sideRadius + distance * distance - mainRadius * mainRadius) / (sideRadius * 2.0f * distance)));
                mainAngle = (float) Math.acos((double) ((mainRadius * mainRadius + distance * distance - sideRadius * sideRadius) / (mainRadius * 2.0f * distance)));
            } else {
                // Circles that no longer overlap have no intersection, so the anchors blend from
                // the centre line itself.
                sideAngle = 0.0f;
                mainAngle = 0.0f;
            }
            float[] vector = new float[]{mainCenter[0] - sideCenter[0], mainCenter[1] - sideCenter[1]};
            float spread;
            // Spread stays 1 while the centres are within bigRadius + smallRadius, then falls
            // linearly to 1 - shrinkRate at breakLimit; with radii 10 and 8, breakLimit 40 and
            // shrinkRate 0.7, a distance of 29 gives 1 - 11 * 0.7 / 22 = 0.65. These bounds use
            // the view's radius fields, not the radii of the balls passed in.
            if (distance > this.bigRadius + this.smallRadius) {
                spread = 1.0f - (((distance - (this.bigRadius + this.smallRadius)) * shrinkRate) / (breakLimit - (this.bigRadius + this.smallRadius)));
            } else {
                spread = 1.0f;
            }
            float baseAngle = (float) Math.atan2((double) vector[1], (double) vector[0]);
            // acos((r1 - r2) / d) is the angle, from the centre line, of the outer common tangent
            // point: the widest the anchors open.
            float maxSpread = (float) Math.acos((double) ((sideRadius - mainRadius) / distance));
            // Side anchors sit at baseAngle plus and minus an angle blended by spread from the
            // intersection angle at 0 to the tangent angle at 1.
            float sideOffset = (maxSpread - sideAngle) * spread;
            float sideAngle1 = baseAngle + sideAngle + sideOffset;
            float sideAngle2 = baseAngle - sideAngle - sideOffset;
            // For the main ball the same blend runs from its intersection angle, PI - mainAngle
            // from baseAngle, to the tangent angle maxSpread, so at spread 1 both balls' anchors
            // lie on the outer tangent lines.
            double mainOffset = (Math.PI - mainAngle - maxSpread) * spread;
            float mainAngle1 = (float) (baseAngle + Math.PI - mainAngle - mainOffset);
            float mainAngle2 = (float) (baseAngle - Math.PI + mainAngle + mainOffset);
            float[] sideStart1 = polarToPoint(sideAngle1, sideRadius);
            float[] sideStart2 = polarToPoint(sideAngle2, sideRadius);
            float[] mainStart1 = polarToPoint(mainAngle1, mainRadius);
            float[] mainStart2 = polarToPoint(mainAngle2, mainRadius);
            float[] sidePoint1 = new float[]{sideStart1[0] + sideCenter[0], sideStart1[1] + sideCenter[1]};
            float[] sidePoint2 = new float[]{sideStart2[0] + sideCenter[0], sideStart2[1] + sideCenter[1]};
            float[] mainPoint1 = new float[]{mainStart1[0] + mainCenter[0], mainStart1[1] + mainCenter[1]};
            float[] mainPoint2 = new float[]{mainStart2[0] + mainCenter[0], mainStart2[1] + mainCenter[1]};
            float[] chord = new float[]{sidePoint1[0] - mainPoint1[0], sidePoint1[1] - mainPoint1[1]};
            // Handle factor is at most spread * curveLength and at most the anchor-to-anchor chord
            // over the radius sum, so short bridges get short handles.
            float maxHandle = spread * curveLength;
            // Chord length comes from PatchProxy when supported and otherwise from the Euclidean
            // norm below.
            PatchProxyResult lengthResult = PatchProxy.proxy(new Object[]{chord}, this, RefreshLoading.changeQuickRedirect, false, 31081, new Class[]{float[].class}, floatType);
            float chordLength;
            if (lengthResult.isSupported) {
                chordLength = ((Float) lengthResult.result).floatValue();
            } else {
                chordLength = (float) Math.sqrt((double) (chord[1] * chord[1] + chord[0] * chord[0]));
            }
            float handle = Math.min(maxHandle, chordLength / radiusSum);
            // Scaled down further when the centres are closer than half the radius sum: with a
            // radius sum of 18 and a distance of 6 the factor is 12 / 18, about 0.67.
            float handleRate = Math.min(1.0f, 2.0f * distance / radiusSum) * handle;
            float sideHandle = sideRadius * handleRate;
            float mainHandle = mainRadius * handleRate;
            // Each handle lies a quarter turn from its anchor's radius, so each curve leaves its
            // circle tangentially.
            float[] handle1 = polarToPoint(sideAngle1 - 1.5707964f, sideHandle);
            float[] handle2 = polarToPoint(mainAngle1 + 1.5707964f, mainHandle);
            float[] handle3 = polarToPoint(mainAngle2 - 1.5707964f, mainHandle);
            float[] handle4 = polarToPoint(sideAngle2 + 1.5707964f, sideHandle);
            // The shared path is reset on every call because drawBridge runs twice per frame, once
            // for each side ball.
            this.path.reset();
            this.path.moveTo(sidePoint1[0], sidePoint1[1]);
            this.path.cubicTo(sidePoint1[0] + handle1[0], sidePoint1[1] + handle1[1], mainPoint1[0] + handle2[0], mainPoint1[1] + handle2[1], mainPoint1[0], mainPoint1[1]);
            this.path.lineTo(mainPoint2[0], mainPoint2[1]);
            this.path.cubicTo(mainPoint2[0] + handle3[0], mainPoint2[1] + handle3[1], sidePoint2[0] + handle4[0], sidePoint2[1] + handle4[1], sidePoint2[0], sidePoint2[1]);
            this.path.lineTo(sidePoint1[0], sidePoint1[1]);
            this.path.close();
            // The bridge takes the centre ball's colour, not the side ball's blended one.
            this.linePaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.loading_center));
            canvas.drawPath(this.path, this.linePaint);
        }
    }

    /**
     * Draws the main ball at the centre ball's centre with radius * (1 + scaleRatio * (1 - d /
     * breakLimit)); with radius 10, scaleRatio 0.3, breakLimit 40 and d 20 that is 10 * 1.15 =
     * 11.5.
     */
    public final void drawDistanceCircle(Canvas canvas, Ball sideBall, Ball mainBall, float breakLimit) {
        if (PatchProxy.proxy(new Object[]{canvas, sideBall, mainBall, Float.valueOf(breakLimit)}, this, changeQuickRedirect, false, 31073, new Class[]{Canvas.class, Ball.class, Ball.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        float distance = Math.abs(distance(sideBall.center, mainBall.center));
        float radius = mainBall.radius;
        // Beyond breakLimit the scale term would turn negative, so the plain radius keeps the ball
        // from shrinking below its rest size.
        if (distance > breakLimit) {
            canvas.drawCircle(this.centerBall.center[0], this.centerBall.center[1], radius, this.centerPaint);
            return;
        }
        // Both side balls call this each frame at the same centre with the same paint, so the
        // nearer side ball's larger circle sets the visible outline.
        canvas.drawCircle(this.centerBall.center[0], this.centerBall.center[1], ((1.0f - distance / breakLimit) * scaleRatio + 1.0f) * radius, this.centerPaint);
    }

    /**
     * Euclidean distance between two {x, y} points; never negative.
     */
    public final float distance(float[] from, float[] to) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{from, to}, this, changeQuickRedirect, false, 31079, new Class[]{float[].class, float[].class}, Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        float dx = from[0] - to[0];
        float dy = from[1] - to[1];
        return (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
    }

    /**
     * Offset from the origin for an angle in radians, 0 along +x; callers add the circle's centre.
     * Canvas y grows downward, so positive angles turn clockwise on screen.
     */
    public final float[] polarToPoint(float angle, float radius) {
        Object[] args = new Object[]{Float.valueOf(angle), Float.valueOf(radius)};
        ChangeQuickRedirect changeQuickRedirect = RefreshLoading.changeQuickRedirect;
        Class floatType = Float.TYPE;
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 31080, new Class[]{floatType, floatType}, float[].class);
        if (proxyResult.isSupported) {
            return (float[]) proxyResult.result;
        }
        return new float[]{(float) (Math.cos((double) angle) * radius), (float) (Math.sin((double) angle) * radius)};
    }

    /**
     * All three circles share the centre, and the big centre ball is drawn last over the two small
     * ones.
     */
    private void drawStatic(Canvas canvas) {
        canvas.drawCircle(this.centerBall.center[0], this.centerBall.center[1], this.smallRadius, this.sidePaint);
        canvas.drawCircle(this.centerBall.center[0], this.centerBall.center[1], this.smallRadius, this.sidePaint);
        canvas.drawCircle(this.centerBall.center[0], this.centerBall.center[1], this.bigRadius, this.centerPaint);
    }

    /**
     * Status 1: side balls sit leftMoveDistance left and rightMoveDistance right of centre.
     * Bridges come first, side balls next and the centre ball last, so the centre ball covers the
     * bridge ends.
     */
    private void drawMoveLeft(Canvas canvas) {
        this.leftBall.center = new float[]{this.centerBall.center[0] - this.leftMoveDistance, this.centerBall.center[1]};
        this.leftBall.radius = this.smallRadius;
        drawBridge(canvas, this.leftBall, this.centerBall, this.shrinkSpeed, this.maxCurveLength, this.breakDistance);
        this.rightBall.center = new float[]{this.centerBall.center[0] + this.rightMoveDistance, this.centerBall.center[1]};
        this.rightBall.radius = this.smallRadius;
        drawBridge(canvas, this.rightBall, this.centerBall, this.shrinkSpeed, this.maxCurveLength, this.breakDistance);
        // updateBallColor rewrites the shared sidePaint, so it must run right before each side
        // ball is drawn; swapping the order would paint one ball in the other's colour.
        updateBallColor(this.leftBall);
        canvas.drawCircle(this.centerBall.center[0] - this.leftMoveDistance, this.centerBall.center[1], this.smallRadius, this.sidePaint);
        updateBallColor(this.rightBall);
        canvas.drawCircle(this.centerBall.center[0] + this.rightMoveDistance, this.centerBall.center[1], this.smallRadius, this.sidePaint);
        drawDistanceCircle(canvas, this.leftBall, this.centerBall, this.breakDistance);
        drawDistanceCircle(canvas, this.rightBall, this.centerBall, this.breakDistance);
    }

    /**
     * Status 2: at offset 0 the side balls sit maxDistance either side of centre; ResetAnimation
     * then carries the left one to centre - 2 * maxDistance and the right one to centre -
     * maxDistance, that is -120 and -60 with maxDistance 60.
     */
    private void drawToStatic(Canvas canvas) {
        this.leftBall.center = new float[]{(this.centerBall.center[0] - this.maxDistance) - this.leftMoveDistance, this.centerBall.center[1]};
        this.leftBall.radius = this.smallRadius;
        drawBridge(canvas, this.leftBall, this.centerBall, this.shrinkSpeed, this.maxCurveLength, this.breakDistance);
        this.rightBall.center = new float[]{(this.centerBall.center[0] + this.maxDistance) - this.rightMoveDistance, this.centerBall.center[1]};
        this.rightBall.radius = this.smallRadius;
        drawBridge(canvas, this.rightBall, this.centerBall, this.shrinkSpeed, this.maxCurveLength, this.breakDistance);
        updateBallColor(this.leftBall);
        canvas.drawCircle((this.centerBall.center[0] - this.maxDistance) - this.leftMoveDistance, this.centerBall.center[1], this.smallRadius, this.sidePaint);
        updateBallColor(this.rightBall);
        canvas.drawCircle((this.centerBall.center[0] + this.maxDistance) - this.rightMoveDistance, this.centerBall.center[1], this.smallRadius, this.sidePaint);
        drawDistanceCircle(canvas, this.leftBall, this.centerBall, this.breakDistance);
        drawDistanceCircle(canvas, this.rightBall, this.centerBall, this.breakDistance);
    }

    /**
     * Status 3: from centre - 2 * maxDistance and centre - maxDistance, where status 2 ends, each
     * ball moves right by up to 3 * maxDistance, ending at centre + maxDistance and centre + 2 *
     * maxDistance.
     */
    private void drawToLeft(Canvas canvas) {
        this.leftBall.center = new float[]{(this.centerBall.center[0] - (this.maxDistance * 2.0f)) + this.leftMoveDistance, this.centerBall.center[1]};
        this.leftBall.radius = this.smallRadius;
        drawBridge(canvas, this.leftBall, this.centerBall, this.shrinkSpeed, this.maxCurveLength, this.breakDistance);
        this.rightBall.center = new float[]{(this.centerBall.center[0] - this.maxDistance) + this.rightMoveDistance, this.centerBall.center[1]};
        this.rightBall.radius = this.smallRadius;
        drawBridge(canvas, this.rightBall, this.centerBall, this.shrinkSpeed, this.maxCurveLength, this.breakDistance);
        updateBallColor(this.leftBall);
        canvas.drawCircle((this.centerBall.center[0] - (this.maxDistance * 2.0f)) + this.leftMoveDistance, this.centerBall.center[1], this.smallRadius, this.sidePaint);
        updateBallColor(this.rightBall);
        canvas.drawCircle((this.centerBall.center[0] - this.maxDistance) + this.rightMoveDistance, this.centerBall.center[1], this.smallRadius, this.sidePaint);
        drawDistanceCircle(canvas, this.leftBall, this.centerBall, this.breakDistance);
        drawDistanceCircle(canvas, this.rightBall, this.centerBall, this.breakDistance);
    }

    /**
     * Status 4: starts where status 3 ends, at centre + maxDistance and centre + 2 * maxDistance,
     * and moves each ball left by up to 3 * maxDistance, ending where status 3 starts.
     */
    private void drawToRight(Canvas canvas) {
        this.leftBall.center = new float[]{(this.centerBall.center[0] + this.maxDistance) - this.leftMoveDistance, this.centerBall.center[1]};
        this.leftBall.radius = this.smallRadius;
        drawBridge(canvas, this.leftBall, this.centerBall, this.shrinkSpeed, this.maxCurveLength, this.breakDistance);
        this.rightBall.center = new float[]{(this.centerBall.center[0] + (this.maxDistance * 2.0f)) - this.rightMoveDistance, this.centerBall.center[1]};
        this.rightBall.radius = this.smallRadius;
        drawBridge(canvas, this.rightBall, this.centerBall, this.shrinkSpeed, this.maxCurveLength, this.breakDistance);
        updateBallColor(this.leftBall);
        canvas.drawCircle((this.centerBall.center[0] + this.maxDistance) - this.leftMoveDistance, this.centerBall.center[1], this.smallRadius, this.sidePaint);
        updateBallColor(this.rightBall);
        canvas.drawCircle((this.centerBall.center[0] + (this.maxDistance * 2.0f)) - this.rightMoveDistance, this.centerBall.center[1], this.smallRadius, this.sidePaint);
        drawDistanceCircle(canvas, this.leftBall, this.centerBall, this.breakDistance);
        drawDistanceCircle(canvas, this.rightBall, this.centerBall, this.breakDistance);
    }

    /**
     * Sets the left offset read by every moving status and redraws; an unchanged value returns
     * without invalidating.
     */
    public void setLeftMoveDistance(float distance) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(distance)}, this, changeQuickRedirect, false, 31077, new Class[]{Float.TYPE}, Void.TYPE).isSupported || this.leftMoveDistance == distance) {
            return;
        }
        this.leftMoveDistance = distance;
        invalidate();
    }

    /**
     * Same as setLeftMoveDistance for the right offset.
     */
    public void setRightMoveDistance(float distance) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(distance)}, this, changeQuickRedirect, false, 31078, new Class[]{Float.TYPE}, Void.TYPE).isSupported || this.rightMoveDistance == distance) {
            return;
        }
        this.rightMoveDistance = distance;
        invalidate();
    }

    /**
     * Picks sidePaint's colour from the ball's distance to the centre: the side colour beyond
     * breakDistance, the centre colour inside mergeDistance, and a blend between them.
     */
    public final void updateBallColor(Ball ball) {
        if (PatchProxy.proxy(new Object[]{ball}, this, changeQuickRedirect, false, 31067, new Class[]{Ball.class}, Void.TYPE).isSupported) {
            return;
        }
        // With smallRadius 8 and bigRadius 10 this is 26.
        float mergeDistance = (this.smallRadius * 2.0f) + this.bigRadius;
        float distance = distance(ball.center, this.centerBall.center);
        if (distance > this.breakDistance) {
            this.sidePaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.loading_side));
        } else if (distance < mergeDistance) {
            this.sidePaint.setColor(ContextCompat.getColor(getContext(), ColorRes2.loading_center));
        } else {
            // The fraction runs from 0 at mergeDistance to 1 at breakDistance: with 26 and 40, a
            // distance of 33 gives 7 / 14 = 0.5, halfway from the centre colour to the side
            // colour.
            this.sidePaint.setColor(getBetweenColor(ContextCompat.getColor(getContext(), ColorRes2.loading_center), ContextCompat.getColor(getContext(), ColorRes2.loading_side), (distance - mergeDistance) / (this.breakDistance - mergeDistance)));
        }
    }

    /**
     * Blends two ARGB colours channel by channel as start + (end - start) * fraction, each product
     * truncated toward zero; a red channel going from 200 to 100 at 0.5 gives 200 + (int) -50.0 =
     * 150. For fractions from 0 to 1 each channel stays within 0..255, so the shifted channels do
     * not overlap when ORed together.
     */
    private int getBetweenColor(int startColor, int endColor, float fraction) {
        int startA = (startColor >> 24) & 255;
        int startR = (startColor >> 16) & 255;
        int startG = (startColor >> 8) & 255;
        int startB = startColor & 255;
        return (startB + ((int) (fraction * ((float) ((endColor & 255) - startB)))))
                | (((startA + ((int) (((float) (((endColor >> 24) & 255) - startA)) * fraction))) << 24)
                | ((startR + ((int) (((float) (((endColor >> 16) & 255) - startR)) * fraction))) << 16)
                | ((startG + ((int) (((float) (((endColor >> 8) & 255) - startG)) * fraction))) << 8));
    }

    /**
     * Turning it off clears any running view animation right away; the loading set's end listener
     * reads the flag to decide whether to continue to status 4.
     */
    public void setRunnable(boolean runnable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(runnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31075, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.runnable = runnable;
        if (!runnable) {
            clearAnimation();
        }
    }

    /**
     * Moves both side balls rightward for status 3 as one AnimationSet; the left ball starts 200
     * ms after the right one, so the right ball leads.
     */
    public final void startLoadingAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // true makes both children use the set's AccelerateDecelerateInterpolator set below, so
        // both moves ease in and out.
        AnimationSet animationSet = new AnimationSet(true);
        // Building LeftMoveAnimation zeroes leftMoveDistance at once, so the first status 3 frame
        // places the ball at its start spot.
        this.currentAnimation = new LeftMoveAnimation();
        this.currentAnimation.setDuration((long) this.moveDuration);
        this.currentAnimation.setStartOffset(200);
        animationSet.addAnimation(this.currentAnimation);
        this.currentAnimation = new RightMoveAnimation();
        this.currentAnimation.setDuration((long) this.moveDuration);
        animationSet.addAnimation(this.currentAnimation);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setAnimationListener(new BaseAnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31087, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // While runnable, the set's end chains straight into status 4 and its ending
                // animation; otherwise both offsets go back to 0.
                if (RefreshLoading.this.runnable) {
                    RefreshLoading.this.setStatus(4);
                    return;
                }
                RefreshLoading.this.rightMoveDistance = 0.0f;
                RefreshLoading.this.leftMoveDistance = 0.0f;
            }
        });
        startAnimation(animationSet);
    }

    /**
     * Status 4 counterpart of the loading set, but here the right ball waits 200 ms so the left
     * ball leads; LoadingEndHideListener receives this view and the set's events.
     */
    private void startEndingAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        this.currentAnimation = new LeftMoveAnimation();
        this.currentAnimation.setDuration((long) this.moveDuration);
        animationSet.addAnimation(this.currentAnimation);
        this.currentAnimation = new RightMoveAnimation();
        this.currentAnimation.setDuration((long) this.moveDuration);
        this.currentAnimation.setStartOffset(200);
        animationSet.addAnimation(this.currentAnimation);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setAnimationListener(new LoadingEndHideListener(this));
        startAnimation(animationSet);
    }

    /**
     * Status 2: one ResetAnimation lasting moveDuration, with LoadingEndResetListener given this
     * view and attached for its events.
     */
    private void startKeepAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.currentAnimation = new ResetAnimation(null);
        this.currentAnimation.setDuration((long) this.moveDuration);
        this.currentAnimation.setAnimationListener(new LoadingEndResetListener(this));
        startAnimation(this.currentAnimation);
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    /**
     * Moves the balls for status 2: at interpolated time t the left offset is maxDistance * t and
     * the right offset twice that, so with maxDistance 60 at t = 0.5 they are 30 and 60.
     */
    public class ResetAnimation extends Animation {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ResetAnimation(LoadingEndResetListener accessMarker) {
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            if (PatchProxy.proxy(new Object[]{Float.valueOf(interpolatedTime), transformation}, this, changeQuickRedirect, false, 31090, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
                return;
            }
            super.applyTransformation(interpolatedTime, transformation);
            leftMoveDistance = RefreshLoading.this.maxDistance * interpolatedTime;
            rightMoveDistance = (RefreshLoading.this.maxDistance * interpolatedTime) * 2.0f;
            invalidate();
        }
    }

    /**
     * Sets leftMoveDistance to 3 * maxDistance * t, from 0 to 180 pixels with maxDistance 60, and
     * redraws.
     */
    public class LeftMoveAnimation extends Animation {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LeftMoveAnimation() {
            // Zeroed when built, before the animation starts, so the status switch in setStatus
            // never draws a frame with an offset left over from the previous status.
            leftMoveDistance = 0.0f;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            if (PatchProxy.proxy(new Object[]{Float.valueOf(interpolatedTime), transformation}, this, changeQuickRedirect, false, 31089, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
                return;
            }
            super.applyTransformation(interpolatedTime, transformation);
            leftMoveDistance = (RefreshLoading.this.maxDistance * interpolatedTime) * 3.0f;
            invalidate();
        }
    }

    /**
     * Same as LeftMoveAnimation, driving rightMoveDistance from 0 to 3 * maxDistance.
     */
    public class RightMoveAnimation extends Animation {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RightMoveAnimation() {
            rightMoveDistance = 0.0f;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            if (PatchProxy.proxy(new Object[]{Float.valueOf(interpolatedTime), transformation}, this, changeQuickRedirect, false, 31091, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
                return;
            }
            super.applyTransformation(interpolatedTime, transformation);
            rightMoveDistance = (RefreshLoading.this.maxDistance * interpolatedTime) * 3.0f;
            invalidate();
        }
    }
}
