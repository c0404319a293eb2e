/*
 * Renders an article title as a single spannable line made of an optional front tag image, the
 * title, and a trailing space. An image span sized to the end-tag bitmap replaces that trailing
 * space. onDraw paints the real end tag (label and/or share icon) at the right edge of the last
 * line, cutting the text with "..." when they would overlap. setData is the entry point: it builds
 * the end-tag bitmap first and then refreshText builds the text, because the spacer span needs the
 * bitmap's width. onMeasure caches the last line's bounds and onDraw records hit rectangles. The
 * gesture listener uses both to route taps to TitleCallBack.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.TypefaceCompat;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.callback.RecommendSummaryPage;
import com.core.lib_common.callback.TitleCallBack;
import com.core.lib_common.span.VerticalImageSpan;
import com.cyvirex.daily.module_news.R;
import com.zjrb.core.utils.AppContextHolder;

/**
 * 控制长度的textview
 */
public class ControlLengthTextView extends AppCompatTextView {
    //尾部标签
    private int tagWidth;
    /**
     * tagHeight and tagWidth are the measured size of the label part of the end-tag bitmap.
     * shareWidth includes the icon's left margin. All of them are filled in by buildEndTagBitmap.
     */
    private int tagHeight;
    private int shareWidth;
    private int shareHeight;
    private String tagText;
    private boolean showShareIcon;
    /**
     * lineTop and lineBottom are the top and bottom of the last text line, cached in onMeasure and
     * used to place the end tag and the share hit area.
     */
    private int lineTop;
    private int lineBottom;
    /**
     * tagRect and shareRect are hit areas in view coordinates set by onDraw; they are null while
     * there is no end-tag bitmap.
     */
    private RectF tagRect;
    private RectF shareRect;
    private Bitmap endTagBitmap;

    public static final String EMPTY = "";
    /**
     * SPACE is appended after the title so the end-tag spacer span has a final character to
     * replace.
     */
    public static final String SPACE = " ";

    public ControlLengthTextView(Context context) {
        this(context, null);
    }

    /**
     * Returns null when there is no end tag, which tells refreshText to skip the trailing span.
     */
    private ReplacementSpan getEndTagSpan() {
        Bitmap spacerBitmap =
                buildSpacerBitmap(this);
        if (spacerBitmap == null) {
            return null;
        }
        return new VerticalImageSpan(
                getContext(), spacerBitmap);
    }

    //字符串前部tag
    private String frontTag;
    private ArticleBean article;
    /**
     * placeholderWidth is the width in pixels of the transparent bitmap used when the front tag is
     * blank.
     */
    int placeholderWidth = 1;

    /**
     * Renders an empty transparent layout sized to the end-tag bitmap's width and the text line
     * height. The span built from it only reserves room on the last line; onDraw paints the
     * visible tag on top of that room.
     */
    private Bitmap buildSpacerBitmap(TextView textView) {
        if (endTagBitmap == null) {
            return null;
        }
        LinearLayout frontTagFrameLayout = new LinearLayout(textView.getContext());
        frontTagFrameLayout
                .setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
        frontTagFrameLayout.setDrawingCacheEnabled(true);
        frontTagFrameLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        frontTagFrameLayout.layout(0, 0,
                endTagBitmap.getWidth(), textView.getLineHeight());
        Bitmap bitmap = Bitmap.createBitmap(frontTagFrameLayout.getDrawingCache());
        frontTagFrameLayout.destroyDrawingCache();
        return bitmap;
    }

    private TagGestureListener tagGestureListener = new TagGestureListener();
    private GestureDetector gestureDetector;

    public ControlLengthTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlLengthTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, tagGestureListener);
    }

    /**
     * Every touch goes to the gesture detector and the result is returned directly, so TextView's
     * own touch handling (selection, link clicks) never runs here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void setTitleCallBack(TitleCallBack listener) {
        this.titleCallback = listener;
    }

    private TitleCallBack titleCallback;


    private class TagGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event is what lets the detector keep receiving the gesture and
            // report the confirmed single tap.
            return true;
        }

        /**
         * Hit tests run in a fixed order: end-tag label, then share icon, then front tag, and
         * anything else counts as a content click. The first match wins and the tap is always
         * consumed.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();

            if (tagRect != null) {
                boolean isTap = tagRect.contains(x, y);
                if (titleCallback != null && isTap) {
                    titleCallback.onButtonClicked(ControlLengthTextView.this);
                    return true;
                }
            }

            if (shareRect != null && showShareIcon) {
                // The share area is widened by 10 px on each side and stretched to the full
                // last-line height, so taps just beside or above the icon still count.
                RectF rectf = new RectF(shareRect.left - 10, lineTop, shareRect.right + 10, lineBottom);
                boolean isTap = rectf.contains(x, y);
                if (titleCallback != null && isTap) {
                    titleCallback.onShareClicked(ControlLengthTextView.this);
                    return true;
                }
            }

            // The front-tag area runs from the start of the first line to the position after the
            // trimmed tag's characters. For a 2-character tag that is offsets 0 to 2. With an
            // empty tag both edges sit at offset 0, and RectF.contains is false for a zero-width
            // rectangle.
            Layout mLayout = getLayout();
            Rect rect = new Rect();
            mLayout.getLineBounds(mLayout.getLineForOffset(0), rect);
            float rectTop = rect.top;
            float rectBottom = rect.bottom;
            float left = mLayout.getPrimaryHorizontal(0);
            float right = mLayout.getSecondaryHorizontal(frontTag != null ? frontTag.trim().length() : 0);
            RectF rectF = new RectF(left, rectTop, right, rectBottom);
            boolean isTap = rectF.contains(x, y);
            if (titleCallback != null && isTap) {
                titleCallback.onFrontTagClicked(ControlLengthTextView.this);
                return true;
            }

            // Any tap outside the tag areas is reported as a content click.
            if (titleCallback != null) {
                titleCallback.onContentClicked(ControlLengthTextView.this);
            }
            return true;
        }
    }

    /**
     * Returns null when there is neither label text nor share icon. Otherwise it lays out the
     * label and/or icon in an offscreen horizontal layout and records their sizes for the hit
     * rectangles. It then renders them to a bitmap tagWidth + shareWidth wide. For example, a 60
     * px label and a 36 px icon with a 12 dp margin (36 px at density 3) give 60 + 36 + 36 = 132
     * px.
     */
    private Bitmap buildEndTagBitmap(Context context) {
        if (TextUtils.isEmpty(tagText) && !showShareIcon) {
            return null;
        }

        LinearLayout ll = new LinearLayout(context);
        TextView textView=null;
        if (!TextUtils.isEmpty(tagText)) {
            textView = new TextView(context);
            textView.setText(tagText);
            textView.setBackground(context.getResources().getDrawable(R.drawable.module_news_text_2fd12324));
            textView.setTextSize(10);
            textView.setTextColor(Color.parseColor("#d12324"));
            textView.setTypeface(TypefaceCompat.findFromCache(textView.getResources(), R.font.fzxiysk_zbjt, Typeface.NORMAL));
            textView.setPadding(AppContextHolder.dp2px(7), AppContextHolder.dp2px(1), AppContextHolder.dp2px(7), AppContextHolder.dp2px(1));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            ll.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        ImageView shareImg = null;
        if (showShareIcon) {
            shareImg = new ImageView(context);
            shareImg.setImageResource(R.mipmap.ic_share_g);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.leftMargin = AppContextHolder.dp2px(12);
            ll.addView(shareImg, lp);
        }

        ll.setDrawingCacheEnabled(true);
        ll.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        tagWidth = textView==null ? 0 : textView.getMeasuredWidth();
        tagHeight = textView==null ? 0 : textView.getMeasuredHeight();
        shareWidth = (shareImg == null ? 0 : (shareImg.getMeasuredWidth() + ((LinearLayout.LayoutParams) shareImg.getLayoutParams()).leftMargin));
        shareHeight = (shareImg == null ? 0 : shareImg.getMeasuredHeight());

        // The height comes from the label when there is one, otherwise from the icon.
        int height = textView != null ? textView.getMeasuredHeight() : (shareImg != null ? shareImg.getMeasuredHeight() : 0);

        ll.layout(0, 0, tagWidth + shareWidth, height);
        Bitmap bitmap = Bitmap.createBitmap(ll.getDrawingCache());
        ll.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Draws the front tag as a pill in the article's tag colour. It reads article, so it must run
     * after setData has set it, as refreshText does.
     */
    private Bitmap buildFrontTagBitmap(String tag, Context context) {
        LinearLayout ll = new LinearLayout(context);
        TextView textView = new TextView(context);
        textView.setText(tag);
        textView.setBackground(context.getResources().getDrawable(R.drawable.module_news_text__tag));
        textView.setTypeface(TypefaceCompat.findFromCache(textView.getResources(), R.font.fzxiysk_zbjt, Typeface.NORMAL));
        textView.setTextSize(11);
        Drawable background = textView.getBackground();
        int tag_color = article.getRecommend_widget().getTag_color();
        // tag_color is passed to the background drawable as its level, and the drawable resource
        // decides which look that level selects.
        background.setLevel(tag_color);
        textView.setTextColor(getResources().getColor(getTagColorRes(tag_color)));

        textView.setIncludeFontPadding(false);
        textView.setPadding(AppContextHolder.dp2px(7), AppContextHolder.dp2px(3), AppContextHolder.dp2px(7), AppContextHolder.dp2px(3));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        ll.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AppContextHolder.dp2px(19)));

        ll.setDrawingCacheEnabled(true);
        ll.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        ll.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(ll.getDrawingCache());

        ll.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Maps tag colours 0, 1 and 2 to three colour resources; any other value falls back to the
     * same colour as 0.
     */
    private int getTagColorRes(int tagColor) {
        if (tagColor == 0) {
            return R.color._d12324;
        } else if (tagColor == 1) {
            return R.color._2a9fdd;
        } else if (tagColor == 2) {
            return R.color._666666;
        }
        return R.color._d12324;
    }

    /**
     * Both branches use a 10 dp start padding. A blank tag gets a transparent bitmap
     * placeholderWidth wide and 60% of the font height. For example, ascent -30 and descent 8 give
     * a height of 38 * 0.6 = 22.8, truncated to 22 px.
     */
    private ReplacementSpan buildFrontTagSpan(String tag) {
        VerticalImageSpan span;
        int paddingStart = AppContextHolder.dp2px(10);
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(tag.trim())) {
            float lineHeight = getPaint().descent() - getPaint().ascent();
            Bitmap bitmap = Bitmap.createBitmap(placeholderWidth, (int) (lineHeight * 0.6), Bitmap.Config.ARGB_4444);
            bitmap.eraseColor(Color.parseColor("#00000000"));
            span = new VerticalImageSpan(
                    getContext(), bitmap, paddingStart);
        } else {
            Bitmap bitmap = buildFrontTagBitmap(tag, getContext());
            span = new VerticalImageSpan(
                    getContext(), bitmap, paddingStart);
        }
        return span;
    }

    /**
     * Builds frontTag + title + SPACE and attaches the spans. Inside a RecommendSummaryPage
     * context the front tag is dropped and no front span is added. The front span is also skipped
     * when both tag and title are blank. For example, tag "AB" and title "Hello" give "ABHello "
     * (length 8), with the front span on 0..2 and the end span on 7..8.
     */
    private void refreshText() {
        if (TextUtils.isEmpty(article.getRecommend_widget().getTag())) {
            frontTag = EMPTY;
        } else {
            frontTag = article.getRecommend_widget().getTag();
        }
        if (getContext() instanceof RecommendSummaryPage) {
            frontTag = EMPTY;
        }

        String timeData = frontTag + article.getRecommend_widget().getTitle() + SPACE;
        SpannableString spannableString = new SpannableString(timeData);

        boolean isFeaturedWidget = getContext() instanceof RecommendSummaryPage;
        boolean isTagBlank = TextUtils.isEmpty(frontTag) || TextUtils.isEmpty(frontTag.trim());
        boolean isTitleEmpty = TextUtils.isEmpty(article.getRecommend_widget().getTitle());
        if (!isFeaturedWidget && !(isTagBlank && isTitleEmpty)) {
            VerticalImageSpan span = (VerticalImageSpan) buildFrontTagSpan(frontTag);
            spannableString.setSpan(span, 0, frontTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ReplacementSpan span = getEndTagSpan();
        if (span != null)
            spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.setText(spannableString);
    }

    /**
     * Rebuilds only the bitmap and redraws; the text and its spacer span are not rebuilt here.
     * setData therefore calls refreshText afterwards so the reserved room matches the new bitmap.
     */
    public void setEndTag(String text, boolean showShareIcon) {
        this.tagText = text;
        this.showShareIcon = showShareIcon;
        this.endTagBitmap = buildEndTagBitmap(getContext());
        postInvalidate();
    }

    /**
     * After the normal text draw, the end tag is painted right-aligned on the last line using
     * lineTop and lineBottom from onMeasure. The loop steps back one character at a time until the
     * space between that character's right edge and the view's right edge fits the bitmap plus the
     * width of "...". For example, with width 1000, bitmap 132 and the last character ending at
     * 900, 100 < 132 forces a step back.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (endTagBitmap == null) {
            tagRect = null;
            shareRect = null;
            return;
        }
        Layout mLayout = getLayout();
        Rect rect = new Rect();
        final int textLength = getText().length();
        mLayout.getLineBounds(mLayout.getLineForOffset(textLength - 1), rect);

        float left = mLayout.getPrimaryHorizontal(textLength - 1);
        float right = mLayout.getSecondaryHorizontal(textLength - 1);
        int index = textLength - 1;
        boolean over = false;
        float length = 0;
        // step back until the end tag fits, leaving room for an ellipsis
        while (getMeasuredWidth() - right < endTagBitmap.getWidth() + length) {
            index--;
            right = mLayout.getSecondaryHorizontal(index);
            length = getPaint().measureText("...");
            over = true;
        }
        if (over) {
            // When characters had to be dropped, the rest of the last line is covered in white and
            // "..." is drawn on that line's baseline from the new cut point.
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawRect(right, lineTop, getMeasuredWidth(), lineBottom, paint);
            canvas.drawText("...", right, mLayout.getLineBaseline(getLineCount() - 1), getPaint());
        }
        // The vertical offset adds half the line height minus half the bitmap height to half the
        // font height minus half the bitmap height. For example, a 60 px line, a 40 px bitmap and
        // a 50 px font give (30 - 20) + (25 - 20) = 15, so the bitmap top sits at lineTop + 15.
        int px = (lineBottom - lineTop) / 2 - endTagBitmap.getHeight() / 2;
        Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
        px += ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2) - endTagBitmap.getHeight() / 2;
        canvas.drawBitmap(endTagBitmap, getMeasuredWidth() - endTagBitmap.getWidth(), lineTop + px, getPaint());
        //设置位置
        tagRect = new RectF(getMeasuredWidth() - endTagBitmap.getWidth(), lineTop + px, getMeasuredWidth() - endTagBitmap.getWidth() + tagWidth, lineTop + px + tagHeight);
        // The label hit area covers the first tagWidth pixels of the bitmap and the share area the
        // rest up to the right edge. Both start at the bitmap's top and use the measured heights.
        shareRect = new RectF(getMeasuredWidth() - endTagBitmap.getWidth() + tagWidth, lineTop + px, getMeasuredWidth(), lineTop + px + shareHeight);
    }

    /**
     * Runs after super.onMeasure has built the layout and caches the last line's top and bottom
     * for onDraw and the share hit area.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Layout mLayout = getLayout();
        //获取文本的最后一行的所有可显示文字Text
        int endLine = mLayout.getLineCount() - 1;
        float lastLineWidth = mLayout.getLineWidth(endLine);
        int end = mLayout.getLineEnd(endLine);
        lineTop = mLayout.getLineTop(endLine);
        lineBottom = mLayout.getLineBottom(endLine);
    }

    /**
     * The end-tag label is the jump title only when the jump model is shown, otherwise it is
     * empty. The share icon is shown only when ref_type is 0. The end tag is built before
     * refreshText so the spacer span uses its width.
     */
    public void setData(ArticleBean article) {
        this.article = article;
        setEndTag(this.article.getRecommend_widget().isJump_model_show() ? this.article.getRecommend_widget().getJump_model_title() : "", this.article.getRecommend_widget().getRef_type() == 0);
        refreshText();
    }
}
