package com.pelviren.measure_master.delegate.projectDetail;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.bean.DgProject;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectConTactBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.ui.dialog.SendCCResultDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Project detail screen. It can switch its layout to a separate project-detail variant and sends
 * the selected items to CC through one of two endpoints.
 */
public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener , EasyPermissions.PermissionCallbacks {

    String message;

    /**
     * Sent as "project_id" by both send methods.
     */
    private String ID;

    /**
     * Sent as "brand_id" by send(). It is set to "" after a server error, so a retry posts an
     * empty brand unless it is assigned again.
     */
    private String ccId;

    private List<OperatorParticipantBean> taskList;

    BaseQuickAdapter panaterAdapter;

    @BindView(R.id.rl_project_state_title)
    RelativeLayout rlProjectStateTitle;

    @BindView(R.id.rl_project_area)
    LinearLayout rlProjectArea;

    @BindView(R.id.id_num)
    TextView idNum;

    private List<String> idList;

    @BindView(R.id.cai_ly)
    LinearLayout caiLy;
    @BindView(R.id.expandView)
    LinearLayout expandView;
    @BindView(R.id.iv_project_check)
    ImageView ivProjectCheck;
    @BindView(R.id.lin_tv)
    LinearLayout linTv;
    @BindView(R.id.ll_connect)
    LinearLayout llConnect;
    @BindView(R.id.ll_manager)
    RelativeLayout llManager;
    @BindView(R.id.ll_mendian)
    LinearLayout llMendian;
    @BindView(R.id.ll_projectName)
    LinearLayout llProjectName;
    @BindView(R.id.ll_project_no)
    LinearLayout llProjectNo;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.send_cc)
    RelativeLayout sendCC;

    @BindView(R.id.rl_dg_project_detail)
    RelativeLayout rlDgProjectDetail;
    @BindView(R.id.rl_panater_dg)
    RelativeLayout rlPanaterDg;
    @BindView(R.id.rl_panaterlist_dg)
    RecyclerView rlPanaterlistDg;
    @BindView(R.id.rl_panater)
    RelativeLayout rlPanater;
    @BindView(R.id.rl_panaterlist)
    RecyclerView rlPanaterlist;

    @BindView(R.id.tv_dg_customer_name)
    TextView tvDgCustomerName;
    @BindView(R.id.tv_dg_customer_phone)
    TextView tvDgCustomerPhone;

    @BindView(R.id.tv_dg_house_style)
    TextView tvDgHouseStyle;
    @BindView(R.id.tv_dg_house_type)
    TextView tvDgHouseType;
    @BindView(R.id.tv_dg_address)
    TextView tvDgAddress;
    @BindView(R.id.tv_dg_area)
    TextView tvDgArea;

    @BindView(R.id.tv_dg_main_room)
    TextView tvDgMainRoom;
    @BindView(R.id.tv_dg_guest_room)
    TextView tvDgGuestRoom;
    @BindView(R.id.tv_dg_kids_room)
    TextView tvDgKidsRoom;
    @BindView(R.id.tv_dg_flex_room)
    TextView tvDgFlexRoom;
    @BindView(R.id.tv_dg_living_room)
    TextView tvDgLivingRoom;
    @BindView(R.id.tv_dg_dining_room)
    TextView tvDgDiningRoom;
    @BindView(R.id.tv_dg_entryway)
    TextView tvDgEntryway;
    @BindView(R.id.tv_dg_kitchen)
    TextView tvDgKitchen;
    @BindView(R.id.tv_dg_balcony)
    TextView tvDgBalcony;
    @BindView(R.id.tv_dg_hardware_note)
    TextView tvDgHardwareNote;

    @BindView(R.id.ll_dg_room_info_title)
    LinearLayout llDgRoomInfoTitle;
    @BindView(R.id.ll_dg_room_info_content)
    LinearLayout llDgRoomInfoContent;
    @BindView(R.id.img_dg_room_expand)
    ImageView imgDgRoomExpand;

    ProjectBean mBean;

    /**
     * Posts the selection to the cave-cart CC endpoint. An empty list means "send all" (is_all=1,
     * no cave_ids). Otherwise is_all=0 and the ids are comma-joined, e.g. ["12","15"] gives
     * "12,15".
     */
    private void send(List<String> idList) {

        // Request parameters are gathered in this map and handed to RestClient.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("project_id", ID);
        map.put("brand_id", ccId);

        if (idList.size() == 0) {
            map.put("is_all", 1);
        } else {
            String ids;
            // One id is passed as it is; joining a single element would give the same string.
            if (idList.size() == 1) {
                ids = idList.get(0);
            } else {
                ids = String.join(",", idList);
            }
            Log.e("ids", "ids\u4e3a" + ids);
            map.put("is_all", 0);
            map.put("cave_ids", ids);
        }

        RestClient.builder()
                .url("/api/account/cave-cart-cc-new")
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        // A server error shows a failure dialog with no message text and
                        // re-enables the send button so the user can retry.
                        SendCCResultDialog.create().showDialog(getContext(), false,"");
                        sendCC.setEnabled(true);
                        ccId="";
                    }

                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        SendCCResultDialog.create().showDialog(getContext(), false,"");
                        sendCC.setEnabled(true);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // Once the screen is destroyed, this returns before touching any view. The
                        // send button then stays disabled.
                        if(isDestory)
                            return;
                        if (entity.isSuccessful()) {
                            SendCCResultDialog.create().showDialog(getContext(), true,"");
                            // This clears the list that was passed in, which shadows the field of
                            // the same name. The caller's selection is emptied.
                            idList.clear();
                            idNum.setVisibility(View.INVISIBLE);
                            // Other screens listening for HOME_REFRESH are told before this
                            // screen's own initData() runs.
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH",null));
                            initData();
                        } else {
                            SendCCResultDialog.create().showDialog(getContext(), false,entity.getMsg());
                            ToastUtils.showShort(entity.getMsg());
                        }
                        // The button is re-enabled on both success and a rejected response. Every
                        // branch that reaches the views must restore it.
                        sendCC.setEnabled(true);
                    }
                })


                .build()
                .post();
    }

    /**
     * Same request shape as send(), but it targets a user instead of a brand and shows a loader
     * for the duration. Every callback must stop the loader.
     */
    private void sendTiandong(List<String> idList, Long user_id) {
        LatteLoader.showLoading(requireContext());

        Log.e("AAAA14332", "CC结果：");
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("project_id", ID);
        map.put("user_id", user_id);

        if (idList.size() == 0) {
            map.put("is_all", 1);
        } else {
            String ids;
            if (idList.size() == 1) {
                ids = idList.get(0);
            } else {
                ids = String.join(",", idList);
            }
            Log.e("ids", "ids\u4e3a" + ids);
            map.put("is_all", 0);
            map.put("cave_ids", ids);
        }

        RestClient.builder()
                .url("/api/account/send_project_to_cc")
                .params(map)
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        SendCCResultDialog.create().showDialog(getContext(), false, msg);
                        sendCC.setEnabled(true);
                        LatteLoader.stopLoading();
                    }

                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        SendCCResultDialog.create().showDialog(getContext(), false, "");
                        sendCC.setEnabled(true);
                        LatteLoader.stopLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The loader is stopped before the destroyed check, so it is dismissed
                        // even when the views are gone.
                        LatteLoader.stopLoading();
                        Log.e("AAAA14332", "CC结果：" + entity.getMsg());
                        if (isDestory)
                            return;
                        if (entity.isSuccessful()) {
                            SendCCResultDialog.create().showDialog(getContext(), true, "");
                            idList.clear();
                            idNum.setVisibility(View.INVISIBLE);
                            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                            initData();

                        } else {
                            SendCCResultDialog.create().showDialog(getContext(), false, entity.getMsg());
                            ToastUtils.showShort(entity.getMsg());

                        }
                        sendCC.setEnabled(true);
                    }
                })


                .build()
                .post();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * Horizontal participant strip. Data is set on the adapter before the adapter is attached to
     * the list.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rlPanaterlist.setLayoutManager(linearLayoutManager);
        panaterAdapter.setNewData(taskList);
        rlPanaterlist.setAdapter(panaterAdapter);
    }

    /**
     * Replaces the standard project sections with the alternate detail block. Nothing happens
     * unless both dgProject and mBean are present.
     */
    private void showDgProjectDetail(DgProject dgProject) {
        if(dgProject == null || mBean == null){
            return;
        }

        // Standard header, shop, contact, state, manager and area rows are hidden so that only the
        // alternate block shows.
        llProjectName.setVisibility(View.GONE);
        llProjectNo.setVisibility(View.GONE);
        ivProjectCheck.setVisibility(View.GONE);
        llShop.setVisibility(View.GONE);
        llConnect.setVisibility(View.GONE);
        caiLy.setVisibility(View.GONE);
        rlProjectStateTitle.setVisibility(View.GONE);
        llManager.setVisibility(View.GONE);
        rlProjectArea.setVisibility(View.GONE);

        rlDgProjectDetail.setVisibility(View.VISIBLE);

        llThird.setVisibility(View.GONE);
        llMendian.setVisibility(View.GONE);

        linTv.setVisibility(View.GONE);
        expandView.setVisibility(View.GONE);
        rlPanater.setVisibility(View.GONE);

        rlPanaterDg.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rlPanaterlistDg.setLayoutManager(linearLayoutManager);
        // This adapter instance is shared with rlPanaterlist. Binding it here moves the same data
        // to the alternate strip.
        panaterAdapter.setNewData(taskList);
        rlPanaterlistDg.setAdapter(panaterAdapter);
        // Guarded because tvPanaterDg may be null. taskList is replaced only after the adapter has
        // already been given the previous list.
        if(tvPanaterDg != null){
            taskList = getNewTaskList(taskList);
            // The count shown is one more than the list size, e.g. 3 entries gives "4人参与项目".
            tvPanaterDg.setText((taskList.size() + 1) + "人参与项目");
            tvPanaterDg.setVisibility(View.VISIBLE);
        }

        // Each field is written only when the source value is non-empty. An empty value leaves
        // whatever text the view already had.
        if(!TextUtils.isEmpty(mBean.getLinkman())){
            tvDgCustomerName.setText(mBean.getLinkman());
        }
        if(!TextUtils.isEmpty(mBean.getPhone())){
            tvDgCustomerPhone.setText(mBean.getPhone());
        }

        if(!TextUtils.isEmpty(mBean.getName())){
            tvDgProjectName.setText(mBean.getName());
        }
        if(!TextUtils.isEmpty(dgProject.getOrder_date())){
            tvDgOrderDate.setText(dgProject.getOrder_date());
        }

        if(!TextUtils.isEmpty(dgProject.getHouse_style())){
            tvDgHouseStyle.setText(dgProject.getHouse_style());
        }
        // Codes 1 to 3 map to labels. Any other code sets an empty string and overwrites the
        // previous text.
        if(dgProject.getHouse_type() != null){
            String houseType = "";
            switch (dgProject.getHouse_type()){
                case 1:
                    houseType = "精装房";
                    break;
                case 2:
                    houseType = "毛坯房";
                    break;
                case 3:
                    houseType = "旧房改造";
                    break;
            }
            tvDgHouseType.setText(houseType);
        }
        // Same rule as house type: an unmapped code clears the view.
        if(dgProject.getRenovation_stage() != null){
            String renovationStage = "";
            switch (dgProject.getRenovation_stage()){
                case 1:
                    renovationStage = "准备阶段";
                    break;
                case 2:
                    renovationStage = "正在装修";
                    break;
                case 3:
                    renovationStage = "已经装修完";
                    break;
            }
            tvDgRenovationStage.setText(renovationStage);
        }
        if(!TextUtils.isEmpty(mBean.getArea())){
            tvDgArea.setText(mBean.getArea());
        }
        if(!TextUtils.isEmpty(mBean.getAddress())){
            tvDgAddress.setText(mBean.getAddress());
        }


        // Only the first contact is shown. Its phone is appended in parentheses when present, e.g.
        // "Name (phone)". With no phone, only the name is shown.
        if(mBean.getProject_contact() != null && mBean.getProject_contact().getData() != null && !mBean.getProject_contact().getData().isEmpty()){
            ProjectConTactBean.ProjectContactDetail projectContactDetail = mBean.getProject_contact().getData().get(0);
            if(projectContactDetail != null && !TextUtils.isEmpty(projectContactDetail.getLink_man())){
                tvDgSalesman.setText(projectContactDetail.getLink_man() + (TextUtils.isEmpty(projectContactDetail.getLink_man_phone()) ? "" : " (" + projectContactDetail.getLink_man_phone() + ")"));
            }
        }


        if(!TextUtils.isEmpty(dgProject.getMain_room())){
            tvDgMainRoom.setText(dgProject.getMain_room());
        }
        if(!TextUtils.isEmpty(dgProject.getGuest_room())){
            tvDgGuestRoom.setText(dgProject.getGuest_room());
        }
        if(!TextUtils.isEmpty(dgProject.getStudy_room())){
            tvDgStudyRoom.setText(dgProject.getStudy_room());
        }
        if(!TextUtils.isEmpty(dgProject.getKids_room())){
            tvDgKidsRoom.setText(dgProject.getKids_room());
        }
        if(!TextUtils.isEmpty(dgProject.getParents_room())){
            tvDgParentsRoom.setText(dgProject.getParents_room());
        }
        if(!TextUtils.isEmpty(dgProject.getFlex_room())){
            tvDgFlexRoom.setText(dgProject.getFlex_room());
        }
        if(!TextUtils.isEmpty(dgProject.getLiving_room())){
            tvDgLivingRoom.setText(dgProject.getLiving_room());
        }
        if(!TextUtils.isEmpty(dgProject.getDining_room())){
            tvDgDiningRoom.setText(dgProject.getDining_room());
        }
        if(!TextUtils.isEmpty(dgProject.getEntryway())){
            tvDgEntryway.setText(dgProject.getEntryway());
        }
        if(!TextUtils.isEmpty(dgProject.getKitchen())){
            tvDgKitchen.setText(dgProject.getKitchen());
        }
        if(!TextUtils.isEmpty(dgProject.getBalcony())){
            tvDgBalcony.setText(dgProject.getBalcony());
        }
        if(!TextUtils.isEmpty(dgProject.getWall())){
            tvDgWall.setText(dgProject.getWall());
        }
        // Style codes 1 to 6 map to labels. Any other code shows an empty label.
        if(dgProject.getStyle() != null){
            String style = "";
            switch (dgProject.getStyle()){
                case 1:
                    style = "现代";
                    break;
                case 2:
                    style = "轻奢";
                    break;
                case 3:
                    style = "中式";
                    break;
                case 4:
                    style = "新中式";
                    break;
                case 5:
                    style = "欧式";
                    break;
                case 6:
                    style = "北欧";
                    break;
            }
            tvDgStyle.setText(style);
        }
        // The special note takes precedence. The project remarks are used only when the note is
        // empty.
        if(!TextUtils.isEmpty(dgProject.getSpecial_note())){
            tvDgSpecialNote.setText(dgProject.getSpecial_note());
        }else if(!TextUtils.isEmpty(mBean.getRemarks())){
            tvDgSpecialNote.setText(mBean.getRemarks());
        }
        if(!TextUtils.isEmpty(dgProject.getHardware_note())){
            tvDgHardwareNote.setText(dgProject.getHardware_note());
        }



        // The listener is set on every call and replaces the previous one. Visibility of the
        // content decides the direction of the toggle, and the icon is switched to match.
        llDgRoomInfoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(llDgRoomInfoContent.getVisibility() == View.VISIBLE){
                    llDgRoomInfoContent.setVisibility(View.GONE);
                    imgDgRoomExpand.setImageResource(R.drawable.iv_detail_expand);
                }else{
                    llDgRoomInfoContent.setVisibility(View.VISIBLE);
                    imgDgRoomExpand.setImageResource(R.drawable.iv_detail_collapse);
                }
            }
        });
    }


}
