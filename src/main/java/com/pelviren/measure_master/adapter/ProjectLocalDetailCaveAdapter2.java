/*
 * RecyclerView adapter that shows the caves of one locally stored project as image cards, each
 * with its name, a thumbnail and, if present, a total area. A tap on a card's image opens
 * ProjectSimpleDelegate3 at that cave's place in the project's full cave list. The menu icon
 * offers delete or rename. Rename writes straight through the greenDAO DAOs. Delete first goes
 * through ProjectDetailPicDialog, which calls back into delete(). Both keep the cave table and the
 * parent project's embedded caves list in step, and deletion also posts an EventBus message.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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
import com.pelviren.measure_master.delegate.simple.ProjectSimpleDelegate3;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描    述：项目详情洞穴背景图显示
 */

public class ProjectLocalDetailCaveAdapter2 extends RecyclerView.Adapter<ProjectLocalDetailCaveAdapter2.ViewHolder> implements ProjectDetailPicDialog.OnActionListener {
    private Context context;
    /**
     * Shared by every bind: Glide caches both source and resized images on disk, and dontAnimate
     * turns off the fade when a recycled view gets a new image.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    /**
     * The rows come from this list; the constructor keeps the caller's list object, so setData's
     * clear and addAll change that same caller list.
     */
    private List<CaveLocalBean> caveLocalList = new ArrayList<>();
    /**
     * Built on first use in showPicDeleteDialog and reused for later deletions.
     */
    private ProjectDetailPicDialog picPop;
    private UserProfile user;
    private LatteDelegate latteDelegate;
    private String userType;//用户类型
    /**
     * Both DAOs are fetched from the app's DaoSession again right before each database action.
     */
    private ProjectLocalBeanDao projectLocalBeanDao;
    private CaveLocalBeanDao caveLocalBeanDao;
    private MeasureNameDialog measureNameDialog;
    public Handler handler;
    private boolean isOffline = false;
    private ProjectLocalBean projectLocalBean;
    /**
     * Every cave of the project, used to find the index handed to the detail screen; it can differ
     * from caveLocalList.
     */
    private List<CaveLocalBean> caves = new ArrayList<>();//项目底下的洞穴集合

    /**
     * Only stores references; neither list is copied.
     */
    public ProjectLocalDetailCaveAdapter2(Context context,
                                          LatteDelegate latteDelegate,
                                          List<CaveLocalBean> caveBeanList, String userType, boolean offline, ProjectLocalBean projectLocalBean, List<CaveLocalBean> project_id_caves) {
        this.latteDelegate = latteDelegate;
        this.context = context;
        this.caveLocalList = caveBeanList;
        this.userType = userType;
        this.caves = project_id_caves;
        this.isOffline = offline;
        this.projectLocalBean = projectLocalBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_project_detail_pic_water, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The fallback sizes use integer division before widening to double: a 1081 px screen
        // gives 540, so missing or unparsable dimensions give a square ratio.
        CaveLocalBean caveBean = caveLocalList.get(position);
        //原图的宽高，解析失败时取显示宽高
        double srcWidth = ScreenUtils.getScreenWidth() / 2;
        double srcHeight = ScreenUtils.getScreenWidth() / 2;
        double showWidth = ScreenUtils.getScreenWidth() / 2;
        double showHeight = ScreenUtils.getScreenWidth() / 2;

        // Used only when either picture dimension is null, which leaves the item at a fixed
        // height.
        int afterHeight = 500;
        if (caveBean.getData().getPicWidth() != null && caveBean.getData().getPicHeight() != null) {
            try {
                // If the width parses but the height throws, the height keeps its fallback, so the
                // ratio mixes one real and one fallback value.
                srcWidth = Double.parseDouble(caveBean.getData().getPicWidth());
                srcHeight = Double.parseDouble(caveBean.getData().getPicHeight());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Keeps the picture's aspect ratio at half screen width: with a 1080 px screen and a
            // 4000x3000 picture, 540 * 3000 / 4000 = 405.
            afterHeight = (int) (showWidth * srcHeight / srcWidth);
        }
        //处理图片宽高成比例
        ViewGroup.LayoutParams layoutParams = holder.ivImage.getLayoutParams();
        // Only the height is changed; the width comes from the item layout.
        layoutParams.height = afterHeight;
        holder.ivImage.setLayoutParams(layoutParams);

        //当前登录用户
        user = AccountManager.getCurrentUser();
        holder.tvName.setText(caveBean.getName());

        //缩略图
        String thumbnail = "";
        // The thumbnail comes only from the first cave_detail entry.
        if (caveBean != null && caveBean.getCave_detail() != null && caveBean.getCave_detail().size() > 0 &&
                caveBean.getCave_detail().get(0).getData() != null) {
            thumbnail = caveBean.getCave_detail().get(0).getData().getThumbnail();
        }

        // A null or empty URL loads the bundled default drawable, so a recycled view never keeps
        // an old row's image.
        if (!TextUtils.isEmpty(thumbnail)) {
            Glide.with(context).load(thumbnail).apply(GLIDE_OPTIONS2).into(holder.ivImage);
        } else {
            Glide.with(context).load(R.drawable.project_defalut).apply(GLIDE_OPTIONS2).into(holder.ivImage);
        }

        //面积显示
        if (caveBean.getCave_detail() != null && caveBean.getCave_detail().size() > 0) {
            if (caveBean.getCave_detail().get(0).getTotal_area() > 0) {
                holder.tvCaveArea.setVisibility(View.VISIBLE);
                holder.tvCaveArea.setText(caveBean.getCave_detail().get(0).getTotal_area() + "㎡");
            } else {
                // Hidden in both fallback branches so a recycled view doesn't keep an area from
                // another row.
                holder.tvCaveArea.setVisibility(View.GONE);
            }
        } else {
            holder.tvCaveArea.setVisibility(View.GONE);
        }

        // The listener captures the position from this bind; the notifyDataSetChanged calls below
        // rebind the rows so the captured positions are refreshed.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (caveLocalList == null) {
                    ToastUtils.showShort("没有洞口信息");
                    return;
                }

                projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();

                //根据projectId  确定projectLocalBean
                ProjectLocalBean projectLocalBeanDb = projectLocalBeanDao.load(caveBean.getProject_id());
                new ArrayList<>(caves);
                //该位置
                int pos = 0;
                for (int i = 0; i < caves.size(); i++) {
                    if (caves.get(i).getId().equals(caveLocalList.get(position).getId())) {
                        pos = i;
                        break;
                    }
                }

                //跳转
                if (projectLocalBeanDb != null) {
                    // Passes the whole project cave list and the found index, so the detail screen
                    // can page through the project's caves starting at the tapped one, along with
                    // the offline flag and the stored project name.
                    latteDelegate.getSupportDelegate().start(ProjectSimpleDelegate3.newInstance(caves, pos, "USER_TYPE_MANAGER", isOffline, 1, projectLocalBeanDb.getName()));
                }

            }
        });

        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(context, v);//第二个参数是绑定的那个view
                //获取菜单填充器
                MenuInflater inflater = popup.getMenuInflater();
                //填充菜单
                inflater.inflate(R.menu.main, popup.getMenu());
                //绑定菜单项的点击事件
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The choice is made by the item's title text, so the titles in
                        // R.menu.main must match these strings exactly.
                        if ("删除".equals(item.getTitle())) {
                            showPicDeleteDialog(position, "");
                        } else if ("修改测量名称".equals(item.getTitle())) {
                            showChangeNameDialog(caveLocalList.get(position), position);
                        }
                        // Returning false reports the click as not consumed.
                        return false;
                    }
                });
                //绑定PopupMenu的隐藏事件
                popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        menu.dismiss();
                    }
                });
                popup.show();//popup菜单显示
            }
        });
    }

    /**
     * The listener and position are set again on every call, so the shared dialog's confirm calls
     * delete() with the row picked this time; caveId is passed through unchanged.
     */
    private void showPicDeleteDialog(int position, String caveId) {
        if (picPop == null) {
            picPop = ProjectDetailPicDialog.Companion.create(context);
        }
        picPop.setOnActionListener(this, position, null, caveId);
        picPop.showDialog();
    }

    /**
     * Clears and refills the existing list instead of replacing it; if caveBeanList2 is that same
     * list object, clear() empties it first and no rows are left.
     */
    public void setData(List<CaveLocalBean> caveBeanList2, String userType, ProjectLocalBean projectLocalBean) {
        this.projectLocalBean = projectLocalBean;
        this.userType = userType;
        caveLocalList.clear();
        caveLocalList.addAll(caveBeanList2);
        notifyDataSetChanged();

    }

    //修改测量名称的dialog
    private void showChangeNameDialog(CaveLocalBean caveLocalBean, int position) {
        // The current name fills the dialog's input as its starting text.
        String name = caveLocalBean.getName();
        String id = caveLocalBean.getId();
        measureNameDialog = MeasureNameDialog.create();
        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
            @Override
            public void onSure(String measureName, String type, boolean isNeedGetMeasureAgain) {
                projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
                caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();

                // The row is read by position when the user confirms, not when the dialog opens.
                CaveLocalBean caveLocalBean = caveLocalList.get(position);
                caveLocalBean.setName(measureName);
                caveLocalBeanDao.update(caveLocalBean);

                // The project row holds its own copy of its caves, so the name is changed there
                // too by matching id, and then the project is saved.
                ProjectLocalBean projectLocalBeanDb = projectLocalBeanDao.load(caveLocalBean.getProject_id());
                if (projectLocalBeanDb != null && projectLocalBeanDb.getCaves() != null && projectLocalBeanDb.getCaves().size() > 0) {
                    for (CaveLocalBean caveLocalBean1 : projectLocalBeanDb.getCaves()) {
                        if (caveLocalBean1.getId().equals(caveLocalBean.getId())) {
                            caveLocalBean1.setName(measureName);
                        }
                    }
                }
                if (projectLocalBeanDb != null) {
                    projectLocalBeanDao.update(projectLocalBeanDb);
                }

                notifyDataSetChanged();
            }

            @Override
            public void jumpHmc(String name, String measureType, boolean isNeedJump) {

            }
        });
        measureNameDialog.showDialog("测量名称", context, name, false, false);
    }

    /**
     * Callback from ProjectDetailPicDialog; adapter and caveId are not used, and the cave is found
     * only by row position.
     */
    @Override
    public void delete(int position, BaseQuickAdapter adapter, String caveId) {
        projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        CaveLocalBean caveLocalBean = caveLocalList.get(position);
        caveLocalBeanDao.delete(caveLocalBean);

        //查询删除的洞穴数据的project_id值，并删除该位置的数据
        ProjectLocalBean projectLocalBean = projectLocalBeanDao.load(caveLocalBean.getProject_id());
        // The project's embedded caves list is only updated when it exists and is not empty; a
        // missing project skips this step.
        if (projectLocalBean != null && projectLocalBean.getCaves() != null && projectLocalBean.getCaves().size() > 0) {
            for (CaveLocalBean caveLocalBean1 : projectLocalBean.getCaves()) {
                if (caveLocalBean1.getId().equals(caveLocalBean.getId())) {
                    projectLocalBean.getCaves().remove(caveLocalBean1);
                    // The loop must stop right after remove(), because going on with a for-each
                    // over a list changed inside it throws ConcurrentModificationException.
                    break;
                }
            }
            projectLocalBeanDao.update(projectLocalBean);
        }

        // Other screens listening on EventBus for "CAVE_DELETE_LOCAL" can reload their local cave
        // data.
        EventBus.getDefault().post(new MessageEvent("CAVE_DELETE_LOCAL", null));
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return caveLocalList.size();
    }


    /**
     * Finds each child view once when the item is inflated, so binding needs no more findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivDel;
        RelativeLayout rlPicItem;
        TextView tvName, tvCaveArea;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_del);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvCaveArea = (TextView) itemView.findViewById(R.id.tv_cave_area);
            rlPicItem = (RelativeLayout) itemView.findViewById(R.id.rl_pic_item);
        }
    }

}
