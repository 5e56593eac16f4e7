// Plain stand-in for MPAndroidChart v3.1.0's ChartData (com.github.mikephil.charting.data): a group of data sets and their x/y extent.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets = new ArrayList<>();

    public void addDataSet(T set) {
        mDataSets.add(set);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /**
     * Recomputed from the data sets on every call; the library caches the extent and refreshes it
     * only when sets are added or notifyDataChanged() runs.
     */
    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (T s : mDataSets) v = Math.min(v, s.getXMin());
        return v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (T s : mDataSets) v = Math.max(v, s.getXMax());
        return v;
    }

    public float getYMin() {
        float v = Float.MAX_VALUE;
        for (T s : mDataSets) v = Math.min(v, s.getYMin());
        return v;
    }

    public float getYMax() {
        float v = -Float.MAX_VALUE;
        for (T s : mDataSets) v = Math.max(v, s.getYMax());
        return v;
    }
}
