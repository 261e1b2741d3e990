// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Fill (not the library).
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/** A vertical gradient fill for a bar: the start colour at its foot, the end colour at its top. */
public class Fill {
    private final int mStartColor;
    private final int mEndColor;

    public Fill(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }

    public int getStartColor() {
        return mStartColor;
    }

    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom) {
        paint.setShader(new LinearGradient(left, bottom, left, top, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        c.drawRect(left, top, right, bottom, paint);
        paint.setShader(null);
    }
}
