/* Plain stand-in for the scale SDK's weight reading (cn.icomon.icdevicemanager, vendor AAR, not served). */
package cn.icomon.icdevicemanager.model.data;

public class ICWeightData {
    public boolean isStabilized;
    public double weight_kg;
    public double weight_lb;
    public int weight_st;
    public double weight_st_lb;
    public double bmi;
    public double bodyFatPercent;
    public double subcutaneousFatPercent;
    public double visceralFat;
    public double musclePercent;
    public int bmr;
    public double boneMass;
    public double moisturePercent;
    public double physicalAge;
    public double proteinPercent;
    public double smPercent;
    public double imp;
    public double temperature;

    public boolean isStabilized() {
        return isStabilized;
    }

    public double getMusclePercent() {
        return musclePercent;
    }
}
