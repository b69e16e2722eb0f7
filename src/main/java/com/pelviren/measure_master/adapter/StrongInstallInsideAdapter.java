/*
 * Shows one install media thumbnail per row, loading its link with Glide. Taps on the image or its
 * delete control are not handled here; they go to the item-child click listener the owner
 * registers, together with the row position.
 */
package com.pelviren.measure_master.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.bean.StrongInstallBean;

import java.util.List;

public class StrongInstallInsideAdapter extends BaseQuickAdapter<StrongInstallBean.InstallInfoDTO.InstallInfosDTO.InstallProjectDTO.MediaDTO, BaseViewHolder> {

    public StrongInstallInsideAdapter(List<StrongInstallBean.InstallInfoDTO.InstallInfosDTO.InstallProjectDTO.MediaDTO> data) {
        super(R.layout.install_inside_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrongInstallBean.InstallInfoDTO.InstallInfosDTO.InstallProjectDTO.MediaDTO item) {
        ImageView view = helper.getView(R.id.inside_img);
        Glide.with(mContext).load(item.getLink()).into(view);
        // Both ids must be registered for the owner's listener to receive their taps.
        helper.addOnClickListener(R.id.inside_delete)
                .addOnClickListener(R.id.inside_img);
    }

}
