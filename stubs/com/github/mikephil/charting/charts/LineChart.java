package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for the MPAndroidChart 2.x line chart (a chart library, not served by any registry): a
 * small view that keeps its data and draws each data set as a line in its colour over the x values,
 * with left-axis labels from the axis formatter and the data set labels below.
 */
public class LineChart extends View {
    private static final int LEFT_AXIS_LABELS = 5;

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Stored but never drawn, whereas the library draws the description on the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Both highlight flags are kept but unused; this stub handles no touches at all.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data, this stub draws nothing, whereas the library shows a no-data message.
        if (data == null) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getYVals()) {
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        // The y range fits the data exactly, without the extra room above and below that the
        // library adds.
        if (min > max) {
            min = 0;
            max = 100;
        } else if (min == max) {
            max = min + 1;
        }

        float text = paint.getTextSize();
        float left = paint.measureText("-100 ") + text;
        float right = getWidth() - text;
        float top = text;
        float bottom = getHeight() - 3 * text;
        int xCount = data.getXVals().size();
        float xStep = xCount > 1 ? (right - left) / (xCount - 1) : 0;
        float yScale = (bottom - top) / (max - min);

        paint.setStyle(Paint.Style.FILL);
        // Five left labels split the range evenly, and the right axis is never drawn, although the
        // library draws it by default.
        for (int i = 0; i < LEFT_AXIS_LABELS; i++) {
            float value = min + (max - min) * i / (LEFT_AXIS_LABELS - 1);
            float y = bottom - (value - min) * yScale;
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getValueFormatter() == null ? String.valueOf((int) value)
                        : axisLeft.getValueFormatter().getFormattedValue(value, axisLeft), 0, y, paint);
            }
        }
        paint.setColor(xAxis.getTextColor());
        // Only the first and last x labels are drawn; the library spaces more along the axis.
        if (xCount > 0) {
            canvas.drawText(data.getXVals().get(0), left, bottom + text, paint);
            String last = data.getXVals().get(xCount - 1);
            canvas.drawText(last, right - paint.measureText(last), bottom + text, paint);
        }

        float legendX = left;
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            for (Entry entry : set.getYVals()) {
                float x = left + entry.getXIndex() * xStep;
                float y = bottom - (entry.getVal() - min) * yScale;
                if (entry == set.getYVals().get(0)) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(set.getLabel(), legendX, bottom + 2.5f * text, paint);
            legendX += paint.measureText(set.getLabel()) + text;
        }
    }
}
