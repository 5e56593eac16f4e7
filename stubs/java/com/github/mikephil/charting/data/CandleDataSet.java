// Plain stand-in for MPAndroidChart v3.1.0's CandleDataSet (com.github.mikephil.charting.data): candles coloured by whether close is above,
// below or equal to open.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    /** Marks a colour not set; the data set's own colour is used then. */
    private static final int NONE = 0x00112233;
    private int increasingColor = NONE;
    private int decreasingColor = NONE;
    private int neutralColor = NONE;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private boolean shadowColorSameAsCandle;
    private float barSpace = 0.1f;
    private float shadowWidth = 3f;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected float low(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float high(CandleEntry e) {
        return e.getHigh();
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    public void setShadowColorSameAsCandle(boolean value) {
        shadowColorSameAsCandle = value;
    }

    public boolean getShadowColorSameAsCandle() {
        return shadowColorSameAsCandle;
    }

    /** Space left free on each side of a body, as a fraction of one x unit (0 to 0.45). */
    public void setBarSpace(float space) {
        barSpace = Math.max(0f, Math.min(0.45f, space));
    }

    public float getBarSpace() {
        return barSpace;
    }

    /** Shadow line width in dp. */
    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    /** The colour of a candle: increasing when close is above open, decreasing when below, else neutral. */
    public int getCandleColor(CandleEntry e, int index) {
        int c = e.getClose() > e.getOpen() ? increasingColor : e.getClose() < e.getOpen() ? decreasingColor : neutralColor;
        return c == NONE ? getColor(index) : c;
    }

    public Paint.Style getCandleStyle(CandleEntry e) {
        return e.getClose() > e.getOpen() ? increasingPaintStyle : e.getClose() < e.getOpen() ? decreasingPaintStyle : Paint.Style.STROKE;
    }
}
