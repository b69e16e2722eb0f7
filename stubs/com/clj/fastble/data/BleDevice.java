// Stand-in for FastBle's device record.
package com.clj.fastble.data;

public class BleDevice {
    private final String name;
    private final String mac;

    /**
     * Built from a name and a MAC here, where FastBle's device record wraps a BluetoothDevice.
     */
    public BleDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getKey() {
        return name + mac;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && ((BleDevice) o).mac.equals(mac);
    }

    @Override
    public int hashCode() {
        return mac.hashCode();
    }
}
