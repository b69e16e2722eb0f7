/*
 * Uses the same card layout as ClassInsideAdapter, but binds a ClassBean.SubDTO. The card shows
 * the name, the case count and up to four cloud_hall previews, placed in list order into big_img,
 * img1, img2 and img3. Empty slots are cleared with Glide's clear rather than given a null load,
 * which also cancels any pending request for that view.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.ClassBean;

import java.util.List;

public class ClassInsideBySubAdapter extends BaseQuickAdapter<ClassBean.SubDTO, BaseViewHolder> {
    private Context context;


    public ClassInsideBySubAdapter(Context context) {
        super(R.layout.class_inside_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean.SubDTO item) {

        // Uses the same count text as the ClassBean card; for example, a count of 0 gives 共有0张案例.
        helper.setText(R.id.name, item.getName()).setText(R.id.number, "共有" + item.getCount() + "张案例");

        ImageView img1 = helper.getView(R.id.big_img);
        ImageView img2 = helper.getView(R.id.img1);
        ImageView img3 = helper.getView(R.id.img2);
        ImageView img4 = helper.getView(R.id.img3);

        List<ClassBean.CloudHall> cloud_hall = item.getCloud_hall();
        // Slot i is filled only when the list has at least i+1 entries. For example, one entry
        // fills big_img and clears the other three.
        if (cloud_hall.size() >= 1) {

            // Appends the 500 by 750 fill-crop query to the file path.
            Glide.with(context).load(cloud_hall.get(0).getFile().getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500").into(img1);

        } else {
            Glide.with(context).clear(img1);
        }
        if (cloud_hall.size() >= 2) {
            Glide.with(context).load(cloud_hall.get(1).getFile().getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500").into(img2);
        } else {
            Glide.with(context).clear(img2);
        }
        if (cloud_hall.size() >= 3) {
            Glide.with(context).load(cloud_hall.get(2).getFile().getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500").into(img3);
        } else {
            Glide.with(context).clear(img3);
        }
        if (cloud_hall.size() >= 4) {
            Glide.with(context).load(cloud_hall.get(3).getFile().getPath()+"?x-oss-process=image/resize,m_fill,h_750,w_500").into(img4);

        } else {
            Glide.with(context).clear(img4);
        }

    }
}
