/*
 * Lists trial accounts as ProjectBean rows in item_person_account_try. Each row shows name,
 * contact, phone, trial expiry and project count, with the first character of the name as a badge.
 * Tapping the operator view opens an AccountTryPop. Its measure and open callbacks each build a
 * one-entry parameter map and pass it, with the bean's id and the shared Handler, to a new
 * AccountTryPresenter, so request results reach the caller through that Handler rather than
 * through this adapter. The list is held by reference, so whoever changes it must notify the
 * adapter.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.presenter.AccountTryPresenter;
import com.pelviren.measure_master.ui.pop.AccountTryPop;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class AccountTryAdapter extends RecyclerView.Adapter<AccountTryAdapter.ViewHolder> {
    /**
     * Stays false with the three-argument constructor. It is only forwarded to AccountTryPop.
     */
    private boolean isReturn = false;
    private Context context;
    public Handler handler;
    /**
     * The initial ArrayList is always replaced by the constructor argument.
     */
    private List<ProjectBean> projectList = new ArrayList<>();
    private AccountTryPop accountTryPop;
    private WeakHashMap<String, Object> map;

    public AccountTryAdapter(Context context, List<ProjectBean> projectList, Handler handler) {
        this.projectList = projectList;
        this.context = context;
        this.handler = handler;

    }

    public AccountTryAdapter(Context context, List<ProjectBean> projectList, Handler handler, boolean isReturn) {
        this.projectList = projectList;
        this.context = context;
        this.handler = handler;
        this.isReturn = isReturn;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_ProjectName;
        TextView tv_Connect;
        TextView tv_Account;
        TextView tv_Time;
        TextView tv_AccountNm;
        TextView tv_Title;
        TextView tv_operator;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_Title = itemView.findViewById(R.id.tv_image);
            tv_ProjectName = itemView.findViewById(R.id.tv_project_name);
            tv_Connect = itemView.findViewById(R.id.tv_connet);
            tv_Account = itemView.findViewById(R.id.tv_account);
            tv_Time = itemView.findViewById(R.id.tv_deadline_time);
            tv_AccountNm = itemView.findViewById(R.id.tv_account_number);
            tv_operator = itemView.findViewById(R.id.tv_operator);

        }
    }

    @NonNull
    @Override
    public AccountTryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_account_try, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountTryAdapter.ViewHolder holder, int position) {
        final ProjectBean bean = projectList.get(position);
        holder.tv_ProjectName.setText(bean.getName());
        holder.tv_Account.setText(bean.getLink_man_phone());
        holder.tv_Connect.setText(bean.getLink_man());
        holder.tv_Time.setText(bean.getTry_expire_at());
        // project_count is a string; null or empty shows "项目数量：0".
        if (!TextUtils.isEmpty(bean.getProject_count())) {
            holder.tv_AccountNm.setText("项目数量：" + bean.getProject_count());
        } else {
            holder.tv_AccountNm.setText("项目数量：0");
        }
        // For a name such as "Alpha" the badge shows "A".
        String substring = bean.getName().substring(0, 1);
        holder.tv_Title.setText(substring);

        holder.tv_operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new pop is built on every tap, and the field is pointed at the newest one.
                accountTryPop = new AccountTryPop(context, isReturn);
                accountTryPop.showPopupWindow();
                accountTryPop.setOnActionListener(new AccountTryPop.OnActionListener() {
                    @Override
                    public void measure() {
                        AccountTryPresenter accountTryPresenter = new AccountTryPresenter();
                        map = new WeakHashMap<>();
                        // The measure action sends try_status "2" and the open action sends
                        // is_active "1". Each uses the tapped row's bean id, which is captured as
                        // final when the row is bound.
                        map.put("try_status", "2");
                        accountTryPresenter.accountMeasure(map, bean.getId(), handler);
                    }

                    @Override
                    public void open() {
                        AccountTryPresenter accountTryPresenter = new AccountTryPresenter();
                        map = new WeakHashMap<>();
                        map.put("is_active", "1");
                        accountTryPresenter.accountOpen(map, bean.getId(), handler);
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        return projectList.size();
    }
}
