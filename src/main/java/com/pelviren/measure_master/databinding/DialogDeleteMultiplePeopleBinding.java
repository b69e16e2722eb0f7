/*
 * Binds the dialog_delete_multiple_people layout: a RelativeLayout root with a search EditText and
 * its RelativeLayout container, a divider, a bottom LinearLayout, a RecyclerView and four
 * TextViews. inflate creates the tree from that layout, optionally attaches it to a parent, and
 * hands the root to bind. bind resolves all nine children by id in a fixed order and builds the
 * binding only when every one exists, throwing for the first that does not. Code that fills the
 * list or reads the search text uses these final fields directly.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogDeleteMultiplePeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as EditText, so search text and listeners are available without casting.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Typed as RecyclerView so an adapter and layout manager can be set on it directly.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogDeleteMultiplePeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull TextView tvCount, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.line = line;
    this.llBottom = llBottom;
    this.rlSearch = rlSearch;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMultiplePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMultiplePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the following branch does, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_delete_multiple_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMultiplePeopleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the error.
    int id;
    // The nine lookups follow the constructor's parameter order, and the first null leaves the
    // block with id set to it. For example, with rv_list absent, et_search, line, ll_bottom and
    // rl_search are found, id holds R.id.rv_list, and the four TextViews are skipped.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_search;
      // findViewById casts the result to RelativeLayout here, so a view with this id but another
      // class throws a ClassCastException rather than breaking out.
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails here.
      return new DialogDeleteMultiplePeopleBinding((RelativeLayout) rootView, etSearch, line,
          llBottom, rlSearch, rvList, tvCancel, tvCount, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches here only by breaking out of the block, and the message names the first view
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
