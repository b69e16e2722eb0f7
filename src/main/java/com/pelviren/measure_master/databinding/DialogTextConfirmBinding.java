/*
 * Binds the dialog_text_confirm layout, a RelativeLayout root with four required children: a save
 * container and three text views for title, content and confirm. Either inflate overload produces
 * the view tree and then hands it to bind. bind checks the four IDs in order and either constructs
 * the binding or throws with the first missing ID's resource name.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogTextConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once from bind's null-checked lookup, as are the other view fields.
   */
  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogTextConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSave, @NonNull TextView tvContent, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlSave = rlSave;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent here only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_text_confirm, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block, with id holding the ID that was not
    // found.
    missingId: {
      id = R.id.rl_save;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a RelativeLayout.
      return new DialogTextConfirmBinding((RelativeLayout) rootView, rlSave, tvContent, tvSure,
          tvTitle);
    }
    // Looks up the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
