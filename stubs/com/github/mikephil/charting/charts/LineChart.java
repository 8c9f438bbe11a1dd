// Stands in for MPAndroidChart's LineChart: a View that draws its data sets as lines on its canvas,
// with the colours, fill, axis labels and legend it is given. The whole data range is always shown
// (this stand-in never zooms), so the touch, drag and zoom switches are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Finds the data bounds, pads y by a tenth of its range, and shrinks the plot box to make room for
 * the legend, the x labels and the widest y label. It then maps values into the box linearly and
 * draws, in order, the background, the axes, each set's fill, line, circles and values, and
 * finally the legend.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float[] bounds;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private int maxVisibleValueCount = 100;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
        invalidate();
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the data bounds and redraws. */
    public void notifyDataSetChanged() {
        bounds = data == null ? null : data.bounds();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = Utils.convertDpToPixel(6f);
        float textHeight = paint.getTextSize();
        if (bounds == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = bounds[0], maxX = bounds[1], minY = bounds[2], maxY = bounds[3];
        if (maxX == minX) {
            minX -= 0.5f;
            maxX += 0.5f;
        }
        float spaceY = maxY == minY ? 1f : (maxY - minY) * 0.1f;
        minY -= spaceY;
        maxY += spaceY;

        float left = gap, top = gap, right = getWidth() - gap, bottom = getHeight() - gap;
        if (legend.mEnabled) {
            bottom -= textHeight + gap;
        }
        if (xAxis.mEnabled) {
            if (xAxis.mPosition == 1 || xAxis.mPosition == 4) {
                top += textHeight + gap;
            } else {
                bottom -= textHeight + gap;
            }
        }
        float[] yLabels = axisLeft.labelValues(minY, maxY);
        if (axisLeft.mEnabled) {
            left += labelWidth(axisLeft, yLabels) + gap;
        }
        if (axisRight.mEnabled) {
            right -= labelWidth(axisRight, axisRight.labelValues(minY, maxY)) + gap;
        }
        if (right <= left || bottom <= top) {
            return;
        }
        float scaleX = (right - left) / (maxX - minX);
        float scaleY = (bottom - top) / (maxY - minY);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // x axis: grid lines and labels
        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.mEnabled) {
            float labelY = (xAxis.mPosition == 1 || xAxis.mPosition == 4) ? top - gap : bottom + gap + textHeight;
            for (float v : xAxis.labelValues(bounds[0], bounds[1])) {
                float px = left + (v - minX) * scaleX;
                if (xAxis.mDrawGridLines) {
                    paint.setColor(Color.GRAY);
                    paint.setStrokeWidth(1f);
                    canvas.drawLine(px, top, px, bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.mTextColor);
                String text = xAxis.label(v);
                float half = paint.measureText(text) / 2;
                canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, px)), labelY, paint);
            }
        }
        // y axes: labels (and grid lines of the left one)
        drawYAxis(canvas, axisLeft, yLabels, minY, bottom, scaleY, left - gap, Paint.Align.RIGHT, left, right);
        drawYAxis(canvas, axisRight, axisRight.labelValues(minY, maxY), minY, bottom, scaleY, right + gap,
                Paint.Align.LEFT, left, right);

        int entries = 0;
        for (LineDataSet set : data.dataSets) {
            entries += set.values.size();
        }
        for (LineDataSet set : data.dataSets) {
            List<Entry> values = set.values;
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float px = left + (values.get(i).getX() - minX) * scaleX;
                float py = bottom - (values.get(i).getY() - minY) * scaleY;
                if (i == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
            }
            if (set.mDrawFilled) {
                Path fill = new Path(line);
                fill.lineTo(left + (values.get(values.size() - 1).getX() - minX) * scaleX, bottom);
                fill.lineTo(left + (values.get(0).getX() - minX) * scaleX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.mFillColor);
                paint.setAlpha(set.mFillAlpha);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            // The whole line uses only its first colour, while MPAndroidChart gives each segment
            // its own colour when a set has several.
            paint.setColor(set.mColors == null || set.mColors.isEmpty() ? Color.BLACK : set.mColors.get(0));
            paint.setStrokeWidth(set.mLineWidth);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < values.size(); i++) {
                float px = left + (values.get(i).getX() - minX) * scaleX;
                float py = bottom - (values.get(i).getY() - minY) * scaleY;
                int circle = set.mCircleColors == null || set.mCircleColors.isEmpty() ? 0
                        : set.mCircleColors.get(i % set.mCircleColors.size());
                // Circles are drawn solid with no hole, unlike MPAndroidChart, which draws a hole
                // by default.
                if (circle != 0) {
                    paint.setColor(circle);
                    canvas.drawCircle(px, py, set.mCircleRadius, paint);
                }
                // The total entry count is compared without any zoom factor, unlike
                // MPAndroidChart, which scales the limit by the zoom.
                if (set.mDrawValues && entries < maxVisibleValueCount) {
                    paint.setColor(set.valueTextColor);
                    // Values are labelled with the left axis's label rule, not with the data set's
                    // own value formatter as in MPAndroidChart.
                    canvas.drawText(axisLeft.label(values.get(i).getY()), px, py - gap, paint);
                }
            }
        }

        if (legend.mEnabled) {
            float x = legend.mHorizontalAlignment == 3 ? getWidth() - gap : gap;
            // The legend always sits on the bottom row and treats CENTER as left, ignoring
            // vertical alignment and orientation, which MPAndroidChart honours.
            float y = getHeight() - gap;
            paint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.dataSets) {
                float form = Utils.convertDpToPixel(set.mFormSize);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.mColors == null || set.mColors.isEmpty() ? Color.BLACK : set.mColors.get(0));
                if (legend.mShape == 5) {
                    canvas.drawCircle(x + form / 2, y - textHeight / 3, form / 2, paint);
                } else if (legend.mShape != 1) {
                    // The LINE form (6) is drawn as a square here, whereas MPAndroidChart draws a
                    // short line.
                    canvas.drawRect(x, y - textHeight / 3 - form / 2, x + form, y - textHeight / 3 + form / 2, paint);
                }
                paint.setColor(legend.mTextColor);
                canvas.drawText(set.label, x + form + gap / 2, y, paint);
                x += form + gap + paint.measureText(set.label) + gap;
            }
        }
    }

    private float labelWidth(YAxis axis, float[] values) {
        float width = 0;
        for (float v : values) {
            width = Math.max(width, paint.measureText(axis.label(v)));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, float minY, float bottom, float scaleY,
            float x, Paint.Align align, float left, float right) {
        if (!axis.mEnabled) {
            return;
        }
        paint.setTextAlign(align);
        for (float v : values) {
            float py = bottom - (v - minY) * scaleY;
            // Only the left axis gets grid lines, while MPAndroidChart also draws the right axis's
            // grid lines when that axis enables them.
            if (axis.mDrawGridLines && axis == axisLeft) {
                paint.setColor(Color.GRAY);
                paint.setStrokeWidth(1f);
                canvas.drawLine(left, py, right, py, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.mTextColor);
            canvas.drawText(axis.label(v), x, py + paint.getTextSize() / 3, paint);
        }
    }
}
