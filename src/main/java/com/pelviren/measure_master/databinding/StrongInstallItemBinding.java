/*
 * Binds the views of the strong_install_item layout to typed fields so callers need no id lookups
 * of their own. inflate builds the view tree from that layout and passes its root to bind. bind
 * finds five child views by id and calls the constructor only after every lookup succeeds, so each
 * public field of a returned binding is non-null. A caller can also skip inflate and hand an
 * already inflated root straight to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class StrongInstallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView installExample;

  @NonNull
  public final ImageView installUpload;

  @NonNull
  public final TextView title;

  private StrongInstallItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull RecyclerView dataRc, @NonNull ImageView installExample,
      @NonNull ImageView installUpload, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.dataRc = dataRc;
    this.installExample = installExample;
    this.installUpload = installUpload;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongInstallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongInstallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent. It still returns the layout's own root, which is what bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.strong_install_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongInstallItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.install_example;
      ImageView installExample = rootView.findViewById(id);
      if (installExample == null) {
        break missingId;
      }

      id = R.id.install_upload;
      ImageView installUpload = rootView.findViewById(id);
      if (installUpload == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new StrongInstallItemBinding((RelativeLayout) rootView, content, dataRc,
          installExample, installUpload, title);
    }
    // Reached only through a break, so id holds the first of the five ids, in the order checked
    // above, that rootView and its descendants lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
