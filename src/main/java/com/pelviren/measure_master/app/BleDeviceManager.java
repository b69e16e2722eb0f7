/*
 * Singleton wrapping FastBle that connects to a BLE device, forwards read, indicate and notify
 * results to one registered listener each, and reconnects after an unexpected drop. Every
 * connection uses the shared gatt callback, which records the state under the IS_CONNECT_BLUE
 * preference, plays a sound, and shows or dismisses a disconnect dialog. The isLogout flag and the
 * lastConnectMac/lastConnectTime pair decide whether a drop or failure leads to a reconnect
 * through the handler or to a final disconnect. Listeners are plain fields, so setting one
 * replaces the previous one.
 */
package com.pelviren.measure_master.app;

import android.bluetooth.BluetoothGatt;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.ProxyActivity;
import com.pelviren.measure_master.ui.dialog.BleDisconnectDialog;

public class BleDeviceManager {

    /**
     * The ffb0/ffb2 pair is used only by indicateNew; read, write and indicate use the fff0/fff4
     * pair.
     */
    public static final String SERVICE_UUID_NEW = "0000ffb0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID_NEW = "0000ffb2-0000-1000-8000-00805f9b34fb";

    public static final String SERVICE_UUID ="0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";

    private BleDevice mBleDevice = null;

    private BleConnectionListener mBleConnectListener;
    private BleGattCallback mBleGattCallback;
    private BleWriteCallback mBleWriteCallback;
    private BleIndicateCallback mBleIndicateCallback;
    private BleReadCallback mBleReadCallback;
    private BleNotifyCallback bleNotifyCallback;
    private BleIndicateListener mBleIndicateListener;
    private BleDisconnectDialog bleDisconnectDialog;
    /**
     * Start of the current reconnect window; while lastConnectMac is null, no window is open.
     * Reconnects are tried only within 20 minutes (1,200,000 ms) of the drop that opened the
     * window.
     */
    private long lastConnectTime;
    private String lastConnectMac;
    private static final int KEEP_CONNECT = 201;
    private static final int KEEP_CONNECTING = 202;
    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * retries run on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == KEEP_CONNECTING){
                BleDevice device = (BleDevice) msg.obj;
                // Retries connect by MAC with the shared callback, so their results pass through
                // the same handlers.
                BleManager.getInstance().connect(device.getMac(),mBleGattCallback);
            }
        }
    };
    private boolean isKeepConnecting;
    /**
     * Set only by disconnect() and cleared by connect() or a successful connection. While true,
     * reconnects and the disconnect dialog are suppressed.
     */
    private boolean isLogout = false;

    public void setBleDevice(BleDevice bleDevice) {
        mBleDevice = bleDevice;
    }

    /**
     * The JVM creates INSTANCE on the first access to this holder, which makes creation lazy and
     * thread-safe without locking.
     */
    private static class BleDeviceManagerHolder{
        private static final BleDeviceManager INSTANCE = new BleDeviceManager();
    }

    public static BleDeviceManager getInstance() {
        return BleDeviceManagerHolder.INSTANCE;
    }

    /**
     * init runs once with the singleton and registers FastBle with the application before any
     * callback is built.
     */
    private BleDeviceManager() {
        init();
    }

    /**
     * Posts the retry instead of connecting inline, so it runs after the current callback returns;
     * nothing is posted after disconnect().
     */
    private void startToConnect(BleDevice bleDevice) {
        if (isLogout){
            return;
        }
        Message message = mHandler.obtainMessage();
        message.obj=  bleDevice;
        message.what = KEEP_CONNECTING;
        mHandler.sendMessage(message);
    }

    private void init() {
        BleManager.getInstance().init(MeasureApp.getInstance());
        mBleGattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (mBleConnectListener !=null) {
                    mBleConnectListener.onStartConnect();
                }
            }
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.i("AAAA","连接失败");
                // The connection is marked down before the isLogout check, so the flag is updated
                // even for failures after disconnect().
                SPUtils.getInstance().put("IS_CONNECT_BLUE",false);
                if (isLogout){
                    return;
                }
                if (mBleConnectListener !=null) {
                    mBleConnectListener.onConnectFail(bleDevice,exception);
                }

                //如果在想要自动连接的情况下，蓝牙被关闭，是不会自动开启的，这个时候就不走下面的逻辑了，与正常的情况逻辑不一样
                if (!BleManager.getInstance().isBlueEnable()){
                    doRealDisconnect();
                }else {
                    //如果是异常出错误的情况，就会走到下面，要在时间段内进行重连
                    if (!TextUtils.isEmpty(lastConnectMac) && (System.currentTimeMillis() - lastConnectTime) < 20 * 60 *1000){
                        startToConnect(bleDevice);
                    }
                }
            }
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // A success closes the reconnect window, so a later drop starts a fresh 20-minute
                // window.
                isLogout = false;
                lastConnectTime = 0;
                lastConnectMac = null;
                if (bleDisconnectDialog != null){
                    bleDisconnectDialog.dismiss();
                }

                getInstance().setBleDevice(bleDevice);
                ToastUtils.showLong("蓝牙连接成功");

                SPUtils.getInstance().put("IS_CONNECT_BLUE",true);
                if (mBleConnectListener != null) {
                    mBleConnectListener.onConnectSuccess(bleDevice, gatt, status);
                }
                playSound(R.raw.ble_connected);
            }
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (isLogout){
                    return;
                }
                if (!BleManager.getInstance().isBlueEnable()){
                    //断开
                    doRealDisconnect();
                }else {
                    // The first drop records the device and the time, which opens the window.
                    // Later drops retry within 20 minutes; after that the device is cleared.
                    if (TextUtils.isEmpty(lastConnectMac)){
                        lastConnectMac = device.getMac();
                        lastConnectTime = System.currentTimeMillis();
                        startToConnect(device);
                    }else {
                        if ((System.currentTimeMillis() - lastConnectTime) < 20 * 60 *1000){
                            startToConnect(device);
                        }else {
                            //断开
                            doRealDisconnect();
                        }
                    }
                }

                //展示断开对话框
                ProxyActivity activity = (ProxyActivity) Latte.getConfigurator().getLatteConfigs().get(ConfigKeys.ACTIVITY);
                // The dialog, listener call and sound follow every drop not caused by
                // disconnect(), whether a retry was posted or the device was cleared.
                if (activity != null && !isLogout){
                    // One dialog is created lazily and reused; a successful connection dismisses
                    // it.
                    if (bleDisconnectDialog == null){
                        bleDisconnectDialog = BleDisconnectDialog.create();
                    }
                    if (activity != null && !activity.isFinishing()){
                        bleDisconnectDialog.showDialog(activity);
                        // IS_CONNECT_BLUE is set to false here only when the activity is still
                        // alive.
                        SPUtils.getInstance().put("IS_CONNECT_BLUE",false);
                    }
                    if (mBleConnectListener != null) {
                        mBleConnectListener.onDisConnected(isActiveDisConnected, device, gatt, status);
                    }
                    playSound(R.raw.ble_disconnected);
                }
            }
        };
        mBleIndicateCallback = new BleIndicateCallback() {
            @Override
            public void onIndicateSuccess() {
                if (mBleIndicateListener != null) {
                    mBleIndicateListener.onIndicateSuccess();
                }
            }
            @Override
            public void onIndicateFailure(BleException exception) {
                if (mBleIndicateListener != null) {
                    mBleIndicateListener.onIndicateFailure(exception);
                }
            }
            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (mBleIndicateListener != null) {
                    mBleIndicateListener.onCharacteristicChanged(data);
                }
            }
        };
        mBleReadCallback = new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (mBleReadListener != null) {
                    mBleReadListener.onReadSuccess(data);
                }
            }
            @Override
            public void onReadFailure(BleException exception) {
                if (mBleReadListener != null) {
                    mBleReadListener.onReadFailure(exception);
                }
            }
        };
        mBleWriteCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }
            @Override
            public void onWriteFailure(BleException exception) {

            }
        };
        // Notify results go to the indicate listener, so callers get the same three callbacks from
        // indicate and indicateNew.
        bleNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                if (mBleIndicateListener != null) {
                    mBleIndicateListener.onIndicateSuccess();
                }
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                if (mBleIndicateListener != null) {
                    mBleIndicateListener.onIndicateFailure(exception);
                }
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (mBleIndicateListener != null) {
                    mBleIndicateListener.onCharacteristicChanged(data);
                }
            }
        };
    }

    /**
     * Marks the connection down and drops the stored device, disconnecting it first if it is still
     * connected.
     */
    private void doRealDisconnect() {
        SPUtils.getInstance().put("IS_CONNECT_BLUE",false);
        getInstance().clearBleDevice();
    }

    public void disconnect() {
        // Set before disconnecting, so the onDisConnected raised by disconnectAllDevice takes its
        // early return.
        isLogout = true;
        SPUtils.getInstance().put("IS_CONNECT_BLUE",false);
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * Returns the stored device only while FastBle still reports it connected; otherwise it
     * returns null, even when a device is stored.
     */
    public BleDevice getCurrentBleDevice() {
        if (mBleDevice != null && BleManager.getInstance().isConnected(mBleDevice)) {
            return mBleDevice;
        }
        return null;
    }

    public void clearBleDevice() {
        if (mBleDevice != null) {
            if (BleManager.getInstance().isConnected(mBleDevice)) {
                BleManager.getInstance().disconnect(mBleDevice);
            }
            mBleDevice = null;
        }
    }

    public void connect(BleDevice bleDevice) {
        isLogout = false;
        // Connects with the device object, while retries connect by MAC through the handler.
        BleManager.getInstance().connect(bleDevice, mBleGattCallback);
    }

    public interface BleConnectionListener {
        void onStartConnect();
        void onConnectFail(BleDevice bleDevice, BleException exception);
        void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);
        void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
    }

    public interface BleIndicateListener {
        void onIndicateSuccess();
        void onIndicateFailure(BleException exception);
        void onCharacteristicChanged(byte[] data);
    }

    public void write(BleDevice bleDevice, byte[] bytes) {
        // Write results go to the write callback, whose methods are empty, so they are not passed
        // on to any listener.
        BleManager.getInstance().write(bleDevice, SERVICE_UUID, CHARACTERISTIC_UUID, bytes, mBleWriteCallback);
    }

    public interface BleWriteListener {
        void onWriteSuccess(int current, int total, byte[] justWrite);
        void onWriteFailure(BleException exception);
    }

    public void read(BleDevice bleDevice) {
        BleManager.getInstance().read(bleDevice, SERVICE_UUID, CHARACTERISTIC_UUID, mBleReadCallback);
    }

    public interface BleReadListener {
        void onReadSuccess(byte[] data);
        void onReadFailure(BleException exception);
    }

    public void indicate(BleDevice bleDevice) {
        // Subscribes to indications on the fff0/fff4 pair; results arrive through
        // mBleIndicateCallback.
        BleManager.getInstance().indicate(bleDevice, SERVICE_UUID, CHARACTERISTIC_UUID, mBleIndicateCallback);
    }

    public void indicateNew(BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice, SERVICE_UUID_NEW, CHARACTERISTIC_UUID_NEW, bleNotifyCallback);
    }

    public void setOnBleConnectListener(BleConnectionListener bleConnectionListener) {
        mBleConnectListener = bleConnectionListener;
    }
    private BleReadListener mBleReadListener;
    public void setOnBleReadListener(BleReadListener bleReadListener) {
        mBleReadListener = bleReadListener;
    }
    public void setOnBleIndicateListener(BleIndicateListener bleIndicateListener) {
        mBleIndicateListener = bleIndicateListener;
    }

    /**
     * Each sound gets its own player, which is released when playback completes.
     */
    private void playSound(int resId) {
        MediaPlayer player = MediaPlayer.create(Latte.getApplicationContext(), resId);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    private void startPoll(BleDevice device) {
    }
}
