/*
 * Shows one grid cell per locally stored cave (a measured opening) in a project, and lets the user
 * open, rename or delete it. onBindViewHolder sizes each cell's image from the stored picture
 * dimensions, loads the first detail thumbnail with Glide and wires three click handlers. The
 * image click opens ProjectSimpleDelegate on the caves list at the matching index. The popup menus
 * lead to showChangeNameDialog or showPicDeleteDialog. Rename and delete write through the
 * greenDAO DAOs to both the cave table and the owning project's embedded caves list before
 * refreshing the whole list.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.ProjectSimpleDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工程列表二级管理：洞口
 * 列表appAdapter
 */
public class ProjectLocalDetailCaveAdapter extends RecyclerView.Adapter<ProjectLocalDetailCaveAdapter.ViewHolder> implements ProjectDetailPicDialog.OnActionListener {

    /**
     * Shared by every cell: caches both the original and the resized image on disk, and turns off
     * Glide's fade-in so recycled cells don't animate when reused.
     */
    private final static RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    public Handler handler;
    private Context context;
    /**
     * 洞口图片列表
     */
    private List<CaveLocalBean> caveLocalList = new ArrayList<>();
    private UserProfile user;
    /**
     * Only forwarded to ProjectSimpleDelegate when a cell's image is clicked.
     */
    private boolean isOffline = false;
    /**
     * 用户工程中洞口列表
     */
    private List<CaveLocalBean> caves = new ArrayList<>();
    /**
     * Host screen whose support delegate pushes the detail screen on an image click.
     */
    private LatteDelegate latteDelegate;
    private MeasureNameDialog measureNameDialog;
    private ProjectLocalBeanDao projectLocalBeanDao;
    private CaveLocalBeanDao caveLocalBeanDao;
    /**
     * Set by the second constructor and by setData; the click, rename and delete handlers instead
     * load a fresh project from the DAO by project id.
     */
    private ProjectLocalBean projectLocalBean;

    /**
     * Built on first delete and then reused for later deletes.
     */
    private ProjectDetailPicDialog picPop;
    private String userType;

    /**
     * caves keeps its empty default here, so an image click finds no id match and passes index 0
     * with an empty list.
     */
    public ProjectLocalDetailCaveAdapter(Context context, LatteDelegate latteDelegate, List<CaveLocalBean> caveLocalList,
                                         String USER_TYPE_PICTURE, boolean isOffline) {
        this.latteDelegate = latteDelegate;
        this.context = context;
        this.caveLocalList = caveLocalList;
        this.userType = USER_TYPE_PICTURE;
        this.isOffline = isOffline;
    }

    /**
     * caveLocalList drives the cells shown, while caves is the full list handed to the detail
     * screen and searched for the clicked cave's index.
     */
    public ProjectLocalDetailCaveAdapter(Context context, LatteDelegate latteDelegate,
                                         List<CaveLocalBean> caveLocalList, String userType, boolean isOffline,
                                         ProjectLocalBean projectLocalBean, List<CaveLocalBean> caves) {
        this.latteDelegate = latteDelegate;
        this.context = context;
        this.caveLocalList = caveLocalList;
        this.userType = userType;
        this.caves = caves;
        this.isOffline = isOffline;
        this.projectLocalBean = projectLocalBean;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated with the parent so the layout params match the RecyclerView, but not attached,
        // because RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_project_detail_pic_water, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // position is captured by the listeners below, so they act on whatever index this holder
        // was last bound with.
        CaveLocalBean project = caveLocalList.get(position);

        // getScreenWidth() / 2 is integer division before widening, e.g. 1080 gives 540.0 and 1081
        // also gives 540.0.
        double default_pic_width = ScreenUtils.getScreenWidth() / 2;
        double default_pic_height = ScreenUtils.getScreenWidth() / 2;

        // Fallback height in pixels, used when either stored dimension is null.
        int showHeight = 500;
        // Example: half width 540, stored 1000 x 800 gives 540*800/1000 = 432. If the width string
        // fails to parse, picWidth stays 540 and the height stays 540, so the result is 540. If
        // only the height fails, it is 540*540/picWidth.
        if (project.getData().getPicWidth() != null && project.getData().getPicHeight() != null) {
            double picWidth = default_pic_width;
            try {
                picWidth = Double.parseDouble(project.getData().getPicWidth());
                default_pic_height = Double.parseDouble(project.getData().getPicHeight());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // 按半屏宽度等比缩放图片高度
            showHeight = (int) (default_pic_width * default_pic_height / picWidth);
        }

        ViewGroup.LayoutParams layoutParams = viewHolder.ivImage.getLayoutParams();
        layoutParams.height = showHeight;
        viewHolder.ivImage.setLayoutParams(layoutParams);
        // Re-read from AccountManager on every bind.
        user = AccountManager.getCurrentUser();

        viewHolder.tvName.setText(project.getName());

        String imagePath = "";
        // Only the first cave_detail entry supplies the thumbnail. A missing list, an empty list
        // or null data leaves imagePath empty, which selects the bundled default drawable below.
        if ((project != null) && (project.getCave_detail() != null) && (project.getCave_detail().size() > 0)
                && (project.getCave_detail().get(0).getData() != null)) {
            imagePath = project.getCave_detail().get(0).getData().getThumbnail();
        }

        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(context).load(imagePath).apply(GLIDE_OPTIONS2).into(viewHolder.ivImage);
        } else {
            //加载默认图片
            Glide.with(context).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(viewHolder.ivImage);
        }

        // The area label appears only when the first detail's total_area is positive, e.g. 2.5
        // shows "2.5㎡". Zero, negative or absent details hide it with GONE, so it takes no space.
        if (project.getCave_detail() != null && project.getCave_detail().size() > 0) {

            if (project.getCave_detail().get(0).getTotal_area() > 0) {
                viewHolder.tvCaveArea.setVisibility(View.VISIBLE);
                viewHolder.tvCaveArea.setText(
                        project.getCave_detail().get(0).getTotal_area() + "㎡"
                );
            } else {
                viewHolder.tvCaveArea.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvCaveArea.setVisibility(View.GONE);
        }


        // Opens the detail screen for this cave, but only when the owning project record still
        // exists in the local database.
        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (caveLocalList == null) {
                    ToastUtils.showShort("没有洞口信息");
                    return;
                }
                // The project is reloaded by project id so the name passed on is the stored one,
                // not the field set at construction.
                projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
                ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(project.getProject_id());

                List<CaveLocalBean> caveLocalBeans = new ArrayList<>();
                caveLocalBeans.addAll(caves);
                // Finds this cave's slot in caves by id comparison. It stays 0 if there is no
                // match, so the detail screen then opens on the first cave.
                int caveChooseIndex = 0;
                for (int i = 0; i < caves.size(); i++) {
                    if (caves.get(i).getId().equals(caveLocalList.get(position).getId())) {
                        caveChooseIndex = i;
                        break;
                    }
                }
                // If the project row was deleted, the click does nothing.
                if (projectLocalBean != null) {
                    latteDelegate.getSupportDelegate().start(ProjectSimpleDelegate.newInstance(
                            caves,
                            caveChooseIndex,
                            "USER_TYPE_MANAGER",
                            isOffline,
                            1,
                            projectLocalBean.getName()));
                }
            }
        });

        // The menu titles, not item ids, decide the action. "删除" (delete) opens the delete
        // confirmation, and "修改测量名称" (rename measurement) opens the name dialog.
        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建弹出式菜单对象
                PopupMenu popup = new PopupMenu(context, view);
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());//获取菜单填充器
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if ("删除".equals(item.getTitle())) {
                            showPicDeleteDialog(position, "");
                        } else if ("修改测量名称".equals(item.getTitle())) {
                            showChangeNameDialog(caveLocalList.get(position), position);
                        }
                        // Returning false reports the item as unhandled to the framework; the menu
                        // still closes on selection.
                        return false;
                    }
                });
                //监听关闭的点击事件
                popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        menu.dismiss();
                    }
                });
                popup.show();
            }
        });

        // Same menu and actions as the delete icon, so tapping the name offers rename and delete
        // too.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建弹出式菜单对象
                PopupMenu popup = new PopupMenu(context, view);
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());//获取菜单填充器
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if ("删除".equals(item.getTitle())) {
                            showPicDeleteDialog(position, "");
                        } else if ("修改测量名称".equals(item.getTitle())) {
                            showChangeNameDialog(caveLocalList.get(position), position);
                        }
                        return false;
                    }
                });
                //监听关闭的点击事件
                popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        menu.dismiss();
                    }
                });
                popup.show();
            }
        });
    }


    /**
     * 删除洞口图片
     *
     * @param position 洞口图片列表中的位置
     * @param id       洞口id
     */
    private void showPicDeleteDialog(final int position, String id) {
        // Created lazily and reused, so repeated deletes share one dialog instance.
        if (this.picPop == null) {
            picPop = ProjectDetailPicDialog.Companion.create(context);
        }
        // The listener is re-registered on every call so the dialog carries the current position
        // back to delete(). The adapter argument is null because this is not a BaseQuickAdapter.
        picPop.setOnActionListener(this, position, null, id);
        picPop.showDialog();
    }


    /**
     * Clears and refills the existing list object in place rather than replacing the reference, so
     * any outside holder of that same list sees the new contents.
     */
    public void setData(List<CaveLocalBean> caveLocalBeans, String userType, ProjectLocalBean projectLocalBean) {
        this.projectLocalBean = projectLocalBean;
        this.userType = userType;
        caveLocalList.clear();
        caveLocalList.addAll(caveLocalBeans);
        notifyDataSetChanged();
    }


    /**
     * The dialog opens pre-filled with the cave's current name. On confirm, the new name is
     * written both to the cave row and to the copy inside its project.
     */
    private void showChangeNameDialog(final CaveLocalBean cave, final int position) {
        String oldName = cave.getName();
        String id = cave.getId();
        measureNameDialog = MeasureNameDialog.create();

        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
            @Override
            public void onSure(String caveName, String measureType, boolean isJump) {
                // DAOs are fetched from the app's DaoSession on each confirm instead of being kept
                // from construction.
                projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
                caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();

                //改数据库
                CaveLocalBean caveFromList = caveLocalList.get(position);
                caveFromList.setName(caveName);
                caveLocalBeanDao.update(caveFromList);
                ProjectLocalBean updateProjectLocalBean = projectLocalBeanDao.load(caveFromList.getProject_id());

                //同步工程中的洞口名称
                if (updateProjectLocalBean != null && updateProjectLocalBean.getCaves() != null && updateProjectLocalBean.getCaves().size() > 0) {
                    // No break here, so every entry with this id in the project's caves gets the
                    // new name.
                    for (CaveLocalBean caveLocalBean : updateProjectLocalBean.getCaves()) {
                        if (caveLocalBean.getId().equals(caveFromList.getId())) {
                            caveLocalBean.setName(caveName);
                        }
                    }
                }
                // Persists the project even when its caves list was null or empty, as long as the
                // row exists.
                if (updateProjectLocalBean != null) {
                    projectLocalBeanDao.update(updateProjectLocalBean);
                }
                notifyDataSetChanged();
            }

            @Override
            public void jumpHmc(String caveName, String measureType, boolean isJump) {
            }
        });
        // The title is "测量名称" (measurement name), and the old name is the default text.
        measureNameDialog.showDialog("测量名称", context, oldName, false, false);
    }


    @Override
    public void delete(final int position, BaseQuickAdapter adapter, String id) {
        // Callback from ProjectDetailPicDialog via OnActionListener. It removes the cave row, then
        // its entry in the project's embedded caves list, then notifies listeners and redraws.
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();

        CaveLocalBean caveLocalBean = caveLocalList.get(position);
        // The DAO row goes first, then the project copy, matching the order used when renaming.
        caveLocalBeanDao.delete(caveLocalBean);

        //修改工程列表中该工程下的准备删除的洞口
        ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(caveLocalBean.getProject_id());
        if (projectLocalBean != null && projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
            // break right after remove() is required. Continuing the for-each over a list just
            // modified would throw ConcurrentModificationException.
            for (CaveLocalBean item : projectLocalBean.getCaves()) {
                if (item.getId().equals(caveLocalBean.getId())) {
                    projectLocalBean.getCaves().remove(item);
                    break;
                }
            }
            projectLocalBeanDao.update(projectLocalBean);
        }
        // Broadcasts a "CAVE_DELETE_LOCAL" event on the default EventBus with no payload, so
        // subscribers elsewhere can reload their cave data.
        EventBus.getDefault().post(new MessageEvent("CAVE_DELETE_LOCAL", null));
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Throws NullPointerException if caveLocalList was constructed as null, even though the
        // image click checks for null.
        return caveLocalList.size();
    }

    /**
     * Caches the cell's views once per inflation so binding does no repeated lookups; rlPicItem is
     * looked up but not used by the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivImage;
        ImageView ivDel;
        TextView tvCaveArea;

        RelativeLayout rlPicItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivDel = itemView.findViewById(R.id.iv_del);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvCaveArea = (TextView) itemView.findViewById(R.id.tv_cave_area);
            rlPicItem = (RelativeLayout) itemView.findViewById(R.id.rl_pic_item);
        }
    }

}
