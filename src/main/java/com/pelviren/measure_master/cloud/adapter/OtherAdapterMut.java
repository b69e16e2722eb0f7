/*
 * Shows attached files behind an add tile, using two row types picked by each FileOssBean's item
 * type. Type 0 uses the add-button layout and type 1 shows an image with a delete button. Taps on
 * both buttons go through the base adapter's child-click callback, so the host decides what adding
 * and deleting do.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.bean.FileOssBean;

import java.util.List;

public class OtherAdapterMut extends BaseMultiItemQuickAdapter<FileOssBean, BaseViewHolder> {

    public OtherAdapterMut(List<FileOssBean> data) {
        super(data);
        addItemType(0, R.layout.add_item);
        addItemType(1, R.layout.other_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileOssBean item) {

        // The view type the holder reports is the bean's item type, which picked the matching
        // layout registered above.
        switch (helper.getItemViewType()) {
            case 0:
                helper.addOnClickListener(R.id.add_other);
                break;
            case 1:
                ImageView newImage = (ImageView) helper.getView(R.id.img);
                Glide.with(mContext).load(item.getPath()).into(newImage);
                helper.addOnClickListener(R.id.delete);
                // Users with role index 12 or 13 get the delete button hidden. Its click stays
                // registered above, but a hidden view receives no taps.
                if (AccountManager.getCurrentUser().getAccount_role_index() == 12 || AccountManager.getCurrentUser().getAccount_role_index() == 13) {
                    helper.setVisible(R.id.delete, false);
                } else {
                    helper.setVisible(R.id.delete, true);
                }
                break;
        }
    }

}
