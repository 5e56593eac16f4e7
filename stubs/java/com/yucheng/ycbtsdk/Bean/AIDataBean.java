/* Plain stand-in for the smart-band SDK's ECG analysis result (com.yucheng.ycbtsdk, vendor AAR, not served). */
package com.yucheng.ycbtsdk.Bean;

public class AIDataBean {
    /** mean heart rate of the recording, beats per minute */
    public short heart;
    /** beat class: 1 = regular beats (the stand-in does no beat-shape analysis) */
    public int qrstype;
    public boolean is_atrial_fibrillation;
}
