/*
 * Supplies one item_business_result row for each CaveBusinessAddBean in the list given to the
 * constructor, and hands that same list back through getData. Each ViewHolder looks up the row's
 * cave name, sample image, measure label, content, area and price inputs, money and select labels,
 * and a nested extras RecyclerView with its add icon. setList, setProjectList, seUnable and
 * setFirst only store their values. OnActionListener declares per-row callbacks that carry an
 * edited value together with the row position.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.business.BusinessNewDelegate;
import com.pelviren.measure_master.model.BusinessNewBean;
import com.pelviren.measure_master.model.CaveBusinessAddBean;
import com.pelviren.measure_master.model.CaveBusinessExtraBean;
import com.pelviren.measure_master.ui.dialog.BusinessExtraDialog;
import com.pelviren.measure_master.ui.pop.ProductTypePop;

import java.util.ArrayList;
import java.util.List;

public class BusinessNewAdapter extends RecyclerView.Adapter<BusinessNewAdapter.ViewHolder> {
    private boolean isFinished = false;
    private boolean isFirst = false;

    private List<BusinessNewBean> businessBeans = new ArrayList<>();
    /**
     * Kept by reference, so getData returns the caller's own list; its size is the row count.
     */
    private List<CaveBusinessAddBean> caveBean = new ArrayList<>();
    private Context context;
    private String productList;
    private BusinessNewDelegate businessResultDelegate;
    private BusinessExtraDialog businessExtraDialog;
    private BusinessExtraAdapter businessExtraAdapter;
    private BusinessCaveExtraAdapter caveExtraAdapter;
    private ProductTypePop productTypePop;


    public BusinessNewAdapter(BusinessNewDelegate businessResultDelegate, Context context, List<CaveBusinessAddBean> caveBean) {
        this.caveBean =caveBean;
        this.context = context;
        this.businessResultDelegate = businessResultDelegate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_result, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
    }


    /**
     * Treats the soft keyboard as shown when the visible frame's bottom lies above two thirds of
     * the decor view's height. For example, a height of 1920 gives a threshold of 1280, so a
     * visible bottom of 1100 yields true and 1920 yields false. The delegate must be attached to
     * an activity.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = businessResultDelegate.getActivity().getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        businessResultDelegate.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    @Override
    public int getItemCount() {
        return caveBean.size();
    }


    public void seUnable(boolean finish) {
        isFinished = finish;
    }

    public void setFirst(boolean isfirst) {
        this.isFirst = isfirst;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCaveName;
        ImageView ivCaveSamble;
        TextView tvMeasure;
        EditText etContent;
        EditText etArea;
        EditText etPrice;
        TextView tvMoney;
        TextView tvSelect;
        RecyclerView recyclerView;
        ImageView ivAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCaveName = itemView.findViewById(R.id.tv_caveName);
            ivCaveSamble = itemView.findViewById(R.id.iv_cave_samble);
            tvMeasure = itemView.findViewById(R.id.tv_measure);
            etContent = itemView.findViewById(R.id.et_content);
            etArea = itemView.findViewById(R.id.et_area);
            etPrice = itemView.findViewById(R.id.et_price);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvSelect = itemView.findViewById(R.id.tv_select);
            recyclerView = itemView.findViewById(R.id.rv_extra);
            ivAdd = itemView.findViewById(R.id.iv_extra_add);

        }
    }


    /**
     * Copies the given beans into the adapter's own list without refreshing the rows.
     */
    public void setList(List<BusinessNewBean> businessList) {
        businessBeans.clear();
        businessBeans.addAll(businessList);

    }

    /**
     * Stores the string as given; no row is refreshed.
     */
    public void setProjectList(String productList) {
        this.productList = productList;

    }


    //监听-----------------------------------------------------------------------------------------
    public interface OnActionListener {
        /**
         * Each callback takes the new value and the index of the row it came from.
         */
        void height(String str, int position);//高度

        void width(String str, int position);//宽度

        void area(String str, int position);//面积

        void content(String str, int position);//工艺做法

        void price(String str, int position);//单价

        void note(String str, int position);//备注

        /**
         * Passes the whole extras list for the row rather than a single value.
         */
        void extraList(List<CaveBusinessExtraBean> list, int position);//  额外

    }


    /**
     * Returns the constructor's list itself, not a copy, so changes made through it reach the
     * adapter's rows.
     */
    public List<CaveBusinessAddBean> getData() {

        return caveBean;
    }
}
