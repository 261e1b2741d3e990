// Stand-in for zhpan's com.zhpan.indicator.IndicatorView (not the library).
package com.zhpan.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page indicator: one slider per page in a row, the current page's slider in the checked colour
 * and width. Its pager's callbacks are forwarded to onPageScrolled / onPageSelected. Styles as in
 * the library: 0 circle, 2 dash, 4 round rect. Slide modes: 4 (scale) and 5 (color) blend width and
 * colour from one page to the next while scrolling; every other mode switches at once.
 */
public class IndicatorView extends View {
    private static final int STYLE_CIRCLE = 0;
    private static final int STYLE_DASH = 2;
    private static final int STYLE_ROUND_RECT = 4;
    private static final int MODE_SCALE = 4;
    private static final int MODE_COLOR = 5;

    private int mNormalColor = 0x8C6C6D72;
    private int mCheckedColor = 0x8C18171C;
    private float mNormalWidth;
    private float mCheckedWidth;
    private float mSliderHeight = -1f;
    private int mSlideMode = 0;
    private int mIndicatorStyle = STYLE_CIRCLE;
    private int mPageSize = 0;
    private int mCurrentPosition = 0;
    private float mProgress = 0f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ArgbEvaluator mArgb = new ArgbEvaluator();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNormalWidth = 8f * context.getResources().getDisplayMetrics().density;
        mCheckedWidth = mNormalWidth;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Colours of the other pages' sliders and of the current page's. */
    public void setSliderColor(int normalColor, int selectedColor) {
        mNormalColor = normalColor;
        mCheckedColor = selectedColor;
    }

    /** Width of every slider (for circles, the diameter); the gap between sliders is the same. */
    public void setSliderWidth(float sliderWidth) {
        mNormalWidth = sliderWidth;
        mCheckedWidth = sliderWidth;
    }

    /** Width of the current page's slider. */
    public void setCheckedSlideWidth(float checkedWidth) {
        mCheckedWidth = checkedWidth;
    }

    /** Height of dash and round-rect sliders (half the width if never set). */
    public void setSliderHeight(float sliderHeight) {
        mSliderHeight = sliderHeight;
    }

    public void setSlideMode(int slideMode) {
        mSlideMode = slideMode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /** Applies the settings: measures and draws again. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPageSize <= 0) return;
        mCurrentPosition = position % mPageSize;
        mProgress = mCurrentPosition < mPageSize - 1 ? positionOffset : 0f;
        invalidate();
    }

    public void onPageSelected(int position) {
        if (mPageSize <= 0) return;
        mCurrentPosition = position % mPageSize;
        mProgress = 0f;
        invalidate();
    }

    private float sliderHeight() {
        return mSliderHeight > 0f ? mSliderHeight : mNormalWidth / 2f;
    }

    private float gap() {
        return mNormalWidth;
    }

    private boolean blends() {
        return mSlideMode == MODE_SCALE || mSlideMode == MODE_COLOR;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float wide = Math.max(mNormalWidth, mCheckedWidth);
        float contentWidth = mPageSize <= 0 ? 0f : (mPageSize - 1) * (mNormalWidth + gap()) + wide;
        float contentHeight = mIndicatorStyle == STYLE_CIRCLE ? wide : sliderHeight();
        int w = (int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(contentHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageSize <= 1) return;
        int next = mCurrentPosition + 1;
        float wide = Math.max(mNormalWidth, mCheckedWidth);
        float contentWidth = (mPageSize - 1) * (mNormalWidth + gap()) + wide;
        float contentHeight = mIndicatorStyle == STYLE_CIRCLE ? wide : sliderHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mPageSize; i++) {
            // share: how much of the checked look this slider has (1 current, 0 others).
            float share;
            if (!blends()) share = i == mCurrentPosition ? 1f : 0f;
            else if (i == mCurrentPosition) share = 1f - mProgress;
            else if (i == next) share = mProgress;
            else share = 0f;
            float width = mSlideMode == MODE_COLOR ? mNormalWidth + (mCheckedWidth - mNormalWidth) * (i == mCurrentPosition ? 1f : 0f)
                    : mNormalWidth + (mCheckedWidth - mNormalWidth) * share;
            mPaint.setColor((Integer) mArgb.evaluate(share, mNormalColor, mCheckedColor));
            if (mIndicatorStyle == STYLE_CIRCLE) {
                canvas.drawCircle(x + width / 2f, cy, width / 2f, mPaint);
            } else {
                float h = Math.min(contentHeight, sliderHeight());
                mRect.set(x, cy - h / 2f, x + width, cy + h / 2f);
                if (mIndicatorStyle == STYLE_ROUND_RECT) {
                    canvas.drawRoundRect(mRect, h / 2f, h / 2f, mPaint);
                } else {
                    canvas.drawRect(mRect, mPaint);
                }
            }
            x += width + gap();
        }
    }
}
