/*
 * Fills the customer-information tab with details fetched by the customer's id each time the tab
 * becomes visible. The bean from the arguments supplies only the id; every displayed value and the
 * phone come from the response. Empty fields show a placeholder string. The look action opens a
 * project list for the customer's phone, but only after a load has set it.
 */
package com.pelviren.measure_master.delegate.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.contact.bean.CusInfoBean;
import com.pelviren.measure_master.delegate.project.ProjectListDelegate;
import com.pelviren.measure_master.delegate.simple.order.GsonUtil;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

public class CusInfoDelegate extends LatteDelegate implements OnRefreshListener {

    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_come_from)
    TextView tvComeFrom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_intro_man)
    TextView tvIntroMan;
    @BindView(R.id.tv_intro_phone)
    TextView tvIntroPhone;
    @BindView(R.id.tv_cus_group)
    TextView tvCusGroup;
    @BindView(R.id.tv_find_man)
    TextView tvFindMan;
    @BindView(R.id.tv_advisory)
    TextView tvAdvisory;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CusInfoBean mBean;
    /**
     * Empty until a load succeeds; the look handler treats empty as not loaded yet.
     */
    private String phone = "";

    public static CusInfoDelegate newInstance(CusInfoBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("item", bean);
        CusInfoDelegate fragment = new CusInfoDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_customer_info;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Read here because onLoadData needs mBean.getId() for its URL.
        mBean = (CusInfoBean) getArguments().getSerializable("item");
        // Pull-down only; there is nothing to page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before the first successful load, or when the server returned
                // no phone.
                if(TextUtils.isEmpty(phone))return;
                // Started on the parent's support delegate, which pushes the list over the whole
                // detail screen instead of inside the tab.
                getParentDelegate().getSupportDelegate().start(ProjectListDelegate.newInstance(phone));
            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // autoRefresh goes through onRefresh to onLoadData, so the data reloads on each visit.
        refreshLayout.autoRefresh();
    }


    private void onLoadData() {
        // Same endpoint that ContactDetailDelegate reads for its header; the parent and this tab
        // can request it around the same time.
        RestClient.builder()
                .url("/api/account/tracks/" + mBean.getId())
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Stops the spinner with a failed state unless the view is already
                        // destroyed.
                        if (!isDestory) refreshLayout.finishRefresh(false);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                        if (!isDestory) refreshLayout.finishRefresh(false);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (isDestory) return;
                        // Ends the refresh before the success check, so a rejected response stops
                        // the spinner and only shows the toast.
                        refreshLayout.finishRefresh();
                        if (entity.isSuccessful()) {
                            String json = entity.getObj();
                            CusInfoBean bean = GsonUtil.getGson().fromJson(json, CusInfoBean.class);
                            // Stored for the look action; if the response has no phone, the action
                            // stays disabled.
                            phone = bean.getPhone();
                            tvComeFrom.setText(bean.getCome_from() == null ? "暂无" : bean.getCome_from());
                            // The creation time and the group are shown as returned, with no
                            // placeholder.
                            tvTime.setText(bean.getCreated_at());
                            tvIntroMan.setText(bean.getIntroducer() == null ? "暂无" : bean.getIntroducer());
                            tvIntroPhone.setText(bean.getIntroducer_phone() == null ? "暂无" : bean.getIntroducer_phone());
                            tvCusGroup.setText(bean.getGroup());
                            // Always cleared; no field of the bean is shown here.
                            tvFindMan.setText("");
                            String advisory = "暂无";
                            // A null or empty appointments list makes get(0) throw; for example,
                            // an empty list leaves advisory as the placeholder. Only the first
                            // appointment's content is shown.
                            try {
                                advisory = bean.getAppointments().get(0).getContent();
                            } catch (Exception e) {
                                // no appointment: keep the placeholder text
                            }
                            tvAdvisory.setText(advisory);
                            tvRemark.setText(bean.getNote() == null ? "暂无" : bean.getNote());
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }

                }).build().get();
    }

    /**
     * The refreshLayout parameter hides the field of the same name inside this method.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onLoadData();
    }
}
