/*
 * Plain stand-in for the smart-band SDK's ECG analyser com.yucheng.ycbtsdk.AITools (vendor AAR,
 * not served). It collects the ECG samples the band stand-in streams (250 Hz), finds the R peaks
 * and reports heart rate and HRV (RMSSD, ms) from the beat intervals. It does no beat-shape
 * analysis: every result it gives is qrstype 1 (regular beats).
 */
package com.yucheng.ycbtsdk;

import android.os.Handler;
import android.os.Looper;

import com.yucheng.ycbtsdk.Bean.AIDataBean;
import com.yucheng.ycbtsdk.Response.BleAIDiagnosisResponse;

import java.util.ArrayList;
import java.util.List;

public class AITools {
    private static final int MS_PER_SAMPLE = 4;
    private static AITools instance;
    private final List<Integer> samples = new ArrayList<>();

    public static synchronized AITools getInstance() {
        if (instance == null) instance = new AITools();
        return instance;
    }

    /** Starts a new recording. */
    public synchronized void init() {
        samples.clear();
    }

    synchronized void add(List<Integer> more) {
        samples.addAll(more);
    }

    /** R-R intervals in ms: local maxima above half the highest sample, at least 250 ms apart. */
    private synchronized List<Integer> intervals() {
        int max = 0;
        for (int v : samples) max = Math.max(max, v);
        List<Integer> rr = new ArrayList<>();
        int last = -1;
        for (int i = 1; i + 1 < samples.size(); i++) {
            int v = samples.get(i);
            if (max > 0 && v > max / 2 && v >= samples.get(i - 1) && v > samples.get(i + 1)
                    && (last < 0 || (i - last) * MS_PER_SAMPLE >= 250)) {
                if (last >= 0) rr.add((i - last) * MS_PER_SAMPLE);
                last = i;
            }
        }
        return rr;
    }

    private static int rmssd(List<Integer> rr) {
        if (rr.size() < 2) return 0;
        double sum = 0;
        for (int i = 1; i < rr.size(); i++) sum += Math.pow(rr.get(i) - rr.get(i - 1), 2);
        return (int) Math.round(Math.sqrt(sum / (rr.size() - 1)));
    }

    public int getHRV() {
        return rmssd(intervals());
    }

    public int getHrv() {
        return getHRV();
    }

    /** Answers on the main thread; null when the recording holds fewer than three beats. */
    public void getAIDiagnosisResult(BleAIDiagnosisResponse r) {
        List<Integer> rr = intervals();
        AIDataBean bean = null;
        if (rr.size() >= 2) {
            double mean = 0;
            for (int v : rr) mean += v;
            mean /= rr.size();
            bean = new AIDataBean();
            bean.heart = (short) Math.round(60000 / mean);
            bean.qrstype = 1;
            bean.is_atrial_fibrillation = rmssd(rr) > 0.15 * mean;
        }
        AIDataBean result = bean;
        new Handler(Looper.getMainLooper()).post(() -> r.onAIDiagnosisResponse(result));
    }
}
