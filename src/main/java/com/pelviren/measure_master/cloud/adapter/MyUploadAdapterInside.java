/*
 * Renders the user's uploaded records, one row each, with a resized thumbnail of the first file,
 * the category name and a selection checkbox. Selection lives on each item, so every bind first
 * loads the checkbox from the item, and user toggles write back to the item and go out on the
 * "uploadSelect" event channel. Image taps are not handled here; they go to the host through the
 * base adapter's child-click callback.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.bean.IDBean;
import com.pelviren.measure_master.cloud.bean.MyUploadBean;

/**
 * Binds one uploaded record per row. The checkbox is hidden for role index 13, and each toggle is
 * stored on the item and broadcast.
 */
public class MyUploadAdapterInside extends BaseQuickAdapter<MyUploadBean.DataDTO, BaseViewHolder> {
    /**
     * Context used for the Glide loads; it comes from the constructor, not from the base adapter.
     */
    private Context context;

    public MyUploadAdapterInside(Context context) {
        super(R.layout.my_upload_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyUploadBean.DataDTO item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        // When files is null no load starts, so the image view is left as the recycled view had
        // it.
        if (item.getFiles() != null) {
            // The appended query asks the image host for a fill resize to 500 wide by 750 high
            // before the download.
            Glide.with(context)
                    .load(item.getFiles().get(0).getPath() + "?x-oss-process=image/resize,m_fill,h_750,w_500")
                    .into(img);
        }
        if (item.getCategory() != null) {
            // A null category or an empty name leaves class_name with whatever text it already
            // held.
            if (!TextUtils.isEmpty(item.getCategory().getName())) {
                helper.setText(R.id.class_name, item.getCategory().getName());
            }
        }
        helper.addOnClickListener(R.id.img);
        CheckBox checkBox = helper.getView(R.id.state_img);
        // The listener must be cleared before setChecked: a recycled holder still has the listener
        // bound to its earlier item, and setChecked would fire it, writing this item's state onto
        // the old item and posting an event nobody caused.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        if (AccountManager.getCurrentUser().getAccount_role_index() == 13) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // Stores the new checked state on the item, then posts the id, that state and the first
        // file's path on "uploadSelect".
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                item.setSelected(b);
                IDBean bean = new IDBean();
                bean.setId(item.getId());
                bean.setChecked(b);
                bean.setUrl(item.getFiles().get(0).getPath());
                LiveEventBus.get("uploadSelect", IDBean.class).post(bean);
            }
        });

    }
}
