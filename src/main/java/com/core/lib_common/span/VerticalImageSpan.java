/*
 * Draws an image inline so that its centre lines up with the middle of the surrounding text, with
 * optional extra space on its right. getSize reports the image's right bound plus that margin, and
 * when metrics are requested it widens the line's ascent and descent around the image's centre.
 * draw then shifts the canvas so the image's centre sits at the midpoint between the text's ascent
 * and descent.
 */
package com.core.lib_common.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与文字垂直居中对齐的图片
 */
public class VerticalImageSpan extends ImageSpan {
    /**
     * Extra pixels added to the reported width. Only the constructor that takes a bitmap and a
     * margin sets it; the others leave it at 0.
     */
    private int mMarginRight;

    /**
     * @param context   上下文
     * @param drawableRes   图片资源
     */
    public VerticalImageSpan(@NonNull Context context, int drawableRes) {
        super(context, drawableRes);
    }

    /**
     * @param context   上下文
     * @param drawable  图片
     * @param marginRight   间距
     */
    public VerticalImageSpan(Context context, Bitmap drawable, int marginRight) {
        super(context, drawable);
        mMarginRight = marginRight;
    }

    /**
     * @param drawable  图片
     */
    public VerticalImageSpan(@NonNull Drawable drawable) {
        super(drawable);

    }

    public VerticalImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's vertical midpoint is the baseline y plus the average of ascent and descent,
        // and the image is raised by half its height from there. For example, y=100, ascent -30
        // and descent 8 give (200 - 22) / 2 = 89; a 40px-tall image then gives 89 - 20 = 69.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Saving and restoring the canvas keeps the translation from affecting whatever is drawn
        // after this span.
        canvas.save();

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // fm is null when the caller needs only the width, so the metrics are adjusted only when
        // asked for.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;

            int centerY = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;

            // The descent becomes half the image height minus a quarter of the font height. The
            // ascent is the negated sum of half the image height, that quarter and 5. For example,
            // with a 40px image and a 40px font: quarter 10, descent 10, ascent -35.
            int bottom = centerY - quarterFontHeight;

            fm.ascent = -(centerY + quarterFontHeight + 5);
            fm.top = fm.ascent;
            fm.bottom = bottom;
            fm.descent = bottom;
        }

        // Uses the right edge of the bounds, not the bounds' width, plus the margin.
        return rect.right + mMarginRight;
    }
}
