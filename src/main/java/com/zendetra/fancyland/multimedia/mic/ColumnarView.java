package com.zendetra.fancyland.multimedia.mic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar chart of the latest microphone levels: up to AppConstant.LUMP_COUNT bars, standing on the
 * bottom edge, each at least AppConstant.LAGER_OFFSET high.
 */
public class ColumnarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] waveData = new int[0];
    private int lumpSpace;

    public ColumnarView(Context context) {
        this(context, null);
    }

    public ColumnarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(AppConstant.COLOR);
    }

    /**
     * data: one level per bar; lumpSpace: the gap between bars in pixels.
     */
    public void setWaveData(int[] data, int lumpSpace) {
        // The array is kept, not copied; changes to it appear at the next draw.
        this.waveData = data;
        this.lumpSpace = lumpSpace;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.min(waveData.length, AppConstant.LUMP_COUNT);
        if (count == 0) {
            return;
        }
        // For example a width of 300, 10 bars and a gap of 6 give bars 24 wide in steps of 30. The
        // last bar ends at 294.
        float lumpWidth = (float) getWidth() / count - lumpSpace;
        for (int i = 0; i < count; i++) {
            float left = i * (lumpWidth + lumpSpace);
            // Negative levels rise as well. Bars never exceed the view height.
            float height = Math.min(getHeight(), Math.abs(waveData[i]) + AppConstant.LAGER_OFFSET);
            canvas.drawRect(left, getHeight() - height, left + lumpWidth, getHeight(), paint);
        }
    }
}
