package com.pelviren.measure_master.delegate;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.util.constant.Constant;

import java.util.List;

/**
 * Finds the range finder: asks for Bluetooth to be turned on if it is off, scans for a known
 * device, shows it, and connects on "connect". Once connected the screen closes, back to the
 * measuring screen that opened it.
 */
public class BlueToothDelegate extends LatteDelegate {

    @BindView(R.id.rl_scanning)
    RelativeLayout rlScanning;
    @BindView(R.id.tv_search_tag)
    TextView tvSearchTag;
    @BindView(R.id.ble_card)
    CardView bleCard;
    @BindView(R.id.tv_blue_device_name)
    TextView tvBlueDeviceName;
    @BindView(R.id.tv_connect)
    TextView tvConnect;

    private BleDevice mFindDevice;
    /**
     * The device family stored under BLUEDEVICES, which picks how the measuring screens read its
     * values: 0 "<Dobiy>", 1 the bde/SNDWAY/LDMStudio group, 2 the T7/P7/S2/DT20/DT30 group.
     */
    private int mDeviceType;
    private boolean isScanning = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_bluetooth;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        bleCard.setVisibility(View.GONE);
        // The measuring screen sets its own listener again when it is shown after this one.
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (!isDestory) {
                    getSupportDelegate().pop();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (!isDestory) {
                    tvConnect.setText("连接");
                    ToastUtils.showLong("连接失败，请重试");
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (BleManager.getInstance().isBlueEnable()) {
            scan();
        } else {
            // MainActivity hands the answer to onBleEnableResult while this screen is on top.
            _mActivity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Constant.REQUEST_ENABLE_BT);
        }
    }

    /**
     * The answer to the request to turn Bluetooth on.
     */
    public void onBleEnableResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            scan();
        } else {
            ToastUtils.showLong("请打开蓝牙后再连接测距仪");
            getSupportDelegate().pop();
        }
    }

    private void scan() {
        if (isDestory || isScanning) {
            return;
        }
        isScanning = true;
        mFindDevice = null;
        bleCard.setVisibility(View.GONE);
        rlScanning.setVisibility(View.VISIBLE);
        tvSearchTag.setText("正在搜索测距仪…");
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().setScanTimeOut(8000).build());
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    isScanning = false;
                    if (!isDestory) {
                        tvSearchTag.setText("搜索失败，点击重新搜索");
                    }
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                int type = deviceType(bleDevice.getName());
                // The first known device ends the scan.
                if (!isDestory && mFindDevice == null && type >= 0) {
                    mFindDevice = bleDevice;
                    mDeviceType = type;
                    BleManager.getInstance().cancelScan();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                isScanning = false;
                if (isDestory) {
                    return;
                }
                if (mFindDevice == null) {
                    tvSearchTag.setText("未搜索到测距仪，点击重新搜索");
                    return;
                }
                rlScanning.setVisibility(View.GONE);
                bleCard.setVisibility(View.VISIBLE);
                tvBlueDeviceName.setText(mFindDevice.getName());
                tvConnect.setText("连接");
            }
        });
    }

    /**
     * The same name groups as the measuring screens' own scan; -1 for any other device.
     */
    private static int deviceType(String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        if (name.equals("<Dobiy>")) {
            return 0;
        }
        if (name.contains("bde spp dev") || name.contains("SNDWAY") || name.contains("LDMStudio")) {
            return 1;
        }
        if (name.contains("T7") || name.contains("Mileseey P7") || name.contains("S2")
                || name.contains("DT20") || name.contains("DT30")) {
            return 2;
        }
        return -1;
    }

    @OnClick({R.id.iv_back, R.id.tv_connect, R.id.rl_scanning})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_connect:
                if (mFindDevice != null) {
                    // Stored before connecting, as the measuring screens read it on connect.
                    SPUtils.getInstance().put("BLUEDEVICES", mDeviceType);
                    tvConnect.setText("连接中…");
                    BleDeviceManager.getInstance().connect(mFindDevice);
                }
                break;
            case R.id.rl_scanning:
                scan();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (isScanning) {
            BleManager.getInstance().cancelScan();
        }
        super.onDestroyView();
    }
}
