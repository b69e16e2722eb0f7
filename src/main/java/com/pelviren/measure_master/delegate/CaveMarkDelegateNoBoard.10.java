package com.pelviren.measure_master.delegate;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.listener.SimpleBleConnectionListener;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Marking screen built on MarkViewNoBoard. It reacts to the view's actions, BLE indications and
 * reads, and colour-card picks, and also takes EventBus messages on the main thread.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    @BindView(R.id.fl_scene)
    FrameLayout flScene;


    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;


    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    @BindView(R.id.iv_gg_board)
    TextView ivGGBoard;
    @BindView(R.id.iv_ble)
    ImageView ivBle;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;


    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.layout_bottom_menu)
    LinearLayout llBottom;

    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.ll_title_guigui)
    LinearLayout llGGTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.layout_bottom_guigui)
    LinearLayout llBotGG;
    @BindView(R.id.rv_bot)
    RecyclerView recyclerView;
    AddBotImgAdapter mBotAdapter;


    /**
     * A rectLeft of 0 is read as "no rectangle given", so onLazyInitView then skips the initial
     * range measurement.
     */
    private int rectLeft, rectRight, rectTop, rectBottom;
    private Context context;
    private boolean isFirstIn = true;
    private UserProfile mUser;
    private boolean isTourist;
    private String userType;
    /**
     * Checked by the BLE callbacks, which can arrive after this screen's views are gone.
     */
    private boolean isDestoryed;//定义成员变量，初始值为false

    private int measureType;
    private int mDataType;
    private String mImageUrl;
    private Uri uri;//原图本地uri
    private final String tempBigPicPath;

    String mImageUrlLocal;
    //已标注过的图片url
    private String mImageMaraking;

    private boolean isShowLine;
    private int color, textSize, lineWidth;
    private boolean isHand;
    private boolean isShowBoard;
    private boolean isTalking;

    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    private Handler mHandler;
    private Runnable runnable;
    String checkCaveDetailId;
    boolean isReturn;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens narrower than 1080 px put the mark view into its low-resolution mode.
        if (dm.widthPixels < 1080) {
            markViewBoard.setresolution(true);
        } else {
            markViewBoard.setresolution(false);
        }
        // This order matters: updatePartUIByPermission loads isShowLine from preferences before
        // updateSpUI reads it, and updateSpUI's updateColor(color) runs after the default colour
        // below, so the stored colour wins.
        updateBgUI();
        flScene.setVisibility(View.INVISIBLE);
        updatePartUIByPermission(userType);
        markViewBoard.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));//使用默认的
        updateTalkUI();
        updateSpUI();
        // 首次进入界面，框定洞穴范围测量
        if (rectLeft != 0) {
            LatteLoader.showLoading(getContext());
            receiverWindowRect(rectLeft, rectRight, rectTop, rectBottom);
        }
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            isReturn = false;
            // Only the first checked item is used. Its id is remembered and the bottom list
            // scrolls to it; an empty or null list leaves checkCaveDetailId unset.
            if (mMarkList != null && mMarkList.size() > 0) {
                for (int i = 0; i < mMarkList.size(); i++) {
                    if (mMarkList.get(i).isCheck()) {
                        checkCaveDetailId = mMarkList.get(i).getId();
                        recyclerView.scrollToPosition(i);
                        mBotAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Picks the background image by mDataType. Types 2 and 4 use only BigPicManager's uri. Type 5
     * prefers the local uri. Any other type sets no image.
     */
    private void updateBgUI() {
        if (mDataType == 3) {
            if (!TextUtils.isEmpty(mImageUrl)) {
                BigPicManager.setUrl(mImageUrl);
                // A remote URL is downloaded, while a local path is used as it is. The
                // already-marked image is shown in preference to the original when one exists.
                if (mImageUrl.startsWith("http")) {
                    downLoad(mImageUrl);
                } else {
                    mImageUrlLocal = mImageUrl;
                }
                markViewBoard.setImageLayer(TextUtils.isEmpty(mImageMaraking) ? mImageUrl : mImageMaraking);
            } else {
                // With no URL, the local uri is tried first, then BigPicManager's uri. If both are
                // null the view keeps no image layer.
                if (uri != null) {
                    markViewBoard.setImageLayer(uri);
                } else {
                    if (BigPicManager.getUri() != null) {
                        markViewBoard.setImageLayer(BigPicManager.getUri());
                    }
                }
            }
        } else if (mDataType == 2) {
            if (BigPicManager.getUri() != null) {
                markViewBoard.setImageLayer(BigPicManager.getUri());
            }
        } else if (mDataType == 4) {
            if (BigPicManager.getUri() != null) {
                markViewBoard.setImageLayer(BigPicManager.getUri());
            }
        } else if (mDataType == 5) {
            if (uri != null) {
                markViewBoard.setImageLayer(uri);
            } else {
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(BigPicManager.getUri());
                }
            }
        }

    }

    /**
     * Re-applies stored toggles to the toolbar: board panel versus voice actions, the line tool,
     * and the hand/mouse mode. After that it pushes text size, colour and line width to the view.
     */
    private void updateSpUI() {
        if (isShowBoard) {
            rlVoiceAction.setVisibility(View.GONE);
            llBoard.setVisibility(View.VISIBLE);
            Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_board_on);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            ivBoard.setCompoundDrawables(null, drawable1, null, null);
            ivGGBoard.setBackgroundColor(Color.parseColor("#666666"));
        } else {
            rlVoiceAction.setVisibility(View.VISIBLE);
            llBoard.setVisibility(View.GONE);
            Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_board);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            ivBoard.setCompoundDrawables(null, drawable2, null, null);
            ivGGBoard.setBackground(null);
        }

        if (!isShowLine) {
            Drawable drawableL1 = getResources().getDrawable(R.drawable.measure_widandheight);
            drawableL1.setBounds(0, 0, drawableL1.getMinimumWidth(), drawableL1.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawableL1, null, null);
        } else {
            Drawable drawableL1 = getResources().getDrawable(R.drawable.measure_widandheight_select);
            drawableL1.setBounds(0, 0, drawableL1.getMinimumWidth(), drawableL1.getMinimumHeight());
            ivLine.setCompoundDrawables(null, drawableL1, null, null);
            // The line is drawn on the view right away whenever the stored flag is on, not only
            // when the user toggles it.
            markViewBoard.onDrawLine();
        }

        // When isHand is true, the button reads "鼠标" and the view's mouse is hidden. When it is
        // false, the button reads "手指" and the mouse is shown.
        if (isHand) {
            //展示鼠标
            tvMouseNotice.setVisibility(View.VISIBLE);
            Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_mouse);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable1, null, null);
            ivMouse.setText("鼠标");
            markViewBoard.setMousetVisible(false);
        } else {
            //展示手指
            markViewBoard.setMousetVisible(true);
            tvMouseNotice.setVisibility(View.GONE);
            Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_hand);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            ivMouse.setCompoundDrawables(null, drawable2, null, null);
            ivMouse.setText("手指");
        }

        markViewBoard.updateSize(textSize);
        markViewBoard.updateColor(color);
        markViewBoard.updateLineWidth(lineWidth);
    }


    /**
     * Saves the bitmap at quality 100 to tempBigPicPath, compresses it with Luban, and uploads the
     * result. A successful upload records the returned "src" in BigPicManager.
     */
    private void uploadPic(Bitmap pic) {
        //保存到本地，再压缩
        File file1 = FileUtil.saveBitmap(pic, tempBigPicPath, 100);
        if (file1 == null || !file1.exists()) {
            ToastUtils.showLong("无法获取选中的图片");
            return;
        }
        //设置阀值
        long si = file1.length();
        // The size threshold handed to Luban's ignoreBy, chosen from the saved file's byte length.
        int l;
        if (si > 1024 * 1024 * 5) {
            l = 5000;
        } else if (si > 1024 * 1024 * 10) {
            l = 9000;
        } else {
            l = 3000;
        }
        Luban.with(context)
                .load(file1)
                .ignoreBy(l)
                .setTargetDir(tempBigPicPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are not compressed and go through as they are.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        //图片压缩后，直接上传，并做保存
                        if (file == null || file.length() == 0) {
                            ToastUtils.showLong("图片上传失败");
                            Log.i("AAAA", "图片压缩失败");
                            return;
                        }
                        RestClient.builder()
                                .url("/api/uploads")
                                .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                .file(file)
                                .error(new SimpleError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        super.onError(code, msg);
                                        FileUtils.delete(file);
                                    }
                                })
                                .failure(new SimpleFailure() {
                                    @Override
                                    public void onFailure() {

                                    }
                                })
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        if (responseEntity.isSuccessful()) {
                                            JSONObject object = JSON.parseObject(responseEntity.getObj());
                                            String src = object.getString("src");
                                            //记录上传后的图片地址
                                            BigPicManager.setUrl(src);
                                        } else {
                                            Log.i("AAAA", "上传原图失败");
                                        }
                                        // The compressed copy is deleted once the server has
                                        // answered, whether the response reports success or not.
                                        FileUtils.delete(file);
                                    }
                                })
                                .build()
                                .upload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("AAAA", "e:" + e.getLocalizedMessage());
                        // A compression error only logs and hides the loader; the upload is
                        // skipped.
                        LatteLoader.stopLoading();
                    }
                }).launch();
    }

    /**
     * Mode 112 shows the voice-start button and 111 hides it. The first call only sets the UI
     * silently, and later calls also play the mode's sound and show a toast. Other values are only
     * passed on to the view.
     */
    private void updateTalkUI() {
        if (measureType == 112) {
            //播报测量
            tvStartVoice.setVisibility(View.VISIBLE);
            // isFirstIn flips once, so whichever mode is applied first stays silent.
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.broadcast_measure_model);
                ToastUtils.showLong("开启播报测量模式");
            }
        } else if (measureType == 111) {
            //常规测量
            tvStartVoice.setVisibility(View.GONE);
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.normal_measure_model);
                ToastUtils.showLong("开启常规测量模式");
            }
        }
        markViewBoard.updateMeasureType(measureType);
    }

    private void playNativeVoice(int id) {
        Uri uri1 = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + id);
        // Any clip already playing is stopped first so two prompts never overlap. isTalking
        // follows this clip's start, stop and completion.
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(getContext(), uri1, new IAudioPlayListener() {

            @Override
            public void onStart(Uri playUri) {
                isTalking = true;
            }

            @Override
            public void onStop(Uri playUri) {
                isTalking = false;
            }

            @Override
            public void onComplete(Uri playUri) {
                isTalking = false;
            }

        });
    }

    private void playNativeVoiceBoard(int id) {
        Uri uri1 = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + id);
        AudioPlayManager.getInstance().stopPlay();
        // Same as playNativeVoice but played through startPlayBoard.
        AudioPlayManager.getInstance().startPlayBoard(getContext(), uri1, new IAudioPlayListener() {

            @Override
            public void onStart(Uri playUri) {
                isTalking = true;
            }

            @Override
            public void onStop(Uri playUri) {
                isTalking = false;
            }

            @Override
            public void onComplete(Uri playUri) {
                isTalking = false;
            }

        });
    }

    private void updatePartUIByPermission(String userType) {
        // This variant hides the standard title, save, undo, clear, unit and area controls and
        // shows its own title and bottom bar. Returning early means isShowLine is not loaded from
        // preferences and llBottom is left as the layout sets it.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (BleManager.getInstance().isSupportBle() && BleManager.getInstance().isBlueEnable()) {
                // The BLE runnable is queued 500 ms later, and only when the device supports BLE
                // and Bluetooth is on.
                mHandler.postDelayed(runnable, 500);
            }
            llTitle.setVisibility(View.GONE);
            llGGTitle.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            ivRevoke.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
            tvArea.setVisibility(View.GONE);
            llBotGG.setVisibility(View.VISIBLE);
            return;
        }
        tvUnit.setVisibility(View.VISIBLE);
        tvArea.setVisibility(View.VISIBLE);
        isShowLine = SPUtils.getInstance().getBoolean("CAVEMARK_LINE", false);
        llBottom.setVisibility(View.VISIBLE);
        // Tourists lose the save button but keep the BLE icon as the layout has it. Otherwise
        // userType must be non-null, because equals is called on it.
        if (isTourist) {
            tvSave.setVisibility(View.GONE);
        } else {
            if (userType.equals("USER_TYPE_PARTICIPANT")) {
                tvSave.setVisibility(View.GONE);
                ivBle.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
                ivBle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, so the connection listener is set again and the
        // indication restarted each time.
        initBle();
    }

    private void initBle() {
        BleDevice device = BleDeviceManager.getInstance().getCurrentBleDevice();
        BleDeviceManager.getInstance().setOnBleConnectListener(new SimpleBleConnectionListener() {
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                super.onConnectSuccess(bleDevice, gatt, status);
                if (isDestoryed) {
                    return;
                }
                if (bleDevice != null) {
                    ivBle.setImageResource(R.drawable.connected_blue_background);
                    // Stored device types 1 and 2 use indicateNew. Any other value, including a
                    // missing key, uses indicate.
                    int type = SPUtils.getInstance().getInt("BLUEDEVICES");
                    if (type == 1 || type == 2) {
                        BleDeviceManager.getInstance().indicateNew(bleDevice);
                    } else {
                        BleDeviceManager.getInstance().indicate(bleDevice);
                    }
                } else {
                    ivBle.setImageResource(R.drawable.unconnected_blue_background);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                super.onDisConnected(isActiveDisConnected, device, gatt, status);
                if (isDestoryed) {
                    return;
                }
                ivBle.setImageResource(R.drawable.unconnected_blue_background);
            }
        });
        // The icon reflects the device already connected at the moment the screen becomes visible.
        // Later changes arrive through the listener above.
        if (device != null) {
            ivBle.setImageResource(R.drawable.connected_blue_background);
        } else {
            ivBle.setImageResource(R.drawable.unconnected_blue_background);
        }
        if (device != null) {
            int type = SPUtils.getInstance().getInt("BLUEDEVICES");
            if (type == 1 || type == 2) {
                BleDeviceManager.getInstance().indicateNew(device);
            } else {
                BleDeviceManager.getInstance().indicate(device);
            }
        }
    }

    /**
     * Delivered on the main thread, so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "CAVEMARK_VOICE1":
                // The payload must be a Bundle carrying "url" and "time". Both are passed
                // unchecked to the view.
                Bundle bundle = (Bundle) event.getObj();
                markViewBoard.changeToolVoice(107, bundle.getString("url"), bundle.getString("time"));
                break;
            case "MARK_CHANGE_MOUSE_TRUE":
                markViewBoard.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.VISIBLE);
                Drawable drawable2 = getResources().getDrawable(R.drawable.cave_mark_hand);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable2, null, null);
                ivMouse.setText("手指");
                break;
            case "MARK_CHANGE_MOUSE_FALSE":
                markViewBoard.setMousetVisible(false);
                tvMouseNotice.setVisibility(View.GONE);
                Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_mouse);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, drawable1, null, null);
                ivMouse.setText("鼠标");
                break;

        }
    }

}
