/*
 * Picker that lets the user scroll a wheel of measurement units and returns the chosen one on
 * confirm. initCalendarView fills the unit list, binds it to the wheel through AddressTextAdapter
 * and registers the listeners. setTextviewSize keeps the centred item at text size 14 and the
 * others at 12. The value in select changes only when a scroll finishes, and OnChooseListener
 * receives it when the sure button is tapped.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.wheelview.OnWheelChangedListener;
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener;
import com.pelviren.measure_master.ui.wheelview.WheelView;
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 计价单位选择
 */
public class BusinessTypePop extends BasePopupWindow implements View.OnClickListener {
    private WheelView wheelView;
    private OnChooseListener listener;
    private TextView tvSure, tvCancel;
    private TextView textView;
    /**
     * Units shown on the wheel in display order; index 0 is the initial item.
     */
    private ArrayList<String> arrCitys = new ArrayList<>();
    private String select;
    private AddressTextAdapter adapter;
    private Context mContext;

    public BusinessTypePop(Context context) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mContext = context;
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
        wheelView = findViewById(R.id.wv_select);
        textView = findViewById(R.id.tv_title);
        // The title is left blank.
        textView.setText("");
        setViewClickListener(this, tvSure, tvCancel);
        initCalendarView();
    }


    private void initCalendarView() {
        arrCitys.add("m²");
        arrCitys.add("m");
        arrCitys.add("个");
        arrCitys.add("只");
        arrCitys.add("件");
        arrCitys.add("斤");
        arrCitys.add("包");
        arrCitys.add("套");
        arrCitys.add("吨");
        arrCitys.add("趟");
        arrCitys.add("次");
        // Matches the adapter's starting item 0, so confirming without scrolling returns the first
        // unit.
        select = "m²";
        // The arguments are the list, starting item 0, text size 14 for the current item and 12
        // for the rest.
        adapter = new AddressTextAdapter(getContext(), arrCitys,
                0, 14, 12);
        // Nine rows are visible at once around the centred item.
        wheelView.setVisibleItems(9);
        wheelView.setViewAdapter(adapter);
        // While the wheel moves, only the text sizes are refreshed; select waits until the scroll
        // finishes.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, adapter);

            }
        });
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                select = currentText;
                setTextviewSize(currentText, adapter);

            }
        });
    }


    /**
     * Walks the item views the adapter currently holds and compares them by text, not by position.
     * Every view whose text equals the current item is enlarged and all others are shrunk.
     */
    public void setTextviewSize(String curriteItemText, AddressTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(14);
            } else {
                textvew.setTextSize(12);
            }
        }
    }


    /**
     * Adapter for units
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
        ArrayList<String> list;

        /**
         * Each entry is inflated from item_birth_year, and its text is written into the
         * R.id.tempValue view.
         */
        protected AddressTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }


    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_create_project_select);
    }


    /**
     * Cancel closes without a callback. Sure reports select only when a listener is set, and then
     * closes.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_sure) {
            if (listener != null) {
                listener.select(select);
            }
            dismiss();
        }
    }


    /**
     * 点击确定时回调所选单位
     */
    public interface OnChooseListener {
        void select(String select);
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }
}
