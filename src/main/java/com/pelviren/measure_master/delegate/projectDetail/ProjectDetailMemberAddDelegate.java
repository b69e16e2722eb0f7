/*
 * Lets the user pick friends to add as participants of the project passed in the arguments. On
 * bind it first GETs the project's current participants. Only after that succeeds does it GET the
 * friend list, so personList is ready when friends who already take part are filtered out. A
 * keyboard search reruns the friend query with a keyword and the same filters. Selection counts
 * arrive as OPERATOR_MULTIPLE_PEOPLE events, and the confirm button POSTs the selected ids, pops
 * this screen and posts PROJECTDETAIL_UPDATE.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TransferToAdapter;
import com.pelviren.measure_master.clicklistener.PeopleAddMultipleItemListener;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.TransferInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加成员页面
 */

public class ProjectDetailMemberAddDelegate extends LatteDelegate {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The adapter holds this same list object. filter always returns the list it was given, so the
     * reassignments from filter keep this field pointing at the adapter's list.
     */
    private List<TransferInfoBean> taskList = new ArrayList<>();

    private TransferToAdapter mAdapter;

    private ProjectBean projectBean;

    /**
     * Number of selected people shown in tvCount. Events set it, and it is reset to 0 on each
     * search result and after a confirm.
     */
    private int mCount = 0;

    /**
     * Set only once the participants request succeeds and may stay null; in that case filter keeps
     * every friend.
     */
    private List<OperatorParticipantBean> personList;

    /**
     * The ProjectBean goes into the arguments as a Serializable and is read back in onCreate.
     */
    public static ISupportFragment newInstance(ProjectBean bean) {
        Bundle args = new Bundle();
        ProjectDetailMemberAddDelegate fragment = new ProjectDetailMemberAddDelegate();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_member_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // onCreate has already registered, so this check prevents a second registration, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initRecyclerView();
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The arguments must carry a bean, because every request builds its URL from
        // projectBean.getId().
        projectBean = (ProjectBean) getArguments().getSerializable("bean");
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the editor action with id 3 starts a search; returning false for any other
                // action lets the default handling continue.
                if (actionId == 3) {
                    KeyboardUtils.hideSoftInput(etSearch);
                    String s = etSearch.getText().toString().trim();
                    // 搜索
                    doSearch(s);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An empty or blank key sends no keyword parameter, which makes this the same request as
     * getFriendList.
     */
    private void doSearch(String key) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(key)) {
            params.put("keyword", key);
        }
        RestClient.builder()
                .url("api/account/friends")
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // The count is reset before the success check, so even a failed search
                        // shows 0 selected.
                        mCount = 0;
                        tvCount.setText("已选择" + mCount + "人");
                        if (response.isSuccessful()) {
                            List<TransferInfoBean> list = JSONArray.parseArray(response.getObj(), TransferInfoBean.class);
                            // 过滤不合法的转移对象
                            filterList(list);
                            taskList.clear();
                            if (list != null && list.size() > 0) {
                                taskList.addAll(list);
                            }
                            taskList = filter(taskList, personList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 过滤不合法的转移对象
     */
    private void filterList(List<TransferInfoBean> list) {
        // A null or empty list is returned unchanged.
        if (list == null || list.size() <= 0) return;
        // Walks by index and steps i back after each removal so the element that slid into that
        // slot is not skipped. For [a, x, b] where x has no account2, index 1 is removed and b is
        // then checked at index 1.
        for (int i = 0; i < list.size(); i++) {
            TransferInfoBean bean = list.get(i);
            if (bean.getAccount2() == null) {
                list.remove(i);
                i--;
            }
        }
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new TransferToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        // Taps on rows are handled by the listener created with this delegate.
        mRecyclerView.addOnItemTouchListener(PeopleAddMultipleItemListener.create(this));
    }

    private void initData() {
        tvCount.setText("已选择" + mCount + "人");
        // The friend list is loaded from inside this request's success callback, so a failed
        // participant request leaves the list empty.
        getAlreadyParticipant();
    }

    private void getAlreadyParticipant() {
        RestClient.builder()
                .url("api/account/projects/" + projectBean.getId() + "/project-participants")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            personList = JSONArray.parseArray(response.getObj(), OperatorParticipantBean.class);
                            // Chained here so personList is set before filter runs on the friends.
                            getFriendList();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    private void getFriendList() {
        RestClient.builder()
                .url("api/account/friends")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            List<TransferInfoBean> list = JSONArray.parseArray(response.getObj(), TransferInfoBean.class);
                            // 过滤不合法的转移对象
                            filterList(list);
                            taskList.clear();
                            if (list != null && list.size() > 0) {
                                taskList.addAll(list);
                            }
                            // Drops friends who already take part, after filterList has removed
                            // entries with no account2.
                            taskList = filter(taskList, personList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        final String type = messageEvent.getType();
        switch (type) {
            case "OPERATOR_MULTIPLE_PEOPLE":
                // The event object must be a non-null Integer, because it is unboxed into an int.
                mCount = (int) messageEvent.getObj();
                tvCount.setText("已选择" + mCount + "人");
                break;
            default:
                break;
        }
    }

    /**
     * 过滤人员
     */
    private List<TransferInfoBean> filter(List<TransferInfoBean> friends, List<OperatorParticipantBean> persons) {
        // With no friends or no participants nothing can be excluded, so the list comes back
        // untouched.
        if (friends == null || friends.size() == 0 || persons == null || persons.size() == 0) {
            return friends;
        }
        // Matching uses contains, which relies on equals. getParticipant_id and getAccount2_id
        // must therefore return values of the same type for a match.
        List<Object> pIds = new ArrayList<>();
        for (OperatorParticipantBean participantBean : persons) {
            pIds.add(participantBean.getParticipant_id());
        }
        for (int i = 0; i < friends.size(); i++) {
            TransferInfoBean bean = friends.get(i);
            if (pIds.contains(bean.getAccount2_id())) {
                // 该人员已经被添加进来
                friends.remove(bean);
                i--;
            }
        }
        return friends;
    }

    @OnClick({R.id.btn_sure, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Reads the adapter's list; an empty one means there is nobody to choose from.
                List<TransferInfoBean> taskList = mAdapter.getData();
                if (taskList == null || taskList.size() == 0) {
                    ToastUtils.showLong("请选择要添加的参与人");
                } else {
                    String ids = getSelectBean();
                    if (TextUtils.isEmpty(ids)) {
                        // 未选人员
                        ToastUtils.showLong("请选择要添加的参与人");
                        return;
                    } else {
                        // Example: ids "5;9" gives participant_ids[1]=5 and participant_ids[2]=9.
                        // The keys start at 1, and LinkedHashMap keeps them in that order.
                        final String[] split = ids.split(";");
                        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        int i = 0;
                        while (i < split.length) {
                            params.put("participant_ids[" + (i + 1) + "]", split[i++]);
                        }
                        RestClient.builder()
                                .loader(getContext())
                                .url("api/account/projects/" + projectBean.getId() + "/project-participants")
                                .params(params)
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity response) {
                                        if (response.isSuccessful()) {
                                            // Only on success is the screen popped and
                                            // PROJECTDETAIL_UPDATE posted; a failure leaves the
                                            // user here with the server message.
                                            getSupportDelegate().pop();
                                            ToastUtils.showLong("添加成功");
                                            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                        } else {
                                            ToastUtils.showLong(response.getMsg());
                                        }
                                    }
                                })
                                .build()
                                .post();
                        // Reset as soon as the POST is issued, before its response arrives.
                        mCount = 0;
                    }
                }
                break;
            case R.id.btn_cancel:
                getSupportDelegate().pop();
                break;
            default:
                break;
        }
    }

    /**
     * Joins the account2 ids of the selected beans with ';' and cuts the trailing separator.
     * Selecting 5 and 9 gives "5;9;" and then "5;9", and selecting none returns an empty string.
     */
    private String getSelectBean() {
        String ids = "";
        final List<TransferInfoBean> taskList = mAdapter.getData();
        for (TransferInfoBean bean : taskList) {
            if (bean.isSelect()) {
                ids += bean.getAccount2_id() + ";";
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }

        return ids;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration made in onCreate or onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
