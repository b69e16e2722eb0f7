/*
 * Binds fourteen views of a GuiguiMainHome to its fields by id, and clears them again. The
 * constructor looks each id up in source with Utils.findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type, so the layout must contain all of them. unbind nulls every
 * field and drops the target. A second call throws IllegalStateException, because target is then
 * null.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class GuiguiMainHome_ViewBinding implements Unbinder {
  private GuiguiMainHome target;

  public GuiguiMainHome_ViewBinding(GuiguiMainHome target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message if this lookup fails.
    target.iv_create = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'iv_create'", ImageView.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", RelativeLayout.class);
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.search_ly, "field 'searchLy'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.linearLayout_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'linearLayout_empty'", LinearLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.status_btn = Utils.findRequiredViewAsType(source, R.id.status_btn, "field 'status_btn'", RelativeLayout.class);
    target.status_text = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status_text'", TextView.class);
    target.tvChoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_choice_date, "field 'tvChoiceDate'", TextView.class);
    target.tv_choice_date_btn = Utils.findRequiredViewAsType(source, R.id.tv_choice_date_btn, "field 'tv_choice_date_btn'", RelativeLayout.class);
    target.person_text_btn = Utils.findRequiredViewAsType(source, R.id.person_text_btn, "field 'person_text_btn'", RelativeLayout.class);
    target.person_text = Utils.findRequiredViewAsType(source, R.id.person_text, "field 'person_text'", TextView.class);
  }

  @Override
  public void unbind() {
    GuiguiMainHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any later call.
    this.target = null;

    // Nulling each field releases the target's references to the views of this layout.
    target.iv_create = null;
    target.search_btn = null;
    target.searchLy = null;
    target.ivEmpty = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.linearLayout_empty = null;
    target.search_edit = null;
    target.status_btn = null;
    target.status_text = null;
    target.tvChoiceDate = null;
    target.tv_choice_date_btn = null;
    target.person_text_btn = null;
    target.person_text = null;
  }
}
