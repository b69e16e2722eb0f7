/*
 * Holds typed references to the nine child views of the delegate_project_introduce_add layout,
 * whose root is a RelativeLayout rather than a LinearLayout. Callers get an instance from inflate,
 * which creates the view tree and forwards its root to bind, or from bind directly on a tree
 * inflated elsewhere. bind checks the ids one after another, so construction succeeds only when
 * every one is present. The first missing id aborts with a NullPointerException that carries its
 * resource name.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateProjectIntroduceAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The declared type must match the class the layout uses for rv_list, because bind's
   * findViewById result is cast on assignment and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after checking that each view is non-null, so every public field is set
   * for the life of the binding.
   */
  private DelegateProjectIntroduceAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivCreate,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvCount, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCreate = ivCreate;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, narrowing the View return type of the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static DelegateProjectIntroduceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectIntroduceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root use layout params from parent, while the attach,
    // when asked for, happens separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.delegate_project_introduce_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectIntroduceAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the exception code, so the order of the checks
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new DelegateProjectIntroduceAddBinding((RelativeLayout) rootView, etSearch, ivBack,
          ivCreate, rlSearch, rlTitle, rvList, tvCount, tvTitle, view);
    }
    // id holds the id of the lookup that failed; for example, if all views up to rv_list are found
    // but tv_count is missing, the message names tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
