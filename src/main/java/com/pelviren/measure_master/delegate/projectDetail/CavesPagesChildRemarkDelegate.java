/*
 * Shows the voice remarks of one cave as a list and lets the user record new voice remarks or
 * voice replies. The host must pass the cave in through setCaveBeanSimple before the view is
 * bound, because updateUI reads it to set up the adapter and fill the list. Once storage and
 * microphone permissions are held, the speak button drives AudioRecordManager. A finished
 * recording is uploaded, then posted either as a new remark or as a reply, depending on the
 * REPLY_TYPE preference. Notice events from EventBus, including the one sent after a reply, cause
 * the cave to be fetched again and arrayList to be rebuilt.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.VoiceAdapterRemark;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SimpleRecordBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.VoiceCreatorBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.dialog.DetailReplyDialog;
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
import org.json.JSONException;

public class CavesPagesChildRemarkDelegate extends LatteDelegate {
    /**
     * Subfolder of the external storage root that AudioRecordManager is told to save recordings
     * into.
     */
    private static final String AUDIO_DIR_NAME = "record_audio";
    /**
     * Passed to AudioRecordManager.setMaxVoiceDuration as the cap on one recording.
     */
    private static final int MAX_VOICE_TIME = 60;
    @BindView(R.id.btn_speak)
    RecordAudioButton btnSpeak;
    static RecordAudioButton btnSpeak2;
    @BindView(R.id.voice_list)
    RecyclerView voiceRecyclerView;
    @BindView(R.id.rl_page)
    LinearLayout rlPage;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Reply dialog opened from the adapter's reply click. addReplyRecord dismisses it after a
     * successful reply, so it is expected to have been opened before a reply upload finishes.
     */
    DetailReplyDialog projectTaskToPop;
    private File mAudioDir;
    /**
     * Backing list shared with mAdapter. updateVoiceList clears and refills it, and addRecord
     * appends to it; both then notify the adapter.
     */
    private List<SimpleRecordBean> arrayList = new ArrayList<>();
    private VoiceAdapterRemark mAdapter;
    /**
     * Read from the cave's project in updateUI and left at 0 when the project is null. It is still
     * 0 when initRecyclerView builds the adapter, which is why updateUI pushes the real value
     * through setData afterwards.
     */
    private int mStageId;
    /**
     * Created on the first initTipView and reused for every later recording.
     */
    private RecordVoicePop mRecordVoicePop;
    private CaveBeanSimple caveBeanSimple;
    private String userType;
    /**
     * Only initAudioRecord sets this flag; onClick reads it to warn that permissions are missing.
     */
    private boolean isPermission = false;
    /**
     * Kept in a field so onStartRecord can attach the same listener to AudioRecordManager again
     * before each recording.
     */
    private IAudioRecordListener mAudioRecordListener;

    /**
     * Static, so the value is shared by every instance of this delegate. OnReplyClick sets it and
     * addReplyRecord sends it as the reply target.
     */
    private static String to_id; //回复更新

    /**
     * Stores userType in the arguments bundle, which onCreate reads back. onCreate expects these
     * arguments to exist, so instances are meant to come from this factory.
     */
    public static CavesPagesChildRemarkDelegate newInstance(String userType) {
        CavesPagesChildRemarkDelegate nav = new CavesPagesChildRemarkDelegate();
        Bundle args = new Bundle();
        args.putString("userType", userType);
        nav.setArguments(args);
        return nav;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_connect_remark;
    }

    public void setCaveBeanSimple(CaveBeanSimple caveBean) {
        this.caveBeanSimple = caveBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        userType = arguments.getString("userType");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // Registered here and unregistered in onDestroyView, so notice events reach this delegate
        // only while its view exists.
        EventBus.getDefault().register(this);

        // All three permissions are checked together. If any is missing, the STORAGE and
        // MICROPHONE groups are requested, and recording is set up only when they are granted.
        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            initAudioRecord();
        } else {
            PermissionUtils.permission("STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            initAudioRecord();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    }).request();

        }

        getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Reads caveBeanSimple directly, so setCaveBeanSimple must already have been called.
        updateUI();

    }

    /**
     * Builds the adapter over arrayList using the current userType and mStageId. It also wires the
     * adapter's reply click to open the reply dialog for this cave.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new VoiceAdapterRemark(getContext(), arrayList, userType, mStageId, this);
        voiceRecyclerView.setAdapter(mAdapter);
        voiceRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter.setOnSureListener(new VoiceAdapterRemark.OnReplyListener() {
            @Override
            public void OnReplyClick(String to_id_param) {
                // Stored before the dialog opens so that a later voice reply, sent by
                // addReplyRecord, goes to this target.
                to_id = to_id_param;

                projectTaskToPop = DetailReplyDialog.Companion.create(requireContext());
                projectTaskToPop.showDialog(requireContext(), caveBeanSimple.getId(), to_id);
            }
        });
    }

    /**
     * Runs on the main thread. Both notice types refetch this cave and rebuild the list; any other
     * type falls through the switch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {

        switch (messageEvent.getType()) {

            case "MEASURE_NOTICE_VOICE":
            case "MEASURE_NOTICE_TEXT":

                RestClient.builder()
                        .url("/api/account/caves/" + caveBeanSimple.getId())
                        .error(new IError() {
                            @Override
                            public void onError(int code, String msg) {
                            }
                        })
                        .failure(new IFailure() {
                            @Override
                            public void onFailure() {
                                ToastUtils.showLong(R.string.network_failure);
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // The view may have been torn down while the request was in
                                // flight, so the result is dropped.
                                if (isDestory) {
                                    return;
                                }
                                if (!entity.isSuccessful()) {
                                    return;
                                }

                                String data = entity.getObj();

                                // An empty body, or an empty JSON object or array, leaves the
                                // current list untouched.
                                if (TextUtils.isEmpty(data) || data.equals("{}") || data.equals("[]")) {
                                    return;
                                }
                                try {
                                    // A parse failure is only logged. In that case caveBeanSimple
                                    // keeps its previous value and the list is rebuilt from the
                                    // old voices.
                                    caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (caveBeanSimple == null) return;
                                updateVoiceList(caveBeanSimple.getVoices());
                            }
                        })
                        .build()
                        .get();
                break;
        }

    }

    /**
     * Prepares the save folder and the duration cap, and maps the speak button's press, release,
     * slide-out and slide-back gestures onto AudioRecordManager. It then installs
     * mAudioRecordListener, whose callbacks drive the popup and, in onFinish, the upload.
     */
    private void initAudioRecord() {
        // recording is set up only with the permissions held; the button's click tells when they are not
        isPermission = true;

        // Created only if absent, then handed to AudioRecordManager as the folder for saved
        // recordings.
        mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);

        btnSpeak.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                // Stops any voice that is playing so that playback and recording do not overlap.
                AudioPlayManager.getInstance().stopPlay();
                AudioRecordManager.getInstance(getContext()).setAudioRecordListener(mAudioRecordListener);
                AudioRecordManager.getInstance(getContext()).startRecord();
                // Marks the pending recording as a new remark (1). After the upload, onFinish
                // reads this key: 1 goes to addRecord, 2 goes to addReplyRecord, and any other
                // value posts nothing.
                SPUtils.getInstance().put("REPLY_TYPE", 1);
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
        // Assigns the field and registers the listener in one expression, so onStartRecord can
        // reattach the same object later.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(mAudioRecordListener = new IAudioRecordListener() {
            @Override
            public void onStartRecord() {
            }

            @Override
            public void initTipView() {
                // The popup is created once and shown under rlPage at the start of each recording.
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(rlPage);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                // This and the other tip callbacks do nothing until initTipView has created the
                // popup.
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
            public void onAudioDBChanged(int db) {
                if (mRecordVoicePop != null) {
                    mRecordVoicePop.updateCurrentVolume(db);
                }
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // A null path means no recording was produced, so the user is told and nothing is
                // uploaded.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                final File file = new File(audioPath.getPath());
                // The upload goes ahead only if the recorded file is on disk; a missing file is
                // dropped without a message.
                if (file.exists()) {
                    RestClient.builder()
                            .url("/api/uploads")
                            .loader(getContext())
                            .file(file)
                            .error(new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    ToastUtils.showLong("上传录音失败");
                                }
                            })
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                    ToastUtils.showLong(R.string.network_failure);
                                }
                            })
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (isDestory) {
                                        return;
                                    }
                                    if (entity.isSuccessful()) {
                                        // The upload response's "src" field is the remote URL of
                                        // the audio. REPLY_TYPE defaults to 1, so the recording is
                                        // treated as a new remark if the key was never written.
                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                        String recordUrl = jsonObject.getString("src");
                                        int lastType = SPUtils.getInstance().getInt("REPLY_TYPE", 1);
                                        if (lastType == 1) { //添加语音
                                            addRecord(file, recordUrl);
                                        } else if (lastType == 2) { //添加回复语音
                                            addReplyRecord(file, recordUrl);
                                        }

                                    } else {

                                        ToastUtils.showLong("上传录音失败");
                                    }

                                }
                            })
                            .build()
                            .upload();
                }
            }
        });
    }

    /**
     * Rebuilds arrayList from the server's voices, copying each one into a SimpleRecordBean along
     * with copies of its replies. Null or empty input shows the empty view instead. For example,
     * two voices, where the first has three replies and one of them is null, give an arrayList of
     * size 2 whose first entry holds 2 replies.
     */
    private void updateVoiceList(List<VoiceBean> result) {
        arrayList.clear();
        if (result == null || result.size() <= 0) {
            voiceRecyclerView.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            voiceRecyclerView.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
            for (int i = 0; i < result.size(); i++) {

                SimpleRecordBean tempBean = new SimpleRecordBean();
                VoiceCreatorBean voiceCreator = result.get(i).getCreator();
                tempBean.setCreator(voiceCreator);

                tempBean.setVoiceSrc(result.get(i).getVoice_src());
                tempBean.setId(result.get(i).getId());
                // The duration is stored as a string by concatenation, so 12 becomes "12".
                tempBean.setVoiceTime("" + result.get(i).getVoice_src_times());
                tempBean.setCreated_at(result.get(i).getCreated_at());
                tempBean.setUpdated_at(result.get(i).getUpdated_at());
                tempBean.setNotices(result.get(i).getNotices());
                tempBean.setType(result.get(i).getType());

                List<VoiceBean.ReplyVoiceBean> tempReplyVoice = result.get(i).getReply_voice();
                // A voice with no replies keeps whatever reply list a new SimpleRecordBean starts
                // with.
                if (tempReplyVoice != null && tempReplyVoice.size() > 0) {
                    List<VoiceBean.ReplyVoiceBean> list = new ArrayList<>();

                    for (VoiceBean.ReplyVoiceBean replyVoiceBean: tempReplyVoice) {
                        // Null reply entries are skipped. Each other entry is copied field by
                        // field, with a fresh creator copy, so every such reply is expected to
                        // carry a non-null creator.
                        if (replyVoiceBean != null) {
                            VoiceBean.ReplyVoiceBean replyBean = new VoiceBean.ReplyVoiceBean();
                            replyBean.setTo_id(replyVoiceBean.getTo_id());
                            replyBean.setAccount_id(replyVoiceBean.getAccount_id());
                            replyBean.setVoice_src(replyVoiceBean.getVoice_src());
                            replyBean.setVoice_src_times(replyVoiceBean.getVoice_src_times());
                            replyBean.setType(replyVoiceBean.getType());
                            replyBean.setCreated_at(replyVoiceBean.getCreated_at());
                            replyBean.setCave_id(replyVoiceBean.getCave_id());
                            replyBean.setId(replyVoiceBean.getId());
                            replyBean.setUpdated_at(replyVoiceBean.getUpdated_at());

                            VoiceCreatorBean creator_temp = new VoiceCreatorBean();
                            creator_temp.setId(replyVoiceBean.getCreator().getId());
                            creator_temp.setName(replyVoiceBean.getCreator().getName());
                            creator_temp.setAvatar(replyVoiceBean.getCreator().getAvatar());
                            creator_temp.setPhone(replyVoiceBean.getCreator().getPhone());
                            creator_temp.setTotal_count(replyVoiceBean.getCreator().getTotal_count());

                            replyBean.setCreator(creator_temp);

                            list.add(replyBean);
                        }
                    }
                    tempBean.setReply_voice(list);
                }
                arrayList.add(tempBean);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Measures the uploaded audio's length from its URL, then posts it as a new cave voice. On
     * success it deletes the local file, appends the returned voice with the current user as
     * creator, and announces the new count.
     */
    private void addRecord(final File file, final String recordUrl) {
        Uri parse = Uri.parse(recordUrl);
        int musicSecond = AudioPlayManager.getInstance().getMusicSecond(getContext(), parse);
        RestClient.builder()
                .url("/api/account/caves/" + caveBeanSimple.getId() + "/cave-voices")
                .params("voice_src", recordUrl)
                .params("voice_src_times", "" + musicSecond)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong("添加语音失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showLong(R.string.network_failure);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            file.delete();

                            // parse2Bean reads only the source, duration, id and type fields, so
                            // the creator and creation time are filled in locally below.
                            SimpleRecordBean voiceBean = parse2Bean(entity.getObj());

                            if (voiceBean != null) {
                                VoiceCreatorBean voiceCreatorBean = new VoiceCreatorBean();
                                UserProfile user = AccountManager.getCurrentUser();
                                voiceCreatorBean.setPhone(user.getPhone());
                                voiceCreatorBean.setAvatar(user.getAvatar());
                                voiceCreatorBean.setId(user.getId());
                                voiceCreatorBean.setName(user.getName());
                                voiceBean.setCreator(voiceCreatorBean);

                                // The creation time comes from the device clock, formatted with
                                // the pattern yyyy-MM-dd HH:mm:ss.
                                DateTime dateTime = new DateTime();
                                String dateString = dateTime.toString("yyyy-MM-dd HH:mm:ss");

                                voiceBean.setCreated_at(dateString);

                                arrayList.add(voiceBean);
                                // The list is shown explicitly because it may have been hidden as
                                // empty before this first voice.
                                voiceRecyclerView.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();

                                // Scrolls the list down by 40 dp after the append.
                                voiceRecyclerView.scrollBy(0, SizeUtils.dp2px(40));
                                // Other subscribers receive CAVE_CONNECT_CHANGE carrying the new
                                // list size; for example, after a third voice is added the size is
                                // 3.
                                EventBus.getDefault()
                                        .post(new MessageEvent("CAVE_CONNECT_CHANGE",
                                                arrayList.size()));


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
     * Measures the uploaded audio, then posts it as a voice reply to to_id on this cave. On
     * success it deletes the local file and posts MEASURE_NOTICE_VOICE, which onEventMessage
     * handles by refetching the cave. It then closes the reply dialog.
     */
    private void addReplyRecord(final File file, final String recordUrl) {
        Uri parse = Uri.parse(recordUrl);
        int musicSecond = AudioPlayManager.getInstance().getMusicSecond(getContext(), parse);
        RestClient.builder()
                .url("/api/account/caves/" + caveBeanSimple.getId() + "/reply-cave-voices")
                .params("voice_src", recordUrl)
                .params("cave_id", caveBeanSimple.getId())
                .params("voice_src_times", "" + musicSecond)
                .params("type", "voice")
                .params("to_id", to_id)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showLong("添加语音失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showLong(R.string.network_failure);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {

                        if (entity.isSuccessful()) {
                            file.delete();
                            ToastUtils.showLong("回复成功");
                            EventBus.getDefault().post(new MessageEvent("MEASURE_NOTICE_VOICE", null));
                            projectTaskToPop.dismiss();

                        } else {
                            ToastUtils.showLong("添加语音失败");
                        }
                    }
                })
                .build()
                .post();
    }

    /**
     * Builds a bean from the add-voice response using only voice_src, voice_src_times, id and
     * type. It returns null for empty data, which addRecord treats as nothing to add.
     */
    private SimpleRecordBean parse2Bean(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JSONObject jsonObject = JSON.parseObject(data);
        String voiceSrc = jsonObject.getString("voice_src");
        String voice_src_times = jsonObject.getString("voice_src_times");
        SimpleRecordBean voiceBean = new SimpleRecordBean(voiceSrc, voice_src_times);
        voiceBean.setId(jsonObject.getString("id"));
        voiceBean.setType(jsonObject.getString("type"));

        return voiceBean;
    }

    /**
     * Recording itself is driven by the button's own callbacks. This click only warns the user
     * when initAudioRecord never ran because permissions were refused.
     */
    @OnClick(R.id.btn_speak)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_speak) {
            if (!isPermission) {
                ToastUtils.showLong("请开启语音权限");
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * initRecyclerView has to run first, because every adapter call below and updateVoiceList use
     * mAdapter.
     */
    private void updateUI() {
        initRecyclerView();

        // When the cave has no project, mStageId stays 0 and setData is skipped.
        if (caveBeanSimple.getProject() != null) {
            mStageId = caveBeanSimple.getProject().getStage_id();
            mAdapter.setData(mStageId, userType);
        }
        mAdapter.setCaveId(caveBeanSimple.getId());
        mAdapter.setProjectId(caveBeanSimple.getProject_id());
        updateVoiceList(caveBeanSimple.getVoices());
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops any event handler from touching views that are being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Switches to the empty view without changing arrayList or the adapter.
     */
    public void showNo() {
        voiceRecyclerView.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);
    }
}
