// Plain stand-in for MPAndroidChart v3.1.0's AxisBase (com.github.mikephil.charting.components): grid, axis line, range, granularity and label
// formatter of one axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = Color.GRAY;
    private boolean customMin;
    private boolean customMax;
    private float axisMinimum;
    private float axisMaximum;
    private float granularity = 1f;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    /** The minimum set with setAxisMinimum, else the given data minimum. */
    public float getAxisMinimum(float dataMin) {
        // MPAndroidChart's getAxisMinimum() takes no argument, returning a minimum stored by
        // calculate(); here the data minimum is passed.
        return customMin ? axisMinimum : dataMin;
    }

    /** The maximum set with setAxisMaximum, else the given data maximum. */
    public float getAxisMaximum(float dataMax) {
        return customMax ? axisMaximum : dataMax;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        // With no formatter, whole values drop decimals; MPAndroidChart rounds to decimals set by
        // the axis interval.
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
