/*
 * Holds typed references to the views of the delegate_task_to_department_list layout, so callers
 * do not have to look each one up by id. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves seventeen child ids in a fixed order beneath the root and hands them, with
 * the root, to the private constructor. Every field is final and set once. getRoot returns the
 * same RelativeLayout that bind received. Any id that cannot be found stops construction with an
 * exception naming that id, so no instance is built with a null field.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateTaskToDepartmentListBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final LinearLayout llContect;

  @NonNull
  public final RelativeLayout rlAddRead;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContect;

  @NonNull
  public final TextView tvLevelTwo;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed as plain View, so bind only checks that an element with the id view
   * exists, not what kind of view it is.
   */
  @NonNull
  public final View view;

  private DelegateTaskToDepartmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearchTag,
      @NonNull LinearLayout llContect, @NonNull RelativeLayout rlAddRead,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchContent,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvContect,
      @NonNull TextView tvLevelTwo, @NonNull TextView tvSelect, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchTag = ivSearchTag;
    this.llContect = llContect;
    this.rlAddRead = rlAddRead;
    this.rlSearch = rlSearch;
    this.rlSearchContent = rlSearchContent;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvContect = tvContect;
    this.tvLevelTwo = tvLevelTwo;
    this.tvSelect = tvSelect;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DelegateTaskToDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTaskToDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. With true, LayoutInflater would
    // return parent instead, and bind would then search the wrong tree and cast the wrong view.
    // Parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.delegate_task_to_department_list, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. findViewById searches rootView and all its
   * descendants, so each id may sit at any depth. The root must be a RelativeLayout, or the cast
   * in the return throws ClassCastException.
   */
  @NonNull
  public static DelegateTaskToDepartmentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block straight to the error path. The return
    // inside the block runs only when all seventeen lookups succeed.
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

      id = R.id.iv_search_tag;
      ImageView ivSearchTag = rootView.findViewById(id);
      if (ivSearchTag == null) {
        break missingId;
      }

      id = R.id.ll_contect;
      LinearLayout llContect = rootView.findViewById(id);
      if (llContect == null) {
        break missingId;
      }

      id = R.id.rl_add_read;
      RelativeLayout rlAddRead = rootView.findViewById(id);
      if (rlAddRead == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_content;
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_contect;
      TextView tvContect = rootView.findViewById(id);
      if (tvContect == null) {
        break missingId;
      }

      id = R.id.tv_level_two;
      TextView tvLevelTwo = rootView.findViewById(id);
      if (tvLevelTwo == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every id resolved.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DelegateTaskToDepartmentListBinding((RelativeLayout) rootView, etSearch, ivBack,
          ivSearchTag, llContect, rlAddRead, rlSearch, rlSearchContent, rlTitle, rvList, scrollView,
          tvContect, tvLevelTwo, tvSelect, tvSelectTitle, tvSure, tvTitle, view);
    }
    // id still holds the first id that failed, because the lookups stop at the first miss. For
    // example, if et_search resolves but iv_back does not, id is R.id.iv_back, and the message
    // ends with its name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
