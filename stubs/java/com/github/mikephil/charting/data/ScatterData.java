// Plain stand-in for MPAndroidChart v3.1.0's ScatterData (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<ScatterDataSet> {
}
