// Plain stand-in for MPAndroidChart v3.1.0's CandleData (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
}
