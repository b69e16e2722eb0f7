package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.ui.widget.MyViewGroup;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class CaveMarkDelegateNoBoard extends LatteDelegate implements
        MarkViewNoBoard.ActionListener,
        BleDeviceManager.BleIndicateListener,
        ColorCardAdapters.ColorCardListener,
        BleDeviceManager.BleReadListener {
    private static BaseDelegate canvasWindowTypeWebViewDelegate;

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.btn_speak)
    RecordAudioButtonNoBoard audioButton;
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;

    private CaveBean caveBean;
    List<IMeasureItem> lines;
    private File mAudioDir;
    private RecordVoicePop mRecordVoicePop;
    private UserProfile mUser;
    private String mName;
    private String mImageUrl;
    private String mCaveId;
    private String projectId;
    private Uri uri;
    private String type;
    private boolean isSaveAction;
    private int mDataType;
    private String caveTotalArea;
    private String definitionArea;


    // 获取图片路径后检查权限
    private void checkPermission() {
        // A URL held by BigPicManager takes precedence over its Uri, and that path skips the file
        // existence and size checks.
        if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
            mImageUrl = BigPicManager.getUrl();
            checkLimit();
        } else {
            final Uri uri = BigPicManager.getUri();
            if (uri == null) {
                ToastUtils.showLong("无法获取选中的图片");
                return;
            }
            File file = UriUtils.uri2File(uri);
            if (file == null || !file.exists()) {
                ToastUtils.showLong("无法获取选中的图片");
                return;
            }
            //20971520为20M
            if (file.length() > 20971520) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            String filePath = FileUtil.getRealFilePath(getContext(), uri);
            // The resolved real path wins; the file's absolute path is used only when no real path
            // can be resolved.
            if (TextUtils.isEmpty(filePath)) {
                mImageUrl = file.getAbsolutePath();
            } else {
                mImageUrl = filePath;
            }
            checkLimit();
        }

    }

    /**
     * Both branches end in uploadThumbnail; if the user denies any permission, only a toast is
     * shown and nothing is uploaded.
     */
    private void checkLimit() {
        // 相机、存储、录音权限
        if (PermissionUtils.isGranted(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO"
        )) {
            uploadThumbnail();
        } else {
            // The request uses PermissionUtils group names, while the isGranted check above uses
            // full manifest permission strings.
            PermissionUtils
                    .permission("CAMERA", "STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            uploadThumbnail();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();
        }
    }

    private void initAudioRecord() {
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();// 创建文件夹
        }

        // The save path and maximum duration must be set before any recording starts; the 120 here
        // is read back when the upload result is built.
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(120);

        audioButton.setOnVoiceButtonCallBack(new RecordAudioButtonNoBoard.OnVoiceButtonCallBack() {

            @Override
            public void onStartRecord() {
                // Any clip that is playing is stopped first, so playback is never running while
                // the recorder starts.
                AudioPlayManager.getInstance().stopPlay();
                AudioRecordManager.getInstance(getContext()).startRecord();

            }

            @Override
            public void onStopRecord() {
                AudioRecordManager.getInstance(getContext()).stopRecord();


            }

            @Override
            public void onWillCancelRecord() {
                AudioRecordManager.getInstance(getContext()).willCancelRecord();
            }

            @Override
            public void onContinueRecord() {
                AudioRecordManager.getInstance(getContext()).continueRecord();
            }

        });


        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                // The popup is created on the first recording and then reused; the other tip
                // callbacks check for null because they may fire before this one.
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(myViewGroup);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showTimeOutTipView(counter);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showRecordingTipView();
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showRecordTooShortTipView();
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showCancelTipView();
                }
            }

            @Override
            public void destroyTipView() {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.dismiss();
                }
            }

            @Override
            public void onStartRecord() {
            }

            @Override
            public void onFinish(Uri audioPath, final int duration) {
                // When no file path is returned, the user is asked to retry and nothing is
                // uploaded.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                final File file = new File(audioPath.getPath());
                if (file.exists()) {
                    RestClient.builder()
                            .url("/api/uploads")
                            .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                            .loader(getContext())
                            .file(file)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        String obj = entity.getObj();
                                        // The upload response object must carry the uploaded
                                        // file's address under "src".
                                        String url = JSON.parseObject(obj).getString("src");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", url);
                                        // The stored time is the maximum duration minus the value
                                        // passed to onFinish; with the maximum of 120 set in
                                        // initAudioRecord, a duration of 45 sends "75".
                                        bundle.putString("time", String.valueOf(AudioRecordManager.getInstance(context).getMaxVoiceDuration() - duration));
                                        // ONLINE_TYPE is set to 1 before the event is posted, so
                                        // any handler of CAVEMARK_VOICE1 already sees the new
                                        // value.
                                        SPUtils.getInstance().put("ONLINE_TYPE", 1);
                                        EventBus.getDefault().post(new MessageEvent("CAVEMARK_VOICE1", bundle));
                                        // The local recording is deleted only after a successful
                                        // upload; on any failure the file stays in record_audio.
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            })
                            .build()
                            .upload();
                } else {
                    ToastUtils.showLong("1");
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.updateCurrentVolume(db);
                }
            }
        });
    }

    private BottomSheetDialog bottomSheetDialog;
    private MeasureNameDialog measureNameDialog;
    private List<ColorCard> colorCardList;
    private RecyclerView rlv_color_card;
    private LinearLayout ll_empty_view;
    private ColorCardAdapters colorCardAdapters;
    private Context context;
    private int measureType;
    private String userType;
    private boolean isTourist;

    private void showColorCardBottomDialog() {
        // The dialog is shown first, then resized, and only then are the cards fetched into it.
        bottomSheetDialog.show();
        setWindowSize();
        getColorCard();
    }
    /*
    设置弹窗的高度
     */

    private void setWindowSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = bottomSheetDialog.getWindow().getAttributes();
        // For example, a 2400 px tall screen gives a dialog 1680 px tall.
        lp.height = (int) (dm.heightPixels * 0.7); // 高度设置为屏幕的70%
        lp.width = (int) (dm.widthPixels * 1.0); // 宽度设置为全屏
        bottomSheetDialog.getWindow().setAttributes(lp);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /*
    获取用户自定义颜色卡片
        */
    private void getColorCard() {
        // The old count is read before clearing, so the removal notice covers every item the
        // adapter was showing.
        int oldSize = colorCardList.size();
        colorCardList.clear();
        colorCardAdapters.notifyItemRangeRemoved(0, oldSize);
        RestClient.builder()
                .loader(context)
                .url("api/account/color-cards")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(entity -> {
                    String obj = entity.getObj();
                    if (obj != null) {
                        colorCardList.addAll(new Gson().fromJson(obj, new TypeToken<List<ColorCard>>() {
                        }.getType()));
                        // The inserted range starts at 0 because the list was emptied before the
                        // request.
                        colorCardAdapters.notifyItemRangeInserted(0, colorCardList.size());
                    }
                    // This runs even when obj is null, so an empty reply shows the empty view.
                    if (colorCardList.size() > 0) {
                        ll_empty_view.setVisibility(View.GONE);
                        rlv_color_card.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty_view.setVisibility(View.VISIBLE);
                        rlv_color_card.setVisibility(View.GONE);
                    }
                }).build().get();

    }

    private boolean startMeasureWithVoice() {
        // Only the first voice line is measured, and it is assumed to be a MeasureLineBean.
        List<IMeasureItem> lines = markViewBoard.getVoiceLines();
        if (lines != null && lines.size() > 0) {
            //只测距第一个数据
            IMeasureItem measureItem = lines.get(0);
            int voiceNum = ((MeasureLineBean) measureItem).getMarkVoiceNum();
            startSingleLineMeasureWithVoice((MeasureLineBean) measureItem, voiceNum);
            return true;
        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
            return false;
        }
    }

    private void startSingleLineMeasureWithVoice(IMeasureItem measureItem, int voicenum) {
        // The start prompt plays only when the mark's voice number is 1; the voice state is set
        // and the view redrawn in every case.
        if (voicenum == 1) {
            playNativeVoice(R.raw.start_measure);
        }
        ((MeasureLineBean) measureItem).setVoiceState(true);
        markViewBoard.getMeasureView().invalidate();
    }

    private void startRequestTalk(String text) {
        RestClient.builder()
                .url("api/speeches")
                .params("text", text)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            String strings = JSON.parseObject(entity.getObj()).getString("url");
                            Uri uri = Uri.parse(strings);
                            // While a clip is playing, any new speech result is dropped; the flag
                            // is set in onStart and cleared on stop or completion.
                            if (!isTalking) {
                                AudioPlayManager.getInstance().stopPlay();
                                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                                    @Override
                                    public void onStart(Uri varPath) {
                                        isTalking = true;
                                    }

                                    @Override
                                    public void onStop(Uri varPath) {
                                        isTalking = false;
                                    }

                                    @Override
                                    public void onComplete(Uri varPath) {
                                        isTalking = false;
                                    }
                                });

                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    private boolean isTalking;

    //编辑过，但是没有保存的对话框
    private SaveTipDialog saveTipDialog;

    private void showSaveTipDialog() {
        // The dialog and its listener are built once and reused on every back press.
        if (saveTipDialog == null) {
            saveTipDialog = SaveTipDialog.create();
            saveTipDialog.setOnActionListener(new SaveTipDialog.OnActionListener() {
                @Override
                public void onSure() {
                    // Data type 3 saves right away, keeping the current mName and type, without
                    // asking for a name.
                    if (mDataType == 3) {
                        isSaveAction = true;
                        checkPermission();
                    } else {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String name, String type, boolean check) {
                                    mName = name;
                                    // The qualified field is needed here because the parameter
                                    // named type hides it.
                                    CaveMarkDelegateNoBoard.this.type = type;
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String measureType, String type, boolean isHmcDevice) {

                                }
                            });
                        }
                        String measureName = null;
                        if (caveBean != null) {
                            measureName = caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", context, measureName, true, true);
                    }

                }


                // The web view delegate is removed and finished before this delegate is popped, so
                // it does not outlive this screen.
                @Override
                public void onCancel() {
                    // 销毁View
                    if (canvasWindowTypeWebViewDelegate != null) {
                        getFragmentManager().beginTransaction().remove(canvasWindowTypeWebViewDelegate).commit();
                        canvasWindowTypeWebViewDelegate.finishDelegate();
                    }
                    // 真正的销毁当前的delegate
                    getSupportDelegate().pop();
                }
            });
        }
        saveTipDialog.showDialog(context);
    }


    public void backSave() {
        // For every data type but 3, the name comes from the cave bean or falls back to "未命名", and
        // type is cleared.
        if (mDataType!=3) {
            if (caveBean != null) {
//            基本信息来自洞穴
                mName = caveBean.getName();
            } else {
                mName = "未命名";
            }
            type = "";
        }

        isSaveAction = true;
        checkPermission();
    }



    boolean isReturn;


    @Override
    public boolean onBackPressedSupport() {
        isReturn = true;

        // Tourists and participants are never asked to save.
        if (isTourist) {
            return false;
        } else if (userType.equals("USER_TYPE_PARTICIPANT")) {
            return false;

        } else {
            // Data types 2, 4 and 5 always go through the save flow, while the others do so only
            // when the mark view has changed.
            if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
                // The GuiGui version saves directly instead of showing the dialog.
                if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    backSave();
                } else {
                    showSaveTipDialog();

                }
                return true;
            } else {
                if (markViewBoard.isChanged()) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        backSave();
                    } else {
                        showSaveTipDialog();

                    }
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * This returns null when no image address exists, and the caller has to stop the save in that
     * case.
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> lines) {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        // An empty name is replaced in the field itself, so later saves reuse "新测量".
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        // A cave measurement sends only cave_id, while an offline measurement sends name and
        // project_id instead.
        if (!TextUtils.isEmpty(mCaveId)) {
            //溶洞测量
            map.put("cave_id", mCaveId);
        } else {
            //离线测量
            map.put("name", mName);
            map.put("project_id", projectId);
        }
        // The same type value goes under measure_bearing for GuiGui and under measure_type
        // otherwise, and the key is left out when type is empty.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            if (!TextUtils.isEmpty(type)) {
                map.put("measure_bearing", type);

            }

        } else {
            if (!TextUtils.isEmpty(type)) {
                map.put("measure_type", type);

            }
        }
        // An image path set by checkPermission comes before the BigPicManager URL.
        if (!TextUtils.isEmpty(mImageUrl)) {
            map.put("data[url]", mImageUrl);
        } else {
            if (TextUtils.isEmpty(BigPicManager.getUrl())) {
                ToastUtils.showLong("无法获取图片的上传地址，请稍后再试");
                return null;
            }
            map.put("data[url]", BigPicManager.getUrl());
        }

        WeakHashMap<String, Object> lineData = getOrganizedMeasureLine(lines);
        if (lineData != null && map.size() > 0) {
            map.putAll(lineData);
        }

        // The view's on-screen size is sent together with the picture's own size.
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();

        map.put("definition_area", definitionArea);
        map.put("total_area", caveTotalArea);
        map.put("data[width]", width);
        map.put("data[height]", height);
        map.put("data[picWidth]", markViewBoard.getPicWidth());
        map.put("data[picHeight]", markViewBoard.getPicHeight());
        return map;
    }
}
