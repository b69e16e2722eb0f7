/*
 * Shows one card per InstallDetailBean: the first media item's image or cover, sized to keep its
 * aspect ratio, plus the title, the questions text and the update time. A delete icon appears only
 * for a signed-in, non-tourist manager at certain stages. Taps on the image or the delete icon are
 * passed to OnActionListener with the bound position. setOnActionListener must be called before
 * any tap, because both click handlers call the listener without a null check.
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallBean;
import com.pelviren.measure_master.delegate.projectDetail.install.bean.InstallDetailBean;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectSendGoodAdapter extends RecyclerView.Adapter<ProjectSendGoodAdapter.ViewHolder> {
    /**
     * Shared Glide options: full disk caching, no animation, and the project_defalut drawable
     * shown while an image loads.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.project_defalut).dontAnimate();
    private Context context;
    public Handler handler;
    private List<InstallDetailBean> installList = new ArrayList();
    private boolean isOffline = false;
    private LatteDelegate latteDelegate;
    private OnActionListener listener;
    private ProjectBean projectBean;
    private int stageId;
    private String userType;
    private UserProfile user;

    /**
     * detail is called when the card image is tapped and click when the delete icon is tapped,
     * each with the bound position.
     */
    public interface OnActionListener {
        void click(int position);

        void detail(int position);
    }

    /**
     * Keeps the passed list itself, not a copy; the listener is set separately through
     * setOnActionListener.
     */
    public ProjectSendGoodAdapter(Context context, List<InstallDetailBean> installList, String userType, int stageId, boolean isOffline) {
        this.context = context;
        this.installList = installList;
        this.userType = userType;
        this.stageId = stageId;
        this.isOffline = isOffline;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDel;
        ImageView ivImage;
        TextView tvDesc;
        TextView tvName;
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.ivDel = (ImageView) view.findViewById(R.id.iv_del);
            this.ivImage = (ImageView) view.findViewById(R.id.iv_image);
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);
            this.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_project_sendgood, viewGroup, false));
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean is looked up by the holder's adapter position, while the click listeners
        // capture the position parameter.
        InstallDetailBean bean = this.installList.get(holder.getAdapterPosition());
        // The current user is read again on each bind; a null user hides the delete icon below.
        this.user = AccountManager.getCurrentUser();
        // A null bean, an empty media list or a null first media clears the holder's views and
        // returns early.
        if (bean == null) {
            clearHolder(holder);
            return;
        }
        List<InstallBean> media = bean.getMedia();
        if (media == null || media.size() < 1 || media.get(0) == null) {
            clearHolder(holder);
            return;
        }
        // Half the screen width, using integer division before widening; a 1080 px screen gives
        // 540. The height starts at the same value.
        double displayWidth = ScreenUtils.getScreenWidth() / 2;
        double mediaHeight = ScreenUtils.getScreenWidth() / 2;
        InstallBean firstMedia = media.get(0);
        int imageHeight;
        // Example: a width of "1920" and a height of "1080" on a 1080 px screen give 540 * 1080 /
        // 1920 = 303.75, truncated to 303. If the width fails to parse, the height is never read,
        // so both stay at 540 and the image is square.
        if (firstMedia != null && !TextUtils.isEmpty(firstMedia.getWidth()) && !TextUtils.isEmpty(firstMedia.getHeight())) {
            // Keep the media aspect ratio at half the screen width
            double mediaWidth = displayWidth;
            try {
                mediaWidth = Double.parseDouble(firstMedia.getWidth());
                mediaHeight = Double.parseDouble(firstMedia.getHeight());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            imageHeight = (int) (displayWidth * mediaHeight / mediaWidth);
        } else {
            // Without both dimensions, a fixed height of 500 px is used.
            imageHeight = 500;
        }
        ViewGroup.LayoutParams layoutParams = holder.ivImage.getLayoutParams();
        layoutParams.height = imageHeight;
        holder.ivImage.setLayoutParams(layoutParams);
        // Only the "image" type loads the link itself; every other type loads the cover.
        if ("image".equals(firstMedia.getType())) {
            Glide.with(this.context).load(firstMedia.getLink()).apply(GLIDE_OPTIONS2).into(holder.ivImage);
        } else {
            Glide.with(this.context).load(firstMedia.getCover()).apply(GLIDE_OPTIONS2).into(holder.ivImage);
        }
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ProjectSendGoodAdapter.this.installList == null) {
                    ToastUtils.showShort(R.string.data_error);
                    return;
                }
                ProjectSendGoodAdapter.this.listener.detail(position);
            }
        });
        if (this.user != null) {
            // The delete icon is visible only when stageId is neither 0 nor 6, the IS_TOURIST
            // preference is false (it defaults to true when absent), and userType is
            // "USER_TYPE_MANAGER".
            if (this.stageId != 0 && this.stageId != 6) {
                boolean isManager = "USER_TYPE_MANAGER".equals(this.userType);
                if (!SPUtils.getInstance().getBoolean("IS_TOURIST", true) && isManager) {
                    holder.ivDel.setVisibility(View.VISIBLE);
                } else {
                    holder.ivDel.setVisibility(View.GONE);
                }
            } else {
                holder.ivDel.setVisibility(View.GONE);
            }
        } else {
            holder.ivDel.setVisibility(View.GONE);
        }
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ProjectSendGoodAdapter.this.listener.click(position);
            }
        });
        // An empty title uses INVISIBLE so the title still takes up its space, while empty
        // questions use GONE and collapse the description.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(bean.getTitle());
        } else {
            holder.tvName.setVisibility(View.INVISIBLE);
        }
        String questions = bean.getQuestions();
        if (!TextUtils.isEmpty(questions)) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(questions);
        } else {
            holder.tvDesc.setVisibility(View.GONE);
        }
        holder.tvTime.setText(bean.getUpdated_at());
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.listener = onActionListener;
    }

    /**
     * Cancels any pending Glide load so a late result cannot land on a recycled row. It also drops
     * both click listeners, hides the delete icon and blanks the texts.
     */
    private void clearHolder(ViewHolder holder) {
        Glide.with(this.context).clear(holder.ivImage);
        holder.ivImage.setImageDrawable(null);
        holder.ivImage.setOnClickListener(null);
        holder.ivDel.setVisibility(View.GONE);
        holder.ivDel.setOnClickListener(null);
        holder.tvName.setText("");
        holder.tvDesc.setText("");
        holder.tvTime.setText("");
    }

    public int getItemCount() {
        return this.installList.size();
    }
}
