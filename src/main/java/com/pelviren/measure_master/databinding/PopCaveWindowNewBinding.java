/*
 * Gives typed, null-checked access to the fourteen child views of the pop_cave_window_new layout,
 * under a RelativeLayout root. The inflate overloads build the tree and hand its root to bind,
 * which resolves each id in order and passes the views to the private constructor. Bind can also
 * wrap a tree inflated elsewhere. Among the children, goBtn and nextBtn are bound as TextViews,
 * and rvWindow is the only RecyclerView.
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

public final class PopCaveWindowNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWindowManage;

  @NonNull
  public final CircleImageView cvTitle;

  /**
   * Bound as a TextView, so any view class extending TextView under go_btn satisfies the lookup's
   * cast.
   */
  @NonNull
  public final TextView goBtn;

  @NonNull
  public final ImageView ivWindowManage;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  @NonNull
  public final TextView nextBtn;

  /**
   * Located only; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvWindow;

  @NonNull
  public final TextView tvDefalut1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDefault;

  @NonNull
  public final View viewTitle;

  /**
   * Private so that every instance comes from bind, with all fourteen views already checked for
   * null.
   */
  private PopCaveWindowNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ConstraintLayout clDefault, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clWindowManage, @NonNull CircleImageView cvTitle,
      @NonNull TextView goBtn, @NonNull ImageView ivWindowManage,
      @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull TextView nextBtn,
      @NonNull RecyclerView rvWindow, @NonNull TextView tvDefalut1, @NonNull TextView tvTitle,
      @NonNull View viewDefault, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clDefault = clDefault;
    this.clTitle = clTitle;
    this.clWindowManage = clWindowManage;
    this.cvTitle = cvTitle;
    this.goBtn = goBtn;
    this.ivWindowManage = ivWindowManage;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.nextBtn = nextBtn;
    this.rvWindow = rvWindow;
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
   * Inflates detached and without a parent, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static PopCaveWindowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCaveWindowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root rather than parent,
    // which is what bind needs; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.pop_cave_window_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCaveWindowNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so the break carries out the id of the first missing view.
    // If go_btn is absent, for example, id equals R.id.go_btn and the lookups from
    // iv_window_manage onward never run.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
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
      // The lookup result is cast to CircleImageView on assignment, so a different view class
      // under cv_title throws ClassCastException rather than reaching the null check.
      CircleImageView cvTitle = rootView.findViewById(id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.go_btn;
      TextView goBtn = rootView.findViewById(id);
      if (goBtn == null) {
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

      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.rv_window;
      RecyclerView rvWindow = rootView.findViewById(id);
      if (rvWindow == null) {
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

      // Reached only after all fourteen lookups succeed; the cast fails if the bound root is not a
      // RelativeLayout.
      return new PopCaveWindowNewBinding((RelativeLayout) rootView, btnCancel, clDefault, clTitle,
          clWindowManage, cvTitle, goBtn, ivWindowManage, lyMyinfoChangeaddressChild, nextBtn,
          rvWindow, tvDefalut1, tvTitle, viewDefault, viewTitle);
    }
    // Builds the message from the full resource name of id, so the failure names the layout entry
    // that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
