/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart: draws the data set as a ring
 * of slices (values or percentages as labels when asked), the centre text in the hole, and the legend and
 * description when they are enabled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private int entryLabelColor = Color.WHITE;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Size in dp, as MPAndroidChart takes it. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight()) * 0.9f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF box = new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        // Without data only the hole and centre text are drawn, unlike MPAndroidChart, which shows
        // its no-data text.
        if (data != null) {
            PieDataSet set = data.getDataSet();
            float total = 0;
            for (PieEntry entry : set.getEntries()) total += entry.getValue();
            float start = 270f;
            for (int i = 0; i < set.getEntries().size() && total > 0; i++) {
                PieEntry entry = set.getEntries().get(i);
                float sweep = entry.getValue() / total * 360f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawArc(box, start, sweep, true, paint);
                if (sweep > 0) {
                    double middle = Math.toRadians(start + sweep / 2);
                    float lx = cx + (float) Math.cos(middle) * size * 0.37f;
                    float ly = cy + (float) Math.sin(middle) * size * 0.37f;
                    paint.setColor(entryLabelColor);
                    paint.setTextSize(12 * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    String value = usePercentValues ? Math.round(entry.getValue() / total * 100) + " %"
                            : String.valueOf(Math.round(entry.getValue()));
                    canvas.drawText(value, lx, ly, paint);
                    if (drawEntryLabels) canvas.drawText(entry.getLabel(), lx, ly + 14 * density, paint);
                }
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, size * 0.25f, paint);
        paint.setColor(centerTextColor);
        paint.setTextSize(centerTextSize * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setTextSize(10 * density);
        if (legend.isEnabled() && data != null) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = 4 * density;
            for (int i = 0; i < data.getDataSet().getEntries().size(); i++) {
                paint.setColor(data.getDataSet().getColor(i));
                canvas.drawRect(x, getHeight() - 12 * density, x + 8 * density, getHeight() - 4 * density, paint);
                paint.setColor(Color.BLACK);
                String label = data.getDataSet().getEntries().get(i).getLabel();
                canvas.drawText(label, x + 10 * density, getHeight() - 4 * density, paint);
                x += paint.measureText(label) + 20 * density;
            }
        }
        if (description.isEnabled()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            // This text never changes here; the stub's Description has no setText, unlike
            // MPAndroidChart's.
            canvas.drawText("Description Label", getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
    }
}
