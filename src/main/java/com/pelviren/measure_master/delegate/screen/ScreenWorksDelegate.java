/*
 * Loads the account's works from the panorama site into a tick list and turns the ticks either
 * into server links or into one picked work. onBindView reuses a panorama login the SDK still
 * holds or signs in first, and then loadWorks fills mAdapter. The list, the click handler and
 * linkWorks all share linkedIds, which onCreate builds from roomList and which marks works already
 * tied to the project. Linking sends one request at a time, and each starts only after the one
 * before it succeeds.
 */
package com.pelviren.measure_master.delegate.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.screen.bean.ScreenWorksBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.RedRoomBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.smart.panorama.PanoPublishUtils;
import com.smart.panorama.callback.LoginCallback;
import com.smart.panorama.callback.WorkCallback;
import com.smart.panorama.model.LoginInfo;
import com.smart.panorama.model.LoginRequest;
import com.smart.panorama.model.WorkRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The panorama works of the account on the panorama site. Type 1 (from ScreenChoiceDelegate)
 * links the ticked works to the project as panoramas, like AllScreenDelegate does for a link;
 * works already in roomList start ticked and are not sent again. Type 2 (from
 * SettingDoorDelegate) picks one work and hands it back with SCREEN_SETTING.
 */
public class ScreenWorksDelegate extends LatteDelegate {
    @BindView(R.id.rv_works)
    RecyclerView rvWorks;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Holds 1 or 2 from the arguments and decides between multi-tick linking and single picking,
     * in both the adapter and onClick.
     */
    private int type;
    private String projectId;
    /**
     * Holds the panorama ids already linked to the project. It starts from roomList and grows as
     * linkWorks succeeds. Works in it stay ticked, cannot be unticked in type 1 and are never
     * posted again.
     */
    private final List<String> linkedIds = new ArrayList<>();

    /**
     * Passes no project id and no rooms, so linkedIds starts empty.
     */
    public static ISupportFragment newInstance(int type) {
        return newInstance(type, null, null);
    }

    /**
     * roomList is cast to Serializable, so it must be an ArrayList or another serializable list.
     */
    public static ISupportFragment newInstance(int type, String projectId, List<RedRoomBean> roomList) {
        ScreenWorksDelegate fragment = new ScreenWorksDelegate();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("projectId", projectId);
        args.putSerializable("roomList", (Serializable) roomList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built through newInstance, which always sets these
        // arguments.
        type = getArguments().getInt("type");
        projectId = getArguments().getString("projectId");
        List<RedRoomBean> roomList = (List<RedRoomBean>) getArguments().getSerializable("roomList");
        // roomList is null when the one-argument newInstance was used, and then no work is
        // pre-linked.
        if (roomList != null) {
            for (RedRoomBean room : roomList) {
                linkedIds.add(room.getPanorama_id());
            }
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_screen_works;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        rvWorks.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached empty; loadWorks later replaces its data.
        rvWorks.setAdapter(mAdapter);
        // When the SDK still holds a login, its token is used directly and oauthLogin is skipped.
        if (PanoPublishUtils.getLoginInfo() != null) {
            loadWorks(PanoPublishUtils.getLoginInfo().getToken());
            return;
        }
        UserProfile userProfile = AccountManager.getCurrentUser();
        // With no current user there is no phone or name to sign in with, so the list stays empty.
        if (userProfile == null) {
            ToastUtils.showLong("用户信息错误，请稍后重试");
            return;
        }
        // Same account as ScreenListDelegate signs in with: the shop owner's unless this is a
        // real store or an agency.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAccessKey("PANO_ACCESS_KEY_PLACEHOLDER");
        if (!userProfile.isIs_true_store() && userProfile.getIs_agency() != 1) {
            loginRequest.setPhone(userProfile.getFather().getPhone());
            loginRequest.setName(userProfile.getFather().getName());
        } else {
            loginRequest.setPhone(userProfile.getPhone());
            loginRequest.setName(userProfile.getName());
        }
        PanoPublishUtils.oauthLogin(loginRequest, new LoginCallback() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                loadWorks(loginInfo.getToken());
            }

            @Override
            public void onFailed(String s) {
                ToastUtils.showLong("" + s);
            }
        });
    }

    private void loadWorks(String token) {
        PanoPublishUtils.getPanoWork(token, 1, 100, new WorkCallback() {
            @Override
            public void onSuccess(List<WorkRecord> records) {
                // When isDestory is set the reply is dropped, so neither mAdapter nor tvEmpty is
                // touched.
                if (isDestory) {
                    return;
                }
                List<ScreenWorksBean> list = new ArrayList<>();
                // A null record list is handled like an empty one: the list is cleared and tvEmpty
                // is shown.
                if (records != null) {
                    for (WorkRecord record : records) {
                        ScreenWorksBean bean = new ScreenWorksBean();
                        bean.setWorkRecord(record);
                        // Works whose id is in linkedIds start ticked. For example, with roomList
                        // ids A and B and records A and C, A starts ticked and C starts unticked.
                        bean.setSelect(linkedIds.contains(record.getId()));
                        list.add(bean);
                    }
                }
                mAdapter.setNewData(list);
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showLong("" + msg);
            }
        });
    }

    /**
     * Declared as a field, so it exists before onBindView attaches it. As an inner class it reads
     * this fragment's type and linkedIds.
     */
    private final BaseQuickAdapter<ScreenWorksBean, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<ScreenWorksBean, BaseViewHolder>(R.layout.view_screen_list_item) {
        @Override
        protected void convert(BaseViewHolder helper, ScreenWorksBean item) {
            WorkRecord record = item.getWorkRecord();
            Glide.with(mContext).load(record.getThumb_path()).into((ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_project_name, record.getName());
            helper.setText(R.id.tv_update_time, TextUtils.isEmpty(record.getCustomer_name()) ? "" : record.getCustomer_name());
            CheckBox checkBox = helper.getView(R.id.checkbox);
            checkBox.setChecked(item.isSelect());
            helper.getView(R.id.rl_select).setOnClickListener(v -> {
                // Type 2 behaves like radio buttons: only the clicked item ends up ticked. For
                // example, ticking C after B unticks B.
                if (type == 2) {
                    for (ScreenWorksBean bean : getData()) {
                        bean.setSelect(bean == item);
                    }
                } else if (!linkedIds.contains(record.getId())) {
                    item.setSelect(!item.isSelect());
                }
                // The whole list is redrawn because in type 2 other rows' ticks change as well.
                notifyDataSetChanged();
            });
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // Only ticked works not in linkedIds are collected. In type 1, pressing sure with
                // only pre-linked works ticked therefore leaves picked empty and shows the toast.
                List<ScreenWorksBean> picked = new ArrayList<>();
                for (ScreenWorksBean bean : mAdapter.getData()) {
                    if (bean.isSelect() && !linkedIds.contains(bean.getWorkRecord().getId())) {
                        picked.add(bean);
                    }
                }
                if (picked.isEmpty()) {
                    ToastUtils.showLong("请选择全景作品");
                    return;
                }
                // In type 2, picked holds at most one work: a click unticks every other work, and
                // pre-ticked works are filtered out as already linked.
                if (type == 2) {
                    getSupportDelegate().pop();
                    EventBus.getDefault().post(new MessageEvent("SCREEN_SETTING", picked.get(0)));
                } else {
                    // The chain starts at index 0.
                    linkWorks(picked, 0);
                }
                break;
        }
    }

    /**
     * Posts the picked works one after another; after the last one this screen closes and the
     * project detail reloads.
     */
    private void linkWorks(List<ScreenWorksBean> picked, int index) {
        // This is reached only after every post has succeeded. For example, three picked works end
        // here at index 3.
        if (index == picked.size()) {
            ToastUtils.showLong("关联成功");
            getSupportDelegate().pop();
            // The first event is for any other listening screen to close, and the second makes the
            // project detail reload.
            EventBus.getDefault().post(new MessageEvent("SCREEN_CLOSE", null));
            EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
            return;
        }
        WorkRecord record = picked.get(index).getWorkRecord();
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/panoramas")
                .params("project_id", projectId)
                .params("name", record.getName())
                .params("src", record.getThumb_path())
                .params("url", record.getPano_url())
                .params("panorama_id", record.getId())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // On success the id joins linkedIds before the next call. If a later post
                        // then fails and the user taps sure again, works already linked are
                        // skipped. For example, with A, B and C picked and B failing, the retry
                        // sends only B and C.
                        if (response.isSuccessful()) {
                            linkedIds.add(record.getId());
                            linkWorks(picked, index + 1);
                        } else {
                            // A failed reply stops the chain here and the screen stays open; works
                            // linked so far remain linked.
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                })
                .build().post();
    }
}
