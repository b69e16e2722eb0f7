/*
 * Edits how a project is shared. There is one setting per role, and each setting has an access
 * duration and a set of visible information keys. On bind, the screen registers on EventBus, fills
 * three fixed duration options and loads the visible-info catalogue. Only after that request
 * succeeds does it load the project's role settings, so the two requests always run in that order.
 * The default role's id, duration and visible keys fill roleId, selectedTime and visibleList. The
 * role, duration and info grid click handlers keep those fields and the is_default flags in step.
 * Save PATCHes them for roleId, then pops the screen and posts SHARE_SETTING_SHOW.
 */
package com.pelviren.measure_master.delegate.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.share.adapter.GridViewInfoAdapter;
import com.pelviren.measure_master.delegate.share.adapter.GridViewRoleAdapter;
import com.pelviren.measure_master.delegate.share.bean.ShareInfoBean;
import com.pelviren.measure_master.delegate.share.bean.ShareRoleTimeBean;
import com.pelviren.measure_master.delegate.share.bean.ShareSettingBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareSettingDelegate extends LatteDelegate {

    @BindView(R.id.gridView_duration)
    MyGridView gridViewDuration;
    @BindView(R.id.gridView_information)
    MyGridView gridViewInformation;
    @BindView(R.id.gridView_role)
    MyGridView gridViewRole;
    /**
     * Role settings as returned by the server. Its role names are matched by string equality
     * against the names shown in roleList.
     */
    private List<ShareSettingBean> list = new ArrayList<>();
    /**
     * Catalogue of visible-information options. Each option's is_default flag drives its selected
     * state in the info grid.
     */
    private List<ShareInfoBean> infoList = new ArrayList<>();
    private List<ShareRoleTimeBean> roleList = new ArrayList<>();
    /**
     * The three fixed duration options. Their names are compared with each setting's duration
     * string to decide which one is selected.
     */
    private List<ShareRoleTimeBean> durationList = new ArrayList<>();
    private GridViewRoleAdapter roleAdapter, timeAdapter;
    private GridViewInfoAdapter shareAdapter;
    /**
     * Id of the currently selected role setting. Save builds its PATCH URL from it.
     */
    private int roleId;
    /**
     * Keys sent on save as visible_information[n]. Save is refused when this is null or empty.
     */
    private List<String> visibleList = new ArrayList<>();
    /**
     * Name of the chosen duration, for example "day". If it stays empty, save shows a toast and
     * sends nothing.
     */
    private String selectedTime;
    private String projectId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting_share;
    }

    /**
     * Puts projectId into the fragment arguments, and onBindView reads it back to load the share
     * settings for that project.
     */
    public static ShareSettingDelegate newInstance(String projectId) {
        Bundle bundle = new Bundle();
        ShareSettingDelegate fragment = new ShareSettingDelegate();
        bundle.putString("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        projectId = getArguments().getString("projectId");
        addTimeList();
        initInfo();
    }

    /**
     * All three options start unselected. initData, and later role clicks, mark the one whose name
     * equals the role's duration.
     */
    private void addTimeList() {
        ShareRoleTimeBean bean = new ShareRoleTimeBean();
        ShareRoleTimeBean bean1 = new ShareRoleTimeBean();
        ShareRoleTimeBean bean2 = new ShareRoleTimeBean();
        bean.setName("permanent");
        bean.setIs_default(0);
        bean1.setName("day");
        bean1.setIs_default(0);
        bean2.setName("access");
        bean2.setIs_default(0);
        durationList.add(bean);
        durationList.add(bean1);
        durationList.add(bean2);
    }

    private void initInfo() {
        RestClient.builder()
                .url("/api/account/share-project-info-list")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            infoList = JSONArray.parseArray(entity.getObj(), ShareInfoBean.class);
                            // At least two catalogue entries are required. With zero or one entry,
                            // or an unparsable body, only a toast is shown and the role settings
                            // are never requested.
                            if (infoList != null && infoList.size() > 1) {
                                initData();
                            } else {
                                ToastUtils.showShort("获取数据失败，请稍后重试");
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    private void initData() {
        RestClient.builder()
                .url("/api/account/share-project")
                .params("project_id", projectId)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            list = JSONArray.parseArray(entity.getObj(), ShareSettingBean.class);
                            // Same rule as the catalogue: fewer than two settings shows a toast
                            // and builds no grids.
                            if (list != null && list.size() > 1) {
                                // Adds one role chip per setting, in server order, each selected
                                // according to the setting's is_default. If several settings are
                                // marked default, roleId, visibleList, selectedTime and the
                                // duration marks end up holding the values of the last such
                                // setting.
                                for (ShareSettingBean bean : list) {
                                    ShareRoleTimeBean rtBean = new ShareRoleTimeBean();
                                    if (bean.getIs_default() == 1) {
                                        roleId = bean.getId();
                                        visibleList = bean.getVisible_information();
                                        selectedTime = bean.getDuration();
                                        rtBean.setIs_default(1);
                                    } else {
                                        rtBean.setIs_default(0);
                                    }
                                    rtBean.setName(bean.getRole());
                                    roleList.add(rtBean);
                                    // Duration matching is by exact name. For example, a default
                                    // setting with duration "day" marks only the second option.
                                    if (bean.getIs_default() == 1) {
                                        for (ShareRoleTimeBean time : durationList) {
                                            if (time.getName().equals(bean.getDuration())) {
                                                time.setIs_default(1);
                                            } else {
                                                time.setIs_default(0);
                                            }
                                        }
                                    }
                                }
                                // Build the grids only for the first role marked as default
                                for (ShareSettingBean bean : list) {
                                    // When no setting is marked default, none of the three grids
                                    // is built, and roleId and selectedTime keep their initial
                                    // values.
                                    if (bean.getIs_default() == 1) {
                                        initRoleGridView();
                                        initTimeGridView();
                                        initGridView(bean.getVisible_information());
                                        break;
                                    }
                                }
                            } else {
                                ToastUtils.showShort("获取数据失败，请稍后重试");
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Single-choice grid: a click marks only the clicked option and records its name in
     * selectedTime. The other options are cleared.
     */
    private void initTimeGridView() {
        timeAdapter = new GridViewRoleAdapter(getContext(), durationList, 2);
        gridViewDuration.setAdapter(timeAdapter);
        gridViewDuration.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                for (int index = 0; index < durationList.size(); index++) {
                    if (index == position) {
                        selectedTime = durationList.get(index).getName();
                        durationList.get(index).setIs_default(1);
                    } else {
                        durationList.get(index).setIs_default(0);
                    }
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * A role click marks only that chip, then finds the setting whose role equals the chip's name.
     * It copies that setting's id, visible keys and duration into the fields, re-marks the
     * duration grid and rebuilds the info grid. Every other setting gets is_default 0.
     */
    private void initRoleGridView() {
        roleAdapter = new GridViewRoleAdapter(getContext(), roleList, 1);
        gridViewRole.setAdapter(roleAdapter);
        gridViewRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String selectRole = "";
                for (int index = 0; index < roleList.size(); index++) {
                    if (index == position) {
                        selectRole = roleList.get(index).getName();
                        roleList.get(index).setIs_default(1);
                    } else {
                        roleList.get(index).setIs_default(0);
                    }
                }
                roleAdapter.notifyDataSetChanged();
                for (ShareSettingBean bean : list) {
                    if (bean.getRole().equals(selectRole)) {
                        bean.setIs_default(1);
                        roleId = bean.getId();
                        visibleList = bean.getVisible_information();
                        selectedTime = bean.getDuration();
                        for (ShareRoleTimeBean rtBean : durationList) {
                            if (rtBean.getName().equals(bean.getDuration())) {
                                rtBean.setIs_default(1);
                            } else {
                                rtBean.setIs_default(0);
                            }
                        }
                        timeAdapter.notifyDataSetChanged();
                        // This rebuilds the info adapter and its click listener for the newly
                        // chosen role's keys. The loop that follows recomputes the same flags and
                        // refreshes that new adapter.
                        initGridView(bean.getVisible_information());
                        for (int h = 0; h < infoList.size(); h++) {
                            if (bean==null){
                                return;
                            }
                            if (bean.getVisible_information().contains(infoList.get(h).getValue())) {
                                infoList.get(h).setIs_default(1);
                            } else {
                                infoList.get(h).setIs_default(0);
                            }
                        }
                        shareAdapter.notifyDataSetChanged();
                    } else {
                        bean.setIs_default(0);
                    }
                }
            }
        });
    }

    /**
     * Marks each catalogue entry whose value is in the given keys, then installs a fresh adapter
     * and listener. Inside the listener, visibleList refers to this parameter, not the field of
     * the same name, while save reads the field.
     */
    private void initGridView(final List<String> visibleList) {
        for (int h = 0; h < infoList.size(); h++) {
            if (visibleList.contains(infoList.get(h).getValue())) {
                infoList.get(h).setIs_default(1);
            } else {
                infoList.get(h).setIs_default(0);
            }
        }
        shareAdapter = new GridViewInfoAdapter(getContext(), infoList);
        gridViewInformation.setAdapter(shareAdapter);
        gridViewInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The "all" key is exclusive. Choosing any other key clears "all" from both the
                // flags and the list, and tapping an already selected key removes it. For example,
                // a list of [all] followed by a tap on "phone" gives [phone]. Tapping "all" resets
                // the list to [all] and, if "all" was not already selected, unmarks every other
                // entry.
                int isDefault = infoList.get(position).getIs_default();
                String selectKey = infoList.get(position).getValue();
                if (!TextUtils.equals(selectKey, "all")) {
                    for (ShareInfoBean bean : infoList) {
                        if (bean.getValue().equals("all")) {
                            bean.setIs_default(0);
                            break;
                        }
                    }
                    if (isDefault == 1) {
                        Iterator<String> iterator = visibleList.iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (key.equals("all") || key.equals(selectKey)) {
                                iterator.remove();
                            }
                        }
                        infoList.get(position).setIs_default(0);
                    } else {
                        Iterator<String> iterator = visibleList.iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (key.equals("all")) {
                                iterator.remove();
                            }
                        }
                        // Only reached when the entry was unselected, so a key that is already
                        // selected is not added a second time through this branch.
                        visibleList.add(infoList.get(position).getValue());
                        infoList.get(position).setIs_default(1);
                    }
                } else {
                    visibleList.clear();
                    visibleList.add(selectKey);
                    if (isDefault != 1) {
                        for (ShareInfoBean bean : infoList) {
                            if (bean.getValue().equals("all")) {
                                bean.setIs_default(1);
                            } else {
                                bean.setIs_default(0);
                            }
                        }
                    }
                }
                shareAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            getSupportDelegate().pop();
        } else if (id == R.id.tv_save) {
            // Both checks run before any request is built, so an incomplete selection only shows a
            // toast.
            if (TextUtils.isEmpty(selectedTime)) {
                ToastUtils.showShort("请选择访问时长");
                return;
            }
            if (visibleList == null || visibleList.size() < 1) {
                ToastUtils.showShort("请选择可见信息");
                return;
            }
            // An insertion-ordered map keeps the indexed keys in list order. For example, duration
            // "day" with keys [name, phone] gives duration=day, visible_information[0]=name,
            // visible_information[1]=phone.
            LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
            valueMap.put("duration", selectedTime);
            for (int n = 0; n < visibleList.size(); n++) {
                valueMap.put("visible_information" + "[" + n + "]", visibleList.get(n));
            }
            LinkedRestClient.builder()
                    .url("/api/account/share-project/" + roleId)
                    .params(valueMap)
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                // The screen pops before the event is posted. A server rejection
                                // keeps the screen open and shows the server message.
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("SHARE_SETTING_SHOW", null));
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .linkedbuilder()
                    .patch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onBindView, before the parent class tears the view down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Closes this delegate itself and returns true, so the back press is treated as handled.
        finishDelegate();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
