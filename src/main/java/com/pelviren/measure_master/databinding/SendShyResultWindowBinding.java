/*
 * Binds the send_shy_result_window layout, whose root is a RelativeLayout, to fields for a
 * LinearLayout, two text views, an image view and a RelativeLayout. inflate creates the tree and
 * defers to bind. bind resolves each child by id in a fixed order and builds the instance only
 * when all five are found. Callers reach the outer view through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class SendShyResultWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView shyKnowBtn;

  @NonNull
  public final ImageView status;

  @NonNull
  public final RelativeLayout title;

  private SendShyResultWindowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ly,
      @NonNull TextView resultText, @NonNull TextView shyKnowBtn, @NonNull ImageView status,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.ly = ly;
    this.resultText = resultText;
    this.shyKnowBtn = shyKnowBtn;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendShyResultWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendShyResultWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout's own root, not the parent, comes back.
    // It is added to parent only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.send_shy_result_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendShyResultWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.shy_know_btn;
      TextView shyKnowBtn = rootView.findViewById(id);
      if (shyKnowBtn == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root of any type other than RelativeLayout
      // makes the cast throw ClassCastException.
      return new SendShyResultWindowBinding((RelativeLayout) rootView, ly, resultText, shyKnowBtn,
          status, title);
    }
    // Converts the int id of the first failed lookup into its resource name; e.g. a layout lacking
    // both ly and status reports only ly, since ly is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
