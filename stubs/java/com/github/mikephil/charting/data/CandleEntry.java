// Plain stand-in for MPAndroidChart v3.1.0's CandleEntry (com.github.mikephil.charting.data): one candle (shadow high/low, open, close) at x.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    /**
     * Fixed once built; MPAndroidChart's CandleEntry also has setters for all four.
     */
    private final float shadowHigh;
    private final float shadowLow;
    private final float open;
    private final float close;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.shadowHigh = shadowH;
        this.shadowLow = shadowL;
        this.open = open;
        this.close = close;
    }

    public float getHigh() {
        return shadowHigh;
    }

    public float getLow() {
        return shadowLow;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }
}
