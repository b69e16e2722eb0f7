/*
 * Binds many kinds of list rows from MultipleItemEntity objects onto one RecyclerView, built on
 * BaseMultiItemQuickAdapter. The kinds include home and simple project lists, the project detail
 * header and pictures, friends, sub-accounts and renewals, agent income, several kinds of message
 * and a project history timeline. init maps each integer item type to a layout. The library
 * inflates that layout for each entity's type and calls convert. convert switches on the holder's
 * view type, reads the matching bean from the entity by a MultipleFields key and fills the views.
 * Message rows share three small helper binders, and getSpanSize lets a grid give the detail items
 * a width stored on each entity.
 */
package com.pelviren.measure_master.ui.recycler;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CreatorBean;
import com.pelviren.measure_master.model.FriendInfoBean;
import com.pelviren.measure_master.model.IncomeBean;
import com.pelviren.measure_master.model.ManagerBean;
import com.pelviren.measure_master.model.MessageBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectHistoryBean;
import com.pelviren.measure_master.model.ProjectOperatorBean;
import com.pelviren.measure_master.model.ProjectTotalBean;
import com.pelviren.measure_master.model.StageHistoryBean;
import com.pelviren.measure_master.model.SubAccountBean;
import com.pelviren.measure_master.model.SystemMessageBean;
import com.pelviren.measure_master.model.WorkerBean;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;
import com.pelviren.measure_master.util.picture.GlideRoundTransform;
import com.pelviren.measure_master.util.project.ProjectUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Implements the library's SpanSizeLookup itself, so init can pass the adapter to
 * setSpanSizeLookup and the grid span of each row is decided by getSpanSize below.
 */
public class MultipleRecyclerAdapter extends
        BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup {
    /**
     * Request options for the friend avatars in item type 4. Every result is disk-cached, the
     * default avatar shows while loading, override(140) asks Glide for a 140 by 140 pixel result,
     * and dontAnimate shows the bitmap without a transition.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    /**
     * Request options for the project detail pictures in item type 3. Like the avatar options they
     * cache everything and skip the transition, but they set no placeholder and no target size.
     */
    private static final RequestOptions GLIDE_OPTIONS2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    /**
     * Created on the first tap of a call icon in an item type 23 row, then reused by every later
     * tap in this adapter instance.
     */
    private CallPopDialog callPopDialog;
    /**
     * Overwritten with the current user each time getProjectTaskDescription runs, and read only
     * inside that method.
     */
    private UserProfile muser;
    /**
     * Static, so it is shared by every instance. Each constructor call overwrites it, and the two
     * factories that take no delegate set it back to null.
     */
    private static LatteDelegate DELEGATE = null;

    /**
     * Calls init after super(data), so all item types and layouts are registered before the
     * RecyclerView asks the adapter to bind any row.
     */
    protected MultipleRecyclerAdapter(List<MultipleItemEntity> data, LatteDelegate delegate) {
        super(data);
        DELEGATE = delegate;
        init();
    }

    /**
     * Factory for screens that pass a LatteDelegate, which is stored in the shared static field.
     */
    public static MultipleRecyclerAdapter create(List<MultipleItemEntity> data, LatteDelegate delegate) {
        return new MultipleRecyclerAdapter(data, delegate);
    }

    public static MultipleRecyclerAdapter create(List<MultipleItemEntity> data) {
        return new MultipleRecyclerAdapter(data, null);
    }

    /**
     * Runs the converter once, here. The adapter starts with that list, and later changes to the
     * converter's source are not seen unless new data is given to the adapter.
     */
    public static MultipleRecyclerAdapter create(DataConverter converter) {
        return new MultipleRecyclerAdapter(converter.convert(), null);
    }

    /**
     * Registers one layout per item type. The numbers must equal the ITEM_TYPE values that the
     * converters put on each MultipleItemEntity, because BaseMultiItemQuickAdapter looks the
     * layout up by that value. It then enables stable ids, installs the span lookup and turns on
     * the load animation with isFirstOnly(false), so a row animates every time it is bound,
     * including when it scrolls back into view.
     */
    private void init() {
        Log.e("AAAA1146", "xiaomi");
        setHasStableIds(true);

        // Item types 24 and 23 use project layouts. Of these two, only 23 has a branch in convert.
        addItemType(24, R.layout.item_project_case);
        addItemType(23, R.layout.item_project_simple);


        addItemType(1, R.layout.item_home_project_list2);
        addItemType(2, R.layout.item_project_detail_top);
        addItemType(3, R.layout.item_project_detail_pic);
        // Item type 7 inflates the cached-picture layout, and its branch in convert binds nothing.
        addItemType(7, R.layout.item_project_detail_cache_pic);//详情界面本地缓存图片
        addItemType(4, R.layout.item_friend_list);//好友列表
        addItemType(8, R.layout.item_manager_account);//子账号管理
        addItemType(9, R.layout.item_message);//消息列表
        addItemType(10, R.layout.item_manager_account_renew);//续费管理
        addItemType(11, R.layout.item_proxy_income);//代理明细
        addItemType(15, R.layout.item_task_message);
        addItemType(25, R.layout.item_all_message);
        addItemType(16, R.layout.item_friend_request_message);
        addItemType(17, R.layout.item_system_message);
        addItemType(18, R.layout.item_project_history);
        //此处的SpanSizeLookup即是GridLayoutManager.SpanSizeLookup
        setSpanSizeLookup(this);
        //动画的添加
        openLoadAnimation();
        //重复执行动画
        isFirstOnly(false);
    }

    /**
     * Makes the library build MultipleViewHolder instances, so convert receives the typed holder
     * with its helpers such as imageView_cover.
     */
    @Override
    protected MultipleViewHolder createBaseViewHolder(View view) {
        return MultipleViewHolder.create(view);
    }

    /**
     * The id is the hash of the position written as a decimal string. For position 12 the string
     * "12" hashes to 49 * 31 + 50 = 1569. Because the id follows the position and not the item, an
     * item that moves, or an insert or removal above it, gives rows different ids than before.
     */
    @Override
    public long getItemId(int position) {
        return String.valueOf(position).hashCode();
    }

    /**
     * Called by the library for each bind. The holder's view type equals the entity's ITEM_TYPE,
     * so each case reads the bean stored under its own MultipleFields key. A branch that returns
     * early or skips a view leaves that view as the recycled holder last showed it.
     */
    @Override
    protected void convert(MultipleViewHolder holder, final MultipleItemEntity entity) {
        Log.e("AAAA1146", "xiaomi");
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            // Item type 25 is the combined message list. Project and after_sale messages go to
            // setProjectData. Friend requests are bound inline like setFriendData, but they use
            // the read_task_state dot. Any other type shows only its date and content.
            case 25: // 全部消息
                Log.e("AAAA1135", "6");
                MessageBean messageBean_all = entity.getField(MultipleFields.ALL_MESSAGE_LIST);
                MessageBean.DataBean data;
                // type_all is declared in this case but stays in scope for the whole switch block,
                // so cases 15 and 16 assign and reuse it.
                String type_all = messageBean_all.getSystem_message_able_type();
                // The whole row is registered as a child-click target for every message subtype,
                // before the type is checked.
                holder.addOnClickListener(R.id.rl_whole);

                if (type_all.equals("project") || "after_sale".equals(type_all)) {
                    setProjectData(holder, messageBean_all);
                } else if (type_all.equals("add_friend_request")) {
                    data = messageBean_all.getData();
                    if (data == null) {
                        return;
                    }
                    String title_friend = data.getTitle();

                    // A title containing "同意" (agree) hides the see-detail link, and any other
                    // request title shows it. In both cases the unread dot is shown when is_read
                    // is 0.
                    if (title_friend.contains("同意")) {
                        holder.setVisible(R.id.tv_see_detail, false);
                        if (messageBean_all.getIs_read() == 0) {
                            holder.setVisible(R.id.read_task_state, true);
                        } else {
                            holder.setVisible(R.id.read_task_state, false);
                        }
                    } else {

                        holder.setVisible(R.id.tv_see_detail, true);
                        if (messageBean_all.getIs_read() == 0) {
                            holder.setVisible(R.id.read_task_state, true);
                        } else {
                            holder.setVisible(R.id.read_task_state, false);
                        }
                    }

                    // The library's setGone makes the view visible when passed true and removes it
                    // from layout when passed false. Here the project source line is removed and
                    // the date is shown.
                    holder.setGone(R.id.tv_project_come, false);
                    holder.setGone(R.id.tv_date, true);
                    holder.setText(R.id.tv_date, messageBean_all.getCreated_at());
                    holder.setText(R.id.tv_title, data.getContent());
                } else {
                    // Messages of other types show only their date and content. A null data object
                    // returns before any view is touched.
                    data = messageBean_all.getData();
                    if (data == null) {
                        return;
                    }
                    if (messageBean_all.getIs_read() == 0) {
                        holder.setVisible(R.id.read_task_state, true);
                    } else {
                        holder.setVisible(R.id.read_task_state, false);
                    }
                    holder.setText(R.id.tv_date, messageBean_all.getCreated_at());
                    holder.setText(R.id.tv_title, data.getContent());
                }
                break;
            // Item type 1 is a home project list row. A missing ProjectBean returns at once, so
            // nothing in the recycled row is updated.
            case 1: // 首页项目列表
                Log.e("AAAA1135", "14");
                ProjectBean projectListBean = entity.getField(MultipleFields.PROJECT_LIST);
                if (projectListBean == null) {
                    return;
                }
                UserProfile userProfile = AccountManager.getCurrentUser();
                if (userProfile == null) {
                    holder.setVisible(R.id.tv_operator, false);
                } else {
                    holder.setVisible(R.id.tv_operator, true);
                }

                // Only the GuiGui version shows the status badge. gg_status 1 is shown as
                // submitted, 2 as accepted, 3 as rejected, and any other value, 0 included, as
                // awaiting submission, each with its own text and background colour.
                if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    TextView view = holder.getView(R.id.tv_gg_status);
                    view.setVisibility(View.VISIBLE);
                    switch (projectListBean.getGg_status()) {
                        case 1:
                            view.setText("已提交");
                            view.setTextColor(Color.parseColor("#34c44d"));
                            view.setBackgroundColor(Color.parseColor("#dcf7e1"));
                            break;
                        case 2:
                            view.setText("已接受");
                            view.setTextColor(Color.parseColor("#34c44d"));
                            view.setBackgroundColor(Color.parseColor("#dcf7e1"));
                            break;
                        case 3:
                            view.setText("提交被拒");
                            view.setTextColor(Color.parseColor("#fd3303"));
                            view.setBackgroundColor(Color.parseColor("#ffe5eb"));
                            break;
                        default:
                            view.setText("待提交");
                            view.setTextColor(Color.parseColor("#919191"));
                            view.setBackgroundColor(Color.parseColor("#f2f2f2"));
                            break;
                    }
                } else {
                    // In every other version the badge is removed from layout, so its space
                    // collapses.
                    TextView view = holder.getView(R.id.tv_gg_status);
                    view.setVisibility(View.GONE);
                }

                String tel_b = projectListBean.getPhone();
                String name_b = projectListBean.getName();
                String connectName_b = projectListBean.getLinkman();
                String total_area = projectListBean.getTotal_area();
                // The phone row is always made visible for this item type.
                holder.setGone(R.id.rl_phone, true);
                // The area shows only when it is non-empty and not exactly "0". "85.5" becomes
                // "85.5㎡", while "0" hides the view. The test compares strings, so a value such as
                // "0.0" would still be shown.
                if (!TextUtils.isEmpty(total_area) && !TextUtils.equals(total_area, "0")) {
                    holder.setVisible(R.id.tv_area, true);
                    holder.setText(R.id.tv_area, total_area + "㎡");
                } else {
                    holder.setGone(R.id.tv_area, false);
                }

                holder.setText(R.id.tv_image, String.valueOf(projectListBean.getAll_cave_count()));

                // Loads the cover URL when there is one, and otherwise the bundled default project
                // picture, so a recycled row never keeps another project's cover.
                if (!TextUtils.isEmpty(projectListBean.getCover_src())) {
                    Glide.with(mContext).load(projectListBean.getCover_src()).into((ImageView) holder.getView(R.id.iv_measure));
                } else {
                    Glide.with(mContext).load(R.drawable.project_defalut).into((ImageView) holder.getView(R.id.iv_measure));
                }

                String created_at_b = projectListBean.getCreated_at();
                // Cuts the timestamp at its last colon to drop the seconds, so a value ending
                // "10:05:33" is shown ending "10:05". A value with no colon is kept whole. A null
                // value stays null, and the emptiness check below then hides the create-time row.
                int index_b = created_at_b == null ? -1 : created_at_b.lastIndexOf(":");
                // 项目列表的创建时间也不要秒了
                String create_time_short = index_b < 0 ? created_at_b : created_at_b.substring(0, index_b);

                if (!TextUtils.isEmpty(create_time_short)) {
                    holder.setText(R.id.tv_create_time, create_time_short);
                    holder.setGone(R.id.rl_create_time, true);
                } else {
                    holder.setGone(R.id.rl_create_time, false);
                }

                // Contact text has four forms. Name and phone give "name(phone)" with the call
                // icon. A name alone gives the name with no icon. A phone alone gives the phone
                // with the icon. Neither gives "未填写" (not filled in) with no icon.
                if (!TextUtils.isEmpty(connectName_b)) {
                    if (!TextUtils.isEmpty(tel_b)) {
                        holder.setVisible(R.id.iv_call, true);
                        holder.setText(R.id.tv_connet, connectName_b + "(" + tel_b + ")");
                    } else {
                        holder.setVisible(R.id.iv_call, false);
                        holder.setText(R.id.tv_connet, connectName_b);
                    }
                } else {
                    if (!TextUtils.isEmpty(tel_b)) {
                        holder.setVisible(R.id.iv_call, true);
                        holder.setGone(R.id.tv_connet, true);
                        holder.setText(R.id.tv_connet, tel_b);
                    } else {
                        holder.setVisible(R.id.iv_call, false);
                        holder.setText(R.id.tv_connet, "未填写");
                    }
                }

                // A project with no name is shown as "新项目" (new project).
                if (TextUtils.isEmpty(name_b)) {
                    holder.setText(R.id.tv_project_name, "新项目");
                } else {
                    holder.setText(R.id.tv_project_name, name_b);
                }

                //派单方式的文字，默认为转派
                String assign_type = "转派";
                // ProjectUtil.getSource turns the operator list into strings read by index, and
                // this branch reads indexes 0 through 18, so the list must hold at least 19
                // entries. As used here, indexes 0, 1 and 2 hold the measure, design and install
                // status, 3 to 5 their finish times, 7 to 9 their pending times, 10 to 12 the
                // names put before the task word, 13 to 15 assignment codes, 16 to 18 sentence
                // prefixes, and 6 the badge text for iv_chaoqi_3.
                List<ProjectOperatorBean> projectOperatorBean = projectListBean.getProjectOperatorBean();
                if (projectOperatorBean != null && projectOperatorBean.size() > 0) {
                    List<String> source = ProjectUtil.getSource(projectListBean.getProjectOperatorBean());
                    if (!TextUtils.isEmpty(source.get(6))) {
                        holder.setGone(R.id.iv_chaoqi_3, true);
                        holder.setText(R.id.iv_chaoqi_3, source.get(6));
                    } else {
                        holder.setGone(R.id.iv_chaoqi_3, false);
                    }
                    // Install status is checked first, then design, then measure, and only the
                    // first non-empty one is shown. A pending status shows its pending time and an
                    // assignment sentence, and a finished status shows its finish time under the
                    // "完成时间" (finish time) title.
                    if (!TextUtils.isEmpty(source.get(2))) {
                        if (source.get(2).equals("待安装")) {
                            if (!TextUtils.isEmpty(source.get(9))) {
                                holder.setText(R.id.tv_project_time, source.get(9));
                                // The assignment code picks the verb. "2" gives "重新指派" (reassign),
                                // "3" keeps the default "转派" (transfer), and any other value,
                                // empty included, gives "指派" (assign). With code "3", prefix "X"
                                // and name "Y" the text becomes "X转派Y安装".
                                if (!TextUtils.isEmpty(source.get(15))) {
                                    if (source.get(15).equals("2")) {
                                        assign_type = "重新指派";
                                    } else if (!source.get(15).equals("3")) {
                                        assign_type = "指派";
                                    }
                                } else {
                                    assign_type = "指派";
                                }
                                holder.setText(R.id.tv_statue, source.get(18) + assign_type + source.get(10) + "安装");
                            }
                        } else if (source.get(2).equals("完成安装") && !TextUtils.isEmpty(source.get(5))) {
                            holder.setText(R.id.tv_time_title, "完成时间");
                            holder.setText(R.id.tv_project_time, source.get(5));
                            holder.setText(R.id.tv_statue, source.get(10) + "完成安装");
                        }
                    } else if (!TextUtils.isEmpty(source.get(1))) {
                        if (source.get(1).equals("待设计")) {
                            if (!TextUtils.isEmpty(source.get(8))) {
                                holder.setText(R.id.tv_project_time, source.get(8));
                                if (!TextUtils.isEmpty(source.get(14))) {
                                    if (source.get(14).equals("2")) {
                                        assign_type = "重新指派";
                                    } else if (!source.get(14).equals("3")) {
                                        assign_type = "指派";
                                    }
                                } else {
                                    assign_type = "指派";
                                }
                                holder.setText(R.id.tv_statue, source.get(17) + assign_type + source.get(11) + "设计");
                            }
                        } else if (source.get(1).equals("完成设计") && !TextUtils.isEmpty(source.get(4))) {
                            holder.setText(R.id.tv_time_title, "完成时间");
                            holder.setText(R.id.tv_project_time, source.get(4));
                            holder.setText(R.id.tv_statue, source.get(11) + "完成设计");
                        }
                    } else if (!TextUtils.isEmpty(source.get(0))) {
                        // In the measure branch the text is set before the time, but the result
                        // matches the design and install branches, which use their own indexes.
                        if (source.get(0).equals("待测量")) {
                            if (!TextUtils.isEmpty(source.get(7))) {
                                if (!TextUtils.isEmpty(source.get(13))) {
                                    if (source.get(13).equals("2")) {
                                        assign_type = "重新指派";
                                    } else if (!source.get(13).equals("3")) {
                                        assign_type = "指派";
                                    }
                                } else {
                                    assign_type = "指派";
                                }
                                holder.setText(R.id.tv_statue, source.get(16) + assign_type + source.get(12) + "测量");
                                holder.setText(R.id.tv_project_time, source.get(7));
                            }
                        } else if (source.get(0).equals("完成测量") && !TextUtils.isEmpty(source.get(3))) {
                            holder.setText(R.id.tv_time_title, "完成时间");
                            holder.setText(R.id.tv_project_time, source.get(3));
                            holder.setText(R.id.tv_statue, source.get(12) + "完成测量");
                        }
                    } else {
                        // No stage status at all removes the time row. The state row below is
                        // likewise shown only when at least one of the three statuses is
                        // non-empty.
                        holder.setGone(R.id.rl_time, false);
                    }
                    if (TextUtils.isEmpty(source.get(0)) && TextUtils.isEmpty(source.get(1))
                            && TextUtils.isEmpty(source.get(2))) {
                        holder.setGone(R.id.rl_project_state, false);
                    } else {
                        holder.setGone(R.id.rl_project_state, true);
                    }
                } else {
                    // With no operator data, both the state row and the time row are removed.
                    holder.setGone(R.id.rl_project_state, false);
                    holder.setGone(R.id.rl_time, false);
                }

                // The operator and offline labels are removed on every bind of this item type,
                // whatever was set for tv_operator above. Then the call icon, left area, time area
                // and image area are registered as child-click targets.
                holder.setGone(R.id.tv_operator, false);
                holder.setGone(R.id.tv_offline, false);
                holder.addOnClickListener(R.id.iv_call);
                holder.addOnClickListener(R.id.rl_left);
                holder.addOnClickListener(R.id.ll_time);
                holder.addOnClickListener(R.id.rl_image);

                break;
            // Item type 23 is the simple project list.
            case 23: // 简易项目列表
                Log.e("AAAA1135", "1");
                // ProjectSimpleConverter stores the project, ProjectSimpleSimpleConverter its ProjectTotalBean
                Object simple = entity.getField(MultipleFields.PROJECT_SIMPLE_LIST);
                // Unwraps a ProjectTotalBean to its project and otherwise casts the field to
                // ProjectBean. Any other stored type would throw ClassCastException. A null from
                // either path ends the bind.
                ProjectBean project_simple = simple instanceof ProjectTotalBean ? ((ProjectTotalBean) simple).getProjectBean() : (ProjectBean) simple;
                if (project_simple == null)
                    return;
                String phone_simple = project_simple.getPhone();
                String name_simple = project_simple.getName();

                // Drops the seconds the same way as the home list, by cutting at the last colon,
                // and handles null in the same way.
                String created_at_c = project_simple.getCreated_at();
                int index_c = created_at_c == null ? -1 : created_at_c.lastIndexOf(":");
                String create_time = index_c < 0 ? created_at_c : created_at_c.substring(0, index_c);
                String userName_simple = project_simple.getCreator().getName();

                if (!TextUtils.isEmpty(create_time)) {
                    holder.setText(R.id.tv_create_time, create_time);
                    holder.setGone(R.id.rl_create_time, true);
                } else {
                    holder.setGone(R.id.rl_create_time, false);
                }

                String connectName = project_simple.getLinkman();
                if (!TextUtils.isEmpty(connectName)) {
                    if (!TextUtils.isEmpty(phone_simple)) {
                        holder.setVisible(R.id.iv_call, true);
                        holder.setText(R.id.tv_connet, connectName + "(" + phone_simple + ")");
                    } else {
                        holder.setVisible(R.id.iv_call, false);
                        holder.setText(R.id.tv_connet, connectName);
                    }
                } else {
                    if (!TextUtils.isEmpty(phone_simple)) {
                        holder.setVisible(R.id.iv_call, true);
                        holder.setGone(R.id.tv_connet, true);
                        holder.setText(R.id.tv_connet, phone_simple);
                    } else {
                        holder.setVisible(R.id.iv_call, false);
                        holder.setText(R.id.tv_connet, "未填写");
                    }
                }

                // The creator's name falls back to "未填写" when empty.
                if (!TextUtils.isEmpty(userName_simple)) {
                    holder.setText(R.id.tv_create_name, userName_simple);
                } else {
                    holder.setText(R.id.tv_create_name, "未填写");
                }

                if (TextUtils.isEmpty(name_simple)) {
                    holder.setText(R.id.tv_project_name, "新项目");
                } else {
                    holder.setText(R.id.tv_project_name, name_simple);
                }
                //通过网络下载图片---加圆角
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.project_defalut)
                        .error(R.drawable.project_defalut);
                // Rounds the corners with a radius of 5, on top of the centre crop and the
                // default-picture placeholder and error image. The options object is rebuilt on
                // every bind.
                options.transform(new GlideRoundTransform(5));

                // A cover URL loads into holder.imageView_cover with the rounded options, and a
                // missing cover loads the plain default picture into iv_measure.
                if (!TextUtils.isEmpty(project_simple.getCover_src()))
                    Glide.with(mContext).load(project_simple.getCover_src()).apply(options).into(holder.imageView_cover);
                else
                    Glide.with(mContext).load(R.drawable.project_defalut).into((ImageView) holder.getView(R.id.iv_measure));


                holder.setText(R.id.tv_image, String.valueOf(project_simple.getCave_count()));
                holder.addOnClickListener(R.id.iv_call);
                // The phone is copied into a local variable so the anonymous listener can capture
                // it. The listener opens the shared dialog only when the number is non-empty, and
                // gives it the number after showDialog.
                String finalPhone_simple = phone_simple;
                holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(finalPhone_simple)) {
                            if (callPopDialog == null)
                                callPopDialog = CallPopDialog.Companion.create(mContext);
                            callPopDialog.showDialog();
                            callPopDialog.setPhone(finalPhone_simple);
                        }
                    }
                });
                break;
            // Item type 3 is a project detail picture. The thumbnail is preferred and the full URL
            // is the fallback. With no data object, nothing is loaded and the image view keeps
            // whatever it showed before. The name and both click targets are bound either way.
            case 3: // 项目详情图片
                Log.e("AAAA1135", "13");
                CaveBean caveBean = entity.getField(MultipleFields.PROJECT_DETAIL_PIC);
                DataBean dataBean = caveBean.getData();
                if (dataBean != null) {
                    String thumbnail = dataBean.getThumbnail();
                    String url;
                    if (TextUtils.isEmpty(thumbnail)) {
                        url = dataBean.getUrl();
                    } else {
                        url = thumbnail;
                    }
                    //Glide的图片加载--参数一mContext--代表本类或者Activity.this
                    //MultipleViewHolder.getView()--转换成对应Item组件
                    Glide.with(mContext).load(url)
                            .apply(GLIDE_OPTIONS2)
                            .into((ImageView) holder.getView(R.id.iv_image));
                }


                holder.setText(R.id.tv_name, caveBean.getName());
                holder.addOnClickListener(R.id.iv_image);
                holder.addOnClickListener(R.id.iv_del);
                break;
            // Item type 7 registers a layout but binds nothing, so its rows show the layout as
            // inflated.
            case 7: // 详情本地缓存图片
                break;
            // Item type 2 is the detail header. Name, contact and phone fall back to placeholder
            // text, and the call icon is shown only when a phone exists.
            case 2: // 项目详情顶部
                Log.e("AAAA1135", "12");
                ProjectBean projectBean = entity.getField(MultipleFields.PROJECT_DETAIL_TOP);
                String project_address = projectBean.getAddress();
                String project_tel = projectBean.getPhone();
                String project_connectName = projectBean.getLinkman();
                String project_name = projectBean.getName();

                if (TextUtils.isEmpty(project_name)) {
                    holder.setText(R.id.tv_project_name, "新项目");
                } else {
                    holder.setText(R.id.tv_project_name, project_name);
                }

                if (TextUtils.isEmpty(project_connectName)) {
                    holder.setText(R.id.tv_connect_name, "未填写");
                } else {
                    holder.setText(R.id.tv_connect_name, project_connectName);
                }

                if (TextUtils.isEmpty(project_tel)) {
                    holder.setText(R.id.tv_phone, "未填写");
                    holder.setGone(R.id.iv_call, false);
                } else {
                    holder.setText(R.id.tv_phone, project_tel);
                    holder.setGone(R.id.iv_call, true);
                }

                holder.addOnClickListener(R.id.iv_call);
                List<StageHistoryBean> stage_histories = projectBean.getStage_histories(); //任务的操作集合

                String operatName = null;
                String somebody_id = null;
                CreatorBean task_creator = null;

                // Only the first entry of stage_histories is read. Its somebody_id text is matched
                // with contains against transition strings such as "待测量=>待测量" to tell an
                // assignment from a transfer or a cancellation.
                if (stage_histories != null && stage_histories.size() > 0) {
                    operatName = stage_histories.get(0).getOperation();
                    somebody_id = stage_histories.get(0).getSomebody_id();
                    task_creator = stage_histories.get(0).getCreator();
                }

                int stage_id = projectBean.getStage_id();

                // A missing manager or worker becomes an empty string, so the sentences below
                // still concatenate with no text where the name would be.
                ManagerBean manager_b = projectBean.getManager();
                String managerName;
                if (manager_b != null) {
                    managerName = manager_b.getName();
                } else {
                    managerName = "";
                }
                WorkerBean worker_c = projectBean.getWorker();
                String project_operator_name = "";
                if (worker_c != null) {
                    project_operator_name = worker_c.getName();
                }

                // Builds the state line from stage_id. 0 is closed, 1 waits for a measure
                // assignment, 2 waits for measuring, 3 waits for an install assignment, 4 waits
                // for installing, 5 is installed and waiting for acceptance, and 6 is accepted.
                // Any other stage leaves the line unchanged.
                switch (stage_id) {
                    case 0: // 已关闭
                        holder.setText(R.id.tv_project_state, managerName + "已关闭项目");

                        break;
                    case 1: // 待指派测量
                        // In stage 1 a cancelled measure assignment shows the creator's cancel
                        // text. Otherwise, for manager "M", the text is "待M指派测量". A cancellation
                        // with no creator sets no text.
                        if (stage_histories != null && stage_histories.size() > 0)
                            if (!TextUtils.isEmpty(somebody_id) && somebody_id.contains("待测量=>待指派测")) {
                                if (task_creator != null) {
                                    holder.setText(R.id.tv_project_state, task_creator.getName() + "取消了测量指派");
                                }
                            } else {
                                holder.setText(R.id.tv_project_state, "待" + managerName + "指派测量");
                            }
                        else {
                            holder.setText(R.id.tv_project_state, "待" + managerName + "指派测量");
                        }
                        break;
                    case 2: // 待测量
                        // In stage 2 the first transition chooses between a manager assignment and
                        // a transfer by the history's creator. When neither pattern matches, the
                        // state text is not set.
                        if (stage_histories != null && stage_histories.size() > 0) {
                            if (somebody_id.contains("待指派测量=>待测量")) {
                                holder.setText(R.id.tv_project_state, managerName + "指派" + project_operator_name + "完成测量");
                            } else if (somebody_id.contains("待测量=>待测量")) {
                                holder.setText(R.id.tv_project_state, task_creator.getName() + "转派" + project_operator_name + "完成测量");
                            }
                        } else {
                            holder.setText(R.id.tv_project_state, managerName + "指派" + project_operator_name + "完成测量");
                        }
                        break;

                    case 3: // 待指派安装
                        // Stage 3 mirrors stage 1 for installing, matching the install
                        // cancellation transition.
                        if (stage_histories != null && stage_histories.size() > 0)
                            if (!TextUtils.isEmpty(somebody_id) && somebody_id.contains("待安装=>待指派安")) {
                                if (task_creator != null) {
                                    holder.setText(R.id.tv_project_state, task_creator.getName() + "取消了安装指派");
                                }
                            } else {
                                holder.setText(R.id.tv_project_state, "待" + managerName + "指派安装");
                            }
                        else {
                            holder.setText(R.id.tv_project_state, "待" + managerName + "指派安装");
                        }
                        break;

                    case 4: // 待安装
                        // Stage 4 mirrors stage 2 for installing.
                        if (stage_histories != null && stage_histories.size() > 0) {
                            if (somebody_id.contains("待指派安装=>待安装")) {
                                holder.setText(R.id.tv_project_state, managerName + "指派" + project_operator_name + "完成安装");
                            } else if (somebody_id.contains("待安装=>待安装")) {
                                holder.setText(R.id.tv_project_state, task_creator.getName() + "转派" + project_operator_name + "完成安装");
                            }
                        } else {
                            holder.setText(R.id.tv_project_state, managerName + "指派" + project_operator_name + "完成安装");
                        }
                        break;
                    case 5: // 安装完成
                        holder.setText(R.id.tv_project_state, project_operator_name + "已完成安装等待验收");
                        break;
                    case 6: // 已验收
                        holder.setText(R.id.tv_project_state, "项目已完成验收");
                        break;
                }

                // An empty address removes the navigation entry and shows "未填写". Otherwise the
                // navigation entry becomes a click target and the address is shown.
                if (TextUtils.isEmpty(project_address)) {
                    holder.setGone(R.id.ll_navigation, false);
                    holder.setText(R.id.tv_address, "未填写");
                } else {
                    holder.addOnClickListener(R.id.ll_navigation);
                    holder.setGone(R.id.ll_navigation, true);
                    holder.setText(R.id.tv_address, project_address);

                    // Reads the saved default city from SPUtils. Returning here when it is empty
                    // only ends this bind, and nothing else in this case runs after the address
                    // block.
                    String currentCity = SPUtils.getInstance().getString("CURRENT_DEFAULT_CITY");
                    if (TextUtils.isEmpty(currentCity)) {
                        return;
                    }
                    String currentCity_2;
                    if (currentCity.endsWith("市")) {
                        currentCity_2 = currentCity.substring(0, currentCity.length() - 1);
                    }
                }

                break;
            // Item type 15 is a task message. Only "project" messages are bound and made
            // clickable, and rows of any other type keep their recycled content.
            case 15: // 任务消息
                Log.e("AAAA1135", "5");
                MessageBean messageBean_task = entity.getField(MultipleFields.TASK_MESSAGE_LIST);
                type_all = messageBean_task.getSystem_message_able_type();

                switch (type_all) {
                    case "project":
                        holder.addOnClickListener(R.id.rl_whole);
                        setProjectData(holder, messageBean_task);
                        break;
                }
                break;
            // Item type 16 is a friend request message. Only "add_friend_request" messages are
            // bound, through setFriendData.
            case 16: // 好友请求消息
                Log.e("AAAA1135", "4");
                MessageBean messageBean_friend = entity.getField(MultipleFields.FRIEND_MESSAGE_LIST);
                if (messageBean_friend == null) {
                    return;
                }
                type_all = messageBean_friend.getSystem_message_able_type();

                switch (type_all) {
                    case "add_friend_request":
                        holder.addOnClickListener(R.id.rl_whole);
                        setFriendData(holder, messageBean_friend);
                        break;
                }
                break;
            // Item type 17 is a system message. Every non-null message is made clickable and bound
            // by setSystemData.
            case 17: // 系统消息
                Log.e("AAAA1135", "3");
                MessageBean messageBean_system = entity.getField(MultipleFields.SYSTEM_MESSAGE_LIST);

                if (messageBean_system == null) {
                    return;
                }
                holder.addOnClickListener(R.id.rl_whole);
                setSystemData(holder, messageBean_system);
                break;
            // Item type 18 is a history timeline row. alldata is the last index, so with 5 rows
            // positions 0 to 3 keep the bottom connector line and position 4 hides it. With a
            // single row, alldata is 0 and the line is hidden.
            case 18: // 项目历史
                Log.e("AAAA1135", "2");
                ProjectHistoryBean messageBean_history = entity.getField(MultipleFields.PROJECT_HISTORY);

                int currentPosition = holder.getLayoutPosition();
                int alldata = getData().size() - 1;
                if (alldata == 0) {

                    holder.setVisible(R.id.line_bottom, false);
                } else {
                    holder.setVisible(R.id.line_bottom, true);
                    if (currentPosition == 0) {
                        holder.setVisible(R.id.line_bottom, true);
                    } else if (currentPosition == alldata) {
                        holder.setVisible(R.id.line_bottom, false);
                    } else {
                        holder.setVisible(R.id.line_bottom, true);
                    }
                }

                String start_time = messageBean_history.getCreated_at();
                // The timestamp is split on a space into a date part and a time part, so it must
                // contain at least one space or reading index 1 throws.
                String[] split_history = start_time.split(" ");

                holder.setText(R.id.tv_time_date, split_history[0]);
                holder.setText(R.id.tv_time_hour, split_history[1]);
                String operationTitle = messageBean_history.getOperation();

                ProjectHistoryBean.CreatorBean cBean_creat = messageBean_history.getCreator();
                ProjectHistoryBean.ProjectBean pBean = messageBean_history.getProject();
                ProjectHistoryBean.SomebodyBean sBean = messageBean_history.getSomebody();

                // The operation text is tested with contains, in this order, and the first match
                // wins. The creator is the actor and the optional somebody is the target. For
                // "待指派测量=>待测量" with creator "A" and somebody "B" the text is "A向B发起了指派测量". With no
                // somebody a shorter sentence is used, and unmatched operations are shown raw.
                if (operationTitle.contains("创建")) {
                    String create_account = cBean_creat.getName();
                    holder.setText(R.id.tv_content, create_account + "创建了项目");
                } else if (operationTitle.contains("移交")) {
                    if (sBean != null) {
                        String account_remove_name = cBean_creat.getName();
                        String account_be_removed_name = sBean.getName();
                        holder.setText(R.id.tv_content, account_remove_name + "将项目移交给" + account_be_removed_name);
                    } else{
                        String account_name = cBean_creat.getName();
                        holder.setText(R.id.tv_content, account_name + "将项目进行了移交");
                    }
                } else if (operationTitle.contains("待指派测量=>待测量")) {
                    if (sBean != null) {
                        String manager_name = cBean_creat.getName();
                        String worker_name = sBean.getName();
                        holder.setText(R.id.tv_content, manager_name + "向" + worker_name + "发起了指派测量");
                    } else{
                        String manager_name = cBean_creat.getName();
                        holder.setText(R.id.tv_content, manager_name + "发起了指派测量");
                    }

                } else if (operationTitle.contains("待测量=>待指派安装")) {
                    String worker_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, worker_name + "完成了指派测量");
                } else if (operationTitle.contains("待指派安装=>待安装")) {
                    if (sBean != null) {
                        String manager_name = cBean_creat.getName();
                        String worker_name = sBean.getName();
                        holder.setText(R.id.tv_content, manager_name + "向" + worker_name + "发起了指派安装");
                    } else{
                        String manager_name = cBean_creat.getName();
                        holder.setText(R.id.tv_content, manager_name + "发起了指派安装");
                    }

                } else if (operationTitle.contains("待安装=>待安装")) {
                    if (sBean != null) {
                        String manager_name = cBean_creat.getName();
                        String worker_name = sBean.getName();
                        holder.setText(R.id.tv_content, manager_name + "向" + worker_name + "发起了转派安装");
                    } else{
                        String manager_name = cBean_creat.getName();
                        holder.setText(R.id.tv_content, manager_name + "发起了转派安装");
                    }

                } else if (operationTitle.contains("待测量=>待测量")) {
                    if (sBean != null) {
                        String manager_name = cBean_creat.getName();
                        String worker_name = sBean.getName();
                        holder.setText(R.id.tv_content, manager_name + "向" + worker_name + "发起了转派测量");
                    } else{
                        String manager_name = cBean_creat.getName();
                        holder.setText(R.id.tv_content, manager_name + "发起了转派测量");
                    }

                } else if (operationTitle.contains("待测量=>待指派测量")) {
                    String manager_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, manager_name + "取消了指派测量的任务");
                } else if (operationTitle.contains("待安装=>待指派安装")) {
                    String manager_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, manager_name + "取消了指派安装的任务");
                } else if (operationTitle.contains("待安装=>安装完成")) {
                    String manager_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, manager_name + "完成了指派安装");
                } else if (operationTitle.contains("安装完成=>项目验收")) {
                    String manager_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, manager_name + "完成了项目验收");
                } else if (operationTitle.contains("项目验收=>关闭")) {
                    String manager_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, manager_name + "关闭了项目");
                } else if (operationTitle.contains("待指派安装=>待指派测量")) {
                    String manager_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, manager_name + "发起了重新测量");
                } else if (operationTitle.contains("安装完成=>待指派测量")) {
                    String manager_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, manager_name + "发起了重新测量");
                } else if (operationTitle.contains("安装完成=>待指派安装")) {
                    String manager_name = cBean_creat.getName();
                    holder.setText(R.id.tv_content, manager_name + "发起了重新安装");
                } else {
                    holder.setText(R.id.tv_content, operationTitle);
                }
                break;

            // Item type 11 is an agent income row, showing the phone and amount as given.
            case 11: // 代理明细
                Log.e("AAAA1135", "7");
                IncomeBean incomeBean = entity.getField(MultipleFields.PROXY_INCOME);
                holder.setText(R.id.tv_phone, incomeBean.getPhone())
                        .setText(R.id.tv_income, incomeBean.getMoney());
                break;
            // Item type 10 is a renewal row. The checkbox mirrors isSelected, and the main-account
            // icon appears when the account id equals the current user's id. The expiry keeps its
            // part before the first space, with dashes replaced by dots, so "a-b-c" becomes
            // "a.b.c". An empty expiry leaves the date view unchanged.
            case 10: // 续费管理
                Log.e("AAAA1135", "8");

                SubAccountBean accountRenewBean = entity.getField(MultipleFields.RENEW_ACCOUNT);
                if (accountRenewBean.isSelected()) {
                    holder.setChecked(R.id.checkbox, true);
                } else {
                    holder.setChecked(R.id.checkbox, false);
                }
                if (accountRenewBean.getId().equals(AccountManager.getCurrentUser().getId())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.main_account_icon);
                } else {
                    holder.setImageResource(R.id.iv_type, R.drawable.sub_account_icon);
                }
                holder.setText(R.id.tv_phone, accountRenewBean.getPhone());
                String expire_renew_account = accountRenewBean.getExpire_at();
                if (!TextUtils.isEmpty(expire_renew_account)) {
                    String[] temp_arr_renew = expire_renew_account.split(" ");
                    String date = temp_arr_renew[0].replaceAll("-", "\\.");
                    holder.setText(R.id.tv_date, date);
                }

                holder.setText(R.id.tv_money, String.valueOf(accountRenewBean.getMoney()));
                holder.addOnClickListener(R.id.rl_check);

                break;
            // Item type 9 is a message row. It shows updated_at and switches on the extras type.
            // "friends" and unknown types show the content as given, and "project_stage" builds
            // formatted text.
            case 9: // 消息列表
                Log.e("AAAA1135", "9");

                SystemMessageBean systemBean = entity.getField(MultipleFields.SYSTEM_MESSAGE);
                String create_time_news = systemBean.getUpdated_at();
                holder.setText(R.id.tv_time, create_time_news);
                String news_type = systemBean.getData().getExtras().getType();
                switch (news_type) {
                    case "friends":
                        String message = systemBean.getData().getContent();
                        holder.setText(R.id.tv_message, message);
                        break;
                    case "project_stage":
                        SystemMessageBean.DataBean dataBean_d = systemBean.getData();
                        //$updated_account_name$将$project_name$的项目状态变为$project_updated_name
                        String operation_d;
                        // When the operation contains "=>", only the part after the arrow is shown
                        // as the new state, so "待测量=>待安装" shows "待安装". Otherwise the whole
                        // operation is appended. The HTML is rendered with Html.fromHtml, and an
                        // empty operation falls back to the plain content.
                        if (dataBean_d != null) {
                            SystemMessageBean.DataBean.ExtrasBean task_d = dataBean_d.getExtras();
                            if (task_d != null) {
                                String projectName_d = task_d.getProject_name();
                                String work_name_d = task_d.getAccount_name();
                                operation_d = task_d.getOperation();
                                if (TextUtils.isEmpty(operation_d)) {
                                    String message_d = systemBean.getData().getContent();
                                    holder.setText(R.id.tv_message, message_d);
                                } else {
                                    String project_detail = null;
                                    if (operation_d.contains("=>"))
                                        project_detail = "<font color='@color/mainColor'>"
                                                + work_name_d + "</font>" + "将" + "<font color='@color/mainColor'>"
                                                + projectName_d + "</font>" + "的项目状态变为" + "<font color='@color/mainColor'>" +
                                                operation_d.split("=>")[1]
                                                + "</font>";
                                    else
                                        project_detail = "<font color='@color/mainColor'>"
                                                + work_name_d + "</font>" + "将" + "<font color='@color/mainColor'>"
                                                + projectName_d + "</font>" + "的项目" + "<font color='@color/mainColor'>"
                                                + operation_d + "</font>";
                                    ((TextView) holder.getView(R.id.tv_message)).setText(Html.fromHtml(project_detail));
                                }
                            }
                        }

                        break;
                    default:
                        String message_other = systemBean.getData().getContent();
                        holder.setText(R.id.tv_message, message_other);
                        break;
                }
                holder.addOnClickListener(R.id.rl_message);


                break;
            // Item type 8 is a sub-account row. Usage is shown as total minus count plus one, over
            // total, so a total of 5 and a count of 2 give "4/5". The two branches differ only in
            // the account icon.
            case 8: // 子账号管理
                Log.e("AAAA1135", "10");
                SubAccountBean accountBean = entity.getField(MultipleFields.MANAGER_ACCOUNT);
                if (accountBean.getId().equals(AccountManager.getCurrentUser().getId())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.main_account_icon);
                    holder.setText(R.id.tv_use, String.valueOf(accountBean.getTotal_count()
                            - accountBean.getCount() + 1) + "/" + accountBean.getTotal_count());
                } else {
                    holder.setImageResource(R.id.iv_type, R.drawable.sub_account_icon);
                    holder.setText(R.id.tv_use, String.valueOf(accountBean.getTotal_count()
                            - accountBean.getCount() + 1) + "/" + accountBean.getTotal_count());
                }
                holder.setText(R.id.tv_phone, accountBean.getPhone());
                String expire = accountBean.getExpire_at();
                if (!TextUtils.isEmpty(expire)) {
                    String[] temp_arr = expire.split(" ");
                    String date = temp_arr[0].replaceAll("-", "\\.");
                    holder.setText(R.id.tv_date, date);
                }

                holder.addOnClickListener(R.id.btn_operator);

                break;
            // Item type 4 is a friend row. A friend with no account2 is skipped. The shown name
            // prefers the nickname, then the account name, then the phone, and the avatar loads
            // with the avatar options.
            case 4: // 好友列表
                Log.e("AAAA1135", "11");
                FriendInfoBean case_Bean = entity.getField(MultipleFields.FRIEND_LIST);
                Account account2 = case_Bean.getAccount2();
                if (account2 == null)
                    return;
                String nike_name = case_Bean.getAccount2_nickname();
                String account_name = account2.getName();
                String phone_case = account2.getPhone();

                if (!TextUtils.isEmpty(nike_name)) {
                    holder.setText(R.id.tv_name, nike_name);
                } else {
                    if (!TextUtils.isEmpty(account_name)) {
                        holder.setText(R.id.tv_name, account_name);
                    } else {
                        holder.setText(R.id.tv_name, phone_case);
                    }

                }

                holder.setText(R.id.tv_phone, phone_case);
                Glide.with(mContext).load(account2.getAvatar())
                        .apply(GLIDE_OPTIONS)
                        .into((CircleImageView) holder.getView(R.id.iv_avatar));
                holder.addOnClickListener(R.id.rl_friend);

                break;
            default:
                break;
        }
    }

    /**
     * Fills a project message row. It returns with no view changed when data or extras is null.
     * Otherwise it shows the read dot, the title, the operation as content and the create time.
     * The source line reads "来自项目：" (from project) followed by the project name, and is removed
     * when there is no name.
     */
    private void setProjectData(MultipleViewHolder holder, MessageBean messageBean) {
        MessageBean.DataBean data;
        data = messageBean.getData();
        if (data == null) {
            return;
        }
        MessageBean.DataBean.ExtrasBean template = data.getExtras();
        if (template == null) {
            return;
        }

        if (template.getOperation().contains("删除")) {
            if (messageBean.getIs_read() == 0) {
                holder.setVisible(R.id.read_task_state, true);
            } else {
                holder.setVisible(R.id.read_task_state, false);
            }
        } else {
            if (messageBean.getIs_read() == 0) {
                holder.setVisible(R.id.read_task_state, true);
            } else {
                holder.setVisible(R.id.read_task_state, false);
            }
        }

        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_content, template.getOperation());
        holder.setText(R.id.tv_create_time, messageBean.getCreate_time());
        if (!TextUtils.isEmpty(messageBean.getProject_name())) {
            holder.setText(R.id.tv_project_come, "来自项目：" + messageBean.getProject_name());
        } else {
            holder.setGone(R.id.tv_project_come, false);
        }
    }

    /**
     * Fills a system message row, using read_system_state as its unread dot and showing the date
     * and content. A null data object changes nothing.
     */
    private void setSystemData(MultipleViewHolder holder, MessageBean messageBean) {
        MessageBean.DataBean data;
        data = messageBean.getData();
        if (data == null) {
            return;
        }

        if (messageBean.getIs_read() == 0) {
            holder.setVisible(R.id.read_system_state, true);
        } else {
            holder.setVisible(R.id.read_system_state, false);
        }
        holder.setText(R.id.tv_date, messageBean.getCreated_at());
        holder.setText(R.id.tv_title, data.getContent());
    }

    /**
     * Fills a friend request row the same way as the inline friend branch of item type 25, but
     * with read_friend_state as the unread dot.
     */
    private void setFriendData(MultipleViewHolder holder, MessageBean messageBean) {
        MessageBean.DataBean data;
        data = messageBean.getData();
        if (data == null) {
            return;
        }
        String title_friend = data.getTitle();

        if (title_friend.contains("同意")) {
            holder.setVisible(R.id.tv_see_detail, false);
            if (messageBean.getIs_read() == 0) {
                holder.setVisible(R.id.read_friend_state, true);
            } else {
                holder.setVisible(R.id.read_friend_state, false);
            }
        } else {

            holder.setVisible(R.id.tv_see_detail, true);
            if (messageBean.getIs_read() == 0) {
                holder.setVisible(R.id.read_friend_state, true);
            } else {
                holder.setVisible(R.id.read_friend_state, false);
            }
        }

        holder.setText(R.id.tv_date, messageBean.getCreated_at());
        holder.setText(R.id.tv_title, data.getContent());
    }


    /**
     * Item types 2, 3 and 7 take their grid span from the SPAN_SIZE field that the converter put
     * on the entity, and every other type returns 0. The int assignment unboxes the stored value,
     * so an entity with no ITEM_TYPE or SPAN_SIZE throws.
     */
    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        final MultipleItemEntity entity = mData.get(position);
        final int type = entity.getField(MultipleFields.ITEM_TYPE);
        switch (type) {
            case 2:
            case 3:
            case 7:
                return entity.getField(MultipleFields.SPAN_SIZE);
            default:
                return 0;
        }
    }


    /**
     * Builds a first-person notice for a project task event. An empty type returns null, and an
     * empty project name becomes "新项目". Keyword checks run before the exact matches, so any "=>关闭"
     * transition reads as closed, and "删除参与人" (participant removed) is tested before "删除项目"
     * (project deleted). Unknown exact types return an empty string. For "待指派测量=>待测量", user "A"
     * and no project name, the result is "A指派我完成新项目门窗测量任务。".
     */
    private String getProjectTaskDescription(String type, String userName, String projectName, String operator) {

        muser = AccountManager.getCurrentUser();

        if (TextUtils.isEmpty(type))
            return null;
        if (TextUtils.isEmpty(projectName)) {
            projectName = "新项目";
        }
        if (type.contains("=>关闭")) {
            return projectName + "项目已被" + userName + "关闭。";
        } else if (type.contains("移交")) {
            return userName + "已将" + projectName + "项目移交给我。";
        } else if (type.contains("添加")) {
            return "我被" + userName + "添加到" + projectName + "项目。";
        } else if (type.contains("删除参与人")) {
            return "我已被" + userName + "从" + projectName + "项目中删除。";
        } else if (type.contains("删除项目")) {
            return projectName + "项目已被" + userName + "删除。";
        } else {
            switch (type) {
                case "安装完成=>待指派安装":
                case "安装完成=>待指派测量":
                    if (!TextUtils.isEmpty(operator) && operator.equals(muser.getId())) {
                        return userName + "指派我的" + projectName + "门窗安装任务被撤回。";
                    } else {
                        Log.i("AAAA", "不应该发生这个消息");
                        return "我指派" + userName + "的" + projectName + "门窗安装任务 ，已被退回。";
                    }
                case "待测量=>待测量":
                    //$from转派给$nameempty测量任务
                    return userName + "将" + projectName + "项目的门窗测量任务进行了转派。";
                case "待测量=>待指派测量":
                    //$from取消派发empty测量
                    if (!TextUtils.isEmpty(operator) && operator.equals(muser.getId())) {
                        return userName + "指派我的" + projectName + "门窗测量任务被撤回。";
                    } else {
                        return "我指派" + userName + "的" + projectName + "门窗测量任务,已被退回。";
                    }
                case "待测量=>待指派安装":
                    return "我指派" + userName + "的" + projectName + "测量任务,已被完成。";

                case "待指派测量=>待测量":
                    //$from指派Ihasempty测量
                    return userName + "指派我完成" + projectName + "门窗测量任务。";
                case "待安装=>待指派安装":
                    //$from取消派发empty安装
                    if (!TextUtils.isEmpty(operator) && operator.equals(muser.getId())) {
                        return userName + "指派我的" + projectName + "门窗安装任务被撤回。";
                    } else {
                        return "我指派" + userName + "的" + projectName + "门窗安装任务,已被退回。";
                    }
                case "待指派安装=>待安装":
                    //$from指派Ihasempty安装
                    return userName + "指派我完成" + projectName + "门窗安装任务。";

                case "待安装=>安装完成":
                    //$from已完成$empty安装
                    return "我指派" + userName + "的" + projectName + "安装任务，已被完成。";
                case "待安装=>待安装":
                    //$from转派给$nameempty安装任务
                    return userName + "将" + projectName + "项目的门窗安装任务进行了转派。";
                case "待指派安装=>待指派测量":
                    if (!TextUtils.isEmpty(operator) && operator.equals(muser.getId())) {
                        return userName + "指派我的" + projectName + "门窗安装任务被撤回。";
                    } else {
                        Log.i("AAAA", "不应该发生这个消息");
                        return "我指派" + userName + "的" + projectName + "门窗安装任务被撤回。";
                    }
                // Project acceptance names only the project, and no user.
                case "安装完成=>项目验收":
                    //$from已成功验收。
                    return projectName + "项目已成功验收。";
                default:
                    return "";
            }
        }
    }


}
