/* Plain stand-in for the scale SDK's manager callback (cn.icomon.icdevicemanager, vendor AAR, not served). */
package cn.icomon.icdevicemanager;

import cn.icomon.icdevicemanager.model.data.ICCoordData;
import cn.icomon.icdevicemanager.model.data.ICKitchenScaleData;
import cn.icomon.icdevicemanager.model.data.ICRulerData;
import cn.icomon.icdevicemanager.model.data.ICWeightCenterData;
import cn.icomon.icdevicemanager.model.data.ICWeightData;
import cn.icomon.icdevicemanager.model.device.ICDevice;
import cn.icomon.icdevicemanager.model.other.ICConstant;

/**
 * Of these, the stub manager only ever calls onInitFinish, onBleState, onDeviceConnectionChanged
 * and onReceiveWeightData; the rest never fire here.
 */
public interface ICDeviceManagerDelegate {
    void onInitFinish(boolean ok);

    void onBleState(ICConstant.ICBleState state);

    void onDeviceConnectionChanged(ICDevice device, ICConstant.ICDeviceConnectState state);

    void onReceiveWeightData(ICDevice device, ICWeightData data);

    void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData data);

    void onReceiveKitchenScaleUnitChanged(ICDevice device, ICConstant.ICKitchenScaleUnit unit);

    void onReceiveCoordData(ICDevice device, ICCoordData data);

    void onReceiveRulerData(ICDevice device, ICRulerData data);

    void onReceiveWeightCenterData(ICDevice device, ICWeightCenterData data);

    void onReceiveWeightUnitChanged(ICDevice device, ICConstant.ICWeightUnit unit);

    void onReceiveRulerUnitChanged(ICDevice device, ICConstant.ICRulerUnit unit);

    void onReceiveRulerMeasureModeChanged(ICDevice device, ICConstant.ICRulerMeasureMode mode);
}
