/*
 * Shows a list of window shapes. The first row is a fixed entry for drawing a new window, and each
 * later row is a saved shape showing its first saved image and its category name. Taps hand off to
 * other screens through windowTypeSelectDelegate. Row 0's picture and a later row's change button
 * open the drawing web page. A later row's picture opens the background-change screen with that
 * shape's 2D data and the URI held by BigPicManager. The constructor's id, dataType, userType and
 * caveId are forwarded unchanged to those screens.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.base.BaseAdapters;
import com.pelviren.measure_master.base.BaseViewHolder;
import com.pelviren.measure_master.delegate.BaseDelegate;
import com.pelviren.measure_master.delegate.CanvasWindowTypeWebViewDelegate;
import com.pelviren.measure_master.delegate.WindowChangeBgDelegate;
import com.pelviren.measure_master.delegate.WindowTypeSelectDelegate;
import com.pelviren.measure_master.model.WindowPicInfo;

import java.util.List;

public class WindowShapeAdapter extends BaseAdapters<WindowPicInfo> {
    private WindowTypeSelectDelegate windowTypeSelectDelegate;
    public static final int REQUEST_CODE = 716;
    private String USER_TYPE_MANAGER = "USER_TYPE_MANAGER";
    private String id;
    private int dataType;
    private String userType;
    private String imageUrl;
    private String caveId;
    /**
     * Static, so it is shared by every instance, and each construction replaces it.
     */
    private static BaseDelegate latteDelegate;

    public WindowShapeAdapter(Context context, int layoutResId, List<WindowPicInfo> datas, String id, int dataType, String userType, String imageUrl, String caveId, BaseDelegate latteDelegate, WindowTypeSelectDelegate windowTypeSelectDelegate) {
        super(context, layoutResId, datas);
        this.windowTypeSelectDelegate = windowTypeSelectDelegate;
        this.id = id;
        this.dataType = dataType;
        this.userType = userType;
        this.imageUrl = imageUrl;
        this.caveId = caveId;
        WindowShapeAdapter.latteDelegate = latteDelegate;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position, WindowPicInfo item) {
        BaseViewHolder rcHolder = (BaseViewHolder) holder;
        ImageView iv_pic = (ImageView) rcHolder.getView(R.id.iv_window_pic);
        TextView iv_title = (TextView) rcHolder.getView(R.id.iv_window_title);
        TextView tv_change = (TextView) rcHolder.getView(R.id.tv_window_change);

        // Row 0 shows a local drawable whose resource id comes from getIs_issue, and it has no
        // change button.
        if (position==0) {
            tv_change.setVisibility(View.GONE);
            iv_pic.setImageResource(item.getIs_issue());
            iv_title.setText(item.getName());
        } else {
            tv_change.setVisibility(View.VISIBLE);
            // With no data or no saved images, the picture is cleared so a recycled row shows none.
            Glide.with(mContext).clear(iv_pic);
            iv_pic.setImageDrawable(null);
            WindowPicInfo.DataBean data = item.getData();
            if (data!=null) {
                List<WindowPicInfo.DataBean.SaveImgBean> save_img = data.getSave_img();
                if (save_img != null && save_img.size() > 0) {
                    // Only the first saved image is shown.
                    String img = save_img.get(0).getImg();
                    Glide.with(mContext).load(img).into(iv_pic);
                }
            }
            WindowPicInfo.CategoryBean category = item.getCategory();
            if (category != null) {
                iv_title.setText(category.getName());
            } else {
                iv_title.setText("");
            }
        }

        iv_pic.setOnClickListener(view -> {
            // Row 0 opens the drawing page with an empty first argument.
            if (position == 0) {
                //绘制窗型
                windowTypeSelectDelegate.getSupportDelegate().start(CanvasWindowTypeWebViewDelegate.newInstance("", "http://draw.example/drawWindow", id, caveId,  true, dataType, userType, windowTypeSelectDelegate, latteDelegate));
            } else {
                //更换窗型  使用对应的背景图层 传递图片和点信息

                if (item.getData() == null) {
                    // Rows without data do not react to a picture tap.
                    return;
                }
                if (latteDelegate!=null) {
                    // The passed delegate is removed and finished before the background-change
                    // screen opens. Items without data open nothing, so item.getData() is
                    // non-null here.
                    windowTypeSelectDelegate.getFragmentManager().beginTransaction().remove(latteDelegate).commit();
                    latteDelegate.finishDelegate();
                }
                // The background-change screen receives this shape's 2D data together with the URI
                // currently held by BigPicManager.
                Uri uri = BigPicManager.getUri();
                windowTypeSelectDelegate.getSupportDelegate().start(WindowChangeBgDelegate.newInstance(item.getData().getToData2d(), id, uri, dataType, userType, caveId));
            }

        });

        tv_change.setOnClickListener(view -> {
            // Passes the item's id where row 0's picture passes an empty string; this button is
            // hidden on row 0, so it only fires for saved shapes.
            windowTypeSelectDelegate.getSupportDelegate().start(CanvasWindowTypeWebViewDelegate.newInstance(item.getId(), "http://draw.example/drawWindow", id, caveId, true, dataType, userType, windowTypeSelectDelegate, latteDelegate));
        });

    }


}
