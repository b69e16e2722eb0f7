/*
 * Binds each row of a home project list from a ProjectTotalBean, which holds either a server
 * ProjectBean or a locally stored ProjectLocalBean, chosen by isOffLine(). For server projects the
 * measure count comes from locally saved CaveBean2 rows that carry the same project id, and falls
 * back to the server's cave count when none match. For local projects the area and count are
 * worked out from the project's own caves. Both paths fill the same views: area, name, cover,
 * creation time, contact line and creator. Every bind also registers the call icon, left block and
 * image block as clickable children, so the host's child-click listener receives those taps.
 */
package com.pelviren.measure_master.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean2;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.util.picture.GlideRoundTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeProjectSimpleAdapter extends BaseQuickAdapter<ProjectTotalBean, HomeProjectSimpleAdapter.ViewHolder> {
    /**
     * Points at the list given to the constructor, which the base adapter also renders from, so
     * clearing or refilling it here changes what the rows show.
     */
    private List<ProjectTotalBean> projectList = new ArrayList<>();

    /**
     * Looks up the cover image and offline label once per row view; the binding code reaches the
     * cover through imageView_cover and the other views through the holder's id-based setters.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView imageView_cover;
        TextView tvoffLine;

        public ViewHolder(View view) {
            super(view);
            imageView_cover = (ImageView) view.findViewById(R.id.iv_measure);
            tvoffLine = (TextView) view.findViewById(R.id.tv_offline);
        }
    }

    /**
     * defItem is the row layout resource passed to the base adapter together with the initial data
     * list.
     */
    public HomeProjectSimpleAdapter(LatteDelegate latteDelegate, int defItem, List<ProjectTotalBean> list) {
        super(defItem, list);
        this.projectList = list;
    }

    @Override
    protected void convert(ViewHolder holder, ProjectTotalBean item) {
        int position = holder.getAdapterPosition();
        UserProfile mUser = AccountManager.getCurrentUser();
        // Local fallback drawable, loaded as the cover when a project has no cover source.
        Integer projectImg = R.drawable.project_defalut;
        // A non-null item that is not offline binds from the server bean, an offline item binds
        // from the local bean, and a null item skips both and only gets its click children
        // registered.
        if (item != null && !item.isOffLine()) {
            ProjectBean projectBean = item.getProjectBean();
            String phone = projectBean.getPhone();
            String name = projectBean.getName();
            String linkman = projectBean.getLinkman();
            String projectTotalArea = projectBean.getTotal_area();
            // Stays empty when the project has no creator, which makes the creator line show the
            // fixed placeholder text further down.
            String creatorName = "";
            if (projectBean.getCreator() != null) {
                creatorName = projectBean.getCreator().getName();
            }
            // The area string is shown with a square-metre suffix unless it is empty or exactly
            // "0", so "0.0" would still appear as "0.0㎡".
            if (!TextUtils.isEmpty(projectTotalArea) && !TextUtils.equals(projectTotalArea, "0")) {
                holder.setVisible(R.id.tv_area, true);
                holder.setText(R.id.tv_area, projectTotalArea + "㎡");
            } else {
                // setGone with false collapses the view and frees its space, while setVisible with
                // false only makes it invisible and keeps the space.
                holder.setGone(R.id.tv_area, false);
            }

            if (TextUtils.isEmpty(name)) {
                holder.setText(R.id.tv_project_name, "新项目");
            } else {
                holder.setText(R.id.tv_project_name, name);
            }
            // Only the literal flag "1" shows the offline label on a server project.
            if ("1".equals(projectBean.getIsOffline())) {
                holder.setVisible(R.id.tv_offline, true);
            } else {
                holder.setGone(R.id.tv_offline, false);
            }

            // Every stored CaveBean2 is loaded on each bind and matched by project id. Three
            // matching rows show "3", and no match shows the server's all_cave_count instead.
            int measureCount = 0;
            boolean projectDataExistLocal = false;
            List<CaveBean2> caveLocalData = MeasureApp.getInstance().getDaoSession().getCaveBean2Dao().loadAll();
            if (caveLocalData != null && caveLocalData.size() > 0) {
                for (CaveBean2 cave : caveLocalData) {
                    if (cave.getProject_id().equals(projectBean.getId())) {
                        measureCount++;
                        projectDataExistLocal = true;
                    }
                }
            }
            if (projectDataExistLocal) {
                holder.setText(R.id.tv_image, String.valueOf(measureCount));
            } else {
                holder.setText(R.id.tv_image, String.valueOf(projectBean.getAll_cave_count()));
            }

            RequestOptions options = new RequestOptions().centerCrop().error(R.drawable.project_defalut);
            RequestOptions requestOption = options.transform(new GlideRoundTransform(5));
            // These options cache every variant on disk, show the default drawable while loading,
            // request a 140-pixel size and skip the fade-in.
            RequestOptions GLIDE_OPTIONS = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.project_defalut)
                    .override(140)
                    .dontAnimate();
            if (!TextUtils.isEmpty(projectBean.getCover_src())) {
                Glide.with(mContext)
                        .load(projectBean.getCover_src())
                        .apply(GLIDE_OPTIONS)
                        .into(holder.imageView_cover);
            } else {
                Glide.with(mContext)
                        .load(projectImg)
                        .apply(GLIDE_OPTIONS)
                        .into(holder.imageView_cover);
            }
            // created_at is cut at its own last ':', so a value ending "10:20:30" shows as "10:20".
            String createdAt = projectBean.getCreated_at();
            // A null value gives -1, which leaves createTime null, so the time row is hidden. A
            // value with no ':' is shown unchanged.
            int indexend = createdAt == null ? -1 : createdAt.lastIndexOf(":");
            String createTime = indexend < 0 ? createdAt : createdAt.substring(0, indexend);
            if (!TextUtils.isEmpty(createTime)) {
                holder.setText(R.id.tv_create_time, createTime);
                // setGone with true makes the creation-time row visible again, which matters when
                // a recycled view had it hidden.
                holder.setGone(R.id.rl_create_time, true);
            } else {
                holder.setGone(R.id.rl_create_time, false);
            }
            // With a linkman and a phone the line reads, for example, "A(555)". The call icon is
            // shown only when a phone exists, and the fixed placeholder is used when both are
            // empty.
            if (!TextUtils.isEmpty(linkman)) {
                if (!TextUtils.isEmpty(phone)) {
                    holder.setVisible(R.id.iv_call, true);
                    holder.setText(R.id.tv_connet, linkman + "(" + phone + ")");
                } else {
                    holder.setVisible(R.id.iv_call, false);
                    holder.setText(R.id.tv_connet, linkman);
                }
            } else if (!TextUtils.isEmpty(phone)) {
                holder.setVisible(R.id.iv_call, true);
                // In the phone-only case the contact text view is made visible, so it shows the
                // bare phone number.
                holder.setGone(R.id.tv_connet, true);
                holder.setText(R.id.tv_connet, phone);
            } else {
                holder.setVisible(R.id.iv_call, false);
                holder.setText(R.id.tv_connet, "未填写");
            }

            if (!TextUtils.isEmpty(creatorName)) {
                holder.setText(R.id.tv_create_name, creatorName);
            } else {
                holder.setText(R.id.tv_create_name, "未填写");
            }

        } else if (item != null && item.isOffLine()) {
            // Local projects take every field from the stored bean, not from a server response.
            ProjectLocalBean projectLocalBean = item.getProjectLocalBean();
            String phone = projectLocalBean.getPhone();
            String name = projectLocalBean.getName();
            String linkman = projectLocalBean.getLinkman();

            List<CaveLocalBean> caves = projectLocalBean.getCaves();
            if (caves != null && caves.size() > 0) {
                // The area is summed from the first cave_detail of each cave (0 where none was
                // measured). For example, 1.2 + 3.456 is formatted as "4.66".
                float projectTotalArea = 0f;
                for (CaveLocalBean cave : caves) {
                    if (cave != null && cave.getCave_detail() != null && cave.getCave_detail().size() > 0) {
                        // Float.valueOf parses the area string, so a null value throws
                        // NullPointerException and non-numeric text throws NumberFormatException.
                        projectTotalArea += Float.valueOf(cave.getCave_detail().get(0).getTotal_area());
                    }
                }
                // A zero sum, for example when no cave has a detail, hides the area view just as a
                // missing cave list does.
                if (projectTotalArea > 0) {
                    holder.setVisible(R.id.tv_area, true);
                    DecimalFormat df = new DecimalFormat("0.00");
                    String value = df.format(projectTotalArea);
                    holder.setText(R.id.tv_area, value + "㎡");
                } else {
                    holder.setGone(R.id.tv_area, false);
                }
            } else {
                holder.setGone(R.id.tv_area, false);
            }

            if (caves != null) {
                // The count is the size of the local cave list, so null entries that were skipped
                // when summing the area are still counted.
                holder.setText(R.id.tv_image, String.valueOf(caves.size()));
            } else {
                holder.setText(R.id.tv_image, String.valueOf(0));
            }
            // Local covers are loaded with Glide's default options, without the placeholder, size
            // override or rounding used elsewhere.
            if (!TextUtils.isEmpty(projectLocalBean.getCover_src())) {
                Glide.with(mContext)
                        .load(projectLocalBean.getCover_src())
                        .into((ImageView) holder.getView(R.id.iv_measure));
            } else {
                Glide.with(mContext)
                        .load(projectImg)
                        .into((ImageView) holder.getView(R.id.iv_measure));
            }
            // The local creation time is shown as stored, without the trimming at the last ':'
            // that server projects get.
            if (!TextUtils.isEmpty(projectLocalBean.getCreated_at())) {
                holder.setText(R.id.tv_create_time, projectLocalBean.getCreated_at());
                holder.setGone(R.id.rl_create_time, true);
            } else {
                holder.setGone(R.id.rl_create_time, false);
            }
            if (!TextUtils.isEmpty(linkman)) {
                if (!TextUtils.isEmpty(phone)) {
                    holder.setVisible(R.id.iv_call, true);
                    holder.setText(R.id.tv_connet, linkman + "(" + phone + ")");
                } else {
                    holder.setVisible(R.id.iv_call, false);
                    holder.setText(R.id.tv_connet, linkman);
                }
            } else if (!TextUtils.isEmpty(phone)) {
                holder.setVisible(R.id.iv_call, true);
                holder.setGone(R.id.tv_connet, true);
                holder.setText(R.id.tv_connet, phone);
            } else {
                holder.setVisible(R.id.iv_call, false);
                holder.setText(R.id.tv_connet, "未填写");
            }
            // Local projects show the current logged-in user's name as the creator.
            if (!TextUtils.isEmpty(mUser.getName())) {
                holder.setText(R.id.tv_create_name, mUser.getName());
            } else {
                holder.setText(R.id.tv_create_name, "未填写");
            }
            if (TextUtils.isEmpty(name)) {
                holder.setText(R.id.tv_project_name, "新项目");
            } else {
                holder.setText(R.id.tv_project_name, name);
            }
            // Local projects always show the offline label.
            holder.setGone(R.id.tv_offline, true);
        }
        // These registrations run for every item, including null ones, and route taps to the
        // adapter's item-child click listener.
        holder.addOnClickListener(R.id.iv_call);
        holder.addOnClickListener(R.id.rl_left);
        holder.addOnClickListener(R.id.rl_image);
    }

    /**
     * Clears the shared list before copying in the new items, then rebinds every row.
     */
    public void setAllData(List<ProjectTotalBean> list) {
        projectList.clear();
        projectList.addAll(list);
        this.notifyDataSetChanged();
    }

}
