/*
 * Inflates the delegate_cus_tag layout and holds direct, typed references to its root
 * RelativeLayout and eleven child views, so callers avoid repeated lookups. Both inflate overloads
 * end in bind, which finds each child by id once, checks that it exists, and passes all of them to
 * the private constructor. A binding object exists only after every lookup has succeeded. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateCusTagBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayout; bind casts the found view to that class, so the layout must declare
   * rl_add_read as a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAddRead;

  @NonNull
  public final RelativeLayout rlSelectTip;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so bind looks it up without a cast and accepts a widget of any class with this id.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after checking that every argument is non-null; the constructor itself
   * does no checks.
   */
  private DelegateCusTagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout rlAddRead, @NonNull RelativeLayout rlSelectTip,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull TextView tvCreate,
      @NonNull TextView tvEdit, @NonNull TextView tvSure, @NonNull TextView tvTagTitle,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlAddRead = rlAddRead;
    this.rlSelectTip = rlSelectTip;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvCreate = tvCreate;
    this.tvEdit = tvEdit;
    this.tvSure = tvSure;
    this.tvTagTitle = tvTagTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCusTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCusTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root. Attaching
    // is done by the explicit addView below, so parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delegate_cus_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static DelegateCusTagBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup leaves this labelled block on the first missing view, with id still set to that
    // view's id; only a full pass reaches the return. Lookups run in the order shown, so if both
    // tv_edit and tv_sure are absent, the error names tv_edit.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants. If the view with this id is of another
      // class, the cast throws ClassCastException rather than the NullPointerException below.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_add_read;
      LinearLayout rlAddRead = (LinearLayout) rootView.findViewById(id);
      if (rlAddRead == null) {
        break missingId;
      }

      id = R.id.rl_select_tip;
      RelativeLayout rlSelectTip = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectTip == null) {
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

      id = R.id.tv_create;
      TextView tvCreate = (TextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = (TextView) rootView.findViewById(id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all children have been found.
      return new DelegateCusTagBinding((RelativeLayout) rootView, ivBack, rlAddRead, rlSelectTip,
          rlTitle, rvList, tvCreate, tvEdit, tvSure, tvTagTitle, tvTitle, view);
    }
    // getResourceName turns the int id into its full name, for example a string ending in
    // id/tv_edit, for the message; it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
