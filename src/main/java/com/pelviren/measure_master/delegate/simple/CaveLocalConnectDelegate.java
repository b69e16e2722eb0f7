/*
 * Records voice notes and takes text notes for one locally stored cave, writing each into the
 * local database. onBindView sets up the adapter, asks for storage and microphone permission and
 * wires the record button to the AudioRecordManager. That manager's listener drives RecordVoicePop
 * and, when recording ends, hands the file path to addVoice. addVoice appends the note to the
 * cave, mirrors the cave's list into the stored project and saves both. updateVoiceList then
 * rebuilds arrayList for display, and a CAVE_CONNECT_CHANGE event carries the new count.
 */
package com.pelviren.measure_master.delegate.simple;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.VoiceAdapterNew;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SimpleRecordBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.VoiceCreatorBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.ui.dialog.MeasureRemarkDialog;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;
import com.pelviren.measure_master.ui.pop.RecordVoicePop;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.AudioRecordManager;
import com.pelviren.measure_master.util.audio.IAudioRecordListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Voice and text notes of one cave of an offline project, the local counterpart of
 * CaveConnectSimpleDelegate. A recording stays on the device: its file path is stored as the
 * voice_src of a new voice of the cave, in the local project and in the local cave, and is
 * uploaded when the project is synced.
 */
public class CaveLocalConnectDelegate extends LatteDelegate {
    /**
     * Passed to setMaxVoiceDuration, so a single recording is capped at this length.
     */
    private final static int MAX_VOICE_TIME = 60; //单位:秒
    /**
     * Recordings are saved in this folder under the external storage root.
     */
    private static final String AUDIO_DIR_NAME = "record_audio";
    @BindView(R.id.rl_page)
    LinearLayout rlPage;
    @BindView(R.id.voice_list)
    RecyclerView voiceRecyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.btn_speak)
    RecordAudioButton btnSpeak;
    /**
     * Read from the arguments in onCreate and changed in place by addVoice, so its voices list is
     * what gets saved and shown.
     */
    private CaveLocalBean caveLocalBean;
    private VoiceAdapterNew mAdapter;
    /**
     * Created lazily on the first initTipView and reused for every later recording.
     */
    private RecordVoicePop mRecordVoicePop;
    private MeasureRemarkDialog measureRemarkDialog;
    /**
     * Final and refilled in place by updateVoiceList. It is the list passed to VoiceAdapterNew,
     * whose notifyDataSetChanged follows each refill.
     */
    private final List<SimpleRecordBean> arrayList = new ArrayList<>();

    /**
     * userType is taken like the online screen's; offline, every note of the device's own
     * project may be deleted, so it is not needed here.
     */
    public static ISupportFragment newInstance(String userType, CaveLocalBean caveLocalBean) {
        CaveLocalConnectDelegate fragment = new CaveLocalConnectDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("caveLocalBean", caveLocalBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_connect_simple;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cave arrives as a serialized argument, so this is the fragment's own copy of the
        // cave, which addVoice saves back.
        caveLocalBean = (CaveLocalBean) getArguments().getSerializable("caveLocalBean");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The adapter must exist before updateVoiceList runs below, because that method calls
        // mAdapter.notifyDataSetChanged.
        mAdapter = new VoiceAdapterNew(getContext(), arrayList, caveLocalBean, true);
        voiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        voiceRecyclerView.setAdapter(mAdapter);
        // Recording is wired only once storage and microphone access are granted, either now or in
        // the request callback below.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            initAudioRecord();
        } else {
            PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    initAudioRecord();
                }

                @Override
                public void onDenied() {
                    // When access is denied only a toast appears; the button stays unwired, but
                    // the saved notes are still listed.
                    ToastUtils.showLong(R.string.no_limit);
                }
            }).request();
        }
        // Runs whatever the permission outcome, so existing notes show even when recording is
        // unavailable.
        updateVoiceList();
    }

    private void initAudioRecord() {
        File audioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        // The folder is created on first use so the recorder has somewhere to write.
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(audioDir.getAbsolutePath());
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);
        btnSpeak.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                // Any voice playing is stopped before recording starts.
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
                // The pop is built only once; later recordings show the same pop again under
                // rlPage.
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(rlPage);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                // This and the other tip callbacks do nothing until initTipView has built the pop.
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
                // With no path, or no file at that path, nothing is added and the user is asked to
                // try again.
                if (audioPath == null || !new File(audioPath.getPath()).exists()) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }
                // The recorded length goes in as the voice's seconds, for example 12 for a
                // 12-second clip.
                addVoice(audioPath.getPath(), "voice", duration);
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
     * Adds a voice (type "voice", src = file path) or a text note (type "note", src = the text) to
     * this cave in the local project and in the local cave, then shows the list again.
     */
    private void addVoice(String src, String type, int seconds) {
        VoiceBean voice = new VoiceBean();
        voice.setVoice_src(src);
        voice.setType(type);
        voice.setVoice_src_times(seconds);
        // Each note is tied to this cave through cave_id.
        voice.setCave_id(caveLocalBean.getId());
        UserProfile profile = AccountManager.getCurrentUser();
        // Without a current user the voice is saved with no creator.
        if (profile != null) {
            VoiceCreatorBean creatorBean = new VoiceCreatorBean();
            creatorBean.setPhone(profile.getPhone());
            creatorBean.setAvatar(profile.getAvatar());
            creatorBean.setId(profile.getId());
            creatorBean.setName(profile.getName());
            voice.setCreator(creatorBean);
        }
        // The time is stamped from the device clock in year-month-day hour:minute:second form.
        voice.setCreated_at(new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
        // The voice is appended to the cave's own list, which addTo creates when the cave has none
        // yet.
        caveLocalBean.setVoices(addTo(caveLocalBean.getVoices(), voice));
        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(caveLocalBean.getProject_id());
        // When the project is missing from the database or has no caves, only the cave record
        // below is updated.
        if (projectLocalBean != null && projectLocalBean.getCaves() != null) {
            // the project's copy of the cave may be this very cave: it takes the cave's list, not a second voice
            for (CaveLocalBean cave : projectLocalBean.getCaves()) {
                if (cave.getId().equals(caveLocalBean.getId())) {
                    cave.setVoices(caveLocalBean.getVoices());
                }
            }
            // The project is written back after the loop, so every matching cave copy carries the
            // new list.
            projectLocalBeanDao.update(projectLocalBean);
        }
        // The cave row is saved whether or not the project was found.
        MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao().update(caveLocalBean);
        updateVoiceList();
        // The event carries the refreshed note count, for example 3 after a third note is added.
        EventBus.getDefault().post(new MessageEvent("CAVE_CONNECT_CHANGE", arrayList.size()));
    }

    /**
     * Returns the same list with voice appended, or a new one-element list when voices is null.
     * For example, null becomes [voice], and a list of two becomes the same list holding three.
     */
    private static List<VoiceBean> addTo(List<VoiceBean> voices, VoiceBean voice) {
        List<VoiceBean> list = voices == null ? new ArrayList<>() : voices;
        list.add(voice);
        return list;
    }

    private void updateVoiceList() {
        arrayList.clear();
        // A null cave or a cave with no voices leaves the list empty and shows the empty view.
        List<VoiceBean> voices = caveLocalBean == null ? null : caveLocalBean.getVoices();
        if (voices != null) {
            for (VoiceBean voice : voices) {
                SimpleRecordBean bean = new SimpleRecordBean();
                bean.setCreator(voice.getCreator());
                bean.setVoiceSrc(voice.getVoice_src());
                bean.setId(voice.getId());
                // The seconds become text; for example 12 becomes "12", and a text note, saved
                // with 0, gives "0".
                bean.setVoiceTime(voice.getVoice_src_times() + "");
                bean.setCreated_at(voice.getCreated_at());
                bean.setUpdated_at(voice.getUpdated_at());
                bean.setNotices(voice.getNotices());
                bean.setType(voice.getType());
                arrayList.add(bean);
            }
        }
        // Exactly one of the list and the empty view is visible at a time.
        voiceRecyclerView.setVisibility(arrayList.isEmpty() ? View.GONE : View.VISIBLE);
        llEmptyView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_note_edit, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_note_edit:
                // The dialog and its listener are made once; every saved remark then becomes a
                // "note" entry with 0 seconds.
                if (measureRemarkDialog == null) {
                    measureRemarkDialog = MeasureRemarkDialog.create(this);
                    measureRemarkDialog.setOnActionListener(remark -> addVoice(remark, "note", 0));
                }
                measureRemarkDialog.showDialog(getContext(), "");
                break;
            case R.id.iv_back:
                // The project detail is told to reload before this screen is popped, so it shows
                // the notes added here.
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // AudioRecordManager is reached through getInstance, so its listener is cleared here so
        // that later recordings no longer reach this fragment's pop or views.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(null);
        super.onDestroyView();
    }
}
