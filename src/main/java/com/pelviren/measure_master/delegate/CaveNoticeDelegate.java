/*
 * Lets the user choose project participants to alert about a cave note. On bind it loads the
 * participants of projectId, drops the current user and anyone already named in names, and lists
 * the rest with checkboxes. Checking and unchecking keep parallel id and name lists. The sure
 * button posts the ids as indexed account_ids params together with the cave and voice ids, and on
 * success sends the chosen names on EventBus as a text or voice notice and closes.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.CaveNoticeAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class CaveNoticeDelegate extends LatteDelegate {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with the adapter. initData clears and refills this same object and then
     * notifies, so the adapter sees changes only while the reference stays the same.
     */
    private List<OperatorParticipantBean> friendDataList = new ArrayList<>();

    private CaveNoticeAdapter caveNoticeAdapter;
    private UserProfile mUser;
    /**
     * Ids of checked participants, kept in step with nameList by the checkbox listener in check
     * order. Unchecking removes the first equal entry, so two participants with the same name
     * share one name slot on removal.
     */
    private ArrayList<String> userList=new ArrayList<>();
    private ArrayList<String> nameList=new ArrayList<>();
    /**
     * Holds the account_ids key strings so the weak keys in the request params stay reachable.
     */
    private final ArrayList<String> paramKeys=new ArrayList<>();

    private boolean isInit;
    /**
     * After a successful save, true posts MEASURE_NOTICE_TEXT; false posts MEASURE_NOTICE_VOICE
     * together with position.
     */
    private boolean isText;
    private String caveId;
    private String voiceId;
    private int position;
    /**
     * Already-added alert names as one string. It must not be null, because initData calls
     * contains on it. Since the filter is a substring test, a participant named "ab" is also
     * hidden when names holds "abc".
     */
    private String names="";
    private String projectId;


    /**
     * caveId and voiceId go into the alert request, projectId selects whose participants are
     * listed, and pos is only used by the voice event.
     */
    public static CaveNoticeDelegate newInstance(boolean isText, String caveId, String voiceId, String names, int pos, String projectId){
        CaveNoticeDelegate delegate = new CaveNoticeDelegate();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isText",isText);
        bundle.putString("caveId",caveId);
        bundle.putString("voiceId",voiceId);
        bundle.putInt("position",pos);
        bundle.putString("names",names);
        bundle.putString("projectId",projectId);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_notice;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mUser = AccountManager.getCurrentUser();
        initRecyclerView();
        initData();
    }

    /**
     * Back closes this screen through finishDelegate, and returning true marks the press as
     * consumed.
     */
    @Override
    public boolean onBackPressedSupport() {
        finishDelegate();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        isText=bundle.getBoolean("isText");
        caveId=bundle.getString("caveId");
        voiceId=bundle.getString("voiceId");
        position=bundle.getInt("position");
        names=bundle.getString("names");
        projectId=bundle.getString("projectId");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isInit=true;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
    private void initData() {

        RestClient.builder()
                .loader(getContext())
                .url("api/account/projects/"+projectId+ "/project-participants")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess(){
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // A response that arrives once isDestory is set is dropped without
                        // touching the list or adapter.
                        if (isDestory){
                            return;
                        }
                        if(response.isSuccessful()) {
                            friendDataList.clear();
                            List<OperatorParticipantBean> friendList = JSONArray.parseArray(response.getObj(), OperatorParticipantBean.class);
                            if (friendList != null && friendList.size() > 0) {
                                // The current user's id is read once before the loop, and entries
                                // with no participator object are skipped before their name is
                                // read.
                                String id = AccountManager.getCurrentUser().getId();
                                for (OperatorParticipantBean opeator:friendList){
                                    if (opeator.getParticipator()==null){
                                        continue;
                                    }
                                    if (!names.contains(opeator.getParticipator().getName())&&!TextUtils.equals(id,opeator.getParticipant_id())){//过滤已添加的提醒人&&排除自己
                                        friendDataList.add(opeator);
                                    }
                                }
                            }

                            // Notifies even when nothing passed the filter, so an earlier listing
                            // is cleared on screen.
                            caveNoticeAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();

    }

    @OnClick({R.id.tv_sure,R.id.iv_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back://back
                finishDelegate();
                break;
            case R.id.tv_sure://post

                // Nothing is sent until at least one person is checked.
                if(userList.size()>0) {

                    WeakHashMap<String, Object> weakHashMap = getParams();

                    // A single POST carries cave_id, cave_voice_id and account_ids[1..n]; unlike
                    // the participant GET, it is built without a loader.
                    RestClient.builder()
                            .url("/api/account/cave-note-alerts")
                            .params("cave_id", caveId)
                            .params("cave_voice_id", voiceId)
                            .params(weakHashMap)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess(){
                                @Override
                                public void onSuccessResponse(ResponseEntity response) {
                                    if (response.isSuccessful()) {
                                        ToastUtils.showLong("添加提醒人成功");

                                        // Names are posted only when some were picked. The screen
                                        // closes after any successful response and stays open when
                                        // the response is unsuccessful.
                                        if (nameList.size()>0) {
                                            if (isText) {
                                                EventBus.getDefault().post(new MessageEvent("MEASURE_NOTICE_TEXT", nameList));

                                            } else {
                                                EventBus.getDefault().post(new MessageEvent("MEASURE_NOTICE_VOICE", nameList, position));
                                            }
                                        }
                                        finishDelegate();
                                    }
                                }
                            })
                            .build()
                            .post();
                }else{
                    ToastUtils.showLong("请添加提醒人");
                }
                break;
        }

    }

    /**
     * 拼接数据
     */
    private WeakHashMap<String,Object> getParams() {
        // Keys are 1-based: two checked ids produce account_ids[1] and account_ids[2]. paramKeys
        // grows only when more ids are checked than in any earlier call, so the same key String
        // objects are reused across calls.
        WeakHashMap<String,Object> weakHashMap=new WeakHashMap<>();
        int i=0;
        if (userList.size()>0){
            for(String id:userList){
                i++;
                if (paramKeys.size()<i){
                    paramKeys.add("account_ids["+i+"]");
                }
                weakHashMap.put(paramKeys.get(i-1),id);
            }
        }
        return weakHashMap;
    }
    /**
     * RecyclerView
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());

        // The adapter receives this same friendDataList instance and the handler, and checkbox
        // changes come back through the onActionListener set below.
        caveNoticeAdapter = new CaveNoticeAdapter(getContext(),friendDataList,handler);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(caveNoticeAdapter);

        caveNoticeAdapter.setOnActionListener(new CaveNoticeAdapter.onActionListener() {
            @Override
            public void checkBoxClick(String id,String name , boolean isChecked) {
                if (isChecked){
                    userList.add(id);
                    nameList.add(name);
                }else {
                    userList.remove(id);
                    nameList.remove(name);
                }
                LatteLoader.stopLoading();
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that builds this delegate; initRecyclerView passes it to the adapter.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<Integer> checkList = (List<Integer>) msg.obj;

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
