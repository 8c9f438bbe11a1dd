// Stands in for Material's RangeSlider: a View holding two values between valueFrom and valueTo,
// drawn as a track with two thumbs and their labels. Dragging a thumb moves it in whole steps; each
// change of a value is told to the listeners in changeListeners.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RangeSlider extends View {

    /** Told of every value change. */
    public interface OnChangeListener {
        void onValueChange(RangeSlider slider, float value, boolean fromUser);
    }

    public final List<OnChangeListener> changeListeners = new ArrayList<>();
    private final List<Float> values = new ArrayList<>(List.of(0f, 1f));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float valueFrom = 0f;
    private float valueTo = 1f;
    private LabelFormatter labelFormatter;
    private int activeThumb = -1;

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12f * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        invalidate();
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        invalidate();
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    /** Sets the thumbs' values in order; listeners hear of each value that changed. */
    public void setValues(Float... newValues) {
        // Only the first two given values are used and any extra ones are dropped, whereas
        // Material's RangeSlider makes one thumb per value given.
        for (int i = 0; i < newValues.length && i < values.size(); i++) {
            setValue(i, newValues[i], false);
        }
    }

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    public void setLabelFormatter(LabelFormatter formatter) {
        labelFormatter = formatter;
        invalidate();
    }

    private void setValue(int thumb, float value, boolean fromUser) {
        // Out-of-range values are clamped here, whereas Material's slider throws when a value lies
        // outside valueFrom..valueTo.
        value = Math.max(valueFrom, Math.min(valueTo, value));
        if (values.get(thumb) == value) {
            return;
        }
        values.set(thumb, value);
        invalidate();
        for (OnChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onValueChange(this, value, fromUser);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius() * 3;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius() * 3;
    }

    private float thumbRadius() {
        return 8f * getResources().getDisplayMetrics().density;
    }

    private float toX(float value) {
        float range = valueTo - valueFrom;
        // A range of zero or less puts every value at the track's left end, whereas Material's
        // slider fails when valueFrom is not below valueTo.
        float part = range <= 0 ? 0 : (value - valueFrom) / range;
        return trackLeft() + part * (trackRight() - trackLeft());
    }

    private float toValue(float px) {
        float width = trackRight() - trackLeft();
        float part = width <= 0 ? 0 : (px - trackLeft()) / width;
        // Touched values are always rounded to whole numbers, as if stepSize were 1, whereas
        // Material's default stepSize allows any value; for example, with a range of 0..10 on a
        // 100 px track, a touch 34 px past the start gives round(3.4) = 3.
        return Math.round(valueFrom + part * (valueTo - valueFrom));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 2 + thumbRadius() * 4);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the thumb nearest the touch moves; on a tie the one on the side of the touch
                float d0 = Math.abs(value - values.get(0));
                float d1 = Math.abs(value - values.get(1));
                activeThumb = d0 < d1 || (d0 == d1 && value < values.get(0)) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb goes to the touched value at once
            case MotionEvent.ACTION_MOVE:
                if (activeThumb == 0) {
                    setValue(0, Math.min(value, values.get(1)), true);
                } else if (activeThumb == 1) {
                    setValue(1, Math.max(value, values.get(0)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activeThumb = -1;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        float cy = getHeight() - radius * 2;
        float x0 = toX(values.get(0));
        float x1 = toX(values.get(1));
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.argb(80, 98, 0, 238));
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(Color.rgb(98, 0, 238));
        canvas.drawLine(x0, cy, x1, cy, paint);
        canvas.drawCircle(x0, cy, radius, paint);
        canvas.drawCircle(x1, cy, radius, paint);
        paint.setColor(Color.GRAY);
        float labelY = cy - radius * 2;
        drawLabel(canvas, label(values.get(0)), x0, labelY);
        drawLabel(canvas, label(values.get(1)), x1, labelY - (Math.abs(x1 - x0) < radius * 6 ? paint.getTextSize() : 0));
    }

    /** A thumb's label centred over it, kept inside the view. */
    private void drawLabel(Canvas canvas, String text, float x, float y) {
        float half = paint.measureText(text) / 2;
        canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, x)), y, paint);
    }

    private String label(float value) {
        if (labelFormatter != null) {
            return labelFormatter.getFormattedValue(value);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
