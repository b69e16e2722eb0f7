/*
 * Shows extra-cost rows for a business sheet, each with name, count, price, unit and total, and
 * lets the user edit or delete rows through BusinessExtraDialog. The row count always comes from
 * the CaveBusinessExtraBean list given to the constructor. While seUnable(true) is in effect, the
 * text instead comes from the sheet extras of the first BusinessBean stored by setList, and a
 * stored total_money is preferred over a computed one. Otherwise, rows show the beans' own values
 * and taps open the edit dialog. Neither setter refreshes the view.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.business.BusinessResultDelegate;
import com.pelviren.measure_master.model.BusinessBean;
import com.pelviren.measure_master.model.CaveBusinessExtraBean;
import com.pelviren.measure_master.ui.dialog.BusinessExtraDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BusinessExtraAdapter extends RecyclerView.Adapter<BusinessExtraAdapter.ViewHolder> {
    private BusinessResultDelegate businessResultDelegate;
    /**
     * Kept by reference from the constructor; it sets the row count and is the list the dialog
     * edits and removes from.
     */
    private List<CaveBusinessExtraBean> caveExtraBean = new ArrayList<>();
    /**
     * Only its first element is read, and only in display-only mode.
     */
    private List<BusinessBean> businessBeans = new ArrayList<>();

    private boolean isFinished = false;
    private Context context;
    private BusinessExtraDialog businessExtraDialog;

    public BusinessExtraAdapter(BusinessResultDelegate businessResultDelegate, Context context, List<CaveBusinessExtraBean> caveExtraBean) {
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
        // Read in both modes, so the list needs an entry at position even when the shown text
        // comes from businessBeans.
        CaveBusinessExtraBean businessBean = caveExtraBean.get(position);
        String name = "";
        String num = "";
        String unit = "";
        String total = "";
        String price = "";
        if (isFinished) {
            // With no BusinessBean stored, nothing is written, and a recycled holder keeps the
            // text from its previous row.
            if (businessBeans != null && businessBeans.size() > 0) {
                // The first bean's sheet extras must have at least as many entries as
                // caveExtraBean, since position indexes both lists.
                name = businessBeans.get(0).getSheetExtraBeans().get(position).getName();
                holder.tv_name.setText(name);
                num = businessBeans.get(0).getSheetExtraBeans().get(position).getCount();
                holder.tv_num.setText(num);
                price = businessBeans.get(0).getSheetExtraBeans().get(position).getPrice();
                holder.tv_price.setText(price);
                unit = businessBeans.get(0).getSheetExtraBeans().get(position).getUnit();
                holder.tvUnit.setText(unit);
                total = businessBeans.get(0).getSheetExtraBeans().get(position).getTotal_money();

                // A non-empty stored total is shown as is; otherwise count times price is
                // formatted to two decimals. For example, count "3" and price "1.333" give "4.00".
                if (!TextUtils.isEmpty(total)) {
                    holder.tv_total.setText(total);
                } else {
                    double v = Double.parseDouble(num);
                    double v1 = Double.parseDouble(price);
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String total2 = df.format(v * v1);//返回的是String类型的
                    holder.tv_total.setText(total2);
                }
            }

        } else {
            holder.tv_name.setText(businessBean.getName());
            holder.tv_num.setText(businessBean.getCount());
            holder.tv_price.setText(businessBean.getPrice());
            holder.tvUnit.setText(businessBean.getUnit());

            // count and price must be numeric strings; parseDouble throws on empty, non-numeric or
            // null values.
            double v = Double.parseDouble(businessBean.getCount());
            double v1 = Double.parseDouble(businessBean.getPrice());
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            String total2 = df.format(v * v1);//返回的是String类型的
            holder.tv_total.setText(total2);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {//点击
            @Override
            public void onClick(final View v) {
                if (!isFinished) {
                    businessExtraDialog = BusinessExtraDialog.Companion.create(context);
                    // A one-based row number and a fixed title for extra costs label the dialog.
                    businessExtraDialog.showDialog(context, caveExtraBean.get(position), businessResultDelegate, position + 1, "额外费用");
                    businessExtraDialog.setOnActionListener(new BusinessExtraDialog.OnActionListener() {
                        @Override
                        public void add(String name, String price, String number, String unit) {
                            KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                            caveExtraBean.get(position).setName(name);
                            caveExtraBean.get(position).setCount(number);
                            caveExtraBean.get(position).setPrice(price);
                            caveExtraBean.get(position).setUnit(unit);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void cancel() {
                            KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                            // Only this adapter's list shrinks and no listener is told; the full
                            // refresh rebinds the rows so their captured positions are current
                            // again.
                            caveExtraBean.remove(position);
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

    public void setList(List<BusinessBean> businessBeans) {
        // Clears and refills the same list object, so the argument is copied rather than kept.
        this.businessBeans.clear();
        this.businessBeans.addAll(businessBeans);
    }

    /**
     * true switches to display-only rows read from businessBeans; the change is seen on the next
     * bind.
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
            tv_total = itemView.findViewById(R.id.tv_money);
            tvUnit = itemView.findViewById(R.id.tv_unit);
        }
    }

}
