package com.pelviren.measure_master.ui.pop;

import android.content.Context;

import com.pelviren.measure_master.R;

/**
 * Bottom picker of province and city, for switching the city of the case map. btn_sure hands the
 * two names to the listener.
 */
public class ChangeAddressPop extends AddressLocalPop {
    private OnAddressCListener listener;

    public ChangeAddressPop(Context context) {
        this(context, R.layout.pop_changeaddress);
    }

    protected ChangeAddressPop(Context context, int layoutId) {
        super(context, layoutId, 2);
    }

    @Override
    protected void onChosen(String[] names, int[] ids) {
        if (listener != null) {
            listener.onClick(names[0], names[1]);
        }
    }

    public void setAddresskListener(OnAddressCListener listener) {
        this.listener = listener;
    }

    public interface OnAddressCListener {
        void onClick(String province, String city);
    }
}
