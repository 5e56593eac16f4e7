/* Plain stand-in for the scale SDK's data type ICRulerData (cn.icomon.icdevicemanager, vendor AAR, not served); the simulated body-fat scale never sends it. */
package cn.icomon.icdevicemanager.model.data;

public class ICRulerData {
}
