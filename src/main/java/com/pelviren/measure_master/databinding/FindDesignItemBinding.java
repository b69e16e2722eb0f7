/*
 * Binds the find_design_item layout to four typed views, two images and two text views, found
 * under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * call, head, name and phone in that order and throws on the first absent one. The holder's fields
 * are final and set only once.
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

import com.pelviren.measure_master.R;

public final class FindDesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private FindDesignItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView call,
      @NonNull ImageView head, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.call = call;
    this.head = head;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The inflater does not attach; that is left
    // to the check below.
    View root = inflater.inflate(R.layout.find_design_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDesignItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first of call, head,
    // name, phone that was not found.
    int id;
    missingId: {
      id = R.id.call;
      ImageView call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // Every lookup passed. The root cast to RelativeLayout is the only remaining way to fail.
      return new FindDesignItemBinding((RelativeLayout) rootView, call, head, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
