/* Plain stand-in for the scale SDK's user profile (cn.icomon.icdevicemanager, vendor AAR, not served). */
package cn.icomon.icdevicemanager.model.device;

import cn.icomon.icdevicemanager.model.other.ICConstant;

public class ICUserInfo {
    public int age;
    public double weight;
    /** centimetres */
    public int height;
    public ICConstant.ICSexType sex;
    public ICConstant.ICWeightUnit weightUnit;
    public ICConstant.ICRulerUnit rulerUnit;
    public ICConstant.ICKitchenScaleUnit kitchenUnit;
}
