/*
 * Binds a list of project design entries into RecyclerView rows, each showing a name plus an image
 * preview, a CAD or PDF file name, or an outside link, chosen by the suffix of the entry's design
 * URL. The list comes from the constructor or is replaced by setData, and webUrl from setOtherUrl
 * only decides whether the link text shows for entries that have no design URL. Tapping a preview
 * opens ImageDelegate through the host delegate, and tapping a file name hands the URL to an app
 * that handles ACTION_VIEW. Each row's menu either opens an editor delegate or, after a confirm
 * dialog, removes the entry, writes the updated ProjectLocalBean through the DAO and calls the
 * registered listener once the list is empty.
 */
package com.pelviren.measure_master.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDesignAddDelegate;
import com.pelviren.measure_master.delegate.projectDetail.design.ProjectDesignUrlDelegate;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.ui.dialog.ProjectDetailWebDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProjectLocalDesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<ProjectDesignBean> designList = new ArrayList<>();
    /**
     * Shared by every row: Glide keeps both the source and the transformed image in its disk cache
     * and skips the fade, so recycled rows don't animate in.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    private String userType;
    private String webUrl = "";
    private String projectId = "";
    private LatteDelegate latteDelegate;
    private ProjectLocalBean projectLocalBean;
    /**
     * The list reference is stored, not copied, so a delete from the menu also shrinks the list
     * the caller passed in; projectLocalBean is the record that is rewritten in the database after
     * each delete.
     */
    public ProjectLocalDesignAdapter(LatteDelegate latteDelegate, Context context, List<ProjectDesignBean> designList, ProjectLocalBean projectLocalBean ){
        this.latteDelegate = latteDelegate;
        this.context = context;
        this.designList = designList;
        this.projectLocalBean = projectLocalBean;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(viewType);
    }

    /**
     * Every view type falls through to the design item layout, so holder is never null here.
     * Inflating with a null parent means the root's XML layout params are not applied.
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(int viewType) {
        RecyclerView.ViewHolder holder =null;
        View view;
        switch (viewType){
            case 0:
            default:
                view =  View.inflate(context, R.layout.item_project_detail_design, null);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns 0 for every position, so only the design branch below ever runs.
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case 0:
            default:
                // The bean and holder are final so the click listeners below can read them after
                // this method returns.
                final ProjectDesignBean projectDesignBean = designList.get(position);
                String name = projectDesignBean.getName();
                final ViewHolder viewHolder = (ViewHolder)holder;
                viewHolder.tvName.setText(name);
                final String designUrl = projectDesignBean.getDesignUrl();
                final String file_name = projectDesignBean.getFile_name();
                if(!TextUtils.isEmpty(designUrl)){
                    // Suffix checks ignore case. A URL matching neither list changes no
                    // visibility, so the row keeps whatever state its recycled holder last had.
                    final String lowerUrl = designUrl.toLowerCase(Locale.ROOT);
                    // Example: "plan.JPG" lowers to "plan.jpg" and takes the image branch, while
                    // "site.DWG" falls to the CAD and PDF branch.
                    if(lowerUrl.endsWith(".png") || lowerUrl.endsWith(".jpeg") || lowerUrl.endsWith(".jpg")){
                        viewHolder.tvCad.setVisibility(View.GONE);
                        viewHolder.ivImage.setVisibility(View.VISIBLE);

                        // tvUrl is shown in the image branch when the bean has a link. The CAD/PDF
                        // branch hides it.
                        if (!TextUtils.isEmpty(projectDesignBean.getCc_design_url())) {
                            viewHolder.tvUrl.setText(projectDesignBean.getCc_design_url());
                            viewHolder.tvUrl.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tvUrl.setVisibility(View.GONE);
                        }
                        // Glide loads the original-case URL; only the suffix test used the lowered
                        // copy.
                        Glide.with(context)
                                .load(designUrl)
                                .apply(GLIDE_OPTIONS2)
                                .into(viewHolder.ivImage);
                    }else if(lowerUrl.endsWith(".dwg") || lowerUrl.endsWith(".dxf")
                            || lowerUrl.endsWith(".dwt") || lowerUrl.endsWith(".dwf") || lowerUrl.endsWith(".pdf")){
                        viewHolder.tvCad.setVisibility(View.VISIBLE);
                        viewHolder.tvUrl.setVisibility(View.GONE);
                        viewHolder.ivImage.setVisibility(View.GONE);
                        String new_name = "";
                        // Example: with no file_name, "host/files/a1.dwg" shows "a1.dwg"; a URL
                        // with no slash gives lastIndexOf -1, so the whole string is shown.
                        if (TextUtils.isEmpty(file_name)) {
                            new_name = designUrl.substring(designUrl.lastIndexOf("/") + 1, designUrl.length());
                        } else {
                            new_name = file_name;
                        }
                        viewHolder.tvCad.setText(new_name);
                    }
                }else{
                    // With no design URL, the link row shows if either the bean's own link or the
                    // adapter-wide webUrl is set, but its text is always the bean's link, which
                    // can be empty.
                    if(TextUtils.isEmpty(projectDesignBean.getCc_design_url()) &&
                            TextUtils.isEmpty(webUrl)){
                        viewHolder.tvUrl.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvUrl.setText(projectDesignBean.getCc_design_url());
                        viewHolder.tvUrl.setVisibility(View.VISIBLE);
                    }
                    viewHolder.ivImage.setVisibility(View.GONE);
                    viewHolder.tvCad.setVisibility(View.GONE);
                }

                // Listeners are set again on every bind, replacing those of whatever item this
                // recycled holder showed before; position is the value captured at bind time.
                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        latteDelegate.getSupportDelegate().start(ImageDelegate.newInstance(designList.get(position).getDesignUrl()));
                    }
                });

                viewHolder.tvCad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW lets the system choose a viewer for the file URL; when no
                        // app can handle it the exception is caught and a short toast is shown
                        // instead of crashing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(projectDesignBean.getDesignUrl()));
                        try {
                            latteDelegate.getSupportDelegate().getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showShort("无法打开该文件");
                        }
                    }
                });
                viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu menu = new PopupMenu(context, v);
                        menu.getMenuInflater().inflate(R.menu.project_design, menu.getMenu());
                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Menu items are matched by their displayed title, so the titles
                                // in R.menu.project_design must equal these literals exactly.
                                if ("删除".equals(item.getTitle())) {
                                    TextDialog dialog = TextDialog.create();
                                    dialog.setOnActionListener(new TextDialog.OnActionListener() {
                                        @Override
                                        public void cancel() {

                                        }

                                        @Override
                                        public void sure() {
                                            // Order matters: the entry is removed, the shrunken
                                            // list is stored on the bean, the bean is persisted,
                                            // the listener is told if nothing is left, and only
                                            // then are the rows redrawn.
                                            designList.remove(position);
                                            projectLocalBean.setProject_designs(designList);
                                            ToastUtils.showLong("删除成功");
                                            MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao().update(projectLocalBean);
                                            if (designList.size() <= 0) {
                                                listener.delete();
                                            }
                                            notifyDataSetChanged();
                                        }
                                    });

                                    dialog.showDialog(context,
                                            "删除设计", "确定要删除该设计图吗？",
                                            "取消", "确定");
                                } else if ("编辑".equals(item.getTitle())) {
                                    // Entries with a design URL are edited in
                                    // ProjectDesignAddDelegate with the entry and its index;
                                    // link-only entries open ProjectDesignUrlDelegate with the
                                    // flag true and the same index.
                                    if (!TextUtils.isEmpty(designList.get(position).getDesignUrl())) {
                                        latteDelegate.getSupportDelegate().start(ProjectDesignAddDelegate.newInstance(projectLocalBean, designList.get(position), position));
                                    } else {
                                        latteDelegate.getSupportDelegate().start(ProjectDesignUrlDelegate.newInstance(projectLocalBean, true, position));
                                    }
                                }
                                // Returning false reports the click as not consumed by this
                                // listener.
                                return false;
                            }
                        });
                        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                            @Override
                            public void onDismiss(PopupMenu menu) {
                                menu.dismiss();
                            }
                        });
                        menu.show();
                    }
                });
                break;
        }
    }

    /**
     * Empties the current list in place; no notify call is made here, so the caller has to trigger
     * a redraw.
     */
    public void clear() {
        designList.clear();
    }

    /**
     * Fired from the delete flow once the last design has been removed, before the rows are
     * redrawn.
     */
    public interface OnActionListener {
        void delete();
    }

    private OnActionListener listener;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        // The count follows designList directly, which the delete flow shrinks before calling
        // notifyDataSetChanged.
        return designList.size();
    }

    /**
     * Copies the entries into a fresh ArrayList, so later changes to the argument don't reach the
     * rows; null or empty input yields an empty list. After this call designList is no longer the
     * list given to the constructor.
     */
    public void setData(List<ProjectDesignBean> list) {

        if (list != null && list.size() > 0) {
            designList = new ArrayList<>();
            designList.addAll(list);
        } else {
            designList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }




    /**
     * Stores the outside link, with null or empty becoming "", and the id, then redraws every row
     * because link visibility for link-only entries depends on webUrl.
     */
    public void setOtherUrl(String url, String id) {
        if (TextUtils.isEmpty(url)) {
            webUrl = "";
        } else {
            webUrl = url;
        }
        projectId = id;
        notifyDataSetChanged();
    }

    private ProjectDetailWebDialog projectDetailWebDialog;

    /**
     * Holder for the design item layout; each view is found by id once, so a bind only sets
     * content and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivDel;
        TextView tvUrl;
        ImageView ivImage;
        TextView tvCad;
        RelativeLayout rlPicItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivDel = itemView.findViewById(R.id.iv_del);
            tvUrl = itemView.findViewById(R.id.tv_out_url);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvCad = itemView.findViewById(R.id.tv_cad);
            rlPicItem = itemView.findViewById(R.id.rl_pic_item);
        }
    }

    /**
     * Holder for a layout with empty, upload and link sections; getViewHolderByViewType never
     * creates it.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        ImageView ivEmpty;
        RelativeLayout rlUpload;
        RelativeLayout rlEmpty;
        TextView tvTag2;
        TextView tvCheckLink;
        RelativeLayout rlLink;
        LinearLayout llShowLink;

        public ViewHolder1(View itemView) {
            super(itemView);
            ivEmpty = itemView.findViewById(R.id.iv_empty);
            rlUpload = itemView.findViewById(R.id.rl_upload);
            rlEmpty = itemView.findViewById(R.id.rl_empty);
            tvTag2 = itemView.findViewById(R.id.tv_tag_2);
            tvCheckLink = itemView.findViewById(R.id.tv_check_link);
            rlLink = itemView.findViewById(R.id.rl_link);
            llShowLink = itemView.findViewById(R.id.ll_show_link);
        }
    }

    public Handler handler;

    // All rows use the single design item layout
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
