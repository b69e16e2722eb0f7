/*
 * Popup with a title and a wheel picker over a list of strings, which returns the chosen string to
 * an OnChooseListener when the user confirms. The constructor binds the views and calls
 * initCalendarView, which seeds the selection with the first item, attaches the adapter and hooks
 * up the wheel listeners. Scrolling updates both the highlighted text size and the stored
 * selection. The confirm button passes that selection to the listener, while the cancel button
 * only dismisses.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.wheelview.OnWheelChangedListener;
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener;
import com.pelviren.measure_master.ui.wheelview.WheelView;
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 项目创建
 * <p>
 */
public class SelectPop extends BasePopupWindow implements View.OnClickListener {
    private ArrayList<String> list = new ArrayList<String>();
    private TextView tvSure;
    private TextView tvCancel;
    private WheelView wheelView;
    private AddressTextAdapter adapter;
    /**
     * Current choice; it starts as the first list item and changes only when a scroll finishes,
     * not on each step of the wheel.
     */
    private String select;

    private Context mContext;
    private TextView textView;
    private OnChooseListener listener;

    public SelectPop(Context context, List<String> list, String title) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mContext = context;
        // The list must be an ArrayList, or this cast throws ClassCastException.
        this.list = (ArrayList<String>) list;
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
        wheelView = findViewById(R.id.wv_select);
        textView = findViewById(R.id.tv_title);

        textView.setText(title);

        setViewClickListener(this, tvSure, tvCancel);

        initCalendarView();
    }

    private void initCalendarView() {
        // An empty list makes this get throw, so callers need at least one item.
        select = list.get(0);
        // Starts at item 0 with sizes 14 and 12, the same values setTextviewSize applies to the
        // matching item and to the others.
        adapter = new AddressTextAdapter(getContext(), list, 0, 14, 12);
        wheelView.setVisibleItems(9);
        wheelView.setViewAdapter(adapter);
        wheelView.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only the text sizes change here; select keeps its old value until scrolling
                // stops.
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, adapter);
            }
        });

        wheelView.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                select = currentText;
                setTextviewSize(currentText, adapter);
            }
        });
    }

    /**
     * 设置文字大小
     *
     * @param curriteItemText
     * @param adapter
     */
    public void setTextviewSize(String curriteItemText, AddressTextAdapter adapter) {
        // Walks the item views the adapter has created and enlarges each one whose text equals the
        // current item. Because the match is by text, duplicate entries are all enlarged.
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

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_create_project_select);
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // With no listener set, confirming just closes the popup.
                if (listener != null) {
                    listener.select(select);
                }
                dismiss();
                break;

        }
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public interface OnChooseListener {
        void select(String item);
    }

    /**
     * 适配器
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
        ArrayList<String> arrayList;

        protected AddressTextAdapter(Context context, ArrayList<String> list, int currentItem,
                                     int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.arrayList = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // Count and text come from the popup's list rather than the arrayList field, so both
            // read the list given to the constructor.
            return SelectPop.this.list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // Concatenating an empty string turns the item into a String, and turns a null item
            // into "null".
            return SelectPop.this.list.get(index) + "";
        }
    }
}
