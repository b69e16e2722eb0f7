/*
 * Binds the views of the delegate_project_cave_design layout to typed, final fields under a
 * LinearLayout root. Both inflate methods end in bind, and a caller holding an already inflated
 * view can call bind directly. bind looks up fourteen child views by ID in a fixed order and
 * builds the object only when every one of them is found; otherwise it throws. The private
 * constructor stores each view once, so a binding always refers to the views it was created from.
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

public final class DelegateProjectCaveDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout rlAddRead;

  @NonNull
  public final RelativeLayout rlEmptyLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddLink;

  @NonNull
  public final TextView tvDesignAdd;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGuigui;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvWindow;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the argument order must match the call in bind.
   */
  private DelegateProjectCaveDesignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llAdd, @NonNull LinearLayout rlAddRead,
      @NonNull RelativeLayout rlEmptyLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvAddLink, @NonNull TextView tvDesignAdd,
      @NonNull TextView tvFinish, @NonNull TextView tvGuigui, @NonNull TextView tvUpload,
      @NonNull TextView tvWindow, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.llAdd = llAdd;
    this.rlAddRead = rlAddRead;
    this.rlEmptyLayout = rlEmptyLayout;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvAddLink = tvAddLink;
    this.tvDesignAdd = tvDesignAdd;
    this.tvFinish = tvFinish;
    this.tvGuigui = tvGuigui;
    this.tvUpload = tvUpload;
    this.tvWindow = tvWindow;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectCaveDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectCaveDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // false keeps the inflater from attaching it, so the view is added to the parent at most once,
    // below.
    View root = inflater.inflate(R.layout.delegate_project_cave_design, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static DelegateProjectCaveDesignBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its ID.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and reaches the throw
    // with id still set to the ID just tried; for example, if iv_empty is absent, control leaves
    // with id equal to R.id.iv_empty and the later lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rl_add_read;
      LinearLayout rlAddRead = rootView.findViewById(id);
      if (rlAddRead == null) {
        break missingId;
      }

      id = R.id.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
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

      id = R.id.tv_add_link;
      TextView tvAddLink = rootView.findViewById(id);
      if (tvAddLink == null) {
        break missingId;
      }

      id = R.id.tv_design_add;
      TextView tvDesignAdd = rootView.findViewById(id);
      if (tvDesignAdd == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_guigui;
      TextView tvGuigui = rootView.findViewById(id);
      if (tvGuigui == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_window;
      TextView tvWindow = rootView.findViewById(id);
      if (tvWindow == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new DelegateProjectCaveDesignBinding((LinearLayout) rootView, ivBack, ivEmpty, llAdd,
          rlAddRead, rlEmptyLayout, rlTitle, rvList, tvAddLink, tvDesignAdd, tvFinish, tvGuigui,
          tvUpload, tvWindow, view);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and throws if
    // no resource matches that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
