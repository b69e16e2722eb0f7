/*
 * Shows a read-only summary of one cave record: its total area, picture count and edit count, who
 * created it and when, and who last edited it and when. The caller passes the record in through
 * setCaveBeanSimple. When the view is bound, onBindView reads the current user and a stored
 * tourist flag, then initView fills the text views once. In tourist mode, or when no record was
 * set, initView leaves the views untouched.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBeanSimple;

public class CavesPagesChildMsgDelegate extends LatteDelegate {


    @BindView(R.id.tv_cave_area)
    TextView tvArea;

    @BindView(R.id.tv_img_num)
    TextView tvImgNum;

    @BindView(R.id.tv_edit_num)
    TextView tvEditNmu;

    @BindView(R.id.tv_create_name)
    TextView tvCreateName;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.tv_edit_name)
    TextView tvEditName;

    @BindView(R.id.tv_edit_time)
    TextView tvEditTime;

    private UserProfile mUser;
    private boolean isTourist;

    private CaveBeanSimple caveBeanSimple;

    @Override
    public Object setLayout() {
        return R.layout.delegate_cavespages_msg;
    }

    public static CavesPagesChildMsgDelegate newInstance() {

        Bundle args = new Bundle();

        CavesPagesChildMsgDelegate fragment = new CavesPagesChildMsgDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The record must be set before onBindView runs, because initView reads it only at bind time
     * and nothing refreshes the views later.
     */
    public void setCaveBeanSimple(CaveBeanSimple caveBean) {
        this.caveBeanSimple = caveBean;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The current user is used only as the fallback name when the record has no usable creator
        // name.
        mUser = AccountManager.getCurrentUser();
        // A missing preference key counts as tourist, so by default the record details are not
        // shown.
        isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);

        getArguments();
        initView();
    }

    private void initView() {
        if (!isTourist) {
            if (caveBeanSimple != null) {

                // The area gets a square-metre suffix appended by string concatenation, so a value
                // of 12.5 is shown as "12.5㎡".
                tvArea.setText(caveBeanSimple.getCave_total_area() + "㎡");

                //设置图片的数量
                if (caveBeanSimple.getCave_detail() == null) {
                    // A null detail list is shown as zero pictures; otherwise the list size is the
                    // picture count.
                    tvImgNum.setText("0");
                } else {
                    tvImgNum.setText(String.valueOf(caveBeanSimple.getCave_detail().size()));
                }
                //设置编辑总次数
                tvEditNmu.setText(caveBeanSimple.getEdit_count());

                //填充创建者信息
                tvCreateName.setText(caveBeanSimple.getCreator() != null && !TextUtils.isEmpty(caveBeanSimple.getCreator().getName()) ? caveBeanSimple.getCreator().getName() : mUser.getName());
                tvCreateTime.setText(caveBeanSimple.getCreated_at());

                // An updater, when present, supplies the last-editor name and the update time.
                if (caveBeanSimple.getUpdater() != null) {
                    tvEditName.setText(caveBeanSimple.getUpdater().getName());
                    tvEditTime.setText(caveBeanSimple.getUpdated_at());

                } else {
                    // Without an updater, the creator is shown as the last editor together with
                    // the creation time. The name falls back to the current user's name when the
                    // creator is null or has an empty name, which is the same rule used for the
                    // creator line above.
                    tvEditName.setText(caveBeanSimple.getCreator() != null && !TextUtils.isEmpty(caveBeanSimple.getCreator().getName()) ? caveBeanSimple.getCreator().getName() : mUser.getName());
                    tvEditTime.setText(caveBeanSimple.getCreated_at());

                }

            }

        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick(R.id.tv_cave_area)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cave_area:
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

}
