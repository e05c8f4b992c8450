// Replacement for the pie-chart library's PieChart view (the library is not served here): draws
// the data set's slices in its colours, each sized by its share of the values, with the hole, the
// translucent ring around it and the centre text as set, and reports a tapped slice to its
// listener. Setters that only style the real chart store their value; animateY just redraws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A pie (or ring) chart of one data set. Slices start at the rotation angle (degrees, clockwise
 * from 3 o'clock); hole radii are percent of the pie's radius; text sizes and offsets are in dp.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pieRect = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private PieData data;
    private OnChartValueSelectedListener listener;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText;
    private float rotationAngle = 270f;
    private boolean highlightPerTap = true;
    private boolean usePercentValues;
    private float dragDecelerationFrictionCoef;
    private boolean rotationEnabled;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize;

    public PieChart(Context context) {
        super(context);
        centerTextPaint.setTextSize(dp(12f));
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerTextPaint.setTextSize(dp(12f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Redraws at once; this replacement does not animate.
     */
    public void animateY(int durationMillis, Easing easing) {
        invalidate();
    }

    /**
     * Clears the selection; this replacement draws no selection, so it only redraws.
     */
    public void highlightValues(Highlight[] highlights) {
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(dp(sizeDp));
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
    }

    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /**
     * Stored only: dragging never turns this stub's pie, while the library's chart rotates on drag
     * when this is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /**
     * Stored only: this stub paints no entry labels or slice values, unlike the library's
     * PieChart, which draws them.
     */
    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    /**
     * Sum of the data set's values; 0 when there is nothing to draw.
     */
    private float total() {
        if (data == null || data.getDataSet() == null) {
            return 0f;
        }
        PieDataSet set = data.getDataSet();
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.max(0f, set.getEntryForIndex(i).getValue());
        }
        return sum;
    }

    /**
     * Places the pie: the largest square circle inside the padding and the extra offsets.
     */
    private void layoutPie() {
        float left = getPaddingLeft() + dp(offsetLeft);
        float top = getPaddingTop() + dp(offsetTop);
        float right = getWidth() - getPaddingRight() - dp(offsetRight);
        float bottom = getHeight() - getPaddingBottom() - dp(offsetBottom);
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        pieRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total();
        // With no data this stub leaves the view blank, whereas the library's chart draws its
        // no-data text.
        if (total <= 0f) {
            return;
        }
        layoutPie();
        float radius = pieRect.width() / 2f;
        float cx = pieRect.centerX();
        float cy = pieRect.centerY();

        PieDataSet set = data.getDataSet();
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.max(0f, set.getEntryForIndex(i).getValue()) / total * 360f;
            if (sweep > 0f) {
                paint.setColor(set.getColor(i));
                canvas.drawArc(pieRect, angle, sweep, true, paint);
            }
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        if (drawCenterText && centerText != null && centerText.length() > 0) {
            float inner = drawHole ? radius * holeRadius / 100f : radius;
            int width = Math.max(1, (int) (inner * 2f * 0.8f));
            StaticLayout layout = StaticLayout.Builder
                    .obtain(centerText, 0, centerText.length(), centerTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * A tap (press and release) on a slice tells the listener its entry; a tap in the hole or
     * outside the pie tells it nothing was selected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap) {
            return super.onTouchEvent(event);
        }
        // Every release on a slice reports it again; the library's chart instead clears the
        // selection and reports nothing selected when the same slice is tapped twice.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            if (listener != null) {
                if (index < 0) {
                    listener.onNothingSelected();
                } else {
                    PieDataSet set = data.getDataSet();
                    listener.onValueSelected(set.getEntryForIndex(index),
                            new Highlight(index, set.getEntryForIndex(index).getValue()));
                }
            }
        }
        return true;
    }

    /**
     * The index of the slice under (x, y), or -1 when the point is in the hole, outside the pie
     * or there is no data.
     */
    private int sliceAt(float x, float y) {
        float total = total();
        if (total <= 0f) {
            return -1;
        }
        layoutPie();
        float radius = pieRect.width() / 2f;
        float dx = x - pieRect.centerX();
        float dy = y - pieRect.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        if (distance > radius || distance < inner) {
            return -1;
        }
        // Canvas angles grow clockwise from 3 o'clock, as atan2 does with y pointing down.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = data.getDataSet();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.max(0f, set.getEntryForIndex(i).getValue()) / total * 360f;
            if (sweep > 0f && angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
