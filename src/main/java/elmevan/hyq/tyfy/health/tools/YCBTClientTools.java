/*
 * Keeps one shared wrapper around the YCBT Bluetooth SDK that remembers a device's MAC and name.
 * scanWatch fills these fields from a scan result with code 0, then posts a "connect" MessageEvent
 * on EventBus. connectWatch connects to the stored MAC and shows a toast with the outcome, so the
 * MAC must first be set by a scan or by setMac.
 */
package elmevan.hyq.tyfy.health.tools;

import android.content.Context;
import android.widget.Toast;

import com.yucheng.ycbtsdk.Bean.ScanDeviceBean;
import com.yucheng.ycbtsdk.Response.BleConnectResponse;
import com.yucheng.ycbtsdk.Response.BleScanResponse;
import com.yucheng.ycbtsdk.YCBTClient;

import elmevan.hyq.tyfy.event.MessageEvent;
import elmevan.hyq.tyfy.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class YCBTClientTools
{
    private static YCBTClientTools ycbtClientTools;
    String mac;
    String  watchName;
    Context context;

    /**
     * Initialises the SDK client with the given context. getInstance caches the first instance, so
     * later calls to getInstance do not run this again.
     */
    public YCBTClientTools(Context context)
    {
        this.context=context;
        YCBTClient.initClient(context,true);
    }

    public static YCBTClientTools getInstance(Context context)
    {
        if (ycbtClientTools == null)
        {
            ycbtClientTools = new YCBTClientTools(context);
            Logger.e("手环初始化");
        }
        return ycbtClientTools;
    }

    /**
     * 是否连接
     */
    public boolean isConnected()
    {
        // True only when the SDK reports connection state 6; every other state counts as not
        // connected.
        return   YCBTClient.connectState()==6;
    }

    public String getMac()
    {
        return mac;
    }

    public void setMac(String mac)
    {
        this.mac = mac;
    }

    public String getWatchName()
    {
        return watchName;
    }

    public void setWatchName(String watchName)
    {
        this.watchName = watchName;
    }

    public void scanWatch()
    {
          // Only callbacks with code 0 are used. Each one overwrites mac and watchName and then
          // stops the scan.
          YCBTClient.startScanBle(new BleScanResponse() {
              @Override
              public void onScanResponse(int i, ScanDeviceBean scanDeviceBean) {
                  Logger.e("sss", i+"");
                  if(i==0){
                        mac=scanDeviceBean.getDeviceMac();
                      watchName=scanDeviceBean.getDeviceName();
                      EventBus.getDefault().post(new MessageEvent("connect"));
                      YCBTClient.stopScanBle();
                    }
              }
          },120);
    }

    public void connectWatch()
    {
        YCBTClient.connectBle(mac,new BleConnectResponse() {
            @Override
            public void onConnectResponse(int i) {
                // Result codes other than 0 and 1 show no toast.
                if(i==0){
                      Toast.makeText(context, "连接成功", Toast.LENGTH_SHORT).show();
                }else if(i==1){
                    Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    public void disConnect(){
        YCBTClient.stopScanBle();
        YCBTClient.disconnectBle();
    }



}
