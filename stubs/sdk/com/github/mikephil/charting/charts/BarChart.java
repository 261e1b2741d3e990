// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (not the library).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

/**
 * A bar chart view: it keeps its BarData and axis settings, draws the bars (with their fills, the
 * highlighted bar darkened), the axes the settings switch on, the legend and the description, and
 * selects the bar under a tap, telling its OnChartValueSelectedListener. There is no zooming.
 */
public class BarChart extends View {
    private static final int DEFAULT_BAR_COLOR = Color.rgb(140, 234, 255);
    private static final int SHADOW_COLOR = Color.rgb(215, 215, 215);
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int LINE_COLOR = Color.GRAY;
    private static final int TEXT_COLOR = Color.BLACK;
    private static final int HIGHLIGHT_COLOR = Color.argb(120, 0, 0, 0);
    private static final int NO_DATA_COLOR = Color.rgb(247, 189, 51);

    private BarData mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private int mMaxVisibleCount = 100;
    private String mNoDataText = "No chart data available.";
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mDrawGridBackground = false;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private float mDownX, mDownY;

    // The frame worked out from the current size, data and settings (see computeFrame).
    private final RectF mContent = new RectF();
    private float mXLo, mXHi, mYLo, mYHi;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextSize(10f * mDensity);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    /** Values are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setPinchZoom(boolean enabled) {
        // This flag is only stored, because this stub cannot zoom. MPAndroidChart's bar chart
        // scales on two-finger gestures, scaling both axes together when pinch zoom is on.
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // This flag is only stored as well. In MPAndroidChart, a double tap zooms in while this is
        // on, which is its default.
        mDoubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public BarData getData() {
        return mData;
    }

    /** Shows new data; any highlight is cleared. */
    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** Call after the data changed (with BarData.notifyDataChanged()); the next draw uses it. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Highlights the bar the highlight names (null or an unknown bar clears the highlight). With
     * callListener the OnChartValueSelectedListener is told, as after a tap.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        BarEntry entry = high != null ? entryFor(high) : null;
        mHighlight = entry != null ? high : null;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    private BarEntry entryFor(Highlight high) {
        if (mData == null) return null;
        IBarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (Math.abs(e.getX() - high.getX()) < 1e-4f) return e;
        }
        return null;
    }

    private boolean hasData() {
        return mData != null && mData.getDataSetCount() > 0;
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private boolean drawsYLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float yLabelWidth(YAxis axis) {
        float w = 0f;
        for (float v : axisValues(axis, mYLo, mYHi)) {
            w = Math.max(w, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return w;
    }

    /** Works out the value ranges and the bar area for the current size. */
    private void computeFrame() {
        float barHalf = mData.getBarWidth() / 2f;
        mXLo = mData.getXMin() - barHalf;
        mXHi = mData.getXMax() + barHalf;
        if (mXHi <= mXLo) mXHi = mXLo + 1f;
        mYLo = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float top = Math.max(mData.getYMax(), mYLo);
        mYHi = top + (top - mYLo) * mAxisLeft.getSpaceTop() / 100f;
        if (mYHi <= mYLo) mYHi = mYLo + 1f;

        float gap = 4f * mDensity;
        float left = getPaddingLeft() + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float topPx = getPaddingTop() + gap;
        float bottom = getHeight() - getPaddingBottom() - gap;
        if (mLegend.isEnabled() || mDescription.isEnabled()) bottom -= textHeight() + gap;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= textHeight() + gap;
            else topPx += textHeight() + gap;
        }
        if (drawsYLabels(mAxisLeft) && mAxisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += yLabelWidth(mAxisLeft) + gap;
        }
        if (drawsYLabels(mAxisRight) && mAxisRight.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right -= yLabelWidth(mAxisRight) + gap;
        }
        mContent.set(left, topPx, Math.max(left, right), Math.max(topPx, bottom));
    }

    private float px(float x) {
        return mContent.left + (x - mXLo) / (mXHi - mXLo) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYLo) / (mYHi - mYLo) * mContent.height();
    }

    /** The values an axis puts labels (and grid lines) at between lo and hi. */
    private float[] axisValues(AxisBase axis, float lo, float hi) {
        int count = axis.getLabelCount();
        float range = hi - lo;
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) values[i] = lo + range * i / (count - 1);
            return values;
        }
        float interval = niceStep(range / count);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) interval = axis.getGranularity();
        if (interval <= 0f) return new float[0];
        float first = (float) Math.ceil(lo / interval) * interval;
        int n = Math.max(0, (int) Math.floor((hi - first) / interval + 1e-4) + 1);
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = first + i * interval;
        return values;
    }

    private static float niceStep(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) return 0f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        return (float) (nice * magnitude);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setColor(NO_DATA_COLOR);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        computeFrame();
        mTextPaint.setColor(TEXT_COLOR);
        mPaint.setStyle(Paint.Style.FILL);

        if (mDrawGridBackground) {
            mPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mContent.left);
        drawYAxis(canvas, mAxisRight, mContent.right);
        drawXAxis(canvas);
        drawBars(canvas);
        drawLegendAndDescription(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? mContent.bottom : mContent.top;
        mPaint.setColor(LINE_COLOR);
        mPaint.setStrokeWidth(mDensity);
        if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(mContent.left, edge, mContent.right, edge, mPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float gap = 4f * mDensity;
        float baseline = bottom ? edge + gap - fm.ascent : edge - gap - fm.descent;
        for (float v : axisValues(mXAxis, mXLo, mXHi)) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            if (mXAxis.isDrawLabelsEnabled()) {
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), x, baseline, mTextPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float edge) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mPaint.setColor(LINE_COLOR);
        mPaint.setStrokeWidth(mDensity);
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(edge, mContent.top, edge, mContent.bottom, mPaint);
        float gap = 4f * mDensity;
        // Labels go away from the bars when outside, towards them when inside.
        boolean towardsLeft = left == outside;
        mTextPaint.setTextAlign(towardsLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = towardsLeft ? edge - gap : edge + gap;
        for (float v : axisValues(axis, mYLo, mYHi)) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), textX, y + textHeight() / 3f, mTextPaint);
            }
        }
    }

    private void drawBars(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        boolean drawValues = mData.isDrawValuesEnabled() && mData.getEntryCount() < mMaxVisibleCount;
        mTextPaint.setTextSize(mData.getValueTextSize() * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float zero = py(Math.max(mYLo, Math.min(mYHi, 0f)));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            List<Fill> fills = set.getFills();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float valueTop = py(Math.min(mYHi, e.getY()));
                float top = Math.min(valueTop, zero);
                float bottom = Math.max(valueTop, zero);
                if (mDrawBarShadow) {
                    mPaint.setColor(SHADOW_COLOR);
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                if (bottom > top) {
                    if (fills == null || fills.isEmpty()) {
                        mPaint.setColor(DEFAULT_BAR_COLOR);
                        canvas.drawRect(left, top, right, bottom, mPaint);
                    } else {
                        fills.get(i % fills.size()).fillRect(canvas, mPaint, left, top, right, bottom);
                    }
                }
                if (mHighlight != null && mHighlight.getDataSetIndex() == s
                        && Math.abs(mHighlight.getX() - e.getX()) < 1e-4f) {
                    // The highlight colour is fixed here. MPAndroidChart draws the highlight in
                    // the data set's own highlight colour and alpha, so values set on a data set
                    // are ignored by this stub.
                    mPaint.setColor(HIGHLIGHT_COLOR);
                    canvas.drawRect(left, Math.min(top, bottom - mDensity), right, bottom, mPaint);
                }
                if (drawValues) {
                    // Bar values are formatted with the left axis's formatter. MPAndroidChart
                    // formats them with each data set's own value formatter, so a formatter set on
                    // the data has no effect in this stub.
                    String text = mAxisLeft.getValueFormatter().getFormattedValue(e.getY(), mAxisLeft);
                    float y = mDrawValueAboveBar ? top - 2f * mDensity : top + textHeight();
                    canvas.drawText(text, (left + right) / 2f, y, mTextPaint);
                }
            }
        }
        mTextPaint.setTextSize(10f * mDensity);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float gap = 4f * mDensity;
        float baseline = getHeight() - getPaddingBottom() - gap - mTextPaint.getFontMetrics().descent;
        if (mLegend.isEnabled()) {
            float x = getPaddingLeft() + gap;
            float square = 8f * mDensity;
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IBarDataSet set = mData.getDataSetByIndex(s);
                List<Fill> fills = set.getFills();
                mPaint.setColor(fills == null || fills.isEmpty() ? DEFAULT_BAR_COLOR : fills.get(0).getStartColor());
                canvas.drawRect(x, baseline - square, x + square, baseline, mPaint);
                x += square + gap;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, baseline, mTextPaint);
                x += mTextPaint.measureText(label) + 2 * gap;
            }
        }
        if (mDescription.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - gap, baseline, mTextPaint);
        }
    }

    /**
     * A tap selects the bar under it and tells the listener; a tap on the highlighted bar or beside
     * every bar clears the highlight and tells the listener nothing is selected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        // Only taps are handled here. In MPAndroidChart, dragging pans the chart and two-finger
        // gestures scale it, and this stub does neither.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (!hasData()) return;
        computeFrame();
        Highlight tapped = null;
        if (mContent.contains(x, y)) {
            float value = mXLo + (x - mContent.left) / mContent.width() * (mXHi - mXLo);
            float half = mData.getBarWidth() / 2f;
            for (int s = 0; s < mData.getDataSetCount() && tapped == null; s++) {
                IBarDataSet set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (Math.abs(value - e.getX()) <= half) {
                        tapped = new Highlight(e.getX(), s, -1);
                        break;
                    }
                }
            }
        }
        if (tapped != null && mHighlight != null && mHighlight.getDataSetIndex() == tapped.getDataSetIndex()
                && Math.abs(mHighlight.getX() - tapped.getX()) < 1e-4f) {
            tapped = null;
        }
        highlightValue(tapped, true);
    }
}
