/*
 * Draws a run of text as a tag: the text at its own size inside a rounded outline, with padding
 * inside the outline and margins outside it. The constructors convert every dimension from dp, and
 * the text size from sp, to pixels once. They chain to the widest constructor, which defaults the
 * stroke to 0.5 and the radius to 0. Only getSize assigns scale, the ratio of the tag's text size
 * to the surrounding paint's size, and draw reads scale to centre the tag vertically. Both methods
 * set the paint's text size, so the width measured in getSize matches what draw lays out.
 */
package com.core.lib_common.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * @Describe 自定义文字标签
 */
public class TagSpan extends ReplacementSpan {

    /**
     * The paddings and margins hold pixel values that the main constructor converts from dp.
     */
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;
    private float marginLeft;
    private float marginRight;
    /**
     * Text size in pixels, converted from sp so the user's font scale applies.
     */
    private float textSize;
    /**
     * Tag text size divided by the surrounding text size, set in getSize. For example, 24px
     * against 32px gives 0.75, and it stays 0 until getSize runs.
     */
    private float scale;
    private float strokeWidth;
    private float radius;

    private int colorRes;
    private int shapeRes;//边框颜色资源，为0时使用colorRes
    /**
     * A single rectangle that each draw call refills rather than allocating a new one.
     */
    private RectF rect;
    /**
     * Kept so that draw can turn colour resource ids into colours.
     */
    private Context context;

    /**
     * Description: 构造方法
     * Param: context - 上下文
     * Param: colorRes - 颜色，包括字体和描边颜色
     * Param: paddingLeft - 文字左内边距
     * Param: paddingTop
     * Param: paddingRight
     * Param: paddingBottom
     * Param: marginLeft - 框左外边距
     * Param: marginRight - 框右外边距
     * Param: textSize - 字体大小
     */
    public TagSpan(Context context, @ColorRes int colorRes, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom, float marginLeft, float marginRight, float textSize) {
        this(context, colorRes, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0);

    }

    /**
     * Scales by the display density, so 4dp at density 2 becomes 8px.
     */
    private static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Scales by the density and the user's font scale, unlike dp2px.
     */
    private static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the full horizontal space of the tag: the text width plus both paddings and both
     * margins. For example, 40px of text, 8+8 padding and 4+0 margin gives 60px. getSize rounds
     * this value, and draw uses it to place the right edge.
     */
    private float getWidth(Paint paint, CharSequence text, int start, int end) {
        return (paint.measureText(text, start, end)
                + paddingLeft + paddingRight
                + marginLeft + marginRight);
    }

    /**
     * Does nothing when context is null. draw sets the colour again just after this call.
     */
    private void updateTextColor(Paint paint) {
        if (context != null) {
            paint.setColor(ContextCompat.getColor(context, colorRes));
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint passed in carries the surrounding text size, so the tag's own size is set
        // again before measuring. setFlags replaces all the paint's flags with anti-aliasing
        // alone.
        paint.setTextSize(textSize);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Moves the top down by half the height that the smaller text leaves unused. For example,
        // with top 0, bottom 40 and scale 0.75: 0 + 40 × 0.25 / 2 = 5.
        float originY = top + (bottom - top) * (1 - scale) / 2;
        // fontMetrics.top is negative, so subtracting it gives a baseline at which the top of the
        // glyphs sits exactly at originY.
        float offsetY = originY - fontMetrics.top;//offset base on textsize

        // Each edge moves inward by half the stroke because a stroke is drawn centred on the path;
        // this keeps the outline inside the measured bounds.
        rect.left = x + marginLeft + strokeWidth / 2;
        // Top and bottom follow the ascent and descent around the baseline, pushed out by the
        // vertical padding.
        rect.top = offsetY + fontMetrics.ascent - paddingTop + strokeWidth / 2;
        rect.bottom = offsetY + fontMetrics.descent + paddingBottom - strokeWidth / 2;
        // The right edge uses the same width that getSize reported, less the right margin, so the
        // outline ends where the margin begins.
        rect.right = x + getWidth(paint, text, start, end) - marginRight - strokeWidth / 2;

        //stroke
        paint.setStrokeWidth(strokeWidth);
        updateTextColor(paint);
        paint.setStyle(Paint.Style.STROKE);
        // A zero shapeRes falls back to the text colour. The fallback is written into the field,
        // so it stays for later draws until setShapeRes changes it.
        if (shapeRes == 0) {
            shapeRes = colorRes;
        }
        paint.setColor(ContextCompat.getColor(context, shapeRes));
        canvas.drawRoundRect(rect, radius, radius, paint);

        //draw text
        paint.setStyle(Paint.Style.FILL);
        // The outline pass changed the paint's colour and style, so both are reset before the text
        // is drawn.
        paint.setColor(ContextCompat.getColor(context, colorRes));//recover to normal color
        // The text starts after the left margin and padding, on the same baseline used for the
        // outline.
        canvas.drawText(
                text,
                start, end,
                x + marginLeft + paddingLeft,
                originY - fontMetrics.top,
                paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // scale must be read before the next line overwrites the paint's size. fm is left
        // untouched, so the line keeps the metrics of the surrounding text.
        scale = textSize / paint.getTextSize();
        paint.setTextSize(textSize);
        // Rounds half up, so 59.6 becomes 60.
        return (int) (getWidth(paint, text, start, end) + 0.5f);

    }


    /**
     * Sets the colour resource for the outline only; 0 means the outline uses colorRes.
     */
    public void setShapeRes(int shapeRes) {
        this.shapeRes = shapeRes;
    }

    /**
     * Description: 构造方法
     * Param: context - 上下文
     * Param: colorRes - 颜色，包括字体和描边颜色
     * Param: paddingLeft - 文字左内边距
     * Param: paddingTop
     * Param: paddingRight
     * Param: paddingBottom
     * Param: marginLeft - 框左外边距
     * Param: marginRight - 框右外边距
     * Param: textSize - 字体大小
     * Param: radius - 圆角
     */
    public TagSpan(Context context, @ColorRes int colorRes, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom, float marginLeft, float marginRight, float textSize, float radius) {
        // Delegates with a stroke width of 0.5dp.
        this(context, colorRes, paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginRight, textSize, 0.5f, radius);
    }

    /**
     * Description: 构造方法
     * Param: context - 上下文
     * Param: colorRes - 颜色，包括字体和描边颜色
     * Param: paddingLeft - 文字左内边距
     * Param: paddingTop
     * Param: paddingRight
     * Param: paddingBottom
     * Param: marginLeft - 框左外边距
     * Param: marginRight - 框右外边距
     * Param: textSize - 字体大小
     * Param: strokeWidth - 描边线宽
     * Param: radius - 圆角
     */
    public TagSpan(Context context, @ColorRes int colorRes, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom, float marginLeft, float marginRight, float textSize, float strokeWidth, float radius) {
        // Every dimension is converted here once, so draw and getSize work purely in pixels.
        this.context = context;
        this.colorRes = colorRes;
        this.paddingLeft = dp2px(context, paddingLeft);
        this.paddingTop = dp2px(context, paddingTop);
        this.paddingRight = dp2px(context, paddingRight);
        this.paddingBottom = dp2px(context, paddingBottom);
        this.marginLeft = dp2px(context, marginLeft);
        this.marginRight = dp2px(context, marginRight);
        this.textSize = sp2px(context, textSize);
        this.strokeWidth = dp2px(context, strokeWidth);
        this.radius = dp2px(context, radius);
        rect = new RectF();
    }


}
