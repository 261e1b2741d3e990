package com.tellenia.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tellenia.app.R;

/**
 * A horizontal bar that fills from the left with its progress (0 to 100) and draws a text centred
 * over it. The text is inverted where the fill passes under it: accent on the empty part, white on
 * the filled part, so it reads at every progress. The starting text is android:text.
 * Written in Java so callers can use both getCurrentProgress() and currentProgress, setText() and
 * text.
 */
public class InvertedTextProgressBar extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    private int progress = 0;
    private String text = "";

    public InvertedTextProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.InvertedTextProgressBar);
        CharSequence startText = attributes.getText(R.styleable.InvertedTextProgressBar_android_text);
        attributes.recycle();
        if (startText != null) {
            text = startText.toString();
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics()));
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public int getCurrentProgress() {
        return progress;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48f, getResources().getDisplayMetrics());
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        bar.set(left, top, right, bottom);
        float radius = (bottom - top) / 2f;
        float fillRight = left + (right - left) * progress / MAX_PROGRESS;
        int accent = ContextCompat.getColor(getContext(), R.color.blue_follow_button);
        int white = ContextCompat.getColor(getContext(), R.color.md_white_1000);

        // Empty bar: white with an accent outline.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(white);
        canvas.drawRoundRect(bar, radius, radius, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics()));
        fillPaint.setColor(accent);
        canvas.drawRoundRect(bar, radius, radius, fillPaint);

        // Filled part, clipped to the progress.
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(left, top, fillRight, bottom);
        canvas.drawRoundRect(bar, radius, radius, fillPaint);
        canvas.restore();

        float x = bar.centerX();
        float y = bar.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;

        // Text over the empty part in accent.
        canvas.save();
        canvas.clipRect(fillRight, top, right, bottom);
        textPaint.setColor(accent);
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();

        // Text over the filled part in white.
        canvas.save();
        canvas.clipRect(left, top, fillRight, bottom);
        textPaint.setColor(white);
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();
    }
}
