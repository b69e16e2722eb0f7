/*
 * Shows one cave's measuring page: a thumbnail, a remark, a list of voice clips and a hold-to-talk
 * record button. newInstance packs a PackageCaveBean and project id, onCreate unpacks them into
 * the cave, user type and stage, onBindView registers for EventBus and wires the list and
 * recorder, and the first onSupportVisible fills the views through updateUI. A finished recording
 * is uploaded, its returned src is posted as a cave voice, and the result is appended to the
 * shared arrayList that VoiceAdapter displays. Notice events refetch the cave and rerun updateUI,
 * and editing the remark patches the cave's note on the server.
 */
package com.pelviren.measure_master.delegate;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.VoiceAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.PackageCaveBean;
import com.pelviren.measure_master.model.SimpleRecordBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.VoiceCreatorBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.BuyTipDialog;
import com.pelviren.measure_master.ui.dialog.MeasureRemarkDialog;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class CaveMeasureDelegate extends LatteDelegate {
    private final int MEASURE_TYPE_VOICE = 112;
    /**
     * Measure-type code; the edit button passes MEASURE_TYPE_NORMAL to CaveMarkDelegate.
     */
    private final int MEASURE_TYPE_NORMAL = 111;
    @BindView(R.id.iv_thumbnial)
    ImageView ivThumbnail;
    @BindView(R.id.btn_speak)
    RecordAudioButton btnSpeak;
    @BindView(R.id.voice_list)
    RecyclerView voiceRecyclerView;
    private VoiceAdapter mAdapter;
    /**
     * Backing list shared by reference with mAdapter; it is changed in place (cleared and
     * refilled, or appended to) and the adapter only redraws after notifyDataSetChanged.
     */
    private List<SimpleRecordBean> arrayList = new ArrayList<>();
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView((R.id.rl_page))
    RelativeLayout rlPage;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_notice_text)
    TextView tvNoticeText;
    /**
     * Limit handed to AudioRecordManager.setMaxVoiceDuration.
     */
    private static final int MAX_VOICE_TIME = 60;
    private static final String AUDIO_DIR_NAME = "record_audio";
    private CaveBean mCaveBean;
    private String mCaveId;
    private String mUserType;
    private int mStageId;
    /**
     * Compared with mUserType in updateUI to make the page read-only, and always passed as the
     * user type when opening ImageMarkDelegate from the thumbnail.
     */
    private String USER_TYPE_PARTICIPANT = "USER_TYPE_PARTICIPANT";
    private RecordVoicePop mRecordVoicePop;
    /**
     * Set on the first visible call that has a bean, so onSupportVisible runs updateUI once; later
     * refreshes come from onEventMessage.
     */
    private boolean isInit;
    private File mAudioDir;
    private PackageCaveBean mPackageBean;
    private String projectId;
    private MeasureRemarkDialog measureRemarkDialog;
    /**
     * Comma-separated names from the cave's notices, cached by updateUI for the notice screen;
     * reset to empty when the cave has none.
     */
    private String names = "";
    private BuyTipDialog buyTipDialog;
    private UserProfile mUser;

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_child_measure;
    }

    /**
     * Stores the bean and project id in the fragment arguments under the keys onCreate reads back,
     * so they survive the fragment being recreated.
     */
    public static CaveMeasureDelegate newInstance(PackageCaveBean packageBean, String projectId) {
        final Bundle args = new Bundle();
        args.putSerializable("packageBean", packageBean);
        args.putString("projectId", projectId);
        final CaveMeasureDelegate delegate = new CaveMeasureDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Precondition: arguments come from newInstance with a bean whose cave and project are
        // set; a null anywhere in that chain throws here.
        mPackageBean = (PackageCaveBean) bundle.getSerializable("packageBean");
        projectId = bundle.getString("projectId");
        mCaveId = mPackageBean.getCaveBean().getId();
        mUserType = mPackageBean.getUserType();
        mCaveBean = mPackageBean.getCaveBean();
        // The stage id is read once; updateUI keeps using it for the editability check even after
        // an event replaces mCaveBean.
        mStageId = mCaveBean.getProject().getStage_id();

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Cached for the getIs_formal check on the edit button.
        mUser = AccountManager.getCurrentUser();
        // Paired with unregister in onDestroyView; views are bound by now, so event handlers may
        // touch them.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initAudioRecord();
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter also gets user type, stage, parent delegate and project id, and holds the
        // same arrayList that addRecord and updateVoiceList change.
        mAdapter = new VoiceAdapter(getContext(), arrayList, mUserType, mStageId, getParentDelegate(), projectId);
        mAdapter.setCaveId(mCaveId);
        voiceRecyclerView.setAdapter(mAdapter);
        voiceRecyclerView.setLayoutManager(layoutManager);
    }

    private void initAudioRecord() {
        // Recordings are saved in a record_audio folder under external storage, created if missing
        // before its path is given to the recorder.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        //### 音频保存路径 ###
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        //### 最长录音时间 ###
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);

        // The button only forwards its gestures to the recorder singleton; the recorder reports
        // back through the listener set below.
        btnSpeak.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                //开始录音前停止播放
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

        // Recorder callbacks drive the popup: initTipView creates it once and shows it under
        // rlPage, the other tip and volume methods update it only if it exists, and onFinish
        // handles the saved file.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {

            @Override
            public void initTipView() {
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(rlPage);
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
            public void onFinish(Uri audioPath, int duration) {
                // A null path means nothing was recorded; a toast is shown and no upload starts.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                final File file = new File(audioPath.getPath());
                // Only an existing file is uploaded, with a loader tied to this context; on
                // success the obj field's src becomes the clip URL handed to addRecord.
                if (file.exists()) {
                    //上传录音文件
                    RestClient.builder()
                            .url("/api/uploads")
                            .loader(getContext())
                            .file(file)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    // On a failed response a toast is shown and the local file is
                                    // kept.
                                    if (entity.isSuccessful()) {
                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                        final String recordUrl = jsonObject.getString("src");
                                        addRecord(file, recordUrl);
                                    } else {
                                        ToastUtils.showLong("上传录音失败");
                                    }
                                }
                            })
                            .build()
                            .upload();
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
     * Runs on the main thread because it ends in updateUI, which changes views. Both notice types
     * trigger the same refetch of the cave; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        final String msgType = messageEvent.getType();
        switch (msgType) {
            case "MEASURE_NOTICE_VOICE":
            case "MEASURE_NOTICE_TEXT":
                RestClient.builder()
                        .url("/api/account/caves/" + mCaveId)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    String msgObj = entity.getObj();
                                    // An empty, "{}" or "[]" body counts as no data and leaves the
                                    // current bean and views untouched.
                                    if (TextUtils.isEmpty(msgObj) || msgObj.equals("{}") || msgObj.equals("[]")) {
                                        return;
                                    }
                                    // The body is parsed into a CaveBean and then passed with the
                                    // raw JSON to AccountUtil.parseCaveBean; if that returns null,
                                    // updateUI is skipped.
                                    mCaveBean = JSON.parseObject(msgObj, CaveBean.class);
                                    mCaveBean = AccountUtil.parseCaveBean(mCaveBean, msgObj);
                                    if (mCaveBean == null) {
                                        return;
                                    }
                                    updateUI();
                                }
                            }
                        }).build().get();
                break;
            default:
                break;
        }
    }

    /**
     * Registers an uploaded clip with the cave by posting its remote URL and duration; on success
     * it deletes the local file and appends a bean built from the response, with the current user
     * as creator and the local time as created_at.
     */
    private void addRecord(final File temp, String recordUrl) {
        final Uri fileUrl = Uri.parse(recordUrl);
        // The duration is read by AudioPlayManager from the remote URL and sent as a string, e.g.
        // 12 becomes "12".
        final int estimateTime = AudioPlayManager.getInstance().getMusicSecond(getContext(), fileUrl);
        RestClient.builder()
                .url("/api/account/caves/" + mCaveBean.getId() + "/cave-voices")
                .params("voice_src", recordUrl)//录音片段路径
                .params("voice_src_times", estimateTime + "")//播放时长
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            // The local recording is removed only after the server has stored the
                            // voice.
                            temp.delete();
                            SimpleRecordBean bean = parse2Bean(entity.getObj());
                            // A null bean (empty response body) adds nothing to the list.
                            if (bean != null) {
                                VoiceCreatorBean voiceCreatorBean = new VoiceCreatorBean();
                                final UserProfile user = AccountManager.getCurrentUser();
                                voiceCreatorBean.setPhone(user.getPhone());
                                voiceCreatorBean.setAvatar(user.getAvatar());
                                voiceCreatorBean.setId(user.getId());
                                voiceCreatorBean.setName(user.getName());
                                bean.setCreator(voiceCreatorBean);
                                final DateTime now = new DateTime();
                                final String format = "yyyy-MM-dd HH:mm:ss";
                                bean.setCreated_at(now.toString(format));
                                arrayList.add(bean);
                                mAdapter.notifyDataSetChanged();
                                // After the redraw the list scrolls down by 40dp converted to
                                // pixels.
                                voiceRecyclerView.scrollBy(0, SizeUtils.dp2px(40.0F));
                            }
                        } else {
                            ToastUtils.showLong("添加语音失败");
                        }

                    }
                })
                .build()
                .post();
    }

    /**
     * Builds a record from the voice JSON, reading voice_src, voice_src_times and id as strings;
     * an empty body returns null.
     */
    private SimpleRecordBean parse2Bean(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        JSONObject jsonObject = JSON.parseObject(msg);
        final String voice_src = jsonObject.getString("voice_src");
        final String voice_src_times = jsonObject.getString("voice_src_times");
        SimpleRecordBean recordBean = new SimpleRecordBean(voice_src, voice_src_times);
        recordBean.setId(jsonObject.getString("id"));
        return recordBean;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Later visibility changes do nothing here.
        if (isInit) {
            return;
        }
        if (mPackageBean != null) {
            isInit = true;
            updateUI();
        }
    }

    /**
     * Pushes mCaveBean into the views: remark, notice label, thumbnail and voice list, then sets
     * editability. Needs mCaveBean and its data to be non-null.
     */
    private void updateUI() {
        final String thumbnail = mCaveBean.getData().getThumbnail();
        final String note = mCaveBean.getNote();
        etRemark.setText(note);
        // The notice label is shown only when a note exists.
        if (!TextUtils.isEmpty(note)) {
            tvNoticeText.setVisibility(View.VISIBLE);
        } else {
            tvNoticeText.setVisibility(View.GONE);
        }
        // More than two names show the first two plus the total, e.g. "a,b,c" gives a, b and 3
        // people; two or fewer show the raw string.
        if (!TextUtils.isEmpty((names = mCaveBean.getNotices()))) {
            List<String> nameList = new ArrayList<>();
            final String[] splits = names.split(",");
            for (int i = 0, length = splits.length; i < length; i++) {
                nameList.add(splits[i]);
            }
            if (nameList.size() > 2) {
                tvNoticeText.setText("已提醒" + nameList.get(0) + "，" + nameList.get(1) + "等" + nameList.size() + "人");
            } else {
                tvNoticeText.setText("已提醒" + names);
            }
        } else {
            names = "";
        }
        Glide.with(getContext()).load(thumbnail).into(ivThumbnail);
        // The list is rebuilt from the bean's voices, replacing any clips appended locally by
        // addRecord.
        updateVoiceList(mCaveBean.getVoices());
        // 参与者及阶段 0、6 时不可编辑
        if (mUserType.equals(USER_TYPE_PARTICIPANT)
                || mStageId == 0
                || mStageId == 6) {
            etRemark.setEnabled(false);
            tvEdit.setVisibility(View.GONE);
        } else {
            etRemark.setEnabled(true);
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies creator, source, id, duration (as a string), timestamps and notices from each
     * VoiceBean into the shared list; a null or empty list just clears it.
     */
    private void updateVoiceList(List<VoiceBean> voices) {
        arrayList.clear();
        if (voices == null || voices.size() <= 0) {
            return;
        }
        for (int i = 0; i < voices.size(); i++) {
            SimpleRecordBean item = new SimpleRecordBean();
            item.setCreator(voices.get(i).getCreator());
            item.setVoiceSrc(voices.get(i).getVoice_src());
            item.setId(voices.get(i).getId());
            item.setVoiceTime(voices.get(i).getVoice_src_times() + "");
            item.setCreated_at(voices.get(i).getCreated_at());
            item.setUpdated_at(voices.get(i).getUpdated_at());
            item.setNotices(voices.get(i).getNotices());
            arrayList.add(item);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each of the four bound views reaches this method through the ViewBinding's click listeners.
     */
    @OnClick({R.id.iv_thumbnial, R.id.et_remark, R.id.tv_edit, R.id.tv_notice_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_thumbnial:
                // The image screen opens only when the cave data has a URL.
                final String imgUrl = mCaveBean.getData().getUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    getParentDelegate().getSupportDelegate().start(ImageMarkDelegate.newInstance(3, imgUrl, mCaveBean.getProject_id(), mCaveBean.getName(), mCaveBean, USER_TYPE_PARTICIPANT));
                }
                break;
            case R.id.tv_edit:
                // When getIs_formal() is 0 editing is blocked and a purchase dialog is shown; the
                // dialog and its listener are created once and reused.
                if (mUser.getIs_formal() == 0) {
                    if (buyTipDialog == null) {
                        buyTipDialog = BuyTipDialog.create();
                        buyTipDialog.setOnActionListener(new BuyTipDialog.OnActionListener() {
                            @Override
                            public void toBuy() {
                                getParentDelegate().getSupportDelegate().start(new AddValue2BuyDelegate());
                            }
                        });
                    }
                    buyTipDialog.showDialog(getContext());
                    return;
                }
                final String imgSrc = mCaveBean.getData().getUrl();
                // Unlike the thumbnail case this uses startWithPop and passes the real mUserType
                // along with MEASURE_TYPE_NORMAL.
                getParentDelegate().getSupportDelegate().startWithPop(CaveMarkDelegate.newInstance(3, imgSrc, mCaveBean.getProject_id(), mCaveBean.getName(), mCaveBean, mUserType, MEASURE_TYPE_NORMAL));
                break;
            case R.id.et_remark:
                // The dialog is created once, but its listener is set again on every click.
                if (measureRemarkDialog == null) {
                    measureRemarkDialog = MeasureRemarkDialog.create(this);
                }
                measureRemarkDialog.setOnActionListener(new MeasureRemarkDialog.OnActionListener() {
                    @Override
                    public void updateRemark(String remark) {
                        etRemark.setText(remark);
                        if (!TextUtils.isEmpty(remark)) {
                            tvNoticeText.setVisibility(View.VISIBLE);
                        } else {
                            tvNoticeText.setVisibility(View.GONE);
                        }
                        // The text and label change at once; mCaveBean's note changes only after
                        // the server accepts the patch.
                        realUpdateRemark(remark);

                    }

                });
                measureRemarkDialog.showDialog(getContext(), mCaveBean.getNote());
                break;
            case R.id.tv_notice_text:
                // Opens the notice screen with the comma-separated names cached by updateUI.
                getParentDelegate().getSupportDelegate().start(CaveNoticeDelegate.newInstance(true, mCaveId, "", names, 0, projectId));
                break;
            default:
                break;
        }

    }

    /**
     * 更新洞穴备注
     */
    private void realUpdateRemark(String remark) {
        // An empty remark is sent as a single space, and that same value is stored in mCaveBean on
        // success, so a cleared note becomes " ".
        final String tempRemark = TextUtils.isEmpty(remark) ? " " : remark;
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .loader(getContext())
                .params("note", tempRemark)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            mCaveBean.setNote(tempRemark);
                        }
                    }
                })
                .build()
                .patch();
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so events no longer reach handlers that touch
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
