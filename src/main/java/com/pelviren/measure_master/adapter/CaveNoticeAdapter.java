/*
 * Lists operator participants with name, phone and avatar, and lets the user tick up to ten of
 * them. Ticked rows are tracked by adapter position in an internal map, which sets each checkbox
 * when rows are rebound. Each tick or untick is reported, with the participator's id and name, to
 * the listener registered through setOnActionListener. Rows with no participator ignore taps.
 */
package com.pelviren.measure_master.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.OperatorParticipantBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CaveNoticeAdapter extends RecyclerView.Adapter<CaveNoticeAdapter.ViewHolder> {
    private List<OperatorParticipantBean> friendDataList = new ArrayList<>();
    private Context context;
    public Handler handler;
    private onActionListener listener;
    private WeakHashMap<String, Object> map;

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    /**
     * Maps an adapter position to the participator id ticked there; its size is the selection
     * count checked against the ten-person cap. Keys are positions, so entries stop matching rows
     * if the list is reordered or items are inserted or removed.
     */
    private Map<Integer, String> checkmap = new HashMap<>();

    private boolean isReturn = false;

    public interface onActionListener {
        void checkBoxClick(String id, String name, boolean isCheck);
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list show up
     * once the adapter is notified; the handler is only stored in a public field.
     */
    public CaveNoticeAdapter(Context context, List<OperatorParticipantBean> projectList, Handler handler) {
        super();
        this.friendDataList = projectList;
        this.context = context;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cave_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final OperatorParticipantBean bean = friendDataList.get(position);
        // Checkbox state comes from the position map, not the bean, so a recycled view shows the
        // right tick for its new position.
        holder.checkBox.setChecked(checkmap.containsKey(position));
        if (bean.getParticipator() != null) {
            // Missing or empty name and phone are written as empty strings so a recycled row does
            // not keep an earlier participant's text.
            if (!TextUtils.isEmpty(bean.getParticipator().getName())) {
                holder.tvName.setText(bean.getParticipator().getName());
            } else {
                holder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(bean.getParticipator().getPhone())) {
                holder.tvPhone.setText(bean.getParticipator().getPhone());
            } else {
                holder.tvPhone.setText("");
            }
            Glide.with(context).load(bean.getParticipator().getAvatar()).apply(GLIDE_OPTIONS).into(holder.circleImageView);
        }
        // Tapping anywhere on the row toggles selection; the listener is called without a null
        // check, so setOnActionListener must be called before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getParticipator() == null) {
                    return;
                }
                if (!holder.checkBox.isChecked()) {
                    // At most ten can be ticked: with ten entries already in the map, a further
                    // tick is refused with a toast, the checkbox stays clear and nothing is
                    // reported.
                    if (checkmap.size() < 10) {
                        holder.checkBox.setChecked(true);
                        checkmap.put(position, bean.getParticipator().getId());
                        listener.checkBoxClick(bean.getParticipator().getId(), bean.getParticipator().getName(), true);
                    } else {
                        ToastUtils.showLong("最多可提醒10人");
                    }
                } else {
                    // Unticking removes the position from the map and reports false, which frees a
                    // slot under the cap.
                    holder.checkBox.setChecked(false);
                    checkmap.remove(position);
                    listener.checkBoxClick(bean.getParticipator().getId(), bean.getParticipator().getName(), false);
                }
            }
        });
    }

    public void setOnActionListener(onActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return friendDataList.size();
    }

    /**
     * Looks up the row's views once at creation so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView circleImageView;
        TextView tvPhone;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            circleImageView = itemView.findViewById(R.id.iv_avatar);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
