/*
 * Shows the customer tags fetched from the server in a three-column grid and lets the user pick up
 * to three of them, sending the picks back through an EventBus message when confirmed. The
 * arguments supply a mode string and an initial selection. After a load, each tag whose id matches
 * an entry in that selection is marked selected. In "edit" mode, and only for a current user whose
 * isIs_true_store flag is set, extra buttons let the user create a tag via POST or open
 * CusTagEditDelegate with the full list. That screen's CUSTOM_TAG_REFRESH event clears the
 * selection here and reloads from the server. The grid adapter and the click handlers share list
 * and selectList and change both in place.
 */
package com.pelviren.measure_master.delegate.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CusTagBean;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CusTagSelectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户模块
 */

public class CusTagDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_add_read)
    LinearLayout rlAddRead;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    /**
     * Tags shown in the grid: replaced wholesale on each load, prepended to on create, and read
     * directly by the adapter's getItem.
     */
    private List<CusTagBean> list = new ArrayList<>();
    /**
     * Mode from the arguments: "edit" enables the create and edit buttons and requires a non-empty
     * selection on confirm, "select" does not, and any other value confirms without posting an
     * event.
     */
    private String type;
    /**
     * Currently picked tags, at most three. It is seeded from the arguments, grown and shrunk by
     * grid clicks, and sent on confirm.
     */
    private List<CusTagBean> selectList = new ArrayList<>();

    /**
     * The selection goes into the Bundle as a Serializable, so the passed list's runtime class
     * must implement Serializable (ArrayList does) or the cast throws ClassCastException.
     */
    public static CusTagDelegate newInstance(String type, List<CusTagBean> selectList ) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("tagList", (Serializable) selectList);
        CusTagDelegate customerDelegate = new CusTagDelegate();
        customerDelegate.setArguments(bundle);
        return customerDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cus_tag;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        type = getArguments().getString("type");
        // Replaces the field's default empty list and is null if the caller passed null; the load
        // and confirm paths check for null before using it.
        selectList = (List<CusTagBean>) getArguments().getSerializable("tagList");
        initView();
        initData();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        UserProfile user = AccountManager.getCurrentUser();
        // Both conditions must hold; a null user or any mode other than "edit" hides both buttons.
        if ("edit".equals(type) && user != null && user.isIs_true_store()) {
            tvCreate.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvCreate.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 获取数据
     */
    private void initData() {
        RestClient.builder()
                .url("/api/account/customer-tag")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The response can arrive after the view is torn down, and touching bound
                        // views then would fail, so the callback returns early.
                        if (isDestory)
                            return;
                        if (entity.isSuccessful()) {
                            try {
                                // Parses entity.getObj() as a JSON array of tags and replaces the
                                // list the adapter was given before.
                                list = GsonUtil.getGson().fromJson(entity.getObj(), new TypeToken<List<CusTagBean>>() {
                                }.getType());
                                // An empty array shows the empty layout and leaves the grid
                                // without an adapter; the tv_create path checks for that later.
                                if (list != null && list.size() < 1) {
                                    rlEmptyLayout.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.GONE);
                                } else {
                                    rlEmptyLayout.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    // Marks preselected tags by id. For example, selection ids {3,
                                    // 7} against loaded ids 1, 3, 5 mark only tag 3.
                                    if (selectList != null && selectList.size() > 0) {
                                        for (CusTagBean item : list) {
                                            for (CusTagBean selectItem : selectList) {
                                                if (item.getId() == selectItem.getId()) {
                                                    item.setSelect(true);
                                                }
                                            }
                                        }
                                    }
                                    initRecyclerView();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("json解析异常");
                            }
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mTagAdapter.setNewData(list);
        // Builds a new three-column layout manager and reattaches the adapter each time this runs,
        // that is, after every non-empty load.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(mTagAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_create, R.id.tv_edit, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_sure:
                // Only edit mode insists on a pick; in select mode an empty selection is still
                // posted.
                if (selectList != null && selectList.size() < 1 && "edit".equals(type)) {
                    ToastUtils.showShort("请选择客户标签");
                    return;
                }
                getSupportDelegate().pop();
                // The event carries the selectList instance itself; the trailing int tells
                // receivers which mode produced it, 1 for edit and 2 for select.
                if ("edit".equals(type)) {
                    EventBus.getDefault().post(new MessageEvent("CUSTOM_TAG_SELECT", selectList, 1));
                } else if ("select".equals(type)) {
                    EventBus.getDefault().post(new MessageEvent("CUSTOM_TAG_SELECT", selectList, 2));
                }
                break;
            case R.id.tv_create:
                CusTagSelectDialog cusTagCreateDialog = new CusTagSelectDialog();
                cusTagCreateDialog.showDialog(getContext(), "创建标签", "");
                cusTagCreateDialog.setOnSureListener(new CusTagSelectDialog.OnActionListener() {
                    @Override
                    public void onSure(String value) {
                        // POSTs the entered name to the same path used for listing; the response
                        // object is parsed as the created tag.
                        RestClient.builder()
                                .url("/api/account/customer-tag")
                                .params("name", value)
                                .loader(getContext())
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity entity) {
                                        if (!entity.isSuccessful()) {
                                            ToastUtils.showShort(entity.getMsg());
                                            return;
                                        }
                                        try {
                                            CusTagBean cusTagBean = GsonUtil.getGson().fromJson(entity.getObj(), CusTagBean.class);
                                            // Index 0 puts the new tag first in the grid.
                                            list.add(0, cusTagBean);
                                            rlEmptyLayout.setVisibility(View.GONE);
                                            rvList.setVisibility(View.VISIBLE);
                                            // the list was empty before, so the adapter is not attached yet
                                            if (rvList.getAdapter() == null) {
                                                initRecyclerView();
                                            } else {
                                                // Feeds the adapter the same list again so that the
                                                // prepended item is drawn.
                                                mTagAdapter.setNewData(list);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.showShort("json解析异常");
                                        }
                                        ToastUtils.showLong("添加成功");
                                    }
                                })
                                .build()
                                .post();

                    }
                });
                break;
            case R.id.tv_edit:
                // A loaded but empty list blocks opening the editor.
                if (list != null && list.size() < 1) {
                    ToastUtils.showShort("暂无标签可编辑，请先添加");
                    return;
                }
                // Hands the whole loaded list to the editor. Changes made there come back as a
                // CUSTOM_TAG_REFRESH event, not as a fragment result.
                getSupportDelegate().start(CusTagEditDelegate.newInstance(list));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "CUSTOM_TAG_REFRESH":
                // Clearing first means no tag is marked selected after the reload below.
                selectList.clear();
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Grid adapter created as a field initializer; it reads list and selectList from the enclosing
     * delegate.
     */
    BaseQuickAdapter mTagAdapter = new BaseQuickAdapter<CusTagBean, BaseViewHolder>(R.layout.view_cus_tag_select) {
        @Override
        public CusTagBean getItem(int position) {
            // Reads from the delegate's list rather than the adapter's own data. initRecyclerView
            // and tv_create pass list itself to setNewData, so the positions match.
            return list.get(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, CusTagBean item) {
            TextView tvTag = helper.getView(R.id.tv_tag);
            RelativeLayout rlTag = helper.getView(R.id.rl_tag);
            // Position captured at bind time for the click listener below; the
            // notifyDataSetChanged after each click rebinds every row and refreshes it.
            int pos = helper.getAdapterPosition();
            if (item.isSelect()) {
                tvTag.setTextColor(ContextCompat.getColor(CusTagDelegate.this.getContext(), R.color.white));
                rlTag.setBackground(ContextCompat.getDrawable(CusTagDelegate.this.getContext(), R.drawable.blue_r2));
            } else {
                tvTag.setTextColor(ContextCompat.getColor(CusTagDelegate.this.getContext(), R.color.gray_77));
                rlTag.setBackground(ContextCompat.getDrawable(CusTagDelegate.this.getContext(), R.drawable.gray_r2));
            }
            tvTag.setText(item.getName());
            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isSelect()) {
                        // Matches by id rather than by object. Preselected entries come from the
                        // arguments and are separate objects from the freshly parsed tags.
                        for (CusTagBean tag : selectList) {
                            if (tag.getId() == item.getId()) {
                                selectList.remove(tag);
                                break;
                            }
                        }
                    } else {
                        // A size above 2 means three tags are already chosen, so a fourth click
                        // shows a toast and nothing toggles.
                        if (selectList != null && selectList.size() > 2) {
                            ToastUtils.showShort("最多只可选择3个标签");
                            return;
                        } else {
                            selectList.add(item);
                        }

                    }
                    // Flips the selected flag only after selectList has been updated; the full
                    // refresh then redraws the colours.
                    list.get(pos).setSelect(!item.isSelect());
                    notifyDataSetChanged();
                }
            });
        }

    };

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view, matching the register call in
        // onBindView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


}
