/*
 * Holds typed references to the install_inside_item layout: a RelativeLayout root containing two
 * ImageViews, inside_img and inside_delete. inflate creates the tree, and bind finds both IDs
 * before building the object, throwing if either one is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * A view binding class for the layout {@code install_inside_item.xml}.
 * 
 * <p>Provides direct references to the views in the layout.
 */
public final class InstallInsideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView insideDelete;

  @NonNull
  public final ImageView insideImg;

  private InstallInsideItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView insideDelete, @NonNull ImageView insideImg) {
    this.rootView = rootView;
    this.insideDelete = insideDelete;
    this.insideImg = insideImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallInsideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallInsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; a given parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.install_inside_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallInsideItemBinding bind(@NonNull View rootView) {
    int id;
    // inside_delete is checked first, so a tree missing both images reports inside_delete.
    missingId: {
      id = R.id.inside_delete;
      ImageView insideDelete = rootView.findViewById(id);
      if (insideDelete == null) {
        break missingId;
      }

      id = R.id.inside_img;
      ImageView insideImg = rootView.findViewById(id);
      if (insideImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new InstallInsideItemBinding((RelativeLayout) rootView, insideDelete, insideImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
