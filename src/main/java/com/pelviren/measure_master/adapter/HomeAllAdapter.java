/*
 * Binds each project row on a home list, using one of two paths: projects from the server
 * (ProjectBean) and projects saved only on the device (ProjectLocalBean), chosen by the row's
 * isOffLine flag. Both paths fill the same row layout: name, creator, area, cave count, cover
 * image, creation time and contact. The server path also reads the whole local greenDAO project
 * table, so it can mark projects that have a saved local copy. The "is_tiandong" preference and
 * the current VersionManager edition decide which extra rows, badges and background colours
 * appear. setAllData replaces the rows and redraws the list.
 */
package com.pelviren.measure_master.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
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
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToBean;
import com.pelviren.measure_master.dialog.TopDialog;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.PurchaseOrderBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.util.TaskToUtil;
import com.pelviren.measure_master.util.picture.GlideRoundTransform;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are ProjectTotalBean items. Each one wraps either a server project or a
 * locally saved project.
 */
public class HomeAllAdapter extends BaseQuickAdapter<ProjectTotalBean, HomeAllAdapter.ViewHolder> {
    /**
     * Holds the list object passed to the constructor, so setAllData edits that same list in place
     * rather than a copy.
     */
    private List<ProjectTotalBean> projectList = new ArrayList<>();
    private LatteDelegate latteDelegate;

    /**
     * Keeps its own reference to the list handed to the base adapter, so later in-place edits
     * through projectList work on that list.
     */
    public HomeAllAdapter( LatteDelegate latteDelegate, int layoutResId,  List<ProjectTotalBean> projectTotalList) {
        super(layoutResId, projectTotalList);
        this.projectList = projectTotalList;
        this.latteDelegate = latteDelegate;
    }


    /**
     * Runs for every row the list binds or rebinds. Because row views are recycled, each branch
     * sets visibility and colours explicitly, so values from a previously shown project do not
     * carry over.
     */
    @Override
    protected void convert(final ViewHolder holder, final ProjectTotalBean projectTotalBean) {
        holder.getAdapterPosition();
        // 当前用户
        UserProfile userProfile = AccountManager.getCurrentUser();

        // Default cover drawable. It is used for rows without a cover_src on both the server and
        // the offline path.
        Integer coverImage = R.drawable.project_defalut;
        // Server path: everything below reads from the wrapped ProjectBean.
        if (projectTotalBean != null && !projectTotalBean.isOffLine()) {
            String creatorName = "";
            final ProjectBean projectBean = projectTotalBean.getProjectBean();

            if (projectBean.getCreator() != null) {
                creatorName = projectBean.getCreator().getName();
            }
            final TextView tv_create_data=(TextView)holder.getView(R.id.tv_create_data);

            final TextView tv_gg_status=(TextView)holder.getView(R.id.tv_gg_status);
            final TextView tv_create_name=(TextView)holder.getView(R.id.tv_create_name);


              // 置顶
            ImageView view_top = (ImageView) holder.getView(R.id.top);
              // 聊天数量
            TextView chat_num = (TextView) holder.getView(R.id.chat_num);
            // The pin marker is shown only when top equals 1. A null top, 0 or any other value
            // hides it.
            if (projectTotalBean.getTop()==null) {
                view_top.setVisibility(View.GONE);
            }else if (projectTotalBean.getTop()==1) {
                view_top.setVisibility(View.VISIBLE);
            } else {
                view_top.setVisibility(View.GONE);
            }
            // The mention counter shows only for positive at_times. For example, 3 shows "3",
            // while 0 or null hides it.
            if (projectTotalBean.getAt_times() == null) {
                chat_num.setVisibility(View.GONE);
            } else if (projectTotalBean.getAt_times() > 0) {
                chat_num.setVisibility(View.VISIBLE);
                chat_num.setText(String.valueOf(projectTotalBean.getAt_times()));
            } else {
                chat_num.setVisibility(View.GONE);
            }
            // In the GuiGui edition a coloured status badge is shown, and the creator is prefixed
            // with the project number. Other editions hide the badge and show the creator name
            // alone.
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
                tv_gg_status.setVisibility(View.VISIBLE);
                // Statuses 1 and 2 use green, 3 uses red, and any other value, 0 included, falls
                // to the default grey "pending" style.
                switch (projectBean.getGg_status()) {
                    default:
                        tv_gg_status.setText("待提交");
                        tv_gg_status.setTextColor(Color.parseColor("#919191"));
                        tv_gg_status.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        break;
                    case 1:
                        tv_gg_status.setText("已提交");
                        tv_gg_status.setTextColor(Color.parseColor("#34c44d"));
                        tv_gg_status.setBackgroundColor(Color.parseColor("#dcf7e1"));
                        break;
                    case 2:
                        tv_gg_status.setText("已接受");
                        tv_gg_status.setTextColor(Color.parseColor("#34c44d"));
                        tv_gg_status.setBackgroundColor(Color.parseColor("#dcf7e1"));
                        break;
                    case 3:
                        tv_gg_status.setText("提交被拒");
                        tv_gg_status.setTextColor(Color.parseColor("#fd3303"));
                        tv_gg_status.setBackgroundColor(Color.parseColor("#ffe5eb"));
                        break;
                }
                tv_create_data.setText("创于：");
                if (!TextUtils.isEmpty(creatorName)) {
                    // With project_num "P01" and creator "K" this gives "P01@K". An empty project
                    // number gives "@K".
                    creatorName = (TextUtils.isEmpty(projectBean.getProject_num()) ? "" : projectBean.getProject_num()) + "@" + creatorName;
                } else {
                    creatorName ="未填写";
                }
                tv_create_name.setTextColor(Color.parseColor("#4654B1"));
            }else {
                tv_create_data.setText("创建时间：");
                tv_gg_status.setVisibility(View.GONE);
                if (TextUtils.isEmpty(creatorName)) {
                    creatorName = "未填写";
                }
                tv_create_name.setTextColor(Color.parseColor("#2D2D2D"));
            }
            tv_create_name.setText(creatorName);
            String phone = projectBean.getPhone();
            String projectName = projectBean.getName();
            String linkman = projectBean.getLinkman();
            String total_area = projectBean.getTotal_area();
            // Area is hidden when total_area is null, empty or exactly the string "0". Any other
            // text, such as "0.00" or "12.5", is shown with a "㎡" suffix, so "12.5" becomes
            // "12.5㎡".
            if (total_area!=null && !total_area.isEmpty()) {
                if (TextUtils.equals(total_area,"0")) {
                    // In this adapter's base holder, setGone(id, false) sets the view to GONE,
                    // while setVisible(id, true) makes it visible again.
                    holder.setGone(R.id.tv_area, false);
                }else {
                    holder.setVisible(R.id.tv_area, true);
                    holder.setText(R.id.tv_area, total_area + "㎡");
                }
            }else {
                holder.setGone(R.id.tv_area, false);
            }

            MeasureApp measureApp = MeasureApp.getInstance();
            // Reads every saved local project on each bind. The cost of this step grows with the
            // size of the local table.
            List<ProjectLocalBeanList> localBeanList = measureApp.getDaoSession().getProjectLocalBeanListDao().loadAll();

            boolean isoffLine = false;
            // A row counts as saved offline only when a local entry has both the same project id
            // and the same userId. Entries with an empty userId are skipped, and the loop stops at
            // the first full match, so isoffLine ends true only after a match.
            for (ProjectLocalBeanList projectLocalBean : localBeanList) {
                if (TextUtils.isEmpty(projectLocalBean.getProjectBean().getUserId())){
                    continue;
                }
                if (projectLocalBean.getProjectBean().getId().equals(projectBean.getId())) {
                    if (projectLocalBean.getProjectBean().getUserId().equals(projectBean.getUserId())){
                        isoffLine = true;
                        break;
                    }else {
                        isoffLine = false;
                    }
                }else {
                    isoffLine = false;
                }
            }
            Log.e("AAAAA0951","JSON0951:"+isoffLine);
            if (TextUtils.isEmpty(projectName)) {
                holder.setText(R.id.tv_project_name, "新项目");
            } else {
                holder.setText(R.id.tv_project_name, projectName);
                // The offline marker visibility is set only inside the non-empty-name branch.
                if (isoffLine) {
                    holder.tvoffLine.setVisibility(View.VISIBLE);
                }else {
                    holder.tvoffLine.setVisibility(View.GONE);
                }
            }
            // Becomes true only on the is_tiandong path when a purchase order of type 1 exists.
            // The background colouring further down reads it, so it must be settled before that
            // step.
            boolean timeMind = false;

            RelativeLayout rl_state = (RelativeLayout)holder. getView(R.id.rl_state);
            RelativeLayout rl_note = (RelativeLayout) holder.getView(R.id.rl_note);
            // The is_tiandong preference shows the follow-up state and note rows. A missing key
            // reads as false, which hides both rows.
            if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                rl_state.setVisibility(View.VISIBLE);
                rl_note.setVisibility(View.VISIBLE);


                // The note comes from the first dispatch-status entry's assign_note. It falls back
                // to "暂无" when the list is null or empty, or when that note is empty.
                List<TaskToBean> tasks = projectBean.getProject_dispatch_status();
                if (tasks != null) {
                    if (projectBean.getProject_dispatch_status().size() > 0) {
                        holder.setText(R.id.tv_note_name, TextUtils.isEmpty((projectBean.getProject_dispatch_status().get(0)).getAssign_note()) ? "暂无" : (projectBean.getProject_dispatch_status().get(0)).getAssign_note());
                    } else {
                        holder.setText(R.id.tv_note_name, "暂无");
                    }
                }else {
                    holder.setText(R.id.tv_note_name, "暂无");
                }

                holder.setText(R.id.tv_state_name, !TextUtils.isEmpty(projectBean.getFollow_type())? projectBean.getFollow_type() : "暂无");
                // 售后提醒
                if (projectBean.getPurchase_order() == null || projectBean.getPurchase_order().isEmpty() ) {
                    Log.e("AAAA1047","projectBean.getPurchase_order()空");
                } else {
                    // Stops at the first purchase order whose type is 1. Later orders are not
                    // examined.
                    for (PurchaseOrderBean orderBean : projectBean.getPurchase_order()){
                        Log.e("AAAA1047","orderBean.getType:"+orderBean.getType());
                        if (orderBean.getType() == 1) {
                            timeMind = true;
                            break;
                        }
                    }
                    Log.e("AAAA1047","projectBean.getPurchase_order()不空");
                }
                Log.e("AAAA1047","hasType1:"+timeMind);
            }else {
                rl_state.setVisibility(View.GONE);
                rl_note.setVisibility(View.GONE);
            }

            // Cave count comes straight from the server's all_cave_count.
            holder.setText(R.id.tv_image, String.valueOf(projectBean.getAll_cave_count()));

            //图片展示

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.project_defalut);
            options = options.transform(new GlideRoundTransform(5));
            // Options for the cover image: cache both source and resized images on disk, show the
            // default drawable while loading, resize to 140 by 140 pixels, and skip the fade-in.
            RequestOptions options_s = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.project_defalut)
                    .override(140)
                    .dontAnimate();

            if (!TextUtils.isEmpty(projectBean.getCover_src())) {
                // The drawable is loaded into the holder's cover view cached in ViewHolder, passed
                // to Glide as a view target.
                Glide.with(mContext).load(projectBean.getCover_src()).apply(options_s).into(holder.imageView_cover);
            } else {
                // Without a cover URL, the default drawable is loaded through Glide with the same
                // options, so a recycled view never keeps an earlier project's picture.
                Glide.with(mContext).load(coverImage).apply(options_s).into(holder.imageView_cover);
            }
            // 创建时间按自身最后一个冒号的位置截取
            String created_at = projectBean.getCreated_at();
            int lastColon = created_at == null ? -1 : created_at.lastIndexOf(":");
            // For example, "2021-05-06 12:30:45" has its last colon at index 16, and
            // substring(0, 16) gives "2021-05-06 12:30". A created_at without a colon is shown
            // whole, and a null one hides the row.
            String createdTime = lastColon < 0 ? created_at : created_at.substring(0, lastColon);


            // An empty or null createdTime hides the whole creation-time row. Otherwise the
            // trimmed text is shown and the row made visible.
            if (!TextUtils.isEmpty(createdTime)) {
                holder.setText(R.id.tv_create_time, createdTime);
                holder.setGone(R.id.rl_create_time,true);

            } else {
                holder.setGone(R.id.rl_create_time,false);
            }

            // The phone row is always visible on this path. Only its text and the call icon
            // change.
            holder.setGone(R.id.rl_phone,true);
            // Linkman "L" with phone "P" shows "L(P)" and the call icon. Linkman alone shows "L"
            // with the icon hidden but still taking space. Phone alone shows "P" with the icon.
            // Neither shows "未填写".
            if (!TextUtils.isEmpty(linkman)){
                if (!TextUtils.isEmpty(phone)){
                    holder.setVisible(R.id.iv_call,true);
                    holder.setText(R.id.tv_connet, linkman + "(" + phone + ")");
                }else {
                    holder.setVisible(R.id.iv_call,false);
                    holder.setText(R.id.tv_connet, linkman );
                }
            }else {
                if (!TextUtils.isEmpty(phone)){
                    holder.setVisible(R.id.iv_call,true);
                    holder.setGone(R.id.tv_connet,true);
                    holder.setText(R.id.tv_connet,phone);
                }else {
                    holder.setVisible(R.id.iv_call,false);
                    holder.setText(R.id.tv_connet, "未填写" );
                }
            }
            // Only the first dispatch-status entry drives the task state and time rows. A null or
            // empty list hides both rows and resets the default backgrounds.
            List<TaskToBean> tasks = projectBean.getProject_dispatch_status();
            if (tasks != null && tasks.size()>0){
                TaskToBean task = tasks.get(0);
                String taskContent = TaskToUtil.getTaskContent(mContext,task);
                if (!TextUtils.isEmpty(taskContent)){
                    holder.setVisible(R.id.rl_project_state,true);
                    holder.setVisible(R.id.rl_time,true);
                    // Progress numbers 110, 210, 310 and 410 show the entry's updated_at under a
                    // completion-time title. Every other value shows assign_time under a
                    // start-time title.
                    if (task.getProgress_number().equals("110") || task.getProgress_number().equals("210") || task.getProgress_number().equals("310") || task.getProgress_number().equals("410")){
                        holder.setText(R.id.tv_time_title,"完成时间");
                        holder.setText(R.id.tv_project_time, task.getUpdated_at());
                    }else {
                        holder.setText(R.id.tv_time_title,"开始时间");
                        holder.setText(R.id.tv_project_time, task.getAssign_time());
                    }
                    holder.setText(R.id.tv_statue, taskContent);
                    RelativeLayout rl_rl = (RelativeLayout) holder.getView(R.id.rl_rl);
                    LinearLayout rl_entity = (LinearLayout) holder.getView(R.id.rl_entity);

                    Log.e("AAAA1131","time:"+(projectBean.getAfter_sales_status() == null));
                    // Background rules apply only with is_tiandong set. A type-1 purchase order
                    // turns both areas green first. Otherwise an assign_time falling on the
                    // device's current date turns the inner area orange. Any other case uses the
                    // grey and white defaults.
                    if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                        if (timeMind) {
                            rl_rl.setBackgroundColor(Color.parseColor("#b9e6cc"));
                            rl_entity.setBackgroundColor(Color.parseColor("#b9e6cc"));
                            Log.e("AAAA0421", "设置绿色了");
                        } else if (task.getAssign_time() != null) {
                            String time = task.getAssign_time();
                            Log.e("AAAA1131","time:"+time);
                            // The text must match "yyyy-MM-dd HH:mm:ss" exactly. Any other shape
                            // makes LocalDateTime.parse throw DateTimeParseException, which
                            // nothing here catches.
                            LocalDateTime dateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                            LocalDate date = LocalDate.now();
                            LocalDate dateBefore = dateTime.toLocalDate();
                            // Only the calendar date is compared, not the time. A task assigned
                            // earlier today at 09:00 counts as today whatever the current hour.
                            if (dateBefore.isEqual(date)) {
                                rl_rl.setBackgroundColor(Color.parseColor("#EFEFEF"));
                                rl_entity.setBackgroundColor(Color.parseColor("#FF7A45"));
                                Log.e("AAAA0421", "设置橙色了");
                            } else {
                                rl_rl.setBackgroundColor(Color.parseColor("#EFEFEF"));
                                rl_entity.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                Log.e("AAAA0421", "设置白色了");
                            }
                        } else {
                            rl_rl.setBackgroundColor(Color.parseColor("#EFEFEF"));
                            rl_entity.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                    }else {
                        rl_rl.setBackgroundColor(Color.parseColor("#EFEFEF"));
                        rl_entity.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }

                }else {
                    // When TaskToUtil gives no content, the state and time rows are hidden and the
                    // default backgrounds restored, just as when there are no tasks.
                    holder.setGone(R.id.rl_project_state,false);
                    holder.setGone(R.id.rl_time,false);
                    holder.setBackgroundColor(R.id.rl_rl, Color.parseColor("#EFEFEF"));
                    holder.setBackgroundColor(R.id.rl_entity, Color.parseColor("#FFFFFF"));
                }
            }else {

                holder.setGone(R.id.rl_project_state,false);
                holder.setGone(R.id.rl_time,false);
                holder.setBackgroundColor(R.id.rl_rl, Color.parseColor("#EFEFEF"));
                holder.setBackgroundColor(R.id.rl_entity, Color.parseColor("#FFFFFF"));
            }

            // 操作按钮
            holder.setGone(R.id.tv_operator, false);
        } else if (projectTotalBean!=null && projectTotalBean.isOffLine()){

            ProjectLocalBean projectLocalBean = projectTotalBean.getProjectLocalBean();
            String phone = projectLocalBean.getPhone();
            String projectName = projectLocalBean.getName();
            String linkman = projectLocalBean.getLinkman();
            List<CaveLocalBean> caveLocalBean = projectLocalBean.getCaves();

            final TextView tv_create_data=(TextView)holder.getView(R.id.tv_create_data);

            final TextView tv_gg_status=(TextView)holder.getView(R.id.tv_gg_status);
            final TextView tv_create_name=(TextView)holder.getView(R.id.tv_create_name);
            String createName;
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
                tv_gg_status.setVisibility(View.VISIBLE);
                switch (projectLocalBean.getGg_status()) {
                    default:
                        tv_gg_status.setText("待提交");
                        tv_gg_status.setTextColor(Color.parseColor("#919191"));
                        tv_gg_status.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        break;
                    case 1:
                        tv_gg_status.setText("已提交");
                        tv_gg_status.setTextColor(Color.parseColor("#34c44d"));
                        tv_gg_status.setBackgroundColor(Color.parseColor("#dcf7e1"));
                        break;
                    case 2:
                        tv_gg_status.setText("已接受");
                        tv_gg_status.setTextColor(Color.parseColor("#34c44d"));
                        tv_gg_status.setBackgroundColor(Color.parseColor("#dcf7e1"));
                        break;
                    case 3:
                        tv_gg_status.setText("提交被拒");
                        tv_gg_status.setTextColor(Color.parseColor("#fd3303"));
                        tv_gg_status.setBackgroundColor(Color.parseColor("#ffe5eb"));
                        break;
                }
                tv_create_data.setText("创于：");
                // The creator name comes from userProfile, fetched at the top of convert. With
                // project_num "P01" and a user named "K" the text is "P01@K".
                if (!TextUtils.isEmpty(userProfile.getName())) {
                    createName = (TextUtils.isEmpty(projectLocalBean.getProject_num())? "" : projectLocalBean.getProject_num()) + "@" + userProfile.getName();
                } else {
                    createName = "未填写";
                }

                tv_create_name.setTextColor(Color.parseColor("#4654B1"));
            }else {
                tv_create_data.setText("创建时间：");
                tv_gg_status.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(userProfile.getName())) {
                    createName = userProfile.getName();
                } else {
                    createName = "未填写";
                }
                tv_create_name.setTextColor(Color.parseColor("#2D2D2D"));
            }
            tv_create_name.setText(createName);

            // The area shown is the sum over caves, not a stored project total. Null caves and
            // caves without details add nothing.
            if (caveLocalBean!=null && caveLocalBean.size()>0) {
                float total_area = 0;
                for (CaveLocalBean caveLocalBean1 : caveLocalBean) {
                    if (caveLocalBean1 != null) {
                            List<CaveLocalBean.CaveDetailBean> caveDetailBeans1 = caveLocalBean1.getCave_detail();
                            if (caveDetailBeans1 != null && caveDetailBeans1.size()>0) {
                                // Only the first detail of each cave adds to the total. For
                                // example, first-detail areas "1.5" and "2.25" give 3.75, shown as
                                // "3.75㎡"; a cave measured without an area adds 0.
                                total_area= total_area + Float.valueOf(caveDetailBeans1.get(0).getTotal_area());
                            }
                    }
                }
                // A sum of zero or less hides the area. A positive sum is printed with exactly two
                // decimals, so 2.5 becomes "2.50㎡".
                if (total_area>0) {
                    holder.setVisible(R.id.tv_area, true);
                    DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String decimalFormats=decimalFormat.format(total_area);//format 返回的是字符串
                    holder.setText(R.id.tv_area, decimalFormats+ "㎡");
                }else {
                    holder.setGone(R.id.tv_area, false);
                }
            }else {
                holder.setGone(R.id.tv_area, false);
            }

            // The count is the number of local cave entries, null entries included. A null list
            // shows 0.
            if (caveLocalBean!=null) {
                // 展示数量
                holder.setText(R.id.tv_image, String.valueOf(caveLocalBean.size()));
            }else {
                // 展示数量
                holder.setText(R.id.tv_image, String.valueOf(0));
            }

            //图片展示


            if (!TextUtils.isEmpty(projectLocalBean.getCover_src())) {
                // Loads into the same iv_measure view that imageView_cover refers to, but without
                // the caching and placeholder options used on the server path.
                Glide.with(mContext).load(projectLocalBean.getCover_src()).into((ImageView) holder.getView(R.id.iv_measure));
            } else {
                Glide.with(mContext).load(coverImage).into((ImageView) holder.getView(R.id.iv_measure));
            }

            // The local created_at is shown whole, without the trimming at the last colon used on
            // the server path.
            if (!TextUtils.isEmpty(projectLocalBean.getCreated_at())) {
                holder.setText(R.id.tv_create_time, projectLocalBean.getCreated_at());
                holder.setGone(R.id.rl_create_time,true);

            } else {
                holder.setGone(R.id.rl_create_time,false);
            }
            holder.setGone(R.id.rl_phone,true);
            if (!TextUtils.isEmpty(linkman)){
                if (!TextUtils.isEmpty(phone)){
                    holder.setVisible(R.id.iv_call,true);
                    holder.setText(R.id.tv_connet, linkman + "(" + phone + ")");
                }else {
                    holder.setVisible(R.id.iv_call,false);
                    holder.setText(R.id.tv_connet, linkman );
                }
            }else {
                if (!TextUtils.isEmpty(phone)){
                    holder.setVisible(R.id.iv_call,true);
                    holder.setGone(R.id.tv_connet,true);
                    holder.setText(R.id.tv_connet,phone);
                }else {
                    holder.setVisible(R.id.iv_call,false);
                    holder.setText(R.id.tv_connet, "未填写" );
                }
            }
            if (TextUtils.isEmpty(projectName)) {
                holder.setText(R.id.tv_project_name, "新项目");
            } else {
                holder.setText(R.id.tv_project_name, projectName);
            }


            // 操作按钮
            holder.setGone(R.id.tv_operator, false);
            // Offline rows never show task state or time, always restore the default backgrounds,
            // and always show the offline marker.
            holder.setGone(R.id.rl_project_state,false);
            holder.setGone(R.id.rl_time,false);
            holder.setBackgroundColor(R.id.rl_rl, Color.parseColor("#EFEFEF"));
            holder.setBackgroundColor(R.id.rl_entity, Color.parseColor("#FFFFFF"));
            holder.setGone(R.id.tv_offline, true);
        }
        // These child ids are registered with the adapter's item-child click mechanism, so the
        // host's listener receives the clicks and tells them apart by view id.
        holder.addOnClickListener(R.id.iv_call);
        holder.addOnClickListener(R.id.rl_left);
        holder.addOnClickListener(R.id.rl_top);
        holder.addOnClickListener(R.id.rl_image);
        holder.addOnClickListener(R.id.tv_offline);

        RelativeLayout rl_content = (RelativeLayout) holder.getView(R.id.rl_left);
        // Long-press on the row body is armed only when top is non-null. It opens TopDialog with
        // the project id and current top value, and returning true consumes the press so no normal
        // click follows.
        if (projectTotalBean.getTop() != null) {
            rl_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TopDialog.create().show(mContext, projectTotalBean.getProjectBean().getId(), projectTotalBean.getTop());
                    return true;
                }
            });
        } else {
            // Clears any long-press listener left on this recycled view by an earlier pinned row.
            rl_content.setOnLongClickListener(null);
        }
    }

    /**
     * Holder that looks up the cover image and the offline marker once per row view. convert reads
     * these fields instead of searching the view tree again.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView imageView_cover;
        TextView tvoffLine;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView_cover = itemView.findViewById(R.id.iv_measure);
            tvoffLine = itemView.findViewById(R.id.tv_offline);

        }
    }

    /**
     * Empties projectList and refills it with the given items in order, then asks the list to
     * rebind every row. Passing projectList itself would clear it before the copy, leaving it
     * empty.
     */
    public void setAllData(List<ProjectTotalBean> projectTotalList) {
        projectList.clear();
        projectList.addAll(projectTotalList);
        notifyDataSetChanged();
    }
}
