// Stand-in for FastBle's BleManager: the range finder is the device that the run or the test hands in (addDevice, pushData).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.HostInput;

/**
 * Input: addDevice(name, mac) puts a device in range, removeDevice(mac) takes it away, pushData(mac, bytes)
 * is a value the device sends (to its notify/indicate subscribers, and what a read returns).
 * A run sets host.ble.devices = "name@mac;name@mac" and host.ble.readings = "hex,hex,..." (sent one a
 * second once the code subscribes). Bluetooth itself is Android's: BluetoothAdapter must be enabled.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final Map<String, BleDevice> IN_RANGE = new LinkedHashMap<>();
    private static final Map<String, List<byte[]>> WRITTEN = new LinkedHashMap<>();

    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResult;
    private final Runnable scanTimeout = this::cancelScan;
    private final Map<String, BleGattCallback> connected = new LinkedHashMap<>();
    private final Map<String, List<Object>> subscribers = new LinkedHashMap<>();
    private final Map<String, byte[]> values = new LinkedHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public static synchronized BleDevice addDevice(String name, String mac) {
        BleDevice device = new BleDevice(name, mac);
        IN_RANGE.put(mac, device);
        final BleScanCallback scanning = INSTANCE.scanCallback;
        if (scanning != null) {
            HostInput.post(() -> INSTANCE.found(scanning, device));
        }
        return device;
    }

    /** The device goes out of range: a connection to it drops. */
    public static synchronized void removeDevice(String mac) {
        BleDevice device = IN_RANGE.remove(mac);
        BleGattCallback callback = INSTANCE.connected.remove(mac);
        INSTANCE.subscribers.remove(mac);
        if (callback != null) {
            HostInput.post(() -> callback.onDisConnected(false, device, null, 0));
        }
    }

    /** The device sends a value: notify/indicate subscribers get it, and a read returns it. */
    public static synchronized void pushData(String mac, byte[] data) {
        INSTANCE.values.put(mac, data);
        List<Object> subs = INSTANCE.subscribers.get(mac);
        if (subs == null) {
            return;
        }
        for (Object s : new ArrayList<>(subs)) {
            HostInput.post(() -> {
                if (s instanceof BleNotifyCallback) {
                    ((BleNotifyCallback) s).onCharacteristicChanged(data);
                } else {
                    ((BleIndicateCallback) s).onCharacteristicChanged(data);
                }
            });
        }
    }

    /** What the code wrote to the device, in order. */
    public static synchronized List<byte[]> getWritten(String mac) {
        List<byte[]> w = WRITTEN.get(mac);
        return w == null ? new ArrayList<>() : new ArrayList<>(w);
    }

    public void init(Application app) {
        context = app;
        String devices = System.getProperty("host.ble.devices");
        if (devices != null) {
            for (String d : devices.split(";")) {
                int at = d.lastIndexOf('@');
                if (at > 0) {
                    addDevice(d.substring(0, at), d.substring(at + 1));
                }
            }
        }
    }

    public boolean isSupportBle() {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    /** Reports each device in range, then the list when the scan times out or is cancelled. */
    public synchronized void scan(BleScanCallback callback) {
        if (!isBlueEnable() || scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        scanCallback = callback;
        scanResult = new ArrayList<>();
        callback.onScanStarted(true);
        // Every device in range is reported, and only the rule's timeout is used. FastBle also
        // filters by the rule's device names, MACs and service UUIDs.
        for (BleDevice d : IN_RANGE.values()) {
            HostInput.post(() -> found(callback, d));
        }
        HostInput.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    private void found(BleScanCallback callback, BleDevice device) {
        if (scanCallback == callback && !scanResult.contains(device)) {
            scanResult.add(device);
            callback.onScanning(device);
        }
    }

    public synchronized void cancelScan() {
        final BleScanCallback callback = scanCallback;
        final List<BleDevice> result = scanResult;
        HostInput.removeCallbacks(scanTimeout);
        scanCallback = null;
        if (callback != null) {
            HostInput.post(() -> callback.onScanFinished(result));
        }
    }

    public BleDevice connect(String mac, BleGattCallback callback) {
        BleDevice device = IN_RANGE.get(mac);
        return connect(device != null ? device : new BleDevice(null, mac), callback);
    }

    public synchronized BleDevice connect(final BleDevice device, final BleGattCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return device;
        }
        callback.onStartConnect();
        // a device out of range answers nothing: the attempt times out, after FastBle's default 10 s
        final boolean inRange = IN_RANGE.containsKey(device.getMac());
        HostInput.postDelayed(() -> {
            synchronized (BleManager.this) {
                if (inRange && IN_RANGE.containsKey(device.getMac())) {
                    connected.put(device.getMac(), callback);
                    // The gatt is null and the status 0. FastBle hands over the device's real
                    // BluetoothGatt here.
                    callback.onConnectSuccess(device, null, 0);
                } else {
                    callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
                }
            }
        }, inRange ? 0 : 10000);
        return device;
    }

    public synchronized boolean isConnected(BleDevice device) {
        return device != null && connected.containsKey(device.getMac());
    }

    public synchronized void disconnect(final BleDevice device) {
        final BleGattCallback callback = connected.remove(device.getMac());
        subscribers.remove(device.getMac());
        if (callback != null) {
            HostInput.post(() -> callback.onDisConnected(true, device, null, 0));
        }
    }

    public synchronized void disconnectAllDevice() {
        for (String mac : new ArrayList<>(connected.keySet())) {
            disconnect(IN_RANGE.containsKey(mac) ? IN_RANGE.get(mac) : new BleDevice(null, mac));
        }
    }

    public synchronized void notify(BleDevice device, String serviceUuid, String characteristicUuid, final BleNotifyCallback callback) {
        if (!isConnected(device)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        // The service and characteristic UUIDs are ignored, so any characteristic of a connected
        // device can be subscribed. FastBle reports a failure when the service or characteristic
        // is not found.
        subscribe(device.getMac(), callback);
        HostInput.post(callback::onNotifySuccess);
    }

    public synchronized void indicate(BleDevice device, String serviceUuid, String characteristicUuid, final BleIndicateCallback callback) {
        if (!isConnected(device)) {
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        subscribe(device.getMac(), callback);
        HostInput.post(callback::onIndicateSuccess);
    }

    /** The first subscriber also starts the readings a run handed in host.ble.readings, one a second. */
    private void subscribe(final String mac, Object callback) {
        List<Object> subs = subscribers.get(mac);
        if (subs == null) {
            subs = new ArrayList<>();
            subscribers.put(mac, subs);
            String readings = System.getProperty("host.ble.readings");
            if (readings != null && !readings.isEmpty()) {
                String[] hex = readings.split(",");
                for (int i = 0; i < hex.length; i++) {
                    final byte[] data = parseHex(hex[i].trim());
                    HostInput.postDelayed(() -> pushData(mac, data), 1000L * (i + 1));
                }
            }
        }
        subs.add(callback);
    }

    private static byte[] parseHex(String hex) {
        String h = hex.replace(" ", "");
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    public synchronized void read(BleDevice device, String serviceUuid, String characteristicUuid, final BleReadCallback callback) {
        // Until something has been pushed, a read of a connected device fails. A FastBle read
        // returns whatever value the characteristic holds.
        final byte[] value = values.get(device.getMac());
        if (!isConnected(device)) {
            callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
        } else if (value == null) {
            HostInput.post(() -> callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "no value to read")));
        } else {
            HostInput.post(() -> callback.onReadSuccess(value));
        }
    }

    /** Writes in packets of 20 bytes, as FastBle splits them. */
    public synchronized void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                                   final BleWriteCallback callback) {
        if (!isConnected(device)) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        List<byte[]> w = WRITTEN.get(device.getMac());
        if (w == null) {
            w = new ArrayList<>();
            WRITTEN.put(device.getMac(), w);
        }
        // A null data array throws here. FastBle answers a null array with onWriteFailure.
        w.add(data.clone());
        final int total = Math.max(1, (data.length + 19) / 20);
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] packet = java.util.Arrays.copyOfRange(data, i * 20, Math.min(data.length, i * 20 + 20));
            HostInput.post(() -> callback.onWriteSuccess(current, total, packet));
        }
    }
}
