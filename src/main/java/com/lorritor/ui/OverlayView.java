/*
 * Draws a camera scanning overlay: a translucent gradient over a rounded guide frame, an optional
 * scan line moving down inside it, and highlighted sides and corner arcs for the edges a
 * DetectionInfo reports. setCameraPreviewRect has to be called before setGuideAndRotation, because
 * the gradient drawable and background path are only built when a preview rect is already known,
 * and onDraw draws nothing until both the guide and the preview rect are set. setDetectionInfo
 * stores the detected edges and invalidates, and onDraw reads the four edge flags to choose which
 * lines and arcs to light. When the scan line and scanning are both on, each onDraw calls
 * moveLaserSpeed, which advances the line and schedules the next partial redraw, so the animation
 * drives itself from onDraw.
 */
package com.lorritor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.lorritor.R;
import com.garlevel.face.DetectionInfo;

public class OverlayView extends View {
    private static final String TAG = "OverlayView";
    /**
     * Shared by the base frame, the scan line and the edge highlights; onDraw sets its stroke
     * width and color again before each of these passes.
     */
    private final Paint mGuidePaint;
    /**
     * Guide rectangle in view pixels; null until setGuideAndRotation, and onDraw skips all drawing
     * while it is null.
     */
    private Rect mGuide;
    /**
     * Only tested for null: it gates building the gradient and background path in
     * setGuideAndRotation and all drawing in onDraw.
     */
    private Rect mCameraPreviewRect;
    /**
     * Last non-null detection result; its topEdge, bottomEdge, leftEdge and rightEdge flags pick
     * the highlighted sides.
     */
    private DetectionInfo mDInfo;

    /**
     * Corner radius in pixels (12dp from the constructor); used as is for the rounded frame and,
     * cast to int and doubled, as the box size of each corner arc.
     */
    private float mRadius;
    //扫描线位置、移动速度和高度
    private int laserLineTop;
    /**
     * Pixels added to laserLineTop per frame, 2.5dp converted and truncated by dp2px.
     */
    private long laserMoveSpeed;
    /**
     * Starts at 5dp; drawLaserLine replaces it with 1.3 times the bitmap height once a bitmap is
     * drawn, which also moves the wrap point in moveLaserSpeed.
     */
    private int laserLineHeight;

    /**
     * Float copy of mGuide, needed by drawRoundRect.
     */
    private RectF mRectF;
    /**
     * Translucent linear gradient filling the guide, its direction chosen from the rotation.
     */
    private GradientDrawable mGradientDrawable;
    private Path mLockedBackgroundPath;
    /**
     * Per-corner flags in the order top-left, top-right, bottom-right, bottom-left, each set only
     * when both adjoining sides are detected.
     */
    private boolean[] arcsEdges;
    /**
     * Per-side flags in the order top, right, bottom, left, copied from the detection.
     */
    private boolean[] linesEdges;
    private final Paint mLockedBackgroundPaint;
    private final Paint mBackgroundPaint;
    /**
     * Indexed by rotation / 90 % 4, so 0, 90, 180 and 270 degrees map to top-bottom, left-right,
     * bottom-top and right-left in turn.
     */
    private static final GradientDrawable.Orientation[] GRADIENT_ORIENTATIONS = new GradientDrawable.Orientation[]{GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.RIGHT_LEFT};
    //边线颜色
    private int guideEdgeColor;
    /**
     * Color of the highlighted detected sides, drawn over the base frame color.
     */
    private int guideEdgeLightColor;
    //是否绘制扫描线
    private boolean isLaserLine = false;
    //光线图片资源id
    private int laserLineResId;
    //动画延迟时间
    private long animationDelay;
    /**
     * Reused on every frame as the destination box of the scan-line bitmap.
     */
    private Rect laserRect;
    private LinearGradient mLaserLineGradient;
    //是否开启自定义扫描线
    private boolean isScanning = false;
    /**
     * Stroke width in raw pixels, not converted from dp.
     */
    private static final int GUIDE_STROKE_WIDTH = 4;
    /**
     * Pixel margin added on every side of the guide for the region redrawn by moveLaserSpeed.
     */
    private static final int POINT_SIZE = 6;
    private static final int DEFAULT_LASER_LINE_HEIGHT = 5;//默认5dp

    /**
     * Resolves the frame, highlight and background colors from resources, builds two fill paints
     * with the same background color, and converts the 12dp radius, 2.5dp speed and 5dp line
     * height to pixels; guide and preview rect stay null until their setters run.
     */
    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //使用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //框框的画笔
        this.mGuidePaint = new Paint(1);
        guideEdgeColor = ActivityCompat.getColor(context, R.color.ocr_guideLayer_color);
        guideEdgeLightColor = ActivityCompat.getColor(context, R.color.ocr_guideLayer_highlight_color);
        int bgColor = ActivityCompat.getColor(context, R.color.ocr_video_backgroundColor);
        //遮罩背景颜色画笔
        this.mLockedBackgroundPaint = new Paint(1);
        this.mLockedBackgroundPaint.clearShadowLayer();
        this.mLockedBackgroundPaint.setStyle(Paint.Style.FILL);
        this.mLockedBackgroundPaint.setColor(bgColor);
        // Same settings as mLockedBackgroundPaint; onDraw chooses between the two per frame.
        this.mBackgroundPaint = new Paint(1);
        this.mBackgroundPaint.clearShadowLayer();
        this.mBackgroundPaint.setStyle(Paint.Style.FILL);
        this.mBackgroundPaint.setColor(bgColor);
        //边角半径
        this.mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        // dp2px truncates, so 2.5dp at a density of 3 gives 7 pixels per frame.
        laserMoveSpeed = dp2px(context, 2.5f);
        laserLineHeight = dp2px(context, DEFAULT_LASER_LINE_HEIGHT);
        laserRect = new Rect();
    }

    /**
     * guide绘制
     *
     * @param guide   矩形
     * @param version 旋转角度
     */
    public void setGuideAndRotation(Rect guide, int version) {
        // Stores the guide and its float copy on every call; the gradient and path are rebuilt
        // only when a preview rect is already set, otherwise the previous ones stay.
        this.mGuide = guide;
        mRectF = new RectF(this.mGuide.left, this.mGuide.top, this.mGuide.right, this.mGuide.bottom);
        if (this.mCameraPreviewRect != null) {
            // Worked example: a rotation of 270 gives 270 / 90 = 3 and 3 % 4 = 3, so RIGHT_LEFT;
            // 450 gives 5 % 4 = 1, so LEFT_RIGHT.
            GradientDrawable.Orientation orientation = GRADIENT_ORIENTATIONS[version / 90 % 4];
            this.mGradientDrawable = new GradientDrawable(orientation, new int[]{-1, -16777216});
            this.mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            this.mGradientDrawable.setBounds(this.mGuide);
            this.mGradientDrawable.setCornerRadius(this.mRadius);
            // Alpha 80 out of 255 keeps the gradient translucent over the preview.
            this.mGradientDrawable.setAlpha(80);
            this.mLockedBackgroundPath = new Path();
        }
        // Created only on the first call, so its width comes from the first guide seen.
        if (this.mLaserLineGradient == null) {
            mLaserLineGradient = new LinearGradient(0, 0, this.mGuide.width(), 0, new int[]{Color.parseColor("#b4b4b6"), Color.parseColor("#ffffff"), Color.parseColor("#b4b4b6")}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        }
        // Requests a redraw so the new guide appears.
        invalidate();
    }

    /**
     * 绘制过程 主要onDraw里实现框框绘制
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until both the guide and the preview rect have been set.
        if (this.mGuide != null && this.mCameraPreviewRect != null) {
            // Balanced by the restore at the end of this block.
            canvas.save();
            this.mGradientDrawable.draw(canvas);
            // The locked paint is used for a single frame: isCheck is cleared here, so the next
            // frame falls back to mBackgroundPaint.
            if (mDInfo != null && isCheck) {
                canvas.drawPath(this.mLockedBackgroundPath, this.mLockedBackgroundPaint);
                isCheck = false;
            } else {
                canvas.drawPath(this.mLockedBackgroundPath, this.mBackgroundPaint);
            }
            // The paint is reset here because drawLaserLine may have left it with a transparent
            // color or a bitmap draw on the previous frame.
            this.mGuidePaint.clearShadowLayer();
            this.mGuidePaint.setStrokeWidth(GUIDE_STROKE_WIDTH);
            this.mGuidePaint.setColor(guideEdgeColor);
            this.mGuidePaint.setStyle(Paint.Style.STROKE);
            //画框
            canvas.drawRoundRect(this.mRectF, this.mRadius, this.mRadius, this.mGuidePaint);
            //判断是否显示扫描线
            if (isLaserLine) {
                // The line is drawn at its current position and only then advanced, so each frame
                // shows the position computed on the previous frame.
                drawLaserLine(canvas);
                moveLaserSpeed();
            }
            //画描边
            this.mGuidePaint.clearShadowLayer();
            this.mGuidePaint.setStrokeWidth(GUIDE_STROKE_WIDTH);
            this.mGuidePaint.setColor(guideEdgeLightColor);
            // Each detected side draws its straight part between the corners plus the 45-degree
            // half of each adjoining corner arc, so two adjacent detected sides together close
            // that corner: for the top-left corner the left side draws 180 to 225 degrees and the
            // top side 225 to 270.
            if (mDInfo != null) {
                //画上面
                if (mDInfo.topEdge) {
                    // Runs from left + radius to right - radius so the straight part meets the
                    // corner arcs instead of overlapping them.
                    canvas.drawLine(mGuide.left + mRadius, mGuide.top, mGuide.right - mRadius, mGuide.top, mGuidePaint);
                    //画左上角
                    RectF leftTopRect = getRectF(mGuide.left, mGuide.top, mGuide.left + (int) mRadius * 2, mGuide.top + (int) mRadius * 2);
                    // Android measures arc angles clockwise from three o'clock, so 225 to 270
                    // degrees is the upper half of the top-left corner.
                    canvas.drawArc(leftTopRect, 225, 45, false, mGuidePaint);
                    //画右上角
                    RectF rightTopRect = getRectF(mGuide.right - (int) mRadius * 2, mGuide.top, mGuide.right, mGuide.top + (int) mRadius * 2);
                    canvas.drawArc(rightTopRect, 270, 45, false, mGuidePaint);
                }
                if (mDInfo.bottomEdge) {
                    //再画下面
                    canvas.drawLine(mGuide.left + mRadius, mGuide.bottom, mGuide.right - mRadius, mGuide.bottom, mGuidePaint);
                    //画左下角
                    RectF leftBottomRect = getRectF(mGuide.left, mGuide.bottom - (int) mRadius * 2, mGuide.left + (int) mRadius * 2, mGuide.bottom);
                    canvas.drawArc(leftBottomRect, 90, 45, false, mGuidePaint);
                    //画右下角
                    RectF rightBottomRect = getRectF(mGuide.right - (int) mRadius * 2, mGuide.bottom - (int) mRadius * 2, mGuide.right, mGuide.bottom);
                    canvas.drawArc(rightBottomRect, 45, 45, false, mGuidePaint);
                }

                if (mDInfo.leftEdge) {
                    canvas.drawLine(mGuide.left, mGuide.top + mRadius, mGuide.left, mGuide.bottom - mRadius, mGuidePaint);
                    //画左上角
                    RectF leftTopRect = getRectF(mGuide.left, mGuide.top, mGuide.left + (int) mRadius * 2, mGuide.top + (int) mRadius * 2);
                    canvas.drawArc(leftTopRect, 180, 45, false, mGuidePaint);
                    //画左下角
                    RectF leftBottomRect = getRectF(mGuide.left, mGuide.bottom - (int) mRadius * 2, mGuide.left + (int) mRadius * 2, mGuide.bottom);
                    canvas.drawArc(leftBottomRect, 135, 45, false, mGuidePaint);
                }
                if (mDInfo.rightEdge) {
                    canvas.drawLine(mGuide.right, mGuide.top + mRadius, mGuide.right, mGuide.bottom - mRadius, mGuidePaint);
                    //画右上角
                    RectF rightTopRect = getRectF(mGuide.right - (int) mRadius * 2, mGuide.top, mGuide.right, mGuide.top + (int) mRadius * 2);
                    canvas.drawArc(rightTopRect, 315, 45, false, mGuidePaint);
                    //画右下角
                    RectF rightBottomRect = getRectF(mGuide.right - (int) mRadius * 2, mGuide.bottom - (int) mRadius * 2, mGuide.right, mGuide.bottom);
                    canvas.drawArc(rightBottomRect, 0, 45, false, mGuidePaint);
                }
            }
            canvas.restore();
        }

    }

    private void moveLaserSpeed() {
        if (laserLineTop == 0) {
            laserLineTop = mGuide.top;
        }
        //固定速度移动
        laserLineTop += laserMoveSpeed;
        // Wraps to the top once the line reaches the bottom minus half its height; with a guide
        // from 100 to 600 and a 14-pixel line it wraps at 593.
        if (laserLineTop >= mGuide.bottom - laserLineHeight / 2) {
            laserLineTop = mGuide.top;
        }

        // Computed once and cached: a 7-pixel step over a 500-pixel-tall guide gives 7 * 1000 /
        // 500 = 14 ms; later guide changes keep the old delay.
        if (animationDelay == 0) {
            //移动的时间
            animationDelay = (int) (laserMoveSpeed * 1000.0f / (mGuide.bottom - mGuide.top));
        }
        // Only scanning mode schedules the next frame; otherwise the line moves only when
        // something else invalidates the view.
        if (isScanning) {
            // Redraws just the guide area widened by POINT_SIZE on each side, not the whole view.
            postInvalidateDelayed(animationDelay, mGuide.left - POINT_SIZE, mGuide.top - POINT_SIZE, mGuide.right + POINT_SIZE, mGuide.bottom + POINT_SIZE);
        }
    }

    /**
     * 绘制光线
     *
     * @param canvas
     */
    private void drawLaserLine(Canvas canvas) {
        //判断是否需要自定义扫描线
        if (isScanning) {
            // Side inset of one twenty-fifth of the guide height; a 500-pixel-tall guide gives 20
            // pixels on each side.
            int left = mGuide.height() / 25;
            //判断赋值是否获取了自定义光线图片
            if (laserLineResId != 0) {
                // With a custom id set, the resource is decoded again on every frame and replaces
                // the cached bitmap.
                laserLineBitmap = BitmapFactory.decodeResource(getResources(), laserLineResId);
            }
            // Without a custom id, the built-in scan-line image is decoded once and kept in
            // laserLineBitmap for later frames.
            if (laserLineBitmap == null) {
                laserLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.udcredit_scan_line);
            }
            if (laserLineBitmap != null) {
                // Stretches the line to 1.3 times the image height, and this new height also feeds
                // the wrap check in moveLaserSpeed.
                laserLineHeight = (int) (laserLineBitmap.getHeight() * 1.3f);
                laserRect.left = mGuide.left + left;
                laserRect.top = laserLineTop;
                laserRect.right = mGuide.right - left;
                laserRect.bottom = laserLineTop + laserLineHeight;
                // A null source rectangle scales the whole bitmap into laserRect.
                canvas.drawBitmap(laserLineBitmap, null, laserRect, mGuidePaint);
            }
        } else {
            //原始机制 画笔颜色透明值设置0
            mGuidePaint.setStyle(Paint.Style.STROKE);
            mGuidePaint.setColor(0);//透明色
            canvas.drawRect(mGuide.left, laserLineTop, mGuide.right, laserLineTop + laserLineHeight, mGuidePaint);
        }
    }


    /**
     * 设置是否显示动态划线
     *
     * @param isLaserLine
     */
    public void setLaserLine(boolean isLaserLine) {
        // Takes effect on the next draw; this setter does not invalidate.
        this.isLaserLine = isLaserLine;
    }

    /**
     * 是不是自定义扫描线
     *
     * @param isScanning
     */
    public void setScanning(boolean isScanning) {
        // Selects the bitmap line in drawLaserLine and is also the only switch that lets
        // moveLaserSpeed schedule further frames.
        this.isScanning = isScanning;
    }

    /**
     * 给光线设置自定义图片
     *
     * @param laserLineResId
     */
    public void setLaserLineResId(int laserLineResId) {
        // Zero means no custom image, so drawLaserLine uses the built-in scan line.
        this.laserLineResId = laserLineResId;
    }

    /**
     * Cached scan-line image, filled lazily by drawLaserLine.
     */
    private Bitmap laserLineBitmap;

    //生成一个四个点的坐标
    private RectF getRectF(int left, int top, int right, int bottom) {
        // Copies the integer corners into a new float rectangle for drawArc.
        RectF rectF = new RectF();
        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;
        return rectF;
    }

    //dp转px
    public static int dp2px(Context context, float dpValue) {
        // Converts dp to pixels with the display density and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public void setCameraPreviewRect(Rect rect) {
        // Only stores the rectangle: it does not rebuild the gradient or invalidate, so it has to
        // run before setGuideAndRotation.
        this.mCameraPreviewRect = rect;
    }

    /**
     * When true, onDraw fills with mLockedBackgroundPaint for one frame and then clears it.
     */
    private boolean isCheck;

    public void setDetectionInfo(DetectionInfo detectionInfo) {
        // A null detection is ignored and the previous one stays in effect.
        if (detectionInfo != null) {
            this.mDInfo = detectionInfo;

            if (this.arcsEdges == null) {
                this.arcsEdges = new boolean[4];
            }
            // A corner counts only when both of its sides are detected, such as left and top for
            // the top-left corner.
            this.arcsEdges[0] = this.mDInfo.leftEdge && this.mDInfo.topEdge;
            this.arcsEdges[1] = this.mDInfo.topEdge && this.mDInfo.rightEdge;
            this.arcsEdges[2] = this.mDInfo.rightEdge && this.mDInfo.bottomEdge;
            this.arcsEdges[3] = this.mDInfo.bottomEdge && this.mDInfo.leftEdge;
            if (this.linesEdges == null) {
                this.linesEdges = new boolean[4];
            }
            this.linesEdges[0] = this.mDInfo.topEdge;
            this.linesEdges[1] = this.mDInfo.rightEdge;
            this.linesEdges[2] = this.mDInfo.bottomEdge;
            this.linesEdges[3] = this.mDInfo.leftEdge;
            // Redraws so the new highlights show.
            invalidate();
        }

    }
}
