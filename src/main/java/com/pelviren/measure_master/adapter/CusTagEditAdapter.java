/*
 * Binds each CusTagBean to a swipeable row that shows its name. Taps on the row body and on the
 * revealed delete button go to an OnActionListener held in one field. That listener is set through
 * setOnActionListener and has to be set before the first tap, because both click handlers call it
 * directly.
 */
package com.pelviren.measure_master.adapter;

import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.custom.bean.CusTagBean;

import java.util.List;

public class CusTagEditAdapter extends BaseQuickAdapter<CusTagBean, BaseViewHolder> {

    private OnActionListener listener;

    public CusTagEditAdapter(int layoutResId, List<CusTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CusTagBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // setGone with false hides the phone field, so tag rows show only a name.
        helper.setGone(R.id.tv_phone,false);
        helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(item);
            }
        });
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(item);
            }
        });
        // Rows are recycled, so drag is re-enabled and the layout is closed on every bind;
        // otherwise a reused row could appear already swiped open from its previous item.
        SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.swipeRevealLayout);
        swipeRevealLayout.setLockDrag(false);
        swipeRevealLayout.close(true);
    }

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    public interface OnActionListener {
        void onClick(CusTagBean item);
        void onDelete(CusTagBean item);
    }

    public void setOnActionListener(
            OnActionListener listener) {
        this.listener = listener;
    }
}
