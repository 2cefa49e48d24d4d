/*
 * Image span that centres its drawable vertically on the text line. getSize reshapes the line's
 * font metrics around the image height, and draw shifts the canvas so the image sits midway
 * between the line's top and bottom.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public MyImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public MyImageSpan(Drawable b) {
        super(b);
    }

    /**
     * Returns the drawable's right bound as the width and, when fm is given, splits the line
     * height around the image centre. Example: image height 40, font height 20 gives top 15 and
     * bottom 25, so ascent is -25 and descent 15, a 40-pixel line. Any exception yields a width of
     * 20.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       FontMetricsInt fm) {
        try{
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            return rect.right;
        }catch (Exception e){}
        return 20;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        try{
            Drawable b = getDrawable();
            // save and restore keep the translate from shifting later drawing on this canvas.
            canvas.save();
            int transY ;
            // Offset that centres the image in the line. Example: top 0, bottom 50, image bottom
            // 40 gives (50 - 40) / 2 + 0 = 5.
            transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;

            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }catch (Exception e){
        }
    }

}
