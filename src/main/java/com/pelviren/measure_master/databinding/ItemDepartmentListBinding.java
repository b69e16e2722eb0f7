/*
 * Binds the views of the item_department_list layout to typed fields so a caller reaches them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already holds an
 * inflated root can call bind directly. bind looks up seven descendants by id in a fixed order and
 * builds the binding only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first id that was absent. The root is cast to RelativeLayout, so the layout's top
 * view must be one.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelviren.measure_master.R;

/**
 * Every field is final and set only by the private constructor, so an instance can come only from
 * bind and never changes which views it holds.
 */
public final class ItemDepartmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetManager;

  private ItemDepartmentListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSource,
      @NonNull RelativeLayout rlGroup, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvSetManager) {
    this.rootView = rootView;
    this.ivSource = ivSource;
    this.rlGroup = rlGroup;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvSetManager = tvSetManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and its XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ItemDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so inflation behaves the same either way and addView
    // does the attaching afterwards; with attachToParent true, a null parent makes that call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_department_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block and skips the constructor; for example, if
    // rl_group is absent, id still holds R.id.rl_group and the message ends with its resource
    // name, of the form package:id/rl_group.
    missingId: {
      id = R.id.iv_source;
      ImageView ivSource = rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = rootView.findViewById(id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set_manager;
      TextView tvSetManager = rootView.findViewById(id);
      if (tvSetManager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all seven
      // children were found.
      return new ItemDepartmentListBinding((RelativeLayout) rootView, ivSource, rlGroup,
          swipeRevealLayout, tvDelete, tvEdit, tvName, tvSetManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
