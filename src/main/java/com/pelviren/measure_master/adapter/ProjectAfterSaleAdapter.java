/*
 * Lists after-sale records as one card per SaleDetailBean, showing the first entry of its
 * after-media list and the cave name. The image height is sized from that entry's stored width and
 * height, so the card keeps the media's aspect ratio at half the screen width. Entries of type
 * image load their link through Glide, and other types load their cover. Tapping the image reports
 * the row to the OnActionListener. Rows without a bean or media are reset by clearRow, so recycled
 * views show nothing stale.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.aftersale.bean.SaleDetailBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectAfterSaleAdapter extends RecyclerView.Adapter<ProjectAfterSaleAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the list passed to the constructor, which is kept by reference; getItemCount
     * reads its size directly.
     */
    private List<SaleDetailBean> installList = new ArrayList<>();
    private LatteDelegate latteDelegate;

    private UserProfile user;
    private String userType;
    private int stageId;
    private boolean isOffline = false;
    private OnActionListener listener;

    // Glide的配置
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.project_defalut)
            .dontAnimate();

    private ProjectBean projectBean;

    public ProjectAfterSaleAdapter(Context context, ProjectBean projectBean, List<SaleDetailBean> installList, String userType, int stageId, boolean isOffline) {
        this.context = context;
        this.installList = installList;
        this.userType = userType;
        this.stageId = stageId;
        this.isOffline = isOffline;
        this.projectBean = projectBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_sale, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int adapterPosition = holder.getAdapterPosition();
        final SaleDetailBean bean = installList.get(adapterPosition);
        user = AccountManager.getCurrentUser();

        // A null bean, or one with no media, clears the row's views and returns early.
        if (bean == null) {
            clearRow(holder);
            return;
        }

        List<InstallBean> files = bean.getAfter_media();
        // Only the first media entry is shown, and an empty list or a null first entry counts as
        // having no media.
        if (files == null || files.size() < 1 || files.get(0) == null) {
            clearRow(holder);
            return;
        }

        // getScreenWidth returns an int, so the division is done in integers before widening: a
        // 1081-pixel screen gives 540.0, the width used for the aspect-ratio height.
        double maxWidth = ScreenUtils.getScreenWidth() / 2;
        int height;
        InstallBean installBean = files.get(0);
        if (installBean != null && !TextUtils.isEmpty(installBean.getWidth()) && !TextUtils.isEmpty(installBean.getHeight())) {
            // 解析失败的尺寸按半屏宽处理
            double width = maxWidth;
            double hh = maxWidth;
            try {
                width = Double.parseDouble(installBean.getWidth());
                hh = Double.parseDouble(installBean.getHeight());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Keeps the media's aspect ratio: with maxWidth 540, a 1000 by 1500 media gives 540 *
            // 1500 / 1000 = 810 pixels.
            height = (int) (maxWidth * hh / width);
        } else {
            // Without stored dimensions, the image gets a fixed height of 500 pixels.
            height = 500;
        }
        // The height is set on every bind, because a recycled view still carries the previous
        // row's layout params.
        ViewGroup.LayoutParams params = holder.ivImage.getLayoutParams();
        params.height = height;
        holder.ivImage.setLayoutParams(params);
        // Entries typed image load their link directly; every other type loads its cover image.
        if ("image".equals(installBean.getType())) {
            Glide.with(context)
                    .load(installBean.getLink())
                    .apply(GLIDE_OPTIONS2)
                    .into(holder.ivImage);
        } else {
            Glide.with(context)
                    .load(installBean.getCover())
                    .apply(GLIDE_OPTIONS2)
                    .into(holder.ivImage);
        }

        // The click reports the position from bind time. setOnActionListener must have been called
        // first, since listener is used without a check.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (installList == null) {
                    ToastUtils.showShort(R.string.data_error);
                    return;
                }
                listener.detail(position);
            }
        });
        String caveName = bean.getCave_name();
        // An empty cave name clears the text view.
        if (!TextUtils.isEmpty(caveName)) {
            holder.tvName.setText(caveName);
        } else {
            holder.tvName.setText("");
        }
    }

    /**
     * Cancels any pending Glide load so it cannot later fill this recycled view. It then blanks
     * the image, removes the click so an empty row reports nothing, and clears the name.
     */
    private void clearRow(ViewHolder holder) {
        Glide.with(context).clear(holder.ivImage);
        holder.ivImage.setImageDrawable(null);
        holder.ivImage.setOnClickListener(null);
        holder.tvName.setText("");
    }

    @Override
    public int getItemCount() {
        return installList.size();
    }


    /**
     * Finds the name and image views once per inflated row, so binding does not repeat the
     * findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivImage;

        public ViewHolder(final View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    /***************************************************************************
     *                   OnActionListener
     ***************************************************************************/
    public interface OnActionListener {
        /**
         * Receives the position of the card whose image was tapped.
         */
        void detail(int position);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public Handler handler;

}
