package com.pelviren.measure_master.delegate.projectDetail;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.delegate.projectDetail.view.CaveListView;
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveListBean;
import com.pelviren.measure_master.model.CoordinateBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.util.TaskToUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;
    @BindView(R.id.rl_project_state)
    LinearLayout rlProjectState;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_sync1)
    TextView tvSync1;
    @BindView(R.id.ll_list)
    LinearLayout llCaveList;
    @BindView(R.id.tv_come_from)
    TextView tvComeFrom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_intent_product)
    TextView tvIntentProduct;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.tv_manager_phone)
    TextView tvManagerPhone;
    @BindView(R.id.iv_manager_call)
    ImageView ivManagerCall;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_connect_name)
    TextView tvConnectName;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_project_introducer_name)
    TextView tvProjectIntroducerName;
    @BindView(R.id.tv_project_introducer_phone)
    TextView tvProjectIntroducerPhone;
    @BindView(R.id.iv_project_introducer_call)
    ImageView ivProjectIntroducerCall;
    @BindView(R.id.tv_project_manager_name)
    TextView tvProjectManagerName;
    @BindView(R.id.tv_project_phone)
    TextView tvProjectPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_project_call)
    ImageView ivProjectCall;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.introducer_text)
    TextView introducer_text;

    @BindView(R.id.tv_project_opposite_name)
    TextView tvProjectOppositeName;
    @BindView(R.id.tv_project_opposite_phone)
    TextView tvProjectOppositePhone;
    @BindView(R.id.iv_project_opposite_call)
    ImageView ivProjectOppositeCall;
    ProjectBean mBean;
    ProjectLocalBeanList mBeanLocal;
    private UserProfile mUser;

    private String userType;
    private String ID;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_project_no)
    TextView tv_project_no;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.cai_ly)
    LinearLayout caiLy;
    @BindView(R.id.cai_name)
    TextView cai_name;

    private List<CaveBean> caveList;
    private List<String> timeList;
    private List<CaveListBean> caves;
    private List<CaveListBean> caveBeanList;
    Comparator<String> comparator;

    /**
     * Fills the detail screen from mBean, which must be non-null. When caveList is non-empty,
     * caveBeanList, caves and timeList must already exist. Every path ends by stopping the refresh
     * indicator.
     */
    private void updateView() {
        String address = mBean.getAddress();
        String phone = mBean.getPhone();
        String linkman = mBean.getLinkman();
        Log.e("AAAA0229", "AAAA0229:" + linkman);
        String name = mBean.getName();
        String come_from = mBean.getCome_from();
        String intention_product = mBean.getIntention_product();
        String implement_manage = mBean.getImplement_manage();
        String implement_manage_phone = mBean.getImplement_manage_phone();
        String introducer_phone = mBean.getIntroducer_phone();
        String introducer = mBean.getIntroducer();
        String total_area = mBean.getTotal_area();
        boolean isNav = false;
        String oppositePerson = mBean.getOpposite_person();
        String oppositePersonPhone = mBean.getOpposite_person_phone();
        String remarks = mBean.getRemarks();
        String design_remarks = mBean.getCl_assign_note();

        /*
         * 展示面积
         * */
        if (TextUtils.isEmpty(total_area) || TextUtils.equals(total_area,"0")) {
            tvArea.setText("——");
        } else {
            tvArea.setText(total_area + "㎡");
        }

        if (!TextUtils.isEmpty(design_remarks)) {
            tv_send.setText(design_remarks);
        } else {
            tv_send.setText("——");
        }

        ManagerBean manager = mBean.getManager();
        // On the GuiGui version the manager is always shown as unfilled, with phone and call
        // hidden, even when a manager is present.
        if (manager!=null&&VersionManager.currentVersion()!=VersionManager.VersionEnum.GuiGui){
            String name1 = mBean.getManager().getName();
            String phone1 = mBean.getManager().getPhone();
            tvManagerName.setText(name1);
            tvManagerPhone.setText(phone1);
        }else {
            tvManagerName.setText("未填写");
            tvManagerPhone.setVisibility(View.GONE);
            ivManagerCall.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(name)) {
            tvProjectName.setText("新项目");
        } else {
            tvProjectName.setText(name);
        }

        if (TextUtils.isEmpty(come_from)) {
            tvComeFrom.setText("未填写");
        } else {
            tvComeFrom.setText(come_from);
        }

        if (TextUtils.isEmpty(intention_product)) {
            tvIntentProduct.setText("未填写");
        } else {
            tvIntentProduct.setText(intention_product);
        }

        if (TextUtils.isEmpty(oppositePerson)) {
            tvProjectOppositeName.setText("未填写");
            tvProjectOppositePhone.setVisibility(View.GONE);
            ivProjectOppositeCall.setVisibility(View.GONE);
        } else {
            tvProjectOppositePhone.setVisibility(View.VISIBLE);
            ivProjectOppositeCall.setVisibility(View.VISIBLE);
            tvProjectOppositeName.setText(oppositePerson);
            tvProjectOppositePhone.setText(oppositePersonPhone);

        }

        ChannelCompanyBean customer_source_company_obj = mBean.getCustomer_source_company_obj();
        SelectBean customer_source_category_obj = mBean.getCustomer_source_category_obj();
        if (customer_source_category_obj != null) {
            // The channel-company row appears only for category type 1. For that type, a missing
            // company or company name shows the placeholder.
            if (customer_source_category_obj.getCategory_type() == 1) {
                llCompany.setVisibility(View.VISIBLE);
                if (customer_source_company_obj != null && !TextUtils.isEmpty(customer_source_company_obj.getCompany_name())) {
                    tvCompany.setText(customer_source_company_obj.getCompany_name());
                } else {
                    tvCompany.setText("未填写");
                }
            } else {
                llCompany.setVisibility(View.GONE);
            }
        } else {
            llCompany.setVisibility(View.GONE);
        }


        // With a phone but no name, the name view is hidden instead of showing the placeholder, so
        // only the number and call button remain. The manager and introducer blocks below follow
        // the same four-way rule.
        if (TextUtils.isEmpty(linkman)) {
            if (TextUtils.isEmpty(phone)) {
                tvConnectName.setText("未填写");
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvConnectName.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvConnectName.setText(linkman);
            if (TextUtils.isEmpty(phone)) {
                tvPhone.setVisibility(View.GONE);
                ivCall.setVisibility(View.GONE);
            } else {
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(phone);
                ivCall.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(implement_manage)) {
            if (TextUtils.isEmpty(implement_manage_phone)) {
                tvProjectManagerName.setText("未填写");
                tvProjectPhone.setVisibility(View.GONE);
                ivProjectCall.setVisibility(View.GONE);
            } else {
                tvProjectManagerName.setVisibility(View.GONE);
                tvProjectPhone.setVisibility(View.VISIBLE);
                tvProjectPhone.setText(implement_manage_phone);
                ivProjectCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvProjectManagerName.setText(implement_manage);
            if (TextUtils.isEmpty(implement_manage_phone)) {
                tvProjectPhone.setVisibility(View.GONE);
                ivProjectCall.setVisibility(View.GONE);
            } else {
                tvProjectPhone.setVisibility(View.VISIBLE);
                tvProjectPhone.setText(implement_manage_phone);
                ivProjectCall.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(introducer)) {
            if (TextUtils.isEmpty(introducer_phone)) {
                tvProjectIntroducerName.setText("未填写");
                tvProjectIntroducerPhone.setVisibility(View.GONE);
                ivProjectIntroducerCall.setVisibility(View.GONE);
            } else {
                tvProjectIntroducerName.setVisibility(View.GONE);
                tvProjectIntroducerPhone.setVisibility(View.VISIBLE);
                tvProjectIntroducerPhone.setText(introducer_phone);
                ivProjectIntroducerCall.setVisibility(View.VISIBLE);
            }
        } else {
            tvProjectIntroducerName.setText(introducer);
            if (TextUtils.isEmpty(introducer_phone)) {
                tvProjectIntroducerPhone.setVisibility(View.GONE);
                ivProjectIntroducerCall.setVisibility(View.GONE);
            } else {
                tvProjectIntroducerPhone.setVisibility(View.VISIBLE);
                tvProjectIntroducerPhone.setText(introducer_phone);
                ivProjectIntroducerCall.setVisibility(View.VISIBLE);
            }
        }

        List<TaskToBean> projectStatueList = mBean.getProject_dispatch_status();

        // Only the first dispatch status is shown. The status and time rows stay hidden when
        // TaskToUtil returns no text for it.
        if (projectStatueList != null && projectStatueList.size() > 0) {
            TaskToBean taskToBean = projectStatueList.get(0);
            String taskContent = TaskToUtil.getTaskContent(getContext(), taskToBean);
            if (!TextUtils.isEmpty(taskContent)) {
                rlProjectState.setVisibility(View.VISIBLE);
                rlTime.setVisibility(View.VISIBLE);
                tvTimeTitle.setText("操作时间：");
                tvProjectTime.setText(taskToBean.getUpdated_at());
                tvStatue.setText(taskContent);
            } else {
                rlProjectState.setVisibility(View.GONE);
                rlTime.setVisibility(View.GONE);
            }
        } else {
            rlProjectState.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
        }

        CoordinateBean coordinate = mBean.getCoordinate();
        // Navigation is offered only when both latitude and longitude are non-empty. In that case
        // an empty address is shown as blank instead of the placeholder.
        if (coordinate != null && !TextUtils.isEmpty(coordinate.getLatitude()) && !TextUtils.isEmpty(coordinate.getLongitude())) {
            isNav = true;
        }

        if (!isNav) {
            llNavigation.setVisibility(View.GONE);
            tvAddress.setText(TextUtils.isEmpty(address) ? "未填写" : address);
        } else {
            llNavigation.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        }
        // The offline-sync notice is shown only when the local copy belongs to the signed-in user,
        // so mUser must already be set. Otherwise the notice appears whenever address, linkman or
        // phone is empty.
        if (mBeanLocal != null && mBeanLocal.getProjectBean() != null && mBeanLocal.getProjectBean().getUserId().equals(mUser.getId())) {
            rlNotice.setVisibility(View.VISIBLE);
            tvTipContent.setText("你有未同步的离线数据，是否立即同步？");
            tvSync1.setText("立即同步");
        } else {
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(linkman) || TextUtils.isEmpty(phone)) {
                rlNotice.setVisibility(View.VISIBLE);
            } else {
                rlNotice.setVisibility(View.GONE);
            }
        }


        tvRemarks.setText(TextUtils.isEmpty(remarks) ? "未填写" : remarks);

        // Caves are grouped by creation day. Each cave gets its own one-item bucket first, then
        // buckets with the same day are merged in sorted day order. For example, two caves made on
        // one day and one made on the next become two groups, of 2 and 1.
        if (caveList != null && caveList.size() > 0) {
            llCaveList.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);
            // All three working lists are cleared first, so a pull-to-refresh rebuilds the groups
            // instead of appending duplicates to the previous ones.
            caveBeanList.clear();
            caves.clear();
            timeList.clear();
            for (CaveBean bean : caveList) {
                addListView(bean);
            }
            // The order of the day groups on screen follows only this sort, because caves are
            // appended in timeList order below.
            Collections.sort(timeList, comparator);
            for (int i = 0; i < timeList.size(); i++) {
                CaveListBean bean = new CaveListBean();
                bean.setTime(timeList.get(i));
                List<CaveBean> carvesList = new ArrayList<>();
                // Every bucket is scanned once per day, which costs days times caves. This is fine
                // for short lists but grows quadratically.
                for (int j = 0; j < caveBeanList.size(); j++) {
                    if (caveBeanList.get(j).getTime().equals(timeList.get(i))) {
                        carvesList.addAll(caveBeanList.get(j).getList());
                    }
                }
                bean.setList(carvesList);
                caves.add(bean);
            }
            // Old group views are removed so that each update replaces the list instead of
            // stacking new groups under the old ones.
            llCaveList.removeAllViews();
            for (CaveListBean bean : caves) {
                List<CaveBean> list = bean.getList();
                Log.e("AAAA", "caveBeansAddView");
                // Each group view gets its own day's caves and also the full caveList.
                CaveListView listView = new CaveListView(getContext(), this, userType, mBean, bean.getTime(), list, caveList);
                llCaveList.addView(listView);
            }
        } else {
            llCaveList.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }
        tv_project_no.setText(TextUtils.isEmpty(mBean.getProject_no()) ? "未填写" : mBean.getProject_no());
        tv_shop.setText(TextUtils.isEmpty(mBean.getArea()) ? "未填写" : mBean.getArea());

        // With no project extra the material shows as an empty string. With an extra but no main
        // material it shows the placeholder.
        String cailiao = "未填写";
        if (mBean.getProject_extra() == null) {
            cailiao = "";
        } else if (!TextUtils.isEmpty(mBean.getProject_extra().getMain_material())) {
            cailiao = mBean.getProject_extra().getMain_material();
        }
        cai_name.setText(cailiao);
        // The pull-to-refresh indicator is finished here on every update, including ones not
        // started by a pull.
        mRefreshLayout.finishRefresh();
    }

    // Wraps one cave in a list bean keyed by its creation day and records that day.
    private void addListView(CaveBean bean) {
        List<CaveBean> temp = new ArrayList<>();
        temp.add(bean);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            CaveListBean caveListBean = new CaveListBean();
            Date updated_at = fmt.parse(bean.getCreated_at());
            SimpleDateFormat times = new SimpleDateFormat("yyyy-MM-dd");
            String time = times.format(updated_at);
            caveListBean.setTime(time);
            caveListBean.setList(temp);
            caveBeanList.add(caveListBean);
            // timeList holds each day once, while caveBeanList holds one entry per cave. The merge
            // in updateView depends on both.
            if (!timeList.contains(time)) {
                timeList.add(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private boolean isTourist;

    /**
     * Sets which rows and labels are visible from flags stored in SPUtils. It reads ID for the
     * bottom-status request, so ID must be set first.
     */
    private void initView() {
        // A missing IS_TOURIST key counts as tourist, because the default is true.
        isTourist=SPUtils.getInstance().getBoolean("IS_TOURIST",true);
        if (!isNew) {
            tvBusiness.setVisibility(View.VISIBLE);
        } else {
            tvBusiness.setVisibility(View.GONE);
        }

        // Under IS_HAOYUNLAI the commit row is shown only for a logged-in user whose is_agency is
        // not 1. The add button label differs between the two modes.
        if (SPUtils.getInstance().getBoolean("IS_HAOYUNLAI")) {
            if (AccountManager.getCurrentUser() != null) {
                if (AccountManager.getCurrentUser().getIs_agency() != 1) {
                    rlCommit.setVisibility(View.VISIBLE);
                }
            }
            tvAdd.setText("添加测量");
        } else {
            tvAdd.setText("添加测量位置");
        }
        // The bottom status is fetched only when the is_qx or isJIARUI flag is set.
        if (SPUtils.getInstance().getBoolean("is_qx") || SPUtils.getInstance().getBoolean("isJIARUI")) {
            getBottomStatus(ID);
        }
        // The is_tiandong layout shows project number, material and patrol instead of name,
        // intention, source, opposite, contact and business rows. It also relabels the introducer
        // as the designer.
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            llProjectName.setVisibility(View.GONE);
            llProjectNo.setVisibility(View.VISIBLE);
            caiLy.setVisibility(View.VISIBLE);
            introducer_text.setText("设计师：");
            tvPatrol.setVisibility(View.VISIBLE);
            llIntentProduct.setVisibility(View.GONE);
            llComeFrom.setVisibility(View.GONE);
            llProjectOpposite.setVisibility(View.GONE);
            llProjectConnect.setVisibility(View.GONE);
            llBussiness.setVisibility(View.GONE);
        } else {
            llProjectName.setVisibility(View.VISIBLE);
            llProjectNo.setVisibility(View.GONE);
            caiLy.setVisibility(View.GONE);
            introducer_text.setText("介绍人：");
            tvPatrol.setVisibility(View.GONE);
            llIntentProduct.setVisibility(View.VISIBLE);
            llComeFrom.setVisibility(View.VISIBLE);
            llProjectOpposite.setVisibility(View.VISIBLE);
            llProjectConnect.setVisibility(View.VISIBLE);
            llBussiness.setVisibility(View.VISIBLE);
        }
    }



}
