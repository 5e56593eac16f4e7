// Plain stand-in for MPAndroidChart v3.1.0's CombinedData (com.github.mikephil.charting.data): the bar, candle and scatter data of one combined
// chart; its extent covers all of them.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData barData;
    private CandleData candleData;
    private ScatterData scatterData;

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(CandleData data) {
        candleData = data;
        rebuild();
    }

    public void setData(ScatterData data) {
        scatterData = data;
        rebuild();
    }

    public BarData getBarData() {
        return barData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    private void rebuild() {
        mDataSets.clear();
        if (barData != null) mDataSets.addAll(barData.getDataSets());
        if (candleData != null) mDataSets.addAll(candleData.getDataSets());
        if (scatterData != null) mDataSets.addAll(scatterData.getDataSets());
    }
}
