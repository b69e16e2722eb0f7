/*
 * Binds the views of the delegate_project_detail_simple layout to typed final fields, so callers
 * reach them without repeated lookups. A binding comes from inflate, which builds the layout and
 * hands the new root to bind, or from bind called on a view tree that already exists. bind looks
 * up fourteen child ids in a fixed order and constructs the binding only once all of them are
 * found. The first absent id ends the search and is reported by name in an exception. The root
 * must be a LinearLayout, since bind casts it to one.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateProjectDetailSimpleBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached only through getRoot, while the child views
   * are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNotic;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlButtom;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSync1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the view tree.
   */
  private DelegateProjectDetailSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivNotic, @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlBusiness,
      @NonNull RelativeLayout rlButtom, @NonNull RelativeLayout rlSend,
      @NonNull RelativeLayout rlSync, @NonNull RelativeLayout rlTitle, @NonNull TextView tvAdd,
      @NonNull TextView tvSend, @NonNull TextView tvSum, @NonNull TextView tvSync1) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivNotic = ivNotic;
    this.rlAdd = rlAdd;
    this.rlBusiness = rlBusiness;
    this.rlButtom = rlButtom;
    this.rlSend = rlSend;
    this.rlSync = rlSync;
    this.rlTitle = rlTitle;
    this.tvAdd = tvAdd;
    this.tvSend = tvSend;
    this.tvSum = tvSum;
    this.tvSync1 = tvSync1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectDetailSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is created detached and takes no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so false is passed here whatever attachToParent says.
    View root = inflater.inflate(R.layout.delegate_project_detail_simple, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing attachToParent as true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned binding refers to the same root that now sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static DelegateProjectDetailSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out of it to the throw below, while full success
    // returns from inside it, so the code after the block runs only when a view was missing.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_notic;
      ImageView ivNotic = rootView.findViewById(id);
      if (ivNotic == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_business;
      RelativeLayout rlBusiness = rootView.findViewById(id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      RelativeLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = rootView.findViewById(id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rl_sync;
      RelativeLayout rlSync = rootView.findViewById(id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sync1;
      TextView tvSync1 = rootView.findViewById(id);
      if (tvSync1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new DelegateProjectDetailSimpleBinding((LinearLayout) rootView, flContainer, ivBack,
          ivMore, ivNotic, rlAdd, rlBusiness, rlButtom, rlSend, rlSync, rlTitle, tvAdd, tvSend,
          tvSum, tvSync1);
    }
    // id still holds the last value assigned, which is the id whose lookup failed; for example, if
    // fl_container and iv_back are found but iv_more is not, the message names the iv_more
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
