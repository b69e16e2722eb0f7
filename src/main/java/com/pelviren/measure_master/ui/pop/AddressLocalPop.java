/*
 * Drives a chain of wheels in which each wheel's rows depend on the selected row of the wheel
 * above. Choosing a row starts a request for the next level, and each answer fills its wheel and
 * cascades to the children of its first row. Rows are kept as raw JSON objects in levels, one list
 * per wheel. requestIds numbers the requests per level so that only the latest answer for a level
 * is applied. Subclasses pick the layout and depth and override onChosen to change what the sure
 * button reports.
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
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.RestClientBuilder;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.wheelview.OnWheelChangedListener;
import com.pelviren.measure_master.ui.wheelview.WheelView;
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of province, city and district on three wheels. Provinces come from api/provinces;
 * the cities of a province and the districts of a city come from api/cities by their fid. btn_sure
 * hands the names and the ids of the three current rows to the listeners.
 */
public class AddressLocalPop extends PopupWindow implements View.OnClickListener {
    protected final Context mContext;
    private final WheelView[] wheels;
    /**
     * Row lists by wheel index; wheel i shows levels.get(i), so a row index on a wheel is also an
     * index into its list.
     */
    private final List<List<JSONObject>> levels = new ArrayList<>();
    /**
     * Counter of the newest request per level, compared in each response to drop answers that a
     * later request has made stale.
     */
    private final int[] requestIds = new int[3];
    private OnAddressCListener addressListener;
    private OnIdListener idListener;

    public AddressLocalPop(Context context) {
        this(context, R.layout.pop_address, 3);
    }

    /**
     * depth is the number of wheels used: 2 for province and city, 3 with the district.
     */
    protected AddressLocalPop(Context context, int layoutId, int depth) {
        super(context);
        mContext = context;
        View view = View.inflate(context, layoutId, null);
        int[] ids = {R.id.wv_address_province, R.id.wv_address_city, R.id.wv_address_area};
        // Only the first depth of the three wheel ids are used, so depth may not exceed 3 and the
        // layout must hold those ids.
        wheels = new WheelView[depth];
        for (int i = 0; i < depth; i++) {
            final int level = i;
            wheels[i] = view.findViewById(ids[i]);
            wheels[i].setVisibleItems(5);
            // One empty list per wheel is added here so that later levels.set calls have a slot to
            // replace.
            levels.add(new ArrayList<JSONObject>());
            wheels[i].addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    highlight(level);
                    if (level + 1 < wheels.length) {
                        // The new row's id becomes the fid for the next wheel, which reloads and
                        // in turn refills the wheels under it.
                        load(level + 1, String.valueOf(levels.get(level).get(newValue).get("id")));
                    }
                }
            });
        }
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Runs last, after every wheel and list is in place, because its answer writes into them.
        load(0, null);
    }

    /**
     * Fills wheel level with the rows under fid (all provinces for level 0), then the wheels below
     * it with the rows under its first row.
     */
    private void load(final int level, String fid) {
        for (int i = level; i < wheels.length; i++) {
            // Bumps this level and every level below, so a new province request makes pending city
            // and district answers stale too. For example, two quick province changes send city
            // requests 1 and 2; if answer 1 comes back late, 1 != 2 and it is ignored.
            requestIds[i]++;
        }
        final int request = requestIds[level];
        RestClientBuilder builder = RestClient.builder().url(level == 0 ? "api/provinces" : "api/cities");
        if (fid != null) {
            builder.params("fid", fid);
        }
        builder.error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (request != requestIds[level]) {
                            return;
                        }
                        // A server-side failure shows the message and leaves the wheel as it was.
                        if (!entity.isSuccessful()) {
                            ToastUtils.showLong(entity.getMsg());
                            return;
                        }
                        List<JSONObject> rows = new ArrayList<>();
                        JSONArray array = JSONArray.parseArray(entity.getObj());
                        // A null parse result leaves rows empty.
                        for (int i = 0; array != null && i < array.size(); i++) {
                            rows.add(array.getJSONObject(i));
                        }
                        levels.set(level, rows);
                        wheels[level].setViewAdapter(new NameAdapter(mContext, rows));
                        // The wheel restarts at row 0, matching the row whose children are loaded
                        // next.
                        wheels[level].setCurrentItem(0);
                        if (level + 1 < wheels.length) {
                            if (rows.isEmpty()) {
                                // With no rows there is no id to load children by, so the lower
                                // wheels are emptied instead; sure then stops at the empty level.
                                clearBelow(level);
                            } else {
                                load(level + 1, String.valueOf(rows.get(0).get("id")));
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    private void clearBelow(int level) {
        for (int i = level + 1; i < wheels.length; i++) {
            levels.set(i, new ArrayList<JSONObject>());
            wheels[i].setViewAdapter(new NameAdapter(mContext, levels.get(i)));
        }
    }

    /** The current row of a wheel shows at 14sp, the others at 12sp. */
    private void highlight(int level) {
        NameAdapter adapter = (NameAdapter) wheels[level].getViewAdapter();
        // The comparison is by text, so every row whose name equals the current one's gets the
        // larger size.
        CharSequence current = adapter.getItemText(wheels[level].getCurrentItem());
        for (View view : adapter.getTestViews()) {
            TextView textView = (TextView) view;
            textView.setTextSize(textView.getText().toString().equals(String.valueOf(current)) ? 14 : 12);
        }
    }

    private JSONObject current(int level) {
        List<JSONObject> rows = levels.get(level);
        int index = wheels[level].getCurrentItem();
        // Returns null when the wheel has no row at its position, for example a list emptied by
        // clearBelow or not yet loaded.
        return index < rows.size() ? rows.get(index) : null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            String[] names = new String[3];
            int[] ids = new int[3];
            // Walks only the wheels in use. The first level without a row shows a toast and
            // returns before dismiss(), leaving the picker open.
            for (int i = 0; i < wheels.length; i++) {
                JSONObject row = current(i);
                if (row == null) {
                    ToastUtils.showShort("请选择地区");
                    return;
                }
                names[i] = row.getString("name");
                // getIntValue yields 0 when the id is missing.
                ids[i] = row.getIntValue("id");
            }
            onChosen(names, ids);
        }
        // Cancel, and sure with a full selection, close the picker.
        dismiss();
    }

    /**
     * names and ids hold one entry per wheel, province first; unused levels stay null and 0.
     */
    protected void onChosen(String[] names, int[] ids) {
        if (addressListener != null) {
            // The two listeners are independent; either, both or none may be set.
            addressListener.onClick(names[0], names[1], names[2]);
        }
        if (idListener != null) {
            idListener.onClick(ids[0], ids[1], ids[2]);
        }
    }

    public void setAddresskListener(OnAddressCListener listener) {
        this.addressListener = listener;
    }

    public void setIdListener(OnIdListener listener) {
        this.idListener = listener;
    }

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }

    public interface OnIdListener {
        void onClick(int province, int city, int area);
    }

    /** Names of the rows of one wheel, on item_birth_year. */
    private static class NameAdapter extends AbstractWheelTextAdapter1 {
        private final List<JSONObject> rows;

        NameAdapter(Context context, List<JSONObject> rows) {
            super(context, R.layout.item_birth_year, 0, 0, 14, 12);
            this.rows = rows;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return rows.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            return rows.get(index).getString("name");
        }
    }
}
