/*
 * Builds on the cave list adapter: each bind first runs the parent's binding, then adds the name,
 * the area, the cart check box and the click handlers for this picture layout. The check box
 * writes the choice into the CaveBean itself, so whoever holds the same list reads it from there.
 * Deleting hands the row's position and cave id to one lazily created picture dialog with this
 * adapter as its listener, and renaming sends a PATCH before changing the row. setData passes new
 * data to the parent and keeps this class's own userType and projectBean, which taps read, in
 * step.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.ProjectSimpleDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The caves of an online project as a picture grid (item_project_detail_pic_water): picture,
 * name and area. A tap on a cave's picture opens the caves at that one (a linked panorama's opens
 * nothing); the name and the more icon open a menu to delete the cave (through the list adapter's
 * delete) or rename it; the check box chooses the cave for the CC cart.
 */
public class ProjectDetailCaveAdapter extends ProjectDetailCaveListAdapter {
    /**
     * Copies of the constructor arguments, kept because the handlers below read them directly.
     */
    private final Context context;
    private final LatteDelegate latteDelegate;
    private final List<CaveBean> caveList;
    private final List<CaveBean> caves;
    private final boolean isOffline;
    private String userType;
    private ProjectBean projectBean;
    private ProjectDetailPicDialog picPop;

    public ProjectDetailCaveAdapter(Context context, LatteDelegate latteDelegate, List<CaveBean> caveList,
                                    String userType, boolean isOffline) {
        // With no project, a tap opens the shown list and takes the project id from the tapped
        // cave, with stage 0 and an empty name and date.
        this(context, latteDelegate, caveList, userType, isOffline, null, new ArrayList<CaveBean>());
    }

    /**
     * caves is the project's full cave list, opened at the tapped cave; when empty the shown list
     * is opened instead.
     */
    public ProjectDetailCaveAdapter(Context context, LatteDelegate latteDelegate, List<CaveBean> caveList,
                                    String userType, boolean isOffline, ProjectBean projectBean,
                                    List<CaveBean> caves) {
        super(context, latteDelegate, caveList, userType, isOffline, projectBean, caves);
        this.context = context;
        this.latteDelegate = latteDelegate;
        this.caveList = caveList;
        this.userType = userType;
        this.isOffline = isOffline;
        this.projectBean = projectBean;
        // A null list becomes empty, so the tap handler can test isEmpty() without a null check.
        this.caves = caves == null ? new ArrayList<CaveBean>() : caves;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_detail_pic_water, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // The parent binds first, so anything set below wins over its binding for the same views.
        super.onBindViewHolder(holder, i);
        final CaveBean cave = caveList.get(holder.getAdapterPosition());
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvArea = holder.itemView.findViewById(R.id.tv_cave_area);
        tvName.setText(cave.getName());
        String area = cave.getCave_total_area();
        // A null or empty area hides the label; its text is still set, so a recycled row never
        // keeps another cave's area.
        tvArea.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE);
        tvArea.setText(area + "㎡");
        // type 1 marks a cave chosen for the CC cart (tv_add_commit); 2 is one already in the cart
        final CheckBox cb = holder.itemView.findViewById(R.id.cave_cb);
        // E.g. a cave of type 0 becomes 1 when checked and 0 again when cleared; a type 2 box is
        // disabled, so its value is not changed here.
        cb.setChecked(cave.getType() == 1);
        cb.setEnabled(cave.getType() != 2);
        cb.setOnClickListener(v -> cave.setType(cb.isChecked() ? 1 : 0));
        // it stands only where the cart does: ProjectDetailDelegate shows tv_add_commit in the HAOYUNLAI build to a non-agency user
        UserProfile user = AccountManager.getCurrentUser();
        cb.setVisibility(SPUtils.getInstance().getBoolean("IS_HAOYUNLAI") && user != null && user.getIs_agency() != 1 ? View.VISIBLE : View.GONE);
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a linked panorama (red room) opens nothing; the cave pages get the caves alone
                if (cave.isRedRoom()) {
                    return;
                }
                List<CaveBean> list = new ArrayList<>();
                // Red rooms are dropped before the index is found, so the index counts only real
                // caves.
                for (CaveBean c : caves.isEmpty() ? caveList : caves) {
                    if (!c.isRedRoom()) {
                        list.add(c);
                    }
                }
                // indexOf gives -1 when the tapped bean is not in the list, so it is raised to 0
                // and the id loop below then wins. E.g. for [A id 5, B id 7] and a separate bean
                // with id 7 not equal to B, indexOf gives -1, index starts at 0 and the loop sets
                // it to 1.
                int index = Math.max(0, list.indexOf(cave));
                for (int k = 0; k < list.size(); k++) {
                    // Caves with a null id are skipped, and the first id match is taken.
                    if (list.get(k).getId() != null && list.get(k).getId().equals(cave.getId())) {
                        index = k;
                        break;
                    }
                }
                latteDelegate.getSupportDelegate().start(ProjectSimpleDelegate.newInstance(list, index, userType,
                        isOffline, projectBean == null ? cave.getProject_id() : projectBean.getId(),
                        projectBean == null ? 0 : projectBean.getStage_id(),
                        projectBean == null ? "" : projectBean.getName(),
                        projectBean == null ? "" : projectBean.getCompound_ruler_date()));
            }
        });
        View.OnClickListener menu = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(context, view);
                popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The position is read when the menu item is picked, so it follows moves
                        // of the row since binding.
                        int position = holder.getAdapterPosition();
                        // Items are matched by their title text; any other entry does nothing.
                        if ("删除".equals(item.getTitle())) {
                            if (picPop == null) {
                                picPop = ProjectDetailPicDialog.Companion.create(context);
                            }
                            // This adapter is registered as the listener, with the row position
                            // and cave id and no quick adapter.
                            picPop.setOnActionListener(ProjectDetailCaveAdapter.this, position, null, cave.getId());
                            picPop.showDialog();
                        } else if ("修改测量名称".equals(item.getTitle())) {
                            rename(cave);
                        }
                        return false;
                    }
                });
                popup.show();
            }
        };
        // The more icon and the name open the same menu.
        holder.itemView.findViewById(R.id.iv_del).setOnClickListener(menu);
        tvName.setOnClickListener(menu);
    }

    /**
     * Renames on the server (panoramas for a red room, caves otherwise); the row changes only
     * after the server agrees.
     */
    private void rename(final CaveBean cave) {
        MeasureNameDialog dialog = MeasureNameDialog.create();
        dialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
            @Override
            public void onSure(final String name, String paramTag, boolean isNeedJump) {
                RestClient.builder()
                        .url((cave.isRedRoom() ? "/api/account/panoramas/" : "/api/account/caves/") + cave.getId())
                        .loader(context)
                        .params("name", name)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (entity.isSuccessful()) {
                                    // Only the bean is renamed; the whole list is redrawn since
                                    // the row's position is not kept here.
                                    cave.setName(name);
                                    notifyDataSetChanged();
                                    ToastUtils.showLong("修改成功");
                                } else {
                                    // On a refused rename the server's message is shown and the
                                    // row keeps its old name.
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .patch();
            }

            @Override
            public void jumpHmc(String paramTag, String subTag, boolean isNeedJump) {
            }
        });
        // The dialog opens with the current name filled in.
        dialog.showDialog("测量名称", context, cave.getName(), false, false);
    }

    @Override
    public void setData(List<CaveBean> data, String userType, String stageId, ProjectBean projectBean) {
        // The parent gets the new data first; this class keeps only userType and projectBean,
        // which the picture tap passes to the cave page.
        super.setData(data, userType, stageId, projectBean);
        this.userType = userType;
        this.projectBean = projectBean;
    }
}
