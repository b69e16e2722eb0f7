/*
 * Shows a dialog that lists the user's friends, minus the people already on the project, lets
 * several be ticked, and hands their account ids joined by ';' to an OnActionListener. Each show()
 * first loads the project's participants, then the friends list, removes the participants from the
 * friends and refreshes the adapter, which shares the taskList object with the dialog. Searching
 * from the keyboard reruns the friends request with a keyword and applies the same filtering. The
 * selected count under the list comes from EventBus messages, received only while the dialog is
 * attached to its window, and mCount goes back to 0 when the dialog leaves its window or a search
 * returns.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMultipleParicipantDialog extends Dialog implements View.OnClickListener {

    //接口回调
    public interface OnActionListener{
        /**
         * Called once per confirm with stageId in the first slot, the selected account ids joined
         * by ';' in the second, and null for the last two arguments.
         */
        void addParticipant(String projectId , String participantUid , String permissionType,String challengerOne);
    }

    private Context mContext;
    private LatteDelegate mDelegate;
    private TextView tvSure, tvCancel, tvCount;
    private RecyclerView mRecyclerView;
    private EditText etName;
    private TransferToAdapter mAdapter;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place, so the adapter
     * always sees this same object.
     */
    private List<TransferInfoBean> taskList = new ArrayList<>();

    private String stageId;
    /**
     * Participants already on the project, null until the participants request succeeds; while it
     * is null, filter leaves the friends list unchanged.
     */
    private List<OperatorParticipantBean> personList;
    /**
     * Count shown in tvCount; set only from EventBus messages and reset to 0 on cancel, confirm,
     * detach and each search response.
     */
    private int mCount = 0;
    private OnActionListener listener;
    private String projectId;

    public AddMultipleParicipantDialog(LatteDelegate mDelegate) {
        super(mDelegate.getContext(), R.style.normal_dialog);
        this.mContext = mDelegate.getContext();
        this.mDelegate = mDelegate;
    }

    /**
     * Must be called before show(), since the participants URL is built from projectId; stageId is
     * handed back to the listener on confirm.
     */
    public void setProjectBean(ProjectBean bean , String stageId){
        this.stageId = stageId;
        projectId = bean.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog runs onCreate inside the first super.show(), so views and the adapter exist by
        // the time show() calls initData.
        super.onCreate(savedInstanceState);
        initView();
        initRecyclerView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_multiple_participant, null);
        tvSure = contentView.findViewById(R.id.tv_sure);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        mRecyclerView = contentView.findViewById(R.id.rv_list);

        etName = contentView.findViewById(R.id.et_search);
        tvCount = contentView.findViewById(R.id.tv_count);

        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; any other action returns
                // false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideSoftInput(etName);
                    String searchKey = etName.getText().toString().trim();
                    doSearch(searchKey);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the request params: a blank or empty trimmed keyword leaves the map empty, so the
     * friends request is sent with no keyword parameter.
     */
    private void doSearch(String searchKey) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(searchKey)){
            params.put("keyword",searchKey);
        }
        RestClient.builder()
                .url("api/account/friends")
                .loader(getContext())
                .params(params)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The count is reset before the success check, so tvCount shows 0 even
                        // when the response reports an error.
                        mCount = 0;
                        tvCount.setText("已选择"+mCount+"人");
                        if (entity.isSuccessful()){
                            List<TransferInfoBean> friends = JSONArray.parseArray(entity.getObj(), TransferInfoBean.class);
                            // Entries with a null account2 are dropped before they are copied into
                            // taskList.
                            filterList(friends);
                            taskList.clear();
                            if (friends != null && friends.size() >0){
                                taskList.addAll(friends);
                            }
                            // filter works in place and returns the list it was given, so taskList
                            // still points at the adapter's list; it removes the participants
                            // loaded on the last show().
                            taskList = filter(taskList,personList);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Removes, in place, every friend whose getAccount2() is null; stepping i back after a removal
     * rechecks the element that slid into that slot. Example: [A, x, y, B] with x and y null
     * removes x at i=1, then y, again at i=1, leaving [A, B].
     */
    private void filterList(List<TransferInfoBean> friends) {
        if (friends != null && friends.size()>0){
            for (int i = 0; i < friends.size(); i++) {
                if (friends.get(i).getAccount2() == null){
                    friends.remove(i);
                    i--;
                }
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new TransferToAdapter(R.layout.item_task_to, taskList);
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are handled by PeopleAddMultipleItemListener, built from the hosting delegate.
        mRecyclerView.addOnItemTouchListener(PeopleAddMultipleItemListener.create(mDelegate));
    }

    /**
     * 初始化数据：先获取项目已有参与人，再获取好友列表并过滤掉已有参与人
     */
    private void initData(){
        // Shows the current count before any data arrives; it is 0 unless an event arrived while
        // the dialog was off its window.
        tvCount.setText("已选择"+mCount+"人");
        getAlreadyParticipant();
    }

    /**
     * The friends request starts only after this one succeeds, so filter always has the
     * participants; an unsuccessful response shows its message and the list keeps its previous
     * contents.
     */
    private void getAlreadyParticipant() {
        RestClient.builder()
                .url("api/account/projects/"+projectId+"/project-participants")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            personList = JSONArray.parseArray(entity.getObj(), OperatorParticipantBean.class);
                            getFriendList();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                }).build().get();
    }

    /**
     * Same processing as a search response but without a keyword and without resetting the count.
     */
    private void getFriendList() {
        RestClient.builder()
                .url("api/account/friends")
                .loader(mContext)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()){
                            List<TransferInfoBean> friends = JSONArray.parseArray(entity.getObj(), TransferInfoBean.class);
                            filterList(friends);
                            taskList.clear();
                            if (friends != null && friends.size() >0){
                                taskList.addAll(friends);
                            }
                            taskList = filter(taskList,personList);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Delivered on the main thread, which the TextView update needs; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type){
            case "OPERATOR_MULTIPLE_PEOPLE":
                // For this type the event payload is cast to int, so it must be an Integer.
                mCount = (int) messageEvent.getObj();
                tvCount.setText("已选择"+mCount+"人");
                break;
        }
    }

    /**
     * Removes from friends, in place, each account whose getAccount2_id() equals a participant id,
     * and returns the same list. If either list is null or empty, friends is returned untouched.
     */
    private List<TransferInfoBean> filter(List<TransferInfoBean> friends,
                                          List<OperatorParticipantBean> persons){
        if (friends == null || friends.size() == 0 || persons == null || persons.size() == 0){
            return friends;
        }
        List<String> ids = new ArrayList<>();
        for (OperatorParticipantBean bean : persons){
            ids.add(bean.getParticipant_id());
        }
        for (int i=0;i<friends.size();++i){
            TransferInfoBean account = friends.get(i);
            // Example: ids ["7"], friends [a(5), b(7), c(9)]; at i=1 b is removed and i drops back
            // to 0, then i=1 checks c, which stays, leaving [a, c].
            if (ids.contains(account.getAccount2_id())){
                friends.remove(account);
                --i;
            }
        }
        return friends;
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering here pairs with the register in onAttachedToWindow, so each show and
        // dismiss cycle registers with EventBus exactly once.
        mCount = 0;
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void show() {
        // Window setup comes after super.show() because the window and its views are ready only
        // once the dialog has been created.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        //设置参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        // Runs on every show(), so participants and friends are fetched again each time the dialog
        // opens.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                mCount = 0;
                dismiss();
                break;
            case R.id.tv_sure:
                List<TransferInfoBean> accounts = mAdapter.getData();
                // An empty adapter list shows a "no participants chosen" toast and keeps the
                // dialog open.
                if (accounts != null && accounts.size() !=0){
                    //获取选中的参与人
                    String participantUid = getSelectBean();
                    // Nothing ticked shows a toast and keeps the dialog open; the dialog closes
                    // only after a non-empty selection is passed on.
                    if (TextUtils.isEmpty(participantUid)){
                        ToastUtils.showLong("请选择要添加的参与人");
                    }else{
                        if (listener != null){
                            listener.addParticipant(stageId,participantUid,null,null);
                        }
                        mCount = 0;
                        dismiss();
                    }
                }else{
                    ToastUtils.showLong("你还没有选择参与人");
                }
                break;
        }
    }

    /**
     * Joins the account ids of all selected rows with ';' and cuts the trailing separator.
     * Example: selected ids 3 and 8 give "3;8;", then "3;8"; with nothing selected it returns "".
     */
    private String getSelectBean(){
        String data = "";
        List<TransferInfoBean> accounts = mAdapter.getData();
        for (TransferInfoBean bean : accounts){
            if (bean.isSelect()){
                data += bean.getAccount2_id()+";";
            }
        }
        if (!TextUtils.isEmpty(data)){
            data = data.substring(0,data.length()-1);
        }
        return data;
    }

    /**
     * The listener is optional; confirm still closes the dialog when it is null.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
