// Stand-in for MaterialRangeBar's com.appyvet.materialrangebar.RangeBar (not the library).
package com.appyvet.materialrangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.tellenia.app.R;

/**
 * A range bar: ticks from app:mrb_tickStart to app:mrb_tickEnd every app:mrb_tickInterval (0, 5
 * and 1 when the layout sets none), two pins on tick indices (left <= right). It draws the bar,
 * the ticks, the selected range and the pins; dragging or tapping moves the nearer pin to the
 * nearest tick. Every pin change (also through setRangePinsByIndices) calls the listener.
 */
public class RangeBar extends View {

    /** Told when the pins move and when a touch on the bar starts and ends. */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    private static final int BAR_COLOR = Color.rgb(208, 208, 208);
    private static final int FALLBACK_ACCENT = Color.rgb(74, 144, 226);

    private final float mTickStart;
    private final float mTickEnd;
    private final float mTickInterval;
    private final int mTickCount;
    private int mLeftIndex;
    private int mRightIndex;
    private OnRangeBarChangeListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mAccent;
    /** The pin being dragged: 0 none, 1 left, 2 right. */
    private int mPressedPin = 0;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar, defStyleAttr, 0);
        try {
            // Only the three tick attributes are read. The library's other mrb_ attributes, such
            // as pin and bar colours or mrb_rangeBar for a single thumb, have no effect in this
            // stub.
            mTickStart = a.getFloat(R.styleable.RangeBar_mrb_tickStart, 0f);
            mTickEnd = a.getFloat(R.styleable.RangeBar_mrb_tickEnd, 5f);
            mTickInterval = a.getFloat(R.styleable.RangeBar_mrb_tickInterval, 1f);
        } finally {
            a.recycle();
        }
        mTickCount = mTickInterval > 0f ? (int) ((mTickEnd - mTickStart) / mTickInterval) + 1 : 1;
        mLeftIndex = 0;
        mRightIndex = Math.max(0, mTickCount - 1);

        mDensity = context.getResources().getDisplayMetrics().density;
        TypedValue tv = new TypedValue();
        mAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true)
                && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? tv.data : FALLBACK_ACCENT;
        mTextPaint.setTextSize(12f * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mAccent);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    /**
     * Puts the pins on these tick indices and tells the listener. As in the library, indices
     * outside 0..tickCount-1 or a left index above the right one are refused.
     */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        if (leftPinIndex < 0 || rightPinIndex >= mTickCount || leftPinIndex > rightPinIndex) {
            throw new IllegalArgumentException("Pin index left " + leftPinIndex + ", or right " + rightPinIndex
                    + " is out of bounds. Check that it is greater than the minimum (0) and less than the maximum ("
                    + (mTickCount - 1) + ")");
        }
        mLeftIndex = leftPinIndex;
        mRightIndex = rightPinIndex;
        notifyRangeChanged();
        invalidate();
    }

    private void notifyRangeChanged() {
        if (mListener != null) {
            mListener.onRangeChangeListener(this, mLeftIndex, mRightIndex, pinValue(mLeftIndex), pinValue(mRightIndex));
        }
    }

    /** The tick value at an index as text: "15", or "2.5" for a fractional one. */
    private String pinValue(int index) {
        float value = mTickStart + index * mTickInterval;
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(value);
    }

    private float thumbRadius() {
        return 8f * mDensity;
    }

    private float barLeft() {
        return getPaddingLeft() + 2f * thumbRadius();
    }

    private float barRight() {
        return Math.max(barLeft(), getWidth() - getPaddingRight() - 2f * thumbRadius());
    }

    private float tickX(int index) {
        if (mTickCount <= 1) return barLeft();
        return barLeft() + (barRight() - barLeft()) * index / (mTickCount - 1);
    }

    private int nearestTick(float x) {
        if (mTickCount <= 1 || barRight() <= barLeft()) return 0;
        int index = Math.round((x - barLeft()) / (barRight() - barLeft()) * (mTickCount - 1));
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = (int) (250 * mDensity);
        int defaultHeight = (int) (48 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + 6f * mDensity;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint.setColor(BAR_COLOR);
        mPaint.setStrokeWidth(2f * mDensity);
        canvas.drawLine(barLeft(), cy, barRight(), cy, mPaint);
        for (int i = 0; i < mTickCount; i++) {
            canvas.drawCircle(tickX(i), cy, 2f * mDensity, mPaint);
        }

        mPaint.setColor(mAccent);
        mPaint.setStrokeWidth(4f * mDensity);
        float left = tickX(mLeftIndex);
        float right = tickX(mRightIndex);
        canvas.drawLine(left, cy, right, cy, mPaint);
        canvas.drawCircle(left, cy, thumbRadius() * (mPressedPin == 1 ? 1.3f : 1f), mPaint);
        canvas.drawCircle(right, cy, thumbRadius() * (mPressedPin == 2 ? 1.3f : 1f), mPaint);

        // The value of the pin being dragged shows above it.
        if (mPressedPin != 0) {
            // This shows only the dragged pin's value, as plain text above its thumb.
            // MaterialRangeBar instead grows a pin-shaped label holding the value over the thumb.
            int index = mPressedPin == 1 ? mLeftIndex : mRightIndex;
            canvas.drawText(pinValue(index), tickX(index), cy - 2f * thumbRadius(), mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float dl = Math.abs(x - tickX(mLeftIndex));
                float dr = Math.abs(x - tickX(mRightIndex));
                // With both pins on one tick, the side of the touch decides.
                mPressedPin = dl < dr || (dl == dr && x < tickX(mLeftIndex)) ? 1 : 2;
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onTouchStarted(this);
                movePressedPin(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                movePressedPin(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    movePressedPin(event.getX());
                    performClick();
                }
                mPressedPin = 0;
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                if (mListener != null) mListener.onTouchEnded(this);
                invalidate();
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void movePressedPin(float x) {
        int tick = nearestTick(x);
        int left = mLeftIndex;
        int right = mRightIndex;
        if (mPressedPin == 1) left = Math.min(tick, mRightIndex);
        else if (mPressedPin == 2) right = Math.max(tick, mLeftIndex);
        if (left != mLeftIndex || right != mRightIndex) {
            mLeftIndex = left;
            mRightIndex = right;
            notifyRangeChanged();
        }
        invalidate();
    }
}
