/*
 * Binds the delegate_home_simple layout: a LinearLayout root and ten required children, among them
 * a RecyclerView and an androidx SwipeRefreshLayout. inflate builds the tree and forwards it to
 * bind, and bind can also wrap a tree made elsewhere. bind checks each id in field order, leaves
 * its labeled block at the first one not found and throws with that id's resource name, so any
 * binding it returns has all fields non-null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegateHomeSimpleBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final RelativeLayout rlCreateProject;

  @NonNull
  public final RelativeLayout rlProjectList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as androidx SwipeRefreshLayout, so the view under srl in this layout must be one; the
   * same id is bound as SmartRefreshLayout by DelegateHomeNoticeBinding and
   * DelegateHomeSimple2Binding.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvProjectMore;

  @NonNull
  public final TextView tvTitle;

  private DelegateHomeSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCreate,
      @NonNull RelativeLayout rlCreateProject, @NonNull RelativeLayout rlProjectList,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvCreate,
      @NonNull TextView tvProjectMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCreate = ivCreate;
    this.rlCreateProject = rlCreateProject;
    this.rlProjectList = rlProjectList;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.srl = srl;
    this.tvCreate = tvCreate;
    this.tvProjectMore = tvProjectMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHomeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params on the layout's root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies layout params,
    // and attachToParent true requires it to be non-null for the addView below.
    View root = inflater.inflate(R.layout.delegate_home_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHomeSimpleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = (ImageView) rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.rl_create_project;
      RelativeLayout rlCreateProject = (RelativeLayout) rootView.findViewById(id);
      if (rlCreateProject == null) {
        break missingId;
      }

      id = R.id.rl_project_list;
      RelativeLayout rlProjectList = (RelativeLayout) rootView.findViewById(id);
      if (rlProjectList == null) {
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

      id = R.id.srl;
      // A view under srl of another class, such as a SmartRefreshLayout, fails this cast with
      // ClassCastException rather than taking the missing-view path.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = (TextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_project_more;
      TextView tvProjectMore = (TextView) rootView.findViewById(id);
      if (tvProjectMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException.
      return new DelegateHomeSimpleBinding((LinearLayout) rootView, ivAvatar, ivCreate,
          rlCreateProject, rlProjectList, rlTitle, rvList, srl, tvCreate, tvProjectMore, tvTitle);
    }
    // Reports the entry name, for example "com.pelviren.measure_master:id/rv_list" when the list
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; iv_avatar is checked first and
    // tv_title last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
