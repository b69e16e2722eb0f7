/*
 * Binds the eight view fields of a BossBoardAdapter.ViewHolder to views looked up by id in an
 * inflated item view, and releases them again. The constructor fills every field at once, and
 * findRequiredViewAsType fails when an id is absent or its view is not of the given class, naming
 * the field from the quoted string. unbind nulls all eight fields and may run only once per
 * binding.
 */
package com.pelviren.measure_master.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class BossBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; unbind checks this to reject a second call.
   */
  private BossBoardAdapter.ViewHolder target;

  public BossBoardAdapter$ViewHolder_ViewBinding(BossBoardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_measure, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBoss1 = Utils.findRequiredViewAsType(source, R.id.tv_boss_1, "field 'tvBoss1'", TextView.class);
    target.tvBoss2 = Utils.findRequiredViewAsType(source, R.id.tv_boss_2, "field 'tvBoss2'", TextView.class);
    target.tvBoss3 = Utils.findRequiredViewAsType(source, R.id.tv_boss_3, "field 'tvBoss3'", TextView.class);
    target.tvBoss4 = Utils.findRequiredViewAsType(source, R.id.tv_boss_4, "field 'tvBoss4'", TextView.class);
  }

  @Override
  public void unbind() {
    BossBoardAdapter.ViewHolder target = this.target;
    // A second unbind throws here rather than nulling the fields of a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clLayout = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBoss1 = null;
    target.tvBoss2 = null;
    target.tvBoss3 = null;
    target.tvBoss4 = null;
  }
}
