/*
 * Binds the example_room_delegate layout. inflate builds the tree, and bind fetches a
 * RelativeLayout add-image container, a RecyclerView and a SmartRefreshLayout by id. The private
 * constructor stores these three views with the root in final fields. A failed lookup aborts the
 * bind with the name of the missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class ExampleRoomDelegateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addImgBtn;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ExampleRoomDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addImgBtn, @NonNull RecyclerView dataRc,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.addImgBtn = addImgBtn;
    this.dataRc = dataRc;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleRoomDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleRoomDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, if requested, happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.example_room_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleRoomDelegateBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id so the throw below can name the first absent view. add_img_btn
    // is checked before data_rc, and data_rc before smart_refresh_layout.
    int id;
    missingId: {
      id = R.id.add_img_btn;
      RelativeLayout addImgBtn = rootView.findViewById(id);
      if (addImgBtn == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // No explicit cast here. findViewById's generic return is checked on assignment, so a view
      // of another class under this id throws ClassCastException.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ExampleRoomDelegateBinding((RelativeLayout) rootView, addImgBtn, dataRc,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
