/* Plain stand-in for the scale SDK's constants and callback types (cn.icomon.icdevicemanager, vendor AAR, not served). */
package cn.icomon.icdevicemanager.model.other;

import cn.icomon.icdevicemanager.model.device.ICDevice;

public class ICConstant {
    public enum ICBleState {ICBleStateUnknown, ICBleStateUnsupported, ICBleStateUnauthorized, ICBleStatePoweredOff, ICBleStatePoweredOn}

    public enum ICDeviceConnectState {ICDeviceConnectStateConnected, ICDeviceConnectStateDisconnected}

    public enum ICDeviceType {ICDeviceTypeFatScale}

    public enum ICAddDeviceCallBackCode {
        ICAddDeviceCallBackCodeSuccess, ICAddDeviceCallBackCodeFailedAndSDKNotInit,
        ICAddDeviceCallBackCodeFailedAndExist, ICAddDeviceCallBackCodeFailedAndDeviceParamError
    }

    public enum ICRemoveDeviceCallBackCode {ICRemoveDeviceCallBackCodeSuccess, ICRemoveDeviceCallBackCodeFailedAndNotExist}

    public enum ICWeightUnit {
        ICWeightUnitKg, ICWeightUnitLb, ICWeightUnitSt, ICWeightUnitJin;

        public int getValue() {
            return ordinal();
        }
    }

    public enum ICKitchenScaleUnit {ICKitchenScaleUnitOz}

    public enum ICRulerUnit {ICRulerUnitInch}

    /**
     * No constants here, so a ruler measure mode can only be null; the SDK's enum lists the
     * ruler's modes.
     */
    public enum ICRulerMeasureMode {}

    public enum ICSexType {ICSexTypeMale, ICSexTypeFemal}

    public interface ICAddDeviceCallBack {
        void onCallBack(ICDevice device, ICAddDeviceCallBackCode code);
    }

    public interface ICRemoveDeviceCallBack {
        void onCallBack(ICDevice device, ICRemoveDeviceCallBackCode code);
    }
}
