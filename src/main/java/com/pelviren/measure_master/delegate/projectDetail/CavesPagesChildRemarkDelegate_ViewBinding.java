/*
 * Connects the delegate's four view fields to the views in its root by id, and routes clicks on
 * the speak button to the delegate's onClick through a DebouncingOnClickListener. unbind sets
 * those fields to null and removes the click listener. A second call to unbind throws
 * IllegalStateException, because target is already null by then.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;

public class CavesPagesChildRemarkDelegate_ViewBinding implements Unbinder {
  private CavesPagesChildRemarkDelegate target;

  /**
   * Held so that unbind can remove the click listener from the speak button.
   */
  private View view7f090103;

  @UiThread
  public CavesPagesChildRemarkDelegate_ViewBinding(final CavesPagesChildRemarkDelegate target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if the layout lacks any of these ids.
    view = Utils.findRequiredView(source, R.id.btn_speak, "field 'btnSpeak' and method 'onClick'");
    target.btnSpeak = Utils.castView(view, R.id.btn_speak, "field 'btnSpeak'", RecordAudioButton.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_list, "field 'voiceRecyclerView'", RecyclerView.class);
    target.rlPage = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rlPage'", LinearLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CavesPagesChildRemarkDelegate target = this.target;
    // The target is cleared first, which is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSpeak = null;
    target.voiceRecyclerView = null;
    target.rlPage = null;
    target.llEmptyView = null;

    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
