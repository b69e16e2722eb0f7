/*
 * Binds the RecyclerView that AtDialog displays. A missing data_rc id fails in the constructor.
 * unbind clears the field and throws if it is called a second time.
 */
package com.pelviren.measure_master.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class AtDialog_ViewBinding implements Unbinder {
  private AtDialog target;

  public AtDialog_ViewBinding(AtDialog target, View source) {
    this.target = target;

    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AtDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_rc = null;
  }
}
