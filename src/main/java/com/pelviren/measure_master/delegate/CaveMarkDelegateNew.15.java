package com.pelviren.measure_master.delegate;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.WindowMangeBean;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.widget.MyViewGroupNew;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Marking screen built around MarkViewNoBoard. It reflects BLE connection state and reacts to
 * EventBus messages.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    @BindView(R.id.ll_title2)
    LinearLayout llTitle2;
    @BindView(R.id.layout_bottom_new)
    LinearLayout layoutBottomNew;
    @BindView(R.id.layout_bottom_guigui)
    LinearLayout llBotGG;
    @BindView(R.id.layout_bottom_menu)
    LinearLayout llBottom;
    @BindView(R.id.ll_title_new)
    LinearLayout llTitleNew;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.ll_title_guigui)
    LinearLayout llGGTitle;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.my_view_group)
    MyViewGroupNew myViewGroup;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.iv_blue)
    ImageView ivBlue;
    @BindView(R.id.tv_save)
    TextView tvSave; // 保存按钮
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_speak)
    RecordAudioButtonNoBoard audioButton;
    @BindView(R.id.iv_clear)
    ImageView ivClear; // 清除按钮
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke; // 撤销按钮
    @BindView(R.id.iv_more)
    ImageView ivMore; // 更多按钮
    @BindView(R.id.iv_mouse)
    TextView ivMouse; // 鼠标按钮
    @BindView(R.id.iv_mouse2)
    TextView ivMous2e; // 鼠标按钮
    @BindView(R.id.tv_unit)
    TextView tvUnit; // 单位按钮
    @BindView(R.id.tv_area)
    TextView tvArea; // 面积按钮
    @BindView(R.id.iv_ble)
    ImageView ivBle; // 蓝牙按钮
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.iv_measure_ai_delete)
    ImageView ivMeasureAiDelete;
    private boolean isTourist;
    private boolean isMenc;
    private boolean isDestoryed;
    private boolean isSaveAction;
    private Context context;
    private boolean isShowLine;
    private boolean isCaveOffLine;
    private Runnable runnable;
    private Handler mHandler;

    private WindowMangeBean windowMangeBean;
    private CaveBean caveBean;
    private String caveTypeName;

    /**
     * Sets which title bar, bottom bar and buttons are shown, in one of three layouts: isMenc, the
     * GuiGui version, or everything else. Unless isTourist is true, permissionToString must be
     * non-null in the isMenc and default layouts, because equals is called on it.
     */
    private void updatePartUIByPermission(String permissionToString) {
        if (isCaveOffLine) {
            // Offline mode hides the voice recording button.
            audioButton.setVisibility(View.GONE);
        } else {
            audioButton.setVisibility(View.VISIBLE);
        }
        /**非 isMenc 时，根据版本判断应该加载什么UI**/
        if (isMenc) {
            tvUnit.setVisibility(View.VISIBLE);
            tvArea.setVisibility(View.VISIBLE);
            llBotGG.setVisibility(View.GONE);
            layoutBottomNew.setVisibility(View.VISIBLE);
            llTitleRight.setVisibility(View.VISIBLE);
            llTitleNew.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
            rlTitle2.setVisibility(View.GONE);
            // Defaults to false when the preference was never stored. The GuiGui branch does not
            // read it, so there the field keeps its earlier value.
            isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
            if (isTourist) {/**游客信息**/
                tvSave.setVisibility(View.GONE);
            } else {/**非游客**/
                // Participants get neither the save button nor the bluetooth button.
                if (permissionToString.equals("USER_TYPE_PARTICIPANT")) {
                    tvSave.setVisibility(View.GONE);
                    ivBle.setVisibility(View.GONE);
                } else {
                    tvSave.setVisibility(View.VISIBLE);
                    if (isMenc) {
                        ivBle.setVisibility(View.GONE);
                    } else {
                        ivBle.setVisibility(View.VISIBLE);
                    }
                }
            }
            llBottom.setVisibility(View.GONE);
            llGGTitle.setVisibility(View.GONE);
            llTitle2.setVisibility(View.GONE);
            ivRevoke.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            viewTitle.setBackgroundColor(getResources().getColor(R.color._3E3E3E));
            rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
            Glide.with(context).load(R.drawable.arrow_black_69).into(ivBack);
            myViewGroup.setTopHeight(120);
            // Empty when caveBean is null or has no space type.
            caveTypeName = caveBean != null && !TextUtils.isEmpty(caveBean.getSpace_type()) ? caveBean.getSpace_type() : "";
            if (caveBean != null && !TextUtils.isEmpty(caveBean.getCc_id())) {
                // Created only once and then reused, so only these three fields are overwritten on
                // later calls.
                if (windowMangeBean == null) {
                    windowMangeBean = new WindowMangeBean();
                }
                windowMangeBean.setCc_id(caveBean.getData().getCc_id());
                windowMangeBean.setName(caveBean.getData().getCc_name());
                windowMangeBean.setCc_src(caveBean.getData().getCc_url());
                Glide.with(context).load(caveBean.getData().getCc_url()).into(ivCreate);
                tvCreate.setText(caveBean.getData().getCc_name());
                ivMeasureAiDelete.setVisibility(View.VISIBLE);
            } else {
                ivMeasureAiDelete.setVisibility(View.GONE);
            }
        } else {
            // The GuiGui layout ignores tourist and permission state, so saving is always hidden
            // here.
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                if (BleManager.getInstance().isSupportBle() && BleManager.getInstance().isBlueEnable()) {
                    // Only when BLE is supported and switched on. mHandler and runnable must be
                    // set before this method runs. The same callback is removed in onDestroyView
                    // so it cannot fire after the views are gone.
                    mHandler.postDelayed(runnable, 500);
                }
                llTitleNew.setVisibility(View.GONE);
                llGGTitle.setVisibility(View.VISIBLE);
                llTitle2.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
                ivRevoke.setVisibility(View.GONE);
                ivClear.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
                tvArea.setVisibility(View.GONE);
                llBotGG.setVisibility(View.VISIBLE);
                llTitleRight.setVisibility(View.GONE);
                rlTitle2.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                viewTitle.setBackgroundColor(getResources().getColor(R.color._3E3E3E));
                rlTitle.setBackgroundColor(getResources().getColor(R.color._3E3E3E));
                Glide.with(context).load(R.drawable.arrow_white_69).into(ivBack);
                layoutBottomNew.setVisibility(View.GONE);
                myViewGroup.setTopHeight(65);
            } else {
                tvUnit.setVisibility(View.VISIBLE);
                tvArea.setVisibility(View.VISIBLE);
                llBotGG.setVisibility(View.GONE);
                layoutBottomNew.setVisibility(View.GONE);
                llTitleRight.setVisibility(View.GONE);
                llTitleNew.setVisibility(View.GONE);
                rlTitle.setVisibility(View.GONE);
                rlTitle2.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                llGGTitle.setVisibility(View.GONE);
                llTitle2.setVisibility(View.VISIBLE);
                viewTitle.setBackgroundColor(getResources().getColor(R.color._3E3E3E));
                Glide.with(context).load(R.drawable.arrow_white_69).into(ivBack);
                isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
                if (isTourist) {/**游客信息**/
                    tvSave.setVisibility(View.GONE);
                } else {/**非游客**/
                    if (permissionToString.equals("USER_TYPE_PARTICIPANT")) {
                        tvSave.setVisibility(View.GONE);
                        ivBle.setVisibility(View.GONE);
                    } else {
                        tvSave.setVisibility(View.VISIBLE);
                        if (isMenc) {
                            ivBle.setVisibility(View.GONE);
                        } else {
                            ivBle.setVisibility(View.VISIBLE);
                        }
                    }
                }
                myViewGroup.setTopHeight(65);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initBle();
        // This is a static one-shot flag. It is reset before popping so the next onSupportVisible
        // does not pop again.
        if (CaveWebDelegate.needFinish) {
            CaveWebDelegate.needFinish = false;
            getSupportDelegate().pop();
        }
    }

    /**
     * 初始化蓝牙数据
     */
    private void initBle() {
        // Read before the listener is registered, so the icon shows the state at the moment the
        // screen becomes visible. The listener is registered again each time.
        BleDevice currentBleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                // Callbacks can come after onDestroyView, when the bound views must not be
                // touched.
                if (isDestoryed) return;
                if (bleDevice != null) {
                    // isMenc decides which view shows the connection state: ivBlue or ivBle.
                    if (isMenc) {
                        ivBlue.setImageResource(R.drawable.ic_measure_bluetooch_on);
                    } else {
                        ivBle.setImageResource(R.drawable.connected_blue_background);
                    }
                    int blueDevices = SPUtils.getInstance().getInt("BLUEDEVICES");
                    // Stored values 1 and 2 use indicateNew. Any other value, including a missing
                    // key, uses indicate.
                    if (blueDevices == 1 || blueDevices == 2) {
                        BleDeviceManager.getInstance().indicateNew(bleDevice);
                    } else {
                        BleDeviceManager.getInstance().indicate(bleDevice);
                    }
                } else {
                    if (isMenc) {
                        ivBlue.setImageResource(R.drawable.ic_measure_bluetooch);
                    } else {
                        ivBle.setImageResource(R.drawable.unconnected_blue_background);
                    }
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                super.onDisConnected(isActiveDisConnected, device, gatt, status);
                if (isDestoryed) return;
                if (isMenc) {
                    ivBlue.setImageResource(R.drawable.ic_measure_bluetooch);
                } else {
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }
            }
        });
        if (currentBleDevice != null) {
            if (isMenc) {
                ivBlue.setImageResource(R.drawable.ic_measure_bluetooch_on);
            } else {
                ivBle.setImageResource(R.drawable.connected_blue_background);
            }
        } else {
            if (isMenc) {
                ivBlue.setImageResource(R.drawable.ic_measure_bluetooch);
            } else {
                ivBle.setImageResource(R.drawable.unconnected_blue_background);
            }
        }
        // Starts indication for a device that was already connected when this screen became
        // visible. New connections start it through onConnectSuccess instead.
        if (currentBleDevice != null) {
            int blueDevices = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (blueDevices == 1 || blueDevices == 2) {
                BleDeviceManager.getInstance().indicateNew(currentBleDevice);
            } else {
                BleDeviceManager.getInstance().indicate(currentBleDevice);
            }
        }
    }

    /**
     * Runs on the main thread because every case updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "HMC_UPDATE_DETAIL":
                getSupportDelegate().pop();
                Log.e("hwx", "pop14");
                break;
            // Switches the tool button to show the hand icon and text while the mouse cursor is
            // visible. The FALSE case below restores the mouse icon.
            case "MARK_CHANGE_MOUSE_TRUE":
                markViewBoard.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.VISIBLE);
                if (isMenc) {
                    Drawable handDrawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                    // setCompoundDrawables draws with the drawable's own bounds, so they must be
                    // set first or the icon does not show.
                    handDrawable.setBounds(0, 0, handDrawable.getMinimumWidth(), handDrawable.getMinimumHeight());
                    ivMous2e.setCompoundDrawables(null, handDrawable, null, null);
                    ivMous2e.setText("手指");
                } else {
                    Drawable handDrawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                    handDrawable.setBounds(0, 0, handDrawable.getMinimumWidth(), handDrawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, handDrawable, null, null);
                    ivMouse.setText("手指");
                }
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                markViewBoard.setMousetVisible(false);
                tvMouseNotice.setVisibility(View.GONE);
                if (isMenc) {
                    Drawable mouseDrawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    mouseDrawable.setBounds(0, 0, mouseDrawable.getMinimumWidth(), mouseDrawable.getMinimumHeight());
                    ivMous2e.setCompoundDrawables(null, mouseDrawable, null, null);
                    ivMous2e.setText("鼠标");
                } else {
                    Drawable mouseDrawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    mouseDrawable.setBounds(0, 0, mouseDrawable.getMinimumWidth(), mouseDrawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, mouseDrawable, null, null);
                    ivMouse.setText("鼠标");
                }
                break;
            case "CAVEMARK_VOICE1":
                // The event object must be a Bundle holding "url" and "time". Any other type
                // throws ClassCastException here, and a null object throws NullPointerException.
                Bundle bundle = (Bundle) event.getObj();
                markViewBoard.changeToolVoice(107, bundle.getString("url"), bundle.getString("time"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Set first so that BLE callbacks still arriving skip their view updates.
        isDestoryed = true;
        isSaveAction = false;
        mHandler.removeCallbacks(runnable);
        // Clears the keep-screen-on flag so it does not stay on the host activity after this view
        // is destroyed.
        getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Unregistering here stops events from reaching the destroyed views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
