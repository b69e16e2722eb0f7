/*
 * Binds example rooms to example_room_item rows. Each row shows the main picture, the name with an
 * optional style, and a city and district line that collapses when there is no city. It also shows
 * either the edit control or right_btn, depending on the current user's role index from
 * AccountManager. Taps on edit go to the owner through BaseQuickAdapter's child-click listener.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.bean.ExampleBean;

public class ExampleAdapter extends BaseQuickAdapter<ExampleBean.DataDTO, BaseViewHolder> {

    public ExampleAdapter() {
        super(R.layout.example_room_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExampleBean.DataDTO item) {
        ImageView photo = helper.getView(R.id.img);
        // A null main picture skips the load.
        if (item.getMainpic()!=null){
            Glide.with(mContext)
                    .load(item.getMainpic().getPath())
                    .into(photo);
        }


        // With a style the name gets four spaces and the style in brackets, so name "A" with style
        // "B" shows "A    (B)".
        if (TextUtils.isEmpty(item.getStyle())) {
            helper.setText(R.id.name, item.getName());
        } else {
            helper.setText(R.id.name, item.getName() + "    (" + item.getStyle() + ")");
        }

        LinearLayout address_ly = helper.getView(R.id.address_ly);
        // The address row is hidden when there is no project or the project's city is empty. The
        // district is shown only when a city is present.
        if (item.getProject() == null) {
            address_ly.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getProject().getCity())) {
                address_ly.setVisibility(View.GONE);
            } else {
                address_ly.setVisibility(View.VISIBLE);
                helper.setText(R.id.city, item.getProject().getCity())
                        .setText(R.id.area, item.getProject().getDistrict());
            }
        }

        helper.addOnClickListener(R.id.edit);

        // Role index 12 or 13 shows right_btn and hides edit; any other index does the reverse.
        // Both are set each time because rows are recycled.
        if (AccountManager.getCurrentUser().getAccount_role_index() == 12 ||
                AccountManager.getCurrentUser().getAccount_role_index() == 13) {
            helper.setVisible(R.id.right_btn, true)
                    .setVisible(R.id.edit, false);
        } else {
            helper.setVisible(R.id.right_btn, false)
                    .setVisible(R.id.edit, true);

        }

    }
}
