/*
 * Connects the five view fields of CusDetailProjectDelegate to views in the inflated layout by id,
 * and clears them again. The constructor looks up each view with findRequiredViewAsType, which
 * fails when a view is missing or has another type. unbind nulls those fields and drops target, so
 * a second call throws.
 */
package com.pelviren.measure_master.delegate.custom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class CusDetailProjectDelegate_ViewBinding implements Unbinder {
  private CusDetailProjectDelegate target;

  public CusDetailProjectDelegate_ViewBinding(CusDetailProjectDelegate target, View source) {
    this.target = target;

    target.recyclerProjectView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerProjectView'", RecyclerView.class);
    target.refreshProjectLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshProjectLayout'", SmartRefreshLayout.class);
    target.rlEmptyProjectLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyProjectLayout'", RelativeLayout.class);
    target.tvEmptyAdd = Utils.findRequiredViewAsType(source, R.id.tv_empty_add_followup, "field 'tvEmptyAdd'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add_followup, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    CusDetailProjectDelegate target = this.target;
    // A cleared target marks bindings already released; repeating unbind is treated as a misuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProjectView = null;
    target.refreshProjectLayout = null;
    target.rlEmptyProjectLayout = null;
    target.tvEmptyAdd = null;
    target.tvAdd = null;
  }
}
