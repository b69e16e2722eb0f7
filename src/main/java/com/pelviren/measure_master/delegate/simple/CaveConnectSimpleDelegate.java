/*
 * Shows one cave's voice recordings and text notes and lets the user add to them. The fragment
 * reads a user type and a serializable cave bean from its arguments and copies the bean's voices
 * into a list that VoiceAdapterNew shares, showing either that list or an empty view. A
 * hold-to-talk button drives the singleton AudioRecordManager, whose listener updates a
 * RecordVoicePop; a finished file is uploaded, registered with the cave by a second POST and
 * appended locally. Text notes use the same POST with type "note". EventBus notice events refetch
 * the cave, and the subscription runs from onBindView to onDestroyView.
 */
package com.pelviren.measure_master.delegate.simple;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.VoiceAdapterNew;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.PackageCaveBean;
import com.pelviren.measure_master.model.SimpleRecordBean;
import com.pelviren.measure_master.model.VoiceBean;
import com.pelviren.measure_master.model.VoiceCreatorBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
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

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.json.JSONException;

/**
 * Fragment screen built through newInstance; onCreate must read the arguments before onBindView
 * uses caveBeanSimple and userType.
 */
public class CaveConnectSimpleDelegate extends LatteDelegate {
    /**
     * Built in initRecyclerView over arrayList, so changes to that list show only after a
     * notifyDataSetChanged call.
     */
    private VoiceAdapterNew mAdapter;
    @BindView(R.id.rl_page)
    LinearLayout rlPage;
    private String mUserType, mCaveId;
    private PackageCaveBean mPackageBean;
    private File mAudioDir;
    private final static int MAX_VOICE_TIME = 60; //单位:秒
    private static final String AUDIO_DIR_NAME = "record_audio";
    private RecordVoicePop mRecordVoicePop;
    private boolean isInit;
    private String userType, projectId;
    @BindView(R.id.voice_list)
    RecyclerView voiceRecyclerView;
    private CaveBeanSimple caveBeanSimple;
    private int mStageId;
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.iv_note_edit)
    ImageView ivNoteEdit;

    /**
     * Created on the first note-edit click and then reused; its listener is replaced on every
     * click.
     */
    private MeasureRemarkDialog measureRemarkDialog;
    @BindView(R.id.btn_speak)
    RecordAudioButton btnSpeak;

    /**
     * The keys "userType" and "caveBeanSimple" must match the ones onCreate reads back. The bean
     * travels as Serializable, so the fragment gets its own instance rather than the caller's
     * object.
     */
    public static ISupportFragment newInstance(String userType, CaveBeanSimple caveBeanSimple) {
        CaveConnectSimpleDelegate fragment = new CaveConnectSimpleDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        bundle.putSerializable("caveBeanSimple", caveBeanSimple);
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
        // Assumes the fragment was built by newInstance; otherwise getArguments returns null and
        // the next line throws.
        Bundle bundle = getArguments();
        userType = bundle.getString("userType");
        caveBeanSimple = (CaveBeanSimple) bundle.getSerializable("caveBeanSimple");

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so notice events reach only a
        // fragment whose views are bound.
        EventBus.getDefault().register(this);
        // Must run before the caveBeanSimple block below, which calls setData, setCaveId and
        // setProjectId on mAdapter.
        initRecyclerView();


        // All three permissions held means recording is wired up at once. Otherwise the STORAGE
        // and MICROPHONE groups are requested, and initAudioRecord runs only if the user grants
        // them. On denial isPermission stays false, so a tap on btn_speak shows the permission
        // toast.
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
                    ToastUtils.showLong(R.string.no_limit);
                }
            }).request();
        }


        // The "stage" flag in the "data" preferences defaults to true, so the note button stays
        // clickable unless that flag was stored as false. A non-clickable view receives no taps,
        // so the @OnClick note case never runs.
        boolean isState = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("stage", true);
        if (isState) {
            ivNoteEdit.setClickable(true);
        } else {
            ivNoteEdit.setClickable(false);
        }

        // With no cave bean the adapter keeps its construction values and nothing is rendered.
        // With no project the stage id stays at its default 0 and setData is not called.
        if (caveBeanSimple != null) {
            if (caveBeanSimple.getProject() != null) {
                mStageId = caveBeanSimple.getProject().getStage_id();
                mAdapter.setData(mStageId, userType);
            }
            mAdapter.setCaveId(caveBeanSimple.getId());
            mAdapter.setProjectId(caveBeanSimple.getProject_id());
            updateUI();
        }
    }

    /**
     * The adapter is built before onBindView copies the stage id from the cave, so mStageId is 0
     * here and setData supplies the real value afterwards.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //创建适配器，并且设置
        mAdapter = new VoiceAdapterNew(getContext(), arrayList, userType, mStageId, this, projectId);
        voiceRecyclerView.setAdapter(mAdapter);
        voiceRecyclerView.setLayoutManager(layoutManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        // Either notice type triggers the same refetch of the whole cave, followed by a redraw of
        // the list.
        switch (messageEvent.getType()) {
            case "MEASURE_NOTICE_VOICE":
            case "MEASURE_NOTICE_TEXT":
                // The URL uses caveBeanSimple's id, so the refetch needs a cave bean from the
                // arguments.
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
                                // The reply arrives asynchronously and may come after the fragment
                                // is destroyed; when isDestory is set, the views are not touched.
                                if (isDestory) {
                                    return;
                                }

                                if (entity.isSuccessful()) {
                                    String obj = entity.getObj();
                                    // An empty body, "{}" or "[]" leaves the current bean and list
                                    // as they are.
                                    if (TextUtils.isEmpty(obj) || obj.equals("{}") || obj.equals("[]")) {
                                        return;
                                    }

                                    try {
                                        // If parsing throws, the assignment is skipped and the
                                        // previous bean is kept. Only a null result stops the
                                        // redraw below.
                                        caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, obj);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (caveBeanSimple == null) {
                                        return;
                                    }
                                    updateUI();
                                }
                            }
                        })
                        .build()
                        .get();
                break;
            default:
                break;
        }
    }

    private void initAudioRecord() {
        // recording is set up only with the permissions held; the button's click tells when they are not
        isPermission = true;
        // 录音
        mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
        // mkdirs also creates any missing parent folders. Its boolean result is not checked, so
        // the recorder is given the path either way.
        if (!mAudioDir.exists()) {
            mAudioDir.mkdirs();
        }
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(mAudioDir.getAbsolutePath());
        // MAX_VOICE_TIME is handed to the shared manager, so the limit applies to every recording
        // started from this screen.
        AudioRecordManager.getInstance(getContext()).setMaxVoiceDuration(MAX_VOICE_TIME);
        // Forwards the button's gestures to the shared recorder: press starts, release stops, and
        // the cancel and continue gestures mark or unmark the take for cancelling.
        btnSpeak.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                // Stops any playback first, so a clip being played from the list is not running
                // while the microphone records.
                AudioPlayManager.getInstance().stopPlay(); // 停止播放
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
        // This listener belongs to a singleton, so onDestroyView clears it to stop recorder
        // callbacks from reaching this fragment's views after they are gone.
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                // The popup is created on the first recording and reused after that, anchored
                // below rlPage each time it is shown.
                if (mRecordVoicePop == null) {
                    mRecordVoicePop = new RecordVoicePop(getContext());
                }
                mRecordVoicePop.showAsDropDown(rlPage);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                // The tip callbacks below check for null because they may arrive before
                // initTipView has created the popup.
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
                // A null URI means the recorder produced no file, so the user is asked to try
                // again.
                if (audioPath == null) {
                    ToastUtils.showLong("未获取到录音，请重试");
                    return;
                }

                final File file = new File(audioPath.getPath());
                // Uploads only if the file is really on disk; a missing file ends the flow without
                // a message.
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

                                    // The upload reply's obj is a JSON object whose "src" string
                                    // is the stored address. That address, not the local path, is
                                    // what addRecord registers with the cave.
                                    if (entity.isSuccessful()) {
                                        JSONObject object = JSON.parseObject(entity.getObj());
                                        String voiceSrc = object.getString("src");
                                        addRecord(file, voiceSrc);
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
     * This is the same list object given to the adapter in initRecyclerView. It is initialised
     * with the field, so it exists before onBindView uses it. Its size is also the count sent with
     * CAVE_CONNECT_CHANGE.
     */
    private List<SimpleRecordBean> arrayList = new ArrayList<>();

    private void updateVoiceList(List<VoiceBean> voices) {
        // The list is cleared in place, never reassigned, so the adapter keeps pointing at it.
        arrayList.clear();
        if (voices != null && voices.size() > 0) {
            for (int i = 0; i < voices.size(); i++) {
                SimpleRecordBean bean = new SimpleRecordBean();
                bean.setCreator(voices.get(i).getCreator());
                bean.setVoiceSrc(voices.get(i).getVoice_src());
                bean.setId(voices.get(i).getId());
                // Concatenating with "" turns the numeric duration into text; for example 12
                // becomes "12".
                bean.setVoiceTime(voices.get(i).getVoice_src_times() + "");
                bean.setCreated_at(voices.get(i).getCreated_at());
                bean.setUpdated_at(voices.get(i).getUpdated_at());
                bean.setNotices(voices.get(i).getNotices());
                bean.setType(voices.get(i).getType());
                arrayList.add(bean);
            }
            voiceRecyclerView.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else {
            voiceRecyclerView.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The duration is read from the uploaded address through AudioPlayManager, not from the local
     * file, and is sent as whole seconds in voice_src_times. The local file is deleted only after
     * the server accepts the record; on any error it stays in the record_audio folder.
     */
    private void addRecord(File file, String voiceSrc) {
        Uri audioPath = Uri.parse(voiceSrc);
        int second = AudioPlayManager.getInstance().getMusicSecond(getContext(), audioPath);

        //请求数据添加新录音
        RestClient.builder()
                .url("/api/account/caves/" + caveBeanSimple.getId() + "/cave-voices")
                .params("voice_src", voiceSrc)
                .params("voice_src_times", second + "")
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
                            // The server reply supplies only the address, duration, id and type,
                            // so the creator is filled in from the current account and the
                            // creation time from the device clock.
                            SimpleRecordBean bean = parse2Bean(entity.getObj());
                            if (bean != null) {
                                VoiceCreatorBean creatorBean = new VoiceCreatorBean();
                                UserProfile profile = AccountManager.getCurrentUser();
                                creatorBean.setPhone(profile.getPhone());
                                creatorBean.setAvatar(profile.getAvatar());
                                creatorBean.setId(profile.getId());
                                creatorBean.setName(profile.getName());
                                bean.setCreator(creatorBean);
                                DateTime dateTime = new DateTime();
                                // The format uses 24-hour time with seconds. The same pattern is
                                // used for notes below.
                                bean.setCreated_at(dateTime.toString("yyyy-MM-dd HH:mm:ss"));
                                arrayList.add(bean);
                                voiceRecyclerView.setVisibility(View.VISIBLE);
                                llEmptyView.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                                // Scrolls 40 dp further so the newly appended item at the end
                                // moves into view.
                                voiceRecyclerView.scrollBy(0, SizeUtils.dp2px(40));
                                // Listeners receive the new total of items in the list, counting
                                // both voices and notes.
                                EventBus.getDefault().post(new MessageEvent("CAVE_CONNECT_CHANGE", arrayList.size()));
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
     * Returns null only for an empty string. Missing keys come back as null fields in the bean,
     * and invalid JSON makes fastjson throw.
     */
    private SimpleRecordBean parse2Bean(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject o = JSON.parseObject(json);
        String voiceSrc = o.getString("voice_src");
        String voice_src_times = o.getString("voice_src_times");
        SimpleRecordBean bean = new SimpleRecordBean(voiceSrc, voice_src_times);
        bean.setId(o.getString("id"));
        bean.setType(o.getString("type"));
        return bean;
    }

    /**
     * Set to true only in initAudioRecord, so it stays false until the needed permissions are
     * held.
     */
    private boolean isPermission = false;

    @OnClick({R.id.btn_speak, R.id.iv_note_edit, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_note_edit:
                if (measureRemarkDialog == null) {
                    measureRemarkDialog = MeasureRemarkDialog.create(this);
                }
                // Setting the listener on each click replaces the previous one, so a saved remark
                // is posted once even though the dialog is reused.
                measureRemarkDialog.setOnActionListener(new MeasureRemarkDialog.OnActionListener() {
                    @Override
                    public void updateRemark(String remark) {
                        //请求数据添加新文字
                        RestClient.builder()
                                .url("/api/account/caves/" + caveBeanSimple.getId() + "/cave-voices")
                                .params("voice_src", remark)
                                .params("type", "note")
                                .params("voice_src_times", "0")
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
                                            SimpleRecordBean bean = parse2Bean(entity.getObj());
                                            if (bean != null) {
                                                VoiceCreatorBean creatorBean = new VoiceCreatorBean();
                                                UserProfile profile = AccountManager.getCurrentUser();
                                                creatorBean.setPhone(profile.getPhone());
                                                creatorBean.setAvatar(profile.getAvatar());
                                                creatorBean.setId(profile.getId());
                                                creatorBean.setName(profile.getName());
                                                bean.setCreator(creatorBean);
                                                DateTime dateTime = new DateTime();
                                                bean.setCreated_at(dateTime.toString("yyyy-MM-dd HH:mm:ss"));
                                                arrayList.add(bean);
                                                voiceRecyclerView.setVisibility(View.VISIBLE);
                                                llEmptyView.setVisibility(View.GONE);
                                                mAdapter.notifyDataSetChanged();
                                                voiceRecyclerView.scrollBy(0, SizeUtils.dp2px(40));
                                                EventBus.getDefault().post(new MessageEvent("CAVE_CONNECT_CHANGE", arrayList.size()));
                                            }
                                        } else {
                                            ToastUtils.showLong("添加语音失败");
                                        }
                                    }
                                })
                                .build()
                                .post();
                    }
                });
                // The dialog opens empty each time; an earlier remark is not prefilled.
                measureRemarkDialog.showDialog(getContext(), "");
                break;
            case R.id.btn_speak:
                // Taps only report missing permission; the recording itself is started by the
                // button's press callback set in initAudioRecord.
                if (!isPermission) {
                    ToastUtils.showLong("请开启语音权限");
                }
                break;
            case R.id.iv_back:
                // The update event is posted before popping, so a subscribed project detail screen
                // can refresh before it is shown again.
                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void updateUI() {
        // Redraws only the list; it needs a non-null caveBeanSimple, which both callers check
        // first.
        updateVoiceList(caveBeanSimple.getVoices());
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration and the recorder listener set in onBindView and initAudioRecord
        // before the views are released.
        EventBus.getDefault().unregister(this);
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(null);
        super.onDestroyView();
    }

    /**
     * Public, with the same empty state as updateVoiceList's empty branch but without clearing
     * arrayList or notifying the adapter.
     */
    public void showNo() {
        voiceRecyclerView.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);

    }
}
