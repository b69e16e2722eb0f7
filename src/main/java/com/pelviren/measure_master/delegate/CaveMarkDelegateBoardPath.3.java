package com.pelviren.measure_master.delegate;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.MeasureAngle;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MeasureText;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.SaveTipDialog;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewBoard;
import com.pelviren.measure_master.ui.measure.MeasureView;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;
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

public class CaveMarkDelegateBoardPath extends LatteDelegate implements MarkViewBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {
    private static BaseDelegate canvasWindowTypeWebViewDelegate;
    private MeasureNameDialog measureNameDialog;
    private SaveTipDialog saveTipDialog;
    private CaveBean caveBean;

    int width;
    @BindView(R.id.mark_view)
    MarkViewBoard MarkViewBoard;
    @BindView(R.id.my_view_group)
    MyViewGroup myViewGroup;
    private List<ColorCard> colorCardList;
    private RecyclerView rlv_color_card;
    private ColorCardAdapters colorCardAdapters;
    private BottomSheetDialog bottomSheetDialog;
    private LinearLayout ll_empty_view;
    private Context context;
    private Dialog shareDialog;
    private RecordVoicePop mRecordVoicePop;
    private File mAudioDir;
    private boolean isTalking;
    private int mDataType;
    private String mName;
    private String mCaveId;
    private String projectId;
    private String mImageUrl;
    private Uri uri;
    private int measureType;
    private String type;
    private String definitionArea;
    private String caveTotalArea;
    WeakHashMap temp;
    List<IMeasureItem> lines;
    private boolean isSaveAction;

    /**
     * Sets mImageUrl from BigPicManager, then goes on to the permission check. A URL is preferred.
     * Otherwise the URI must resolve to an existing file of at most 20 * 1024 * 1024 = 20,971,520
     * bytes.
     */
    private void checkPermission() {
        if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
            mImageUrl = BigPicManager.getUrl();
            checkLimit();
        } else {
            Uri uri = BigPicManager.getUri();
            if (uri == null) {
                ToastUtils.showLong("无法获取选中的图片");
                return;
            }
            File file = UriUtils.uri2File(uri);
            if (file == null || !file.exists()) {
                ToastUtils.showLong("无法获取选中的图片");
                return;
            }
            if (file.length() > 20 * 1024 * 1024) {//大于20M
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            String filePath = FileUtil.getRealFilePath(getContext(), uri);
            if (TextUtils.isEmpty(filePath)) {
                // When no real path can be resolved, the path of the file returned by uri2File is
                // used.
                mImageUrl = file.getAbsolutePath();
            } else {
                mImageUrl = filePath;
            }
            checkLimit();
        }
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. If either is missing, both groups
     * are requested, and the upload runs only on grant.
     */
    private void checkLimit() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            uploadThumbnail();
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE").callback(new PermissionUtils.SimpleCallback() {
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

    /**
     * Builds a new bottom dialog on every call, with width set to the screen width in pixels.
     * Recordings are saved under record_audio in external storage, with 30 passed as the maximum
     * voice duration.
     */
    private void initAudioRecord() {
        shareDialog = new Dialog(getContext(), R.style.Bottom2Dialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.delegate_voice_bottom, null);
        shareDialog.setContentView(dialogView);
        ViewGroup.LayoutParams params = dialogView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(params);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);

        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        RecordAudioButton mRecordAudioBtn = dialogView.findViewById(R.id.btn_speak);

        LinearLayout ll_share = dialogView.findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        mAudioDir = new File(Environment.getExternalStorageDirectory(), "record_audio");
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(30);
        mRecordAudioBtn.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                // Playback is stopped first so it does not run while recording.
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

        //音频录制监听
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(myViewGroup);
            }

            @Override
            public void setTimeoutTipView(int timeTip) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.showTimeOutTipView(timeTip);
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

            // Uploads the recording and posts a CAVEMARK_VOICE event with the returned src. The
            // local file is deleted and the dialog closed only after a successful upload, so a
            // failed upload leaves both in place.
            @Override
            public void onFinish(Uri audioPath, int duration) {
                // A null path means no recording came back, so nothing is uploaded.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                File file = new File(audioPath.getPath());
                if (file.exists()) {//文件存在
                    RestClient.builder().url("/api/uploads").loader(getContext()).file(file).error(new SimpleError()).failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    if (responseEntity.isSuccessful()) {
                                        JSONObject jsonObjInfo = JSON.parseObject(responseEntity.getObj());
                                        String voiceUrl = jsonObjInfo.getString("src");
                                        EventBus.getDefault().post(new MessageEvent("CAVEMARK_VOICE", voiceUrl));
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        shareDialog.dismiss();
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            }).build().upload();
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

        shareDialog.show();
    }


    private void showColorCardBottomDialog() {
        bottomSheetDialog.show();
        setWindowSize();
        getColorCard();

    }

    private void setWindowSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = bottomSheetDialog.getWindow().getAttributes();
        // The sheet height is 70% of the screen height. For example, a 2000 px screen gives 1400
        // px, and the width is the full screen width.
        lp.height = (int) (dm.heightPixels * 0.7);
        lp.width = (int) (dm.widthPixels * 1.0);
        bottomSheetDialog.getWindow().setAttributes(lp);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Clears the list and fetches the colour cards again. The empty view shows whenever the list
     * ends up empty, including when the response body is null.
     */
    private void getColorCard() {
        colorCardList.clear();
        colorCardAdapters.notifyItemMoved(0, colorCardList.size());
        RestClient.builder()
                .loader(context)
                .url("api/account/color-cards")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(responseEntity -> {
                    String result = responseEntity.getObj();
                    if (result != null) {
                        colorCardList.addAll(new Gson().fromJson(result, new TypeToken<List<ColorCard>>() {
                        }.getType()));
                        colorCardAdapters.notifyItemRangeInserted(0, colorCardList.size());
                    }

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
     * Starts voice measuring on the first voice line only. Returns true when it started and false,
     * after a toast, when no line is marked. Voice lines are cast to MeasureLineBean.
     */
    private boolean startMeasureWithVoice() {
        List<IMeasureItem> linesWithVoice = MarkViewBoard.getVoiceLines();
        if (linesWithVoice != null && linesWithVoice.size() > 0) {
            IMeasureItem item = linesWithVoice.get(0);
            MeasureLineBean line = (MeasureLineBean) item;
            startSingleLineMeasureWithVoice(line, line.getMarkVoiceNum());
            return true;

        } else {
            ToastUtils.showLong("请先标记需要测量的线段");
        }
        return false;
    }

    private void startSingleLineMeasureWithVoice(IMeasureItem measureItem, int index) {
        // The start sound plays only when the mark voice number is 1.
        if (index == 1) {
            playNativeVoice(R.raw.start_measure);
        }

        MeasureLineBean line = (MeasureLineBean) measureItem;
        // The measure view is invalidated so the new voice state is redrawn.
        line.setVoiceState(true);
        MarkViewBoard.getMeasureView().invalidate();
    }


    /**
     * Posts the text and plays the audio URL from the response. While isTalking is true the reply
     * is not played.
     */
    private void startRequestTalk(String text) {
        RestClient.builder().url("api/speeches").params("text", text).error(new SimpleError()).failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity responseEntity) {
                String result = responseEntity.getObj();
                if (responseEntity.isSuccessful()) {
                    JSONObject jsonObjInfo = JSON.parseObject(result);
                    Uri voice;
                    voice = Uri.parse(jsonObjInfo.getString("url"));
                    if (!isTalking) {
                        AudioPlayManager.getInstance().stopPlay();
                        AudioPlayManager.getInstance().startPlay(getContext(), voice, new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri playedUri) {
                                // isTalking is set only by these playback callbacks: true on
                                // start, false on stop or completion.
                                isTalking = true;
                            }

                            @Override
                            public void onStop(Uri playedUri) {
                                isTalking = false;
                            }


                            @Override
                            public void onComplete(Uri playedUri) {
                                isTalking = false;
                            }
                        });
                    }
                } else {
                    ToastUtils.showLong(responseEntity.getMsg());
                }
            }
        }).build().post();
    }


    /**
     * The dialog and its listeners are created once and reused on later calls.
     */
    private void showSaveTipDialog() {
        if (saveTipDialog == null) {
            saveTipDialog = SaveTipDialog.create();
            saveTipDialog.setOnActionListener(new SaveTipDialog.OnActionListener() {
                @Override
                public void onSure() {

                    // With data type 3 no name is asked for, and saving starts at once.
                    if (mDataType == 3) {
                        isSaveAction = true;
                        checkPermission();
                    } else {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                            measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                                @Override
                                public void onSure(String content, String mType, boolean measureStatus) {
                                    mName = content;
                                    type = mType;
                                    isSaveAction = true;
                                    checkPermission();
                                }

                                @Override
                                public void jumpHmc(String content, String mType, boolean measureStatus) {

                                }
                            });
                        }
                        String name = null;
                        if (caveBean != null) {
                            name = caveBean.getName();
                        }
                        // The name field is filled with the cave's current name, or null when
                        // there is no cave.
                        measureNameDialog.showDialog("测量名称", getContext(), name, true, true);
                    }

                }

                @Override
                public void onCancel() {
                    // The static delegate is removed and finished before this delegate pops.
                    if (canvasWindowTypeWebViewDelegate != null) {
                        getFragmentManager().beginTransaction().remove(canvasWindowTypeWebViewDelegate).commit();
                        canvasWindowTypeWebViewDelegate.finishDelegate();
                    }

                    getSupportDelegate().pop();
                }
            });
        }
        saveTipDialog.showDialog(getContext());
    }

    /**
     * Builds the save request parameters. Returns null after a toast when neither mImageUrl nor
     * BigPicManager has an image URL.
     */
    private WeakHashMap<String, Object> getDataMap(List<IMeasureItem> measureItemList) {
        WeakHashMap<String, Object> dataMap = new WeakHashMap<>();
        // An empty name becomes the default name, and that value is also kept in mName.
        if (TextUtils.isEmpty(mName)) {
            mName = "新测量";
        }
        // With a cave id only cave_id is sent; without one, name and project_id are sent instead.
        if (!TextUtils.isEmpty(mCaveId)) {
            dataMap.put("cave_id", mCaveId);
        } else {
            dataMap.put("name", mName);
            dataMap.put("project_id", projectId);
        }

        if (!TextUtils.isEmpty(type)) {
            dataMap.put("measure_type", type);
        }

        if (!TextUtils.isEmpty(mImageUrl)) {
            dataMap.put("data[url]", mImageUrl);
        } else {
            if (TextUtils.isEmpty(BigPicManager.getUrl())) {
                ToastUtils.showLong("无法获取图片的上传地址，请稍后再试");
                return null;
            }
            dataMap.put("data[url]", BigPicManager.getUrl());
        }
        // dataMap always holds data[url] at this point, so the size check always passes. Entries
        // from temp overwrite any key set above with the same name.
        if (temp != null) {
            if (dataMap.size() > 0) {
                dataMap.putAll(temp);
            }
        }


        // This local width hides the field of the same name. Both the board view size and the
        // picture size are sent.
        int width = MarkViewBoard.getWidth();
        int height = MarkViewBoard.getHeight();
        dataMap.put("definition_area", definitionArea);
        dataMap.put("total_area", caveTotalArea);
        dataMap.put("data[width]", width);
        dataMap.put("data[height]", height);
        dataMap.put("data[picWidth]", MarkViewBoard.getPicWidth());
        dataMap.put("data[picHeight]", MarkViewBoard.getPicHeight());
        return dataMap;
    }

    /**
     * Drops items that lack the points they need and returns the same list, changed in place. A
     * null or empty list gives null. Type 101 items are cast to MeasureLineBean, 102 to
     * MeasureAngle and 104 to MeasureText, so each code must match that class.
     */
    private List<IMeasureItem> filterLines(List<IMeasureItem> lines) {
        if (lines == null || lines.size() == 0) {
            return null;
        }
        for (int i = 0; i < lines.size(); i++) {
            IMeasureItem item = lines.get(i);
            if (item.getType() == 101) {
                MeasureLineBean line = (MeasureLineBean) item;
                if (line.getStartPoint() == null || line.getEndPoint() == null || line.getGuidePoint2End() == null || line.getGuidPoint2Start() == null) {
                    lines.remove(line);
                    // Stepping back keeps the index on the element that shifted into the removed
                    // slot, so it is not skipped.
                    i--;
                }
                // Items left in the edit colour are switched to the un-edit colour before the list
                // is returned.
                if (line.getColor() == MeasureView.mEditColor) {
                    line.setColor(MeasureView.mUnEditColor);
                }
            }
            if (item.getType() == 102) {
                MeasureAngle line = (MeasureAngle) item;
                if (line.getStartPoint() == null || line.getEndPoint() == null) {
                    lines.remove(line);
                    i--;
                }
                if (line.getColor() == MeasureView.mEditColor) {
                    line.setColor(MeasureView.mUnEditColor);
                }
            }
            if (item.getType() == 104) {
                MeasureText line = (MeasureText) item;
                if (line.getMiddlePoint() == null) {
                    lines.remove(line);
                    i--;
                }
            }
        }
        return lines;
    }


}
