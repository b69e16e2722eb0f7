/*
 * Gives typed, null-checked access to the fifteen child views of the pop_cave_window layout, whose
 * root is a RelativeLayout. The children include two RecyclerViews and a CircleImageView from the
 * hdodenhof circleimageview library. Both inflate overloads build the tree and pass its root to
 * bind, which resolves each id in a fixed order and feeds the results to the private constructor.
 * Because the fields are final and the constructor is private, a binding either holds all fifteen
 * views or is never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopCaveWindowBinding implements ViewBinding {
  /**
   * Same object passed to bind, narrowed to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnSure;

  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWindowManage;

  /**
   * Must be a CircleImageView in the layout, because bind assigns the lookup to that type.
   */
  @NonNull
  public final CircleImageView cvTitle;

  @NonNull
  public final ImageView ivWindowManage;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  /**
   * The binding only locates the list; the caller still has to set an adapter and layout manager
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvWindow;

  @NonNull
  public final RecyclerView rvWindowDefault;

  @NonNull
  public final TextView tvDefalut;

  @NonNull
  public final TextView tvDefalut1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDefault;

  @NonNull
  public final View viewTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private PopCaveWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnSure, @NonNull ConstraintLayout clDefault,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clWindowManage,
      @NonNull CircleImageView cvTitle, @NonNull ImageView ivWindowManage,
      @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull RecyclerView rvWindow,
      @NonNull RecyclerView rvWindowDefault, @NonNull TextView tvDefalut,
      @NonNull TextView tvDefalut1, @NonNull TextView tvTitle, @NonNull View viewDefault,
      @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.clDefault = clDefault;
    this.clTitle = clTitle;
    this.clWindowManage = clWindowManage;
    this.cvTitle = cvTitle;
    this.ivWindowManage = ivWindowManage;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.rvWindow = rvWindow;
    this.rvWindowDefault = rvWindowDefault;
    this.tvDefalut = tvDefalut;
    this.tvDefalut1 = tvDefalut1;
    this.tvTitle = tvTitle;
    this.viewDefault = viewDefault;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places getRoot() in a window or
   * container itself.
   */
  @NonNull
  public static PopCaveWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCaveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below, so the
    // returned view, and thus bind's argument, is always the layout root.
    View root = inflater.inflate(R.layout.pop_cave_window, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCaveWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id set to the first view
    // that was not found. For instance, with btn_cancel present and btn_sure absent, id equals
    // R.id.btn_sure and later views are never searched.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      ImageView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_default;
      ConstraintLayout clDefault = rootView.findViewById(id);
      if (clDefault == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_window_manage;
      ConstraintLayout clWindowManage = rootView.findViewById(id);
      if (clWindowManage == null) {
        break missingId;
      }

      id = R.id.cv_title;
      // findViewById returns a generic type that is cast on assignment, so a view of another class
      // under cv_title throws ClassCastException here instead of yielding null.
      CircleImageView cvTitle = rootView.findViewById(id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.iv_window_manage;
      ImageView ivWindowManage = rootView.findViewById(id);
      if (ivWindowManage == null) {
        break missingId;
      }

      id = R.id.ly_myinfo_changeaddress_child;
      LinearLayout lyMyinfoChangeaddressChild = rootView.findViewById(id);
      if (lyMyinfoChangeaddressChild == null) {
        break missingId;
      }

      id = R.id.rv_window;
      RecyclerView rvWindow = rootView.findViewById(id);
      if (rvWindow == null) {
        break missingId;
      }

      id = R.id.rv_window_default;
      RecyclerView rvWindowDefault = rootView.findViewById(id);
      if (rvWindowDefault == null) {
        break missingId;
      }

      id = R.id.tv_defalut;
      TextView tvDefalut = rootView.findViewById(id);
      if (tvDefalut == null) {
        break missingId;
      }

      id = R.id.tv_defalut1;
      TextView tvDefalut1 = rootView.findViewById(id);
      if (tvDefalut1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_default;
      View viewDefault = rootView.findViewById(id);
      if (viewDefault == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the RelativeLayout cast fails if bind was
      // given some other root type.
      return new PopCaveWindowBinding((RelativeLayout) rootView, btnCancel, btnSure, clDefault,
          clTitle, clWindowManage, cvTitle, ivWindowManage, lyMyinfoChangeaddressChild, rvWindow,
          rvWindowDefault, tvDefalut, tvDefalut1, tvTitle, viewDefault, viewTitle);
    }
    // Converts the numeric id to its resource name for the message. The NullPointerException
    // propagates to whichever inflate or bind call started the work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
