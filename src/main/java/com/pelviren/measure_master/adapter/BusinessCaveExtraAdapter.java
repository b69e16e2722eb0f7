/*
 * Shows CaveBusinessExtraBean rows, each with name, count, price, unit and a total of count times
 * price, and lets the user edit or delete a row through BusinessExtraDialog. While seUnable(false)
 * is in effect, a tap opens the dialog for that row. The dialog's add callback writes the edited
 * fields back into the bean. Its cancel callback removes the row and reports the removal to the
 * OnActionListener. After seUnable(true), taps do nothing. Neither setList nor seUnable refreshes
 * the view, so a notify call is needed before their change shows.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.business.BusinessResultDelegate;
import com.pelviren.measure_master.model.CaveBusinessExtraBean;
import com.pelviren.measure_master.ui.dialog.BusinessExtraDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BusinessCaveExtraAdapter extends RecyclerView.Adapter<BusinessCaveExtraAdapter.ViewHolder> {
    private BusinessResultDelegate businessResultDelegate;
    /**
     * Replaced by the constructor's list, which is kept by reference, so edits and removals made
     * here are seen by the caller until setList swaps in a copy.
     */
    private List<CaveBusinessExtraBean> caveExtraBean = new ArrayList<>();
    /**
     * While false, taps open the edit dialog; it is set through seUnable.
     */
    private boolean isFinished = false;
    private Context context;
    /**
     * Holds the most recently opened dialog; each tap creates a new one.
     */
    private BusinessExtraDialog businessExtraDialog;

    public BusinessCaveExtraAdapter(BusinessResultDelegate businessResultDelegate, Context context, List<CaveBusinessExtraBean> caveExtraBean) {
        this.context = context;
        this.caveExtraBean = caveExtraBean;
        this.businessResultDelegate = businessResultDelegate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_extra, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Both branches display the same four fields of this entry.
        CaveBusinessExtraBean businessBean = caveExtraBean.get(position);
        String name = "";
        String num = "";
        String unit = "";
        String price = "";
        if (isFinished) {
            if (caveExtraBean != null && caveExtraBean.size() > 0) {
                name = caveExtraBean.get(position).getName();
                holder.tv_name.setText(name);
                num = caveExtraBean.get(position).getCount();
                holder.tv_num.setText(num);
                price = caveExtraBean.get(position).getPrice();
                holder.tv_price.setText(price);
                unit = caveExtraBean.get(position).getUnit();
                holder.tvUnit.setText(unit);

                // count and price must parse as doubles, otherwise NumberFormatException (or
                // NullPointerException for null) is thrown. For example, count "2.5" and price
                // "40" give 100.0, shown as "100.00".
                double v = Double.parseDouble(num);
                double v1 = Double.parseDouble(price);
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String total = df.format(v * v1);//返回的是String类型的
                holder.tv_total.setText(total);
            }

        } else {
            holder.tv_name.setText(businessBean.getName());
            holder.tv_num.setText(businessBean.getCount());
            holder.tv_price.setText(businessBean.getPrice());
            holder.tvUnit.setText(businessBean.getUnit());

            double v = Double.parseDouble(businessBean.getCount());
            double v1 = Double.parseDouble(businessBean.getPrice());
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            String total = df.format(v * v1);//返回的是String类型的
            holder.tv_total.setText(total);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {//点击
            @Override
            public void onClick(final View v) {
                if (!isFinished) {
                    businessExtraDialog = BusinessExtraDialog.Companion.create(context);
                    // The dialog gets the bean to prefill from and a one-based row number, so row
                    // 0 shows as 1, with a fixed section title for hardware and other fittings.
                    businessExtraDialog.showDialog(context, caveExtraBean.get(position), businessResultDelegate, position + 1, "五金及其他配件");
                    businessExtraDialog.setOnActionListener(new BusinessExtraDialog.OnActionListener() {
                        @Override
                        public void add(String name, String price, String number, String unit) {
                            KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                            caveExtraBean.get(position).setName(name);
                            caveExtraBean.get(position).setCount(number);
                            caveExtraBean.get(position).setPrice(price);
                            caveExtraBean.get(position).setUnit(unit);
                            // Redraws every row so the new values and the recomputed total appear.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void cancel() {
                            KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                            // position is the value captured at bind time; the full refresh
                            // afterwards rebinds every row, so later taps capture their new
                            // positions.
                            caveExtraBean.remove(position);
                            // Requires setOnActionListener to have been called; the listener is
                            // told the index that was removed.
                            listener.remove(position);
                            notifyDataSetChanged();
                        }
                    });


                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return caveExtraBean.size();
    }

    public void setList(List<CaveBusinessExtraBean> businessBeans) {
        // Copies into a new list, so later changes to businessBeans by the caller are not seen
        // here, and this adapter's edits no longer reach the caller's list.
        this.caveExtraBean = new ArrayList<>();
        this.caveExtraBean.addAll(businessBeans);
    }

    /**
     * true makes the rows display only; the change takes effect on the next bind.
     */
    public void seUnable(boolean isFinish) {
        isFinished = isFinish;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_price;
        TextView tv_num;
        TextView tv_total;
        TextView tvUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_num = itemView.findViewById(R.id.tv_num);
            // The total goes into the view with id tv_money.
            tv_total = itemView.findViewById(R.id.tv_money);
            tvUnit = itemView.findViewById(R.id.tv_unit);
        }
    }

    //监听-----------------------------------------------------------------------------------------
    public interface OnActionListener {
        /**
         * Called after the row at position has been removed from this adapter's list.
         */
        void remove(int position);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    private OnActionListener listener;
}
