/*
 * Shows a project management menu whose labels and permitted actions depend on the project's stage
 * id and the caller's user type. The constructor relabels close and member for stages "0" and "6".
 * Close, delete, member, edit, transfer and order require the user type "USER_TYPE_MANAGER";
 * otherwise a toast appears and the menu stays open. Delete, transfer and order are also refused
 * for stages "0" and "6". Push order and leave project skip both checks. Each allowed action calls
 * the listener and then dismisses.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectBean;

import razerdp.basepopup.BasePopupWindow;

public class ProjectManagePop extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tvDelete;
    private TextView tvClose;
    private TextView tvMember;
    private TextView tvEdit;
    private TextView tvTransfer;
    private TextView tvOrder;
    private TextView tvOut;
    private TextView tvPushOrder;
    private OnActionListener listener;
    private String stageId;
    private int isExist;
    private int guiguiOrder;
    private ProjectBean mBean;
    private int ccOrder;
    private String userType;

    /**
     * stageId must be non-null because equals is called on it here and in onClick.
     */
    public ProjectManagePop(Context context, String stageId, int isExist, int guiguiOrder, int ccOrder, ProjectBean bean, String userType) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mContext = context;
        mBean = bean;
        this.userType = userType;
        tvClose = findViewById(R.id.tv_close);
        tvDelete = findViewById(R.id.tv_delete);
        tvMember = findViewById(R.id.tv_member);
        tvEdit = findViewById(R.id.tv_edit);
        tvTransfer = findViewById(R.id.tv_transfer);
        tvOrder = findViewById(R.id.tv_order);
        tvPushOrder = findViewById(R.id.tv_push_order);
        tvOut = findViewById(R.id.tv_out);
        this.stageId = stageId;
        this.isExist = isExist;
        this.guiguiOrder = guiguiOrder;
        this.ccOrder = ccOrder;
        // For stage "0", tv_close reads "restart project"; for any other stage it reads "close
        // project". Both cases call the same listener.close(stageId), so the receiver uses the
        // stage to tell them apart.
        if (stageId.equals("0")) {
            tvClose.setText("重启项目");
        } else {
            tvClose.setText("关闭项目");
        }
        // For stage "6", tv_member reads "cancel acceptance"; otherwise it reads "accept project".
        if (stageId.equals("6")) {
            //已验收
            tvMember.setText("取消验收");
        } else {
            tvMember.setText("验收项目");
        }

        // One click handler serves all eight views and dispatches by id.
        setViewClickListener(this, tvClose, tvDelete, tvMember, tvEdit, tvTransfer, tvOrder,tvOut,tvPushOrder);
        isAllowDismissWhenTouchOutside();

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_project_manager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // Returns before dismiss, so a refused user still sees the menu.
                if (!"USER_TYPE_MANAGER".equals(userType)){
                    ToastUtils.showShort(R.string.project_no_limit);
                    return;
                }
                // Receives the current stage, so one callback covers both closing and restarting.
                listener.close(stageId);
                dismiss();
                break;
            case R.id.tv_delete:
                if (!"USER_TYPE_MANAGER".equals(userType)){
                    // Same refusal as the other branches, shown through Toast with mContext
                    // instead of ToastUtils.
                    Toast.makeText(mContext, R.string.project_no_limit, Toast.LENGTH_SHORT).show();

                    return;
                }
                // For example, stage "0" shows "closed projects cannot be deleted", stage "6"
                // shows "accepted projects cannot be deleted", and any other stage, such as "3",
                // calls delete and dismisses.
                if (stageId.equals("0")){
                    Toast.makeText(mContext, "已关闭的项目不可删除", Toast.LENGTH_SHORT).show();

                }else if(stageId.equals("6")){
                    Toast.makeText(mContext, "已验收的项目不可删除", Toast.LENGTH_SHORT).show();

                }else {
                    listener.delete();
                    dismiss();
                }

                break;
            case R.id.tv_member:
                if (!"USER_TYPE_MANAGER".equals(userType)){
                    ToastUtils.showShort(R.string.project_no_limit);
                    return;
                }
                // Acceptance is toggled through this callback for every stage; the stage only
                // changes the label.
                listener.member();
                dismiss();
                break;
            case R.id.tv_edit:
                if (!"USER_TYPE_MANAGER".equals(userType)){
                    ToastUtils.showShort(R.string.project_no_limit);
                    return;
                }
                listener.edit();
                dismiss();
                break;
            case R.id.tv_transfer:
                if (!"USER_TYPE_MANAGER".equals(userType)){
                    ToastUtils.showShort(R.string.project_no_limit);
                    return;
                }
                // The same stage rule as delete: closed and accepted projects cannot be
                // transferred. The message uses a long toast.
                if (stageId.equals("0")){
                    ToastUtils.showLong("已关闭的项目不可移交");
                }else if(stageId.equals("6")){
                    ToastUtils.showLong("已验收的项目不可移交");
                }else {
                    listener.transfer();
                    dismiss();
                }

                break;
            case R.id.tv_order:
                if (!"USER_TYPE_MANAGER".equals(userType)){
                    ToastUtils.showShort(R.string.project_no_limit);
                    return;
                }
                // Stages "0" and "6" also block creating an order. Only other stages reach
                // listener.order.
                if (stageId.equals("0")){
                    ToastUtils.showLong("已关闭的项目不可创建柜柜订单");
                }else if(stageId.equals("6")){
                    ToastUtils.showLong("已验收的项目不可创建柜柜订单");
                }else {
                    listener.order();
                    dismiss();
                }

                break;
            case R.id.tv_push_order:
                // No user-type or stage check here or in the leave-project branch.
                listener.pushOrder();
                dismiss();
                break;
            case R.id.tv_out:
                listener.outProject();
                dismiss();
                break;
            default:
                break;
        }
    }


    public interface OnActionListener {

        void delete();

        void pushOrder();

        void close(String stageId);


        void outProject();

        void order();

        void transfer();

        void edit();

        void member();
    }

    /**
     * Required before any tap, because the branches call the listener without a null check.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
