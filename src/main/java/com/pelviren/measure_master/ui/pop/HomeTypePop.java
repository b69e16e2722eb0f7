/*
 * Shows three fixed wheels of counts and, on sure, turns the three selected indices straight into
 * text with one unit per wheel. No data is loaded, and no wheel depends on another. The layout's
 * address-wheel ids are reused for the three counts.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.wheelview.WheelView;
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1;

/**
 * Bottom picker of a house type on three wheels: bedrooms, living rooms and bathrooms, 0 to 9
 * each. btn_sure hands the type as text, e.g. "3室2厅1卫", to the listener.
 */
public class HomeTypePop extends PopupWindow implements View.OnClickListener {
    /**
     * Units by wheel index, used both for the row text and for the result, so the two always
     * match.
     */
    private static final String[] UNITS = {"室", "厅", "卫"};
    private final WheelView[] wheels = new WheelView[3];
    private OnHomeTypeListener listener;

    public HomeTypePop(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.pop_window, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("选择户型");
        int[] ids = {R.id.wv_address_province, R.id.wv_address_city, R.id.wv_address_area};
        for (int i = 0; i < 3; i++) {
            // Copied to a final local so that the anonymous adapter of this wheel keeps its own
            // unit.
            final String unit = UNITS[i];
            wheels[i] = view.findViewById(ids[i]);
            wheels[i].setVisibleItems(5);
            wheels[i].setViewAdapter(new AbstractWheelTextAdapter1(context, R.layout.item_birth_year, R.id.tempValue, 0, 14, 12) {
                @Override
                public int getItemsCount() {
                    // Rows 0 to 9, and the row index equals the count shown, which lets onClick
                    // use getCurrentItem directly.
                    return 10;
                }

                @Override
                public CharSequence getItemText(int index) {
                    return index + unit;
                }
            });
        }
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Translucent black fills the full-screen popup behind the wheel panel.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    @Override
    public void onClick(View v) {
        // Without a listener, sure just closes the picker, like cancel.
        if (v.getId() == R.id.btn_sure && listener != null) {
            StringBuilder type = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                type.append(wheels[i].getCurrentItem()).append(UNITS[i]);
            }
            listener.onHomeType(type.toString());
        }
        dismiss();
    }

    public void setOnHomeTypeListener(OnHomeTypeListener listener) {
        this.listener = listener;
    }

    public interface OnHomeTypeListener {
        void onHomeType(String type);
    }
}
