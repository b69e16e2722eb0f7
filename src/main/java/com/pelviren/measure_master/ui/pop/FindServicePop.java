package com.pelviren.measure_master.ui.pop;

import android.content.Context;

import com.pelviren.measure_master.R;

/**
 * Bottom picker of province and city for finding or publishing a service. btn_sure hands the names
 * to the address listener and the ids to the id listener.
 */
public class FindServicePop extends ChangeAddressPop {
    private OnIdListener idListener;

    public FindServicePop(Context context) {
        super(context, R.layout.pop_find_service);
    }

    @Override
    protected void onChosen(String[] names, int[] ids) {
        super.onChosen(names, ids);
        if (idListener != null) {
            idListener.onClick(ids[0], ids[1]);
        }
    }

    public void setIdListener(OnIdListener listener) {
        this.idListener = listener;
    }

    public interface OnIdListener {
        void onClick(int provinceId, int cityId);
    }
}
