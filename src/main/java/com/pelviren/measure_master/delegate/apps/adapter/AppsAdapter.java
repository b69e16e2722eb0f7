/*
 * Binds a list of AppsBean to a grid of tiles. onCreateViewHolder inflates item_apps, and
 * ViewHolder takes its root as the tile's only TextView. onBindViewHolder sets the name and top
 * icon and adds a click listener. A tap looks up the bean's name in screenOf and starts the
 * resulting screen from the host delegate.
 */
package com.pelviren.measure_master.delegate.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.apps.AppsListDelegate;
import com.pelviren.measure_master.delegate.apps.bean.AppsBean;
import com.pelviren.measure_master.delegate.custom.CusManagerDelegate;
import com.pelviren.measure_master.delegate.findservice.FindServiceDelegate;
import com.pelviren.measure_master.delegate.projectcase.ProjectCaseMapDelegate;
import com.pelviren.measure_master.delegate.yuqi.YuqiGuanliDelegate;

import java.util.List;

/**
 * The apps centre grid: each app shows its icon above its name. A tap opens the app's screen when
 * the app has one here; the others do nothing.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    private final List<AppsBean> list;
    private final Context context;
    private final AppsListDelegate delegate;

    public AppsAdapter(List<AppsBean> list, Context context, AppsListDelegate delegate) {
        this.list = list;
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppsBean bean = list.get(position);
        holder.tvItemApps.setText(bean.getName());
        // The icon sits above the text at its own size; a resId of 0 leaves the tile with no icon.
        holder.tvItemApps.setCompoundDrawablesWithIntrinsicBounds(0, bean.getResId(), 0, 0);
        holder.tvItemApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screenOf builds a new screen on every tap, so two taps start two separate
                // instances.
                LatteDelegate screen = screenOf(bean.getName());
                if (screen != null) {
                    // The apps list is a page of the bottom bar, so its parent opens the screen.
                    LatteDelegate host = delegate.getParentDelegate();
                    (host != null ? host : delegate).getSupportDelegate().start(screen);
                }
            }
        });
    }

    /**
     * Matches on the exact label text, so a tile whose name is changed in the list stops opening
     * anything; an unknown name or a null name would throw in the switch, since a String switch
     * calls hashCode.
     */
    private static LatteDelegate screenOf(String name) {
        switch (name) {
            case "客户管理":
                // Always started with an empty string argument from this grid.
                return CusManagerDelegate.newInstance("");
            case "项目地图":
                return new ProjectCaseMapDelegate();
            case "找服务":
                return FindServiceDelegate.newInstance();
            case "逾期管理":
                return YuqiGuanliDelegate.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemApps;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root of item_apps to be a TextView; any other root throws
            // ClassCastException when the holder is created.
            tvItemApps = (TextView) itemView;
        }
    }
}
