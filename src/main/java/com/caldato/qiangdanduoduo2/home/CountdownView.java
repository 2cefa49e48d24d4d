/*
 * Draws a ring progress indicator: a full dark ring with a gold arc and filled gold dots at both
 * ends of that arc. reload sets the angle from a fraction and asks for a redraw. onMeasure derives
 * stroke width, radius and bounds from the measured width, and onDraw reads them, so sizes are
 * valid only after the first measure.
 */
package com.caldato.qiangdanduoduo2.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CountdownView extends View {

    private Paint paint;
    private int height;
    private int width;

    public CountdownView(Context context) {
        super(context);
        init();
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private int colorBg;
    private int colorCur;
    private int radius;
    private int strokeWidth;

    private int startAngle;
    private int sweepAngle;

    private void init(){
        colorBg = Color.parseColor("#504b44");  //深色
        colorCur = Color.parseColor("#deb367");//金色

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // -90 degrees puts the start point at the top of the ring.
        startAngle = -90;
        sweepAngle = 0;
    }


    /**
     * @param percent 当前进度百分比
     */
    public void reload(float percent) {
        // Expects a fraction: 0.25 gives 90 degrees. The int cast truncates, so 0.999 gives 359.
        sweepAngle = (int) (360 * percent);
        invalidate();
    }

    private RectF rectF = new RectF();
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // The stroke is 6/70 of the width. For a 140 px view: stroke 12, radius 64, and bounds
        // inset by 6 on each side.
        strokeWidth = (5+1)*width/70;
        radius = width/2-strokeWidth/2;

        // Insets the bounds by half the stroke so the stroke is not clipped at the view edges.
        rectF.set(0+strokeWidth/2, 0+strokeWidth/2, width-strokeWidth/2, height-strokeWidth/2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(colorBg);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(rectF, startAngle, 360, false, paint);


        paint.setColor(colorCur);
        // sweepAngle-360 is zero or negative, so the gold arc runs counterclockwise from the top
        // and covers what sweepAngle leaves. With sweepAngle 90 it spans 270 degrees, and at 360
        // nothing gold is drawn.
        canvas.drawArc(rectF, startAngle, sweepAngle-360, false, paint);

        // Switches to fill so the end caps are solid dots of stroke diameter.
        paint.setStyle(Paint.Style.FILL);
        // With sweepAngle 0 both caps would sit at the top, so they are skipped.
        if (sweepAngle > 0) {
            canvas.drawCircle(width/2, strokeWidth/2, strokeWidth / 2, paint);
            canvas.drawCircle(getCircleEndX(), getCircleEndY(), strokeWidth / 2, paint);
        }
    }
    private int getCircleEndX() {
        // Both coordinates use width/2 as the centre, so the view is assumed square. With
        // sweepAngle 90 the angle is 0 degrees, giving x = width/2 + radius.
        return (int) (width / 2 + radius * Math.cos(Math.toRadians(sweepAngle + startAngle)));
    }

    private int getCircleEndY() {
        return (int) (width / 2 + radius * Math.sin(Math.toRadians(sweepAngle + startAngle)));
    }
}
