/*
 * Groups a JSON array of schemes by name into two parallel lists, names and schemes, so name-wheel
 * row i and price-wheel row j address schemes.get(i).get(j). Changing the name wheel rebuilds the
 * price wheel from that group. Sure reads the chosen scheme object and reports its own fields.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.wheelview.OnWheelChangedListener;
import com.pelviren.measure_master.ui.wheelview.WheelView;
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker over the product schemes of the quotation (the JSON array the server sent). The
 * first wheel lists the scheme names, the second the prices of the schemes with that name.
 * btn_sure hands the name, the price and the scheme's num to the listener.
 */
public class ProductTypePop extends PopupWindow implements View.OnClickListener {
    /**
     * Distinct scheme names in the order they first appear; names.get(i) is the name of every
     * scheme in schemes.get(i).
     */
    private final List<String> names = new ArrayList<>();
    private final List<List<JSONObject>> schemes = new ArrayList<>();
    private final WheelView wvName;
    private final WheelView wvPrice;
    /**
     * Kept for the price adapters that are built after construction.
     */
    private final Context mContext;
    private OnAddressCListener listener;

    public ProductTypePop(Context context, String productList) {
        super(context);
        mContext = context;
        JSONArray array = JSONArray.parseArray(productList);
        // For example, [{name A, price 10}, {name B, price 20}, {name A, price 15}] gives names
        // [A, B] and schemes [[A 10, A 15], [B 20]]; a null parse result leaves both lists empty.
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject scheme = array.getJSONObject(i);
            String name = scheme.getString("name");
            // A name seen before joins its existing group; a new name opens a group at the end.
            int index = names.indexOf(name);
            if (index < 0) {
                names.add(name);
                schemes.add(new ArrayList<JSONObject>());
                index = names.size() - 1;
            }
            schemes.get(index).add(scheme);
        }
        View view = View.inflate(context, R.layout.pop_product, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("选择产品");
        wvName = view.findViewById(R.id.wv_address_province);
        wvPrice = view.findViewById(R.id.wv_address_city);
        wvName.setVisibleItems(5);
        wvPrice.setVisibleItems(5);
        wvName.setViewAdapter(new TextAdapter(context, names));
        // Fills the price wheel for the first name before any wheel change happens.
        showPrices(0);
        wvName.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                showPrices(newValue);
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private void showPrices(int nameIndex) {
        List<String> prices = new ArrayList<>();
        // With no schemes, the price wheel gets an empty list rather than failing.
        if (nameIndex < schemes.size()) {
            for (JSONObject scheme : schemes.get(nameIndex)) {
                // Prices are added in the group's order, so price row j is the scheme at index j
                // of that group.
                prices.add(scheme.getString("price"));
            }
        }
        wvPrice.setViewAdapter(new TextAdapter(mContext, prices));
        // Reset to row 0 on every rebuild so the price index never points past the size of the new
        // group.
        wvPrice.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // The empty check keeps schemes.get from running with no groups; without a listener, sure
        // simply closes.
        if (v.getId() == R.id.btn_sure && listener != null && !names.isEmpty()) {
            JSONObject scheme = schemes.get(wvName.getCurrentItem()).get(wvPrice.getCurrentItem());
            // num comes only from the scheme object; it is never shown on a wheel.
            listener.onClick(scheme.getString("name"), scheme.getString("price"), scheme.getString("num"));
        }
        dismiss();
    }

    public void setAddresskListener(OnAddressCListener listener) {
        this.listener = listener;
    }

    public interface OnAddressCListener {
        void onClick(String pro, String price, String num);
    }

    private static class TextAdapter extends AbstractWheelTextAdapter1 {
        private final List<String> items;

        TextAdapter(Context context, List<String> items) {
            super(context, R.layout.item_birth_year, 0, 0, 14, 12);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            return items.get(index);
        }
    }
}
