package com.pelviren.measure_master.delegate;
import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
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
import com.pelviren.measure_master.ui.dialog.PermissionUserDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioText;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.ui.widget.MyViewGroupNew;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles marking, Bluetooth readings, color-card choice and voice notes for one measurement; back
 * presses may route through a save prompt first.
 */
public class CaveMarkDelegateNew extends LatteDelegate
        implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    /**
     * Static, so it is shared by every instance of this delegate; onCancel removes and finishes it
     * before popping.
     */
    private static BaseDelegate canvasWindowTypeWebViewDelegate;

    //bottom sheet dialog
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView rlv_color_card;
    private ColorCardAdapters colorCardAdapters;
    private List<ColorCard> colorCardList;
    private LinearLayout ll_empty_view;
    private UserProfile mUser;

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    @BindView(R.id.my_view_group)
    MyViewGroupNew myViewGroup;
    @BindView(R.id.btn_speak)
    RecordAudioButtonNoBoard audioButton;
    @BindView(R.id.tv_click_video)
    RecordAudioText tvClickVideo;

    private boolean isTourist;//是否是游客进入
    private String userType;

    private MeasureNameDialog measureNameDialog;

    private boolean isTalking;

    private SaveTipDialog saveTipDialog;

    private File mAudioDir;

    private String type;

    /**
     * 录音
     */
    private RecordVoicePop mRecordVoicePop;
    private int mDataType;

    private String mName;
    private int measureType;
    private boolean isSaveAction;
    private boolean isMenc;//为true时使用另一种语音按钮
    private CaveBean caveBean;

    private Uri uri;
    /**
     * Set on every back press, before any early return, so tourist and participant exits set it as
     * well.
     */
    boolean isReturn;//back返回标识


    private Context context;

    private void initAudioRecord() {
        // Recordings go to a "record_audio" folder under external storage; mkdirs failure is not
        // checked here.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());          //保存路径
        // The same maximum is read back in onFinish to work out the reported time.
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(120);//设置录音的最大时长
        // Only one of the two voice widgets gets callbacks; the other stays unwired for this
        // screen.
        if (isMenc) {
            tvClickVideo.setOnVoiceButtonCallBack(new RecordAudioText.OnVoiceButtonCallBack() {
                @Override
                public void onStartRecord() {
                    if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                        // Any playing clip is stopped first so playback and recording never run at
                        // the same time.
                        AudioPlayManager.getInstance().stopPlay();
                        AudioRecordManager.getInstance(getContext()).startRecord();
                    } else {
                        // Without the permissions the press does not record; after a grant
                        // initAudioRecord runs again to re-register everything, and the user has
                        // to press again.
                        PermissionUserDialog.Companion.create().showDialog(getContext(), "为体验测量大师完整的语音功能，现申请开启录音相关权限", () -> {
                            PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    initAudioRecord();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(R.string.no_limit);
                                }
                            }).request();
                            // The dialog callback must return a value, so null is returned once
                            // the request is sent.
                            return null;
                        });
                    }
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
        } else {
            audioButton.setOnVoiceButtonCallBack(new RecordAudioButtonNoBoard.OnVoiceButtonCallBack() {
                @Override
                public void onStartRecord() {
                    if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                        AudioPlayManager.getInstance().stopPlay();
                        AudioRecordManager.getInstance(getContext()).startRecord();
                    } else {
                        PermissionUserDialog.Companion.create().showDialog(getContext(), "为体验测量大师完整的语音功能，现申请开启录音相关权限", () -> {
                            PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    initAudioRecord();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(R.string.no_limit);
                                }
                            }).request();
                            return null;
                        });
                    }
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
        }
        // Replaces any earlier listener, so repeat calls after a permission grant leave one active
        // listener.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {

            @Override
            public void initTipView() {
                // The popup is created lazily and reused; the other tip callbacks check for null
                // because they may fire before this one.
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
            public void onFinish(final Uri audioPath, final int duration) {
                // A null result means nothing was recorded; nothing is uploaded.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                // An unresolvable URI gives an empty path, so exists() is false and the "file
                // missing" toast shows.
                File file = new File(getRealPathFromUri(getContext(), audioPath));
                Log.e("录音", "录音:" + audioPath.getPath());
                Log.e("录音", "录音:" + file.getPath());
                Log.e("录音", "录音:" + file.exists());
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
                                    // The response can arrive after the delegate is destroyed;
                                    // views and context must not be touched then.
                                    if (isDestory) {
                                        return;
                                    }
                                    if (entity.isSuccessful()) {
                                        String path = JSON.parseObject(entity.getObj()).getString("src");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", path);
                                        // Sent as the maximum minus the reported duration, e.g.
                                        // 120 - 115 gives "5".
                                        bundle.putString("time", String.valueOf(AudioRecordManager.getInstance(context).getMaxVoiceDuration() - duration));
                                        SPUtils.getInstance().put("ONLINE_TYPE", 1);
                                        EventBus.getDefault().post(new MessageEvent("CAVEMARK_VOICE1", bundle));
                                        // The local file is deleted only after a successful
                                        // upload; on failure it stays on disk.
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            }).build().upload();
                } else {
                    ToastUtils.showLong("文件不存在");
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

    /**
     * Resolves a URI to a file-system path: no scheme or "file" uses the URI path, "content" reads
     * the DATA column, and any other scheme gives "".
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String res = "";
        String scheme = contentUri.getScheme();
        if (scheme == null)
            res = contentUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            res = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    // Throws IllegalArgumentException when the provider has no DATA column.
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    res = cursor.getString(column_index);
                }
                cursor.close();
            }
            // 非媒体库的内容地址再按全部列查询一次
            if (TextUtils.isEmpty(res)) {
                res = getFilePathForNonMediaUri(context, contentUri);
            }
        }
        return res;
    }

    private static String getFilePathForNonMediaUri(Context context, Uri uri) {
        String result = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                // Every column is queried, but DATA is still required; a provider without it
                // throws here.
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Returns null for a null URI, an unsupported scheme, an empty result or a null DATA value.
     */
    public File uriToFile(Uri fileURI) {
        File file = null;
        if (fileURI == null) {
            return file;
        }
        if ("file".equals(fileURI.getScheme())) {
            file = new File(fileURI.getPath());
        } else if ("content".equals(fileURI.getScheme())) {
            Cursor cursor = getContext().getContentResolver().query(fileURI, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String filePath = cursor.getString(columnIndex);
                        if (filePath != null) {
                            file = new File(filePath);
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even when the column lookup
                    // throws.
                    cursor.close();
                }
            }
        }
        return file;
    }

    /**
     * The dialog is shown and sized, then the card list is reloaded, so old cards are cleared
     * while the new ones load.
     */
    private void showColorCardBottomDialog() {
        bottomSheetDialog.show();
        setWindowSize();
        getColorCard();
    }

    private void setWindowSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams attributes = bottomSheetDialog.getWindow().getAttributes();
        // 高度占屏幕的70%，宽度占满
        attributes.height = (int) (metrics.heightPixels * 0.7);
        attributes.width = (int) (metrics.widthPixels * 1.0);
        bottomSheetDialog.getWindow().setAttributes(attributes);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void getColorCard() {
        // The old size is taken before clear(); after clearing, size() is 0 and the removal notice
        // would cover no rows.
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
                        List<ColorCard> cards = new Gson().fromJson(obj, new TypeToken<List<ColorCard>>() {}.getType());
                        colorCardList.addAll(cards);
                        // Insertion starts at 0 because the list was emptied before the request.
                        colorCardAdapters.notifyItemRangeInserted(0, colorCardList.size());
                    }
                    // A null or empty reply leaves the list empty, so the empty view is shown in
                    // place of the list.
                    if (colorCardList.size() > 0) {
                        ll_empty_view.setVisibility(View.GONE);
                        rlv_color_card.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty_view.setVisibility(View.VISIBLE);
                        rlv_color_card.setVisibility(View.GONE);
                    }
                })
                .build()
                .get();
    }

    /**
     * Returns true only when at least one voice line exists; only the first line starts.
     */
    private boolean startMeasureWithVoice() {
        final List<IMeasureItem> voiceList = markViewBoard.getVoiceLines();
        if (voiceList != null && voiceList.size() > 0) {
            // The cast assumes every voice line is a MeasureLineBean.
            final MeasureLineBean _firstBean = (MeasureLineBean) voiceList.get(0);
            startSingleLineMeasureWithVoice(_firstBean, _firstBean.getMarkVoiceNum());
            return true;
        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
            return false;
        }
    }

    private void startSingleLineMeasureWithVoice(IMeasureItem item, final int voiceCount) {
        // The start prompt plays only for the first voice mark; later calls just set the voice
        // state and redraw.
        if (voiceCount == 1) {
            playNativeVoice(R.raw.start_measure);
        }
        ((MeasureLineBean) item).setVoiceState(true);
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
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            String urlString = JSON.parseObject(entity.getObj()).getString("url");
                            //开启异步播放
                            Uri uri = Uri.parse(urlString);
                            // While a clip is playing, a newly fetched clip is dropped, not
                            // queued.
                            if (!isTalking) {
                                AudioPlayManager.getInstance().stopPlay();
                                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                                    @Override
                                    public void onStart(Uri playUri) {
                                        // The flag is set by playback callbacks, so it is cleared
                                        // on both stop and completion.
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
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

    private void showSaveTipDialog() {
        // Built once and reused; its listener is bound at creation.
        if (saveTipDialog == null) {
            saveTipDialog = SaveTipDialog.create();
            saveTipDialog.setOnActionListener(new SaveTipDialog.OnActionListener() {
                @Override
                public void onSure() {
                    // Type 3 saves straight away without asking for a name and keeps the current
                    // mName and type.
                    if (mDataType == 3) {
                        isSaveAction = true;
                        checkPermission();
                        Log.e("hwx96", "Permission14");
                    } else {
                        if (measureNameDialog == null) {
                            // Created once; later prompts reuse the same listener.
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String name, String type, boolean isAutoNumber) {
                                    mName = name;
                                    CaveMarkDelegateNew.this.type = type;
                                    isSaveAction = true;
                                    checkPermission();
                                    Log.e("hwx96", "Permission15");
                                }

                                @Override
                                public void jumpHmc(String name, String description, boolean isAutoNumber) {

                                }
                            });
                        }
                        String cName = null;
                        if (caveBean != null) {
                            cName = caveBean.getName();
                        }
                        // The current cave name, if any, is offered as the default.
                        measureNameDialog.showDialog("测量名称", context, cName, true, true);
                    }
                }

                @Override
                public void onCancel() {
                    // The shared web-view delegate is removed and finished before this delegate
                    // pops, so it is not left attached.
                    if (canvasWindowTypeWebViewDelegate != null) {
                        getFragmentManager()
                                .beginTransaction()
                                .remove(canvasWindowTypeWebViewDelegate)
                                .commit();
                        canvasWindowTypeWebViewDelegate.finishDelegate();
                    }
                    getSupportDelegate().pop();
                    Log.e("hwx", "pop5");
                }
            });
        }
        saveTipDialog.showDialog(context);
    }

    /**
     * Saves without prompting: for types other than 3 a missing or empty name becomes "未命名" and
     * type is cleared.
     */
    public void backSave() {
        Log.e("c", "backSave了");
        if (mDataType != 3) {
            if (mName == null || mName.equals("")) {
                mName = "未命名";
            }
            type = "";
        }
        isSaveAction = true;
        checkPermission();
    }

    @Override
    public boolean onBackPressedSupport() {
        isReturn = true;
        if (isTourist) return false;
        // userType is dereferenced here, so it must be set before the first back press.
        if (userType.equals("USER_TYPE_PARTICIPANT")) {
            return false;
        }
        // Types 2, 4 and 5 always go through saving; other types only when the board has changes.
        if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
            // The GuiGui version saves silently, with no prompt.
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
            return false;
        }
    }
}
