/*
 * ListView adapter for customer-source categories, shown as channels: each row has the name, a
 * system badge for defaults and a tag when status is 0, inside a swipe layout that reveals edit
 * and delete actions. A row tap opens the company list or the introduce-add page depending on
 * category type. Edit sends a PATCH with the new name and status and posts a refresh event; delete
 * asks for confirmation, sends a DELETE, then removes the row locally, posts a channel-delete
 * event and redraws.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.person.ProjectIntroduceAddDelegate;
import com.pelviren.measure_master.delegate.setting.channel.CompanyListDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingComeFormAdpter extends BaseAdapter {
    /**
     * The caller's own list, kept by reference; the removal after a successful delete shrinks it
     * for the caller as well.
     */
    private List<SelectBean> list = null;
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * Host screen whose fragment stack receives the pages opened from a row tap.
     */
    private LatteDelegate latteDelegate;

    public SettingComeFormAdpter(Context context, List<SelectBean> list, LatteDelegate latteDelegate) {        //构造方法
        super();
        this.list = list;
        this.context = context;
        this.latteDelegate = latteDelegate;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        //从context得到布局解析器
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SelectBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they shift when a row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh view is inflated and tagged with its holder; a recycled view hands back the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_come_form, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.size() > 0 || list.get(position) != null) {
            holder.tvTab.setText(list.get(position).getCategory_name());
            // Default categories (is_default 1) show the system badge and have their swipe locked,
            // so their edit and delete actions cannot be revealed.
            if (list.get(position).getIs_default() == 1) {
                holder.tvSystem.setVisibility(View.VISIBLE);
                holder.swipeRevealLayout.setLockDrag(true);
            } else {
                holder.tvSystem.setVisibility(View.GONE);
                holder.swipeRevealLayout.setLockDrag(false);
            }
            // Status 0 shows the tag; any other value hides it. The edit dialog treats only status
            // 1 as its toggle being on.
            if (list.get(position).getStatus() == 0) {
                holder.tvTag.setVisibility(View.VISIBLE);
            } else {
                holder.tvTag.setVisibility(View.GONE);
            }
            // A recycled view may have been left swiped open for another row; closing it on every
            // bind keeps the actions hidden until the user swipes again.
            holder.swipeRevealLayout.close(true);
            holder.rlCome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectBean selectBean = list.get(position);
                    if (selectBean == null) {
                        return;
                    }
                    // Category type 1 opens the company list for this category; every other type
                    // opens the introduce-add page with this bean and the arguments 1 and false.
                    if (selectBean.getCategory_type() == 1) {
                        //公司
                        latteDelegate.getSupportDelegate().start(CompanyListDelegate.newInstance(selectBean));
                    } else {
                        // 自选
                        latteDelegate.getSupportDelegate().start(ProjectIntroduceAddDelegate.newInstance(selectBean, 1, false));
                    }
                }
            });
            // Effectively-final copy so the success callback can reach this row's swipe layout;
            // holder itself is reassigned above and cannot be captured by the inner class.
            ViewHolder mHolder = holder;
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean status = list.get(position).getStatus() == 1;
                    ChangeDialog changeDialog = new ChangeDialog();
                    // Prefills the current name; the toggle's final state comes back as toggle1 in
                    // onSure.
                    changeDialog.showDialog(context, "修改渠道名称", list.get(position).getCategory_name(), "请输入渠道名称", context.getString(R.string.sure), 10, true, status);
                    changeDialog.setOnSureListener(new ChangeDialog.OnActionListener() {
                        @Override
                        public void onSure(String content, boolean toggle1) {
                            WeakHashMap<String, Object> params = new WeakHashMap<>();
                            // The toggle is sent as the string "1" or "0", the same status values
                            // checked when rows are bound.
                            params.put("status", toggle1 ? "1" : "0");
                            params.put("category_name", content);

                            // The category id goes in the path; the request shows a loader on the
                            // context and routes errors and failures to the shared simple
                            // handlers.
                            RestClient.builder()
                                    .url("/api/account/customer-source-category/" + list.get(position).getId())
                                    .loader(context)
                                    .params(params)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                // The stored name and status are not changed here;
                                                // after success the row only closes its swipe and
                                                // the refresh event is posted.
                                                mHolder.swipeRevealLayout.close(true);
                                                EventBus.getDefault().post(new MessageEvent("INTRODUCE_MEMBER_REFRESH", null));
                                            } else {
                                                // A response marked unsuccessful shows the server
                                                // message as a long toast and leaves the row open.
                                                ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    })
                                    .build()
                                    .patch();
                        }
                    });
                }
            });
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The DELETE is sent only after the user confirms in this dialog; cancel does
                    // nothing.
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            RestClient.builder()
                                    .url("/api/account/customer-source-category/" + list.get(position).getId())
                                    .loader(context)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                // Removes the entry at the position captured when
                                                // this row was bound, then redraws from the
                                                // shortened list.
                                                list.remove(position);
                                                EventBus.getDefault().post(new MessageEvent("CHANNEL_DELETE", null));
                                                notifyDataSetChanged();
                                            } else {
                                                ToastUtils.showLong(entity.getMsg());
                                            }
                                        }
                                    })
                                    .build()
                                    .delete();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    textDialog.showDialog(context, "删除提示", "确定要将该渠道删除吗？", "取消", "确定");
                }
            });
        }
        return convertView;
    }

    /**
     * Holds each row's child views, looked up once per inflated view and reused on every rebind.
     */
    class ViewHolder {
        private TextView textView, tvSystem, tvTab;
        private SwipeRevealLayout swipeRevealLayout;
        private RelativeLayout rlCome;
        private TextView tvEdit, tvTag, tvDelete;

        public ViewHolder(View view) {
            textView = view.findViewById(R.id.tv_tab);
            tvSystem = view.findViewById(R.id.tv_system);
            tvTab = view.findViewById(R.id.tv_tab);
            swipeRevealLayout = view.findViewById(R.id.swipeRevealLayout);
            rlCome = view.findViewById(R.id.rl_come);
            tvEdit = view.findViewById(R.id.tv_edit);
            tvTag = view.findViewById(R.id.tv_tag);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }


}
