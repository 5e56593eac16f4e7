/*
 * Plain stand-in for BluetoothKit's com.inuker.bluetooth.library.BluetoothClient (not served):
 * hands on to Android's BluetoothAdapter, and reports its ACTION_STATE_CHANGED broadcasts
 * (on / off) to the registered listeners on the main thread.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;

import java.util.HashMap;
import java.util.Map;

public class BluetoothClient {
    private final Context context;
    private final Map<BluetoothStateListener, BroadcastReceiver> receivers = new HashMap<>();

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.enable();
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        if (listener == null || receivers.containsKey(listener)) return;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    listener.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        };
        receivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        BroadcastReceiver receiver = receivers.remove(listener);
        if (receiver != null) context.unregisterReceiver(receiver);
    }
}
