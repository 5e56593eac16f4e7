// Plain stand-in for MPAndroidChart v3.1.0's ScatterChart (com.github.mikephil.charting.charts); the app only
// uses its ScatterShape enum (to style scatter data drawn by CombinedChart), so only the enum is here.
package com.github.mikephil.charting.charts;

public final class ScatterChart {
    public enum ScatterShape { SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN }

    private ScatterChart() {
    }
}
