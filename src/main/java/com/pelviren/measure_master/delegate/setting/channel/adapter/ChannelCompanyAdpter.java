/*
 * Backs a list of channel companies, one swipeable row per ChannelCompanyBean, over a list that
 * the caller passes in and this adapter changes in place. Each row shows the company name, and a
 * tag only when status is 0. Tapping the row opens ProjectIntroduceAddDelegate for that company.
 * The edit action opens a ChangeDialog and PATCHes the new name and status. The delete action
 * either refuses when the company has members, or asks for confirmation and sends a DELETE. Local
 * data changes only after the server reports success, followed by notifyDataSetChanged, and a
 * successful delete also posts CHANNEL_COMPANY_DELETE on EventBus.
 */
package com.pelviren.measure_master.delegate.setting.channel.adapter;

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
import com.pelviren.measure_master.delegate.setting.channel.bean.ChannelCompanyBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SelectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.ChangeDialog;
import com.pelviren.measure_master.ui.dialog.TextConfirmDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;

import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class ChannelCompanyAdpter extends BaseAdapter {
    /**
     * The caller's list is held by reference, so the renames and removals made here are also
     * visible to whoever passed it in.
     */
    private List<ChannelCompanyBean> list = null;
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Used only to push ProjectIntroduceAddDelegate onto the fragment stack through
     * getSupportDelegate().start.
     */
    private LatteDelegate latteDelegate;

    public ChannelCompanyAdpter(Context context, List<ChannelCompanyBean> list, LatteDelegate latteDelegate) {
        this.list = list;
        this.context = context;
        this.latteDelegate = latteDelegate;
        // Fetched once from the system service and reused for every row that getView inflates.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ChannelCompanyBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after a removal every later item's id shifts down by
        // one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder stored in the tag, while a
        // reused row gets its holder back. Every per-row setting below (tag visibility, swipe
        // state, listeners) must therefore be set on each call, or a previous item's state would
        // show on this row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_come_form, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position).getStatus() == 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        if (list.size() > 0 || list.get(position) != null) {
            holder.tvTab.setText(list.get(position).getCompany_name());
            holder.tvSystem.setVisibility(View.GONE);
            // Unlocks swiping and closes the reveal, so a recycled row that was left swiped open
            // does not appear open for a different company.
            holder.swipeRevealLayout.setLockDrag(false);
            holder.swipeRevealLayout.close(true);
            // Each listener captures the final position and reads list.get(position) when clicked,
            // so it acts on whatever item sits at that index at click time.
            holder.rlCome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectBean bean = new SelectBean();
                    bean.setId(list.get(position).getId());
                    bean.setCategory_name(list.get(position).getCompany_name());
                    // Builds a SelectBean carrying this company's id and name and opens the detail
                    // screen with it.
                    latteDelegate.getSupportDelegate().start(ProjectIntroduceAddDelegate.newInstance(bean, 1, true));
                }
            });
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ChangeDialog changeDialog = new ChangeDialog();
                    String title = "修改" + list.get(position).getCompany_name() + "名称";
                    String hint = "请输入" + list.get(position).getCompany_name() + "名称";
                    // Status 1 opens the dialog with the open toggle on. onSure sends that toggle
                    // back as status "1" or "0".
                    boolean isClose = list.get(position).getStatus() == 1;
                    // The dialog is prefilled with the current name, and the toggle state is taken
                    // from isClose.
                    changeDialog.showDialog(context, title, list.get(position).getCompany_name(), hint, context.getString(R.string.sure), 10, true, isClose);
                    changeDialog.setOnSureListener(new ChangeDialog.OnActionListener() {
                        @Override
                        public void onSure(final String value,boolean isClose) {
                            // Sends the dialog's toggle as status "1" or "0" together with the new
                            // name, which the server receives as the PATCH params.
                            WeakHashMap<String,Object> map = new WeakHashMap<>();
                            map.put("status",isClose?"1":"0");
                            map.put("company_name",value);
                            // The target URL ends in the company id. For example, id 7 gives
                            // /api/account/customer-source-company/7.
                            RestClient.builder()
                                    .url("/api/account/customer-source-company/" + list.get(position).getId())
                                    .params(map)
                                    .loader(context)
                                    .error(new SimpleError())
                                    .failure(new SimpleFailure())
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            if (entity.isSuccessful()) {
                                                // The local name and status change only after the server
                                                // accepts the PATCH. A rejected edit leaves the row
                                                // as it was and shows the server message.
                                                list.get(position).setCompany_name(value);
                                                list.get(position).setStatus(isClose ? 1 : 0);
                                                notifyDataSetChanged();
                                            } else {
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
            // Lets the delete dialog's callback close the swipe reveal of this particular row.
            final ViewHolder mHolder = holder;
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A company with a member_count above 0 only gets an informational dialog and
                    // no request is sent. Acknowledging that dialog dismisses it and closes the
                    // swipe.
                    if (list.get(position).getMember_count() > 0) {
                        final TextConfirmDialog txtDialog = TextConfirmDialog.create();
                        txtDialog.setOnActionListener(new TextConfirmDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                txtDialog.dismiss();
                                mHolder.swipeRevealLayout.close(true);
                            }
                        });
                        String content = "该公司中有成员拥有关联项目，不支持删除。";
                        txtDialog.showDialog(context, "温馨提示", content, "我知道了");
                    } else {
                        // With no members, a confirmation dialog is shown first, and the DELETE is
                        // sent only from its sure() callback.
                        final TextDialog textDialog = TextDialog.create();
                        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                            @Override
                            public void sure() {
                                RestClient.builder()
                                        .url("/api/account/customer-source-company/" + list.get(position).getId())
                                        .loader(context)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity entity) {
                                                if (entity.isSuccessful()) {
                                                    // Removes by the captured position and then posts
                                                    // the event so that other EventBus subscribers can
                                                    // react, before refreshing the list.
                                                    list.remove(position);
                                                    EventBus.getDefault().post(new MessageEvent("CHANNEL_COMPANY_DELETE",null));
                                                    notifyDataSetChanged();
                                                } else {
                                                    ToastUtils.showLong(entity.getMsg());
                                                }
                                            }
                                        })
                                        .build()
                                        .delete();
                            }

                            // Cancelling sends nothing and leaves the row and its swipe state as
                            // they are.
                            @Override
                            public void cancel() {

                            }
                        });
                        String content = "确定要将该" + list.get(position).getCompany_name() + "删除吗？";
                        textDialog.showDialog(context, "删除提示", content, "取消", "确定");
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the view lookups for one view_come_form row, so findViewById runs only when a row is
     * first inflated.
     */
    class ViewHolder {
        private TextView textView;
        private TextView tvSystem;
        private TextView tvTab;
        private SwipeRevealLayout swipeRevealLayout;
        private RelativeLayout rlCome;
        private TextView tvEdit;
        private TextView tvTag;
        private TextView tvDelete;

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
