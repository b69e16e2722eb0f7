/*
 * Gives empty bodies for the four BleDeviceManager.BleConnectionListener callbacks, so a subclass
 * compiles after overriding only the events it handles.
 */
package com.pelviren.measure_master.listener;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.pelviren.measure_master.app.BleDeviceManager;

/**
 * A connection listener that ignores every event; users override the ones they need.
 */
public abstract class SimpleBleConnectionListener implements BleDeviceManager.BleConnectionListener {

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
    }

    /**
     * Does nothing on any disconnect, whether isActiveDisConnected is true or false; a subclass
     * that must react to a lost link overrides this.
     */
    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    }
}
