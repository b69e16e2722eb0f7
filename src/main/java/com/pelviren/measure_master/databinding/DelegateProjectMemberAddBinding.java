/*
 * Binds the delegate_project_member_add layout to typed final fields. inflate builds the tree and
 * hands it to bind. bind looks up nine required children by id and builds the binding once all
 * nine are found. Otherwise it throws an exception that names the first id it could not find.
 * getRoot returns the LinearLayout at the top of the tree.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * Built only through bind; each field is final and assigned once, in the private constructor.
 */
public final class DelegateProjectMemberAddBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element is another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget with the id view can fill it.
   */
  @NonNull
  public final View view;

  /**
   * Just records the references that bind has already checked for null.
   */
  private DelegateProjectMemberAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull EditText etSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvCount, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etSearch = etSearch;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from any container.
   */
  @NonNull
  public static DelegateProjectMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce the root's layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.delegate_project_member_add, parent, false);
    // A true flag with a null parent would make this call fail, so callers pass a parent whenever
    // they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree inflated from this layout can be passed in; children are found by searching from
   * rootView downward.
   */
  @NonNull
  public static DelegateProjectMemberAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only a break out of this block reaches the throw below. Because the lookups run in a fixed
    // order, when btn_sure and tv_count are both absent, the message names btn_sure.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = (TextView) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed here, since findViewById already returns View; this is the only lookup
      // that cannot fail on type.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Only reached once every one of the nine lookups has found its view.
      return new DelegateProjectMemberAddBinding((LinearLayout) rootView, btnCancel, btnSure,
          etSearch, rlSearch, rlTitle, rvList, tvCount, tvTitle, view);
    }
    // The numeric id is turned into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
