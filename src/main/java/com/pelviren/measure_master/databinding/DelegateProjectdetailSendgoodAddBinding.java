/*
 * Binds the views of a layout whose root is a LinearLayout, unlike the RelativeLayout roots of the
 * other bindings here. inflate builds the tree from the layout resource and may add it to a
 * parent, then hands it to bind, which looks up each required id in order. The first absent id
 * stops the lookups and is reported in a NullPointerException. Only bind calls the private
 * constructor, so a built instance has every field set.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * The viewBinding layout of delegate_projectdetail_sendgood_add.xml.
 */
public final class DelegateProjectdetailSendgoodAddBinding implements ViewBinding {
    /**
     * Held as a LinearLayout, so getRoot returns that type and bind casts the incoming root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSendgoodContent;

    @NonNull
    public final EditText etSendgoodDesc;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final View view;

    /**
     * Private so that every instance comes through bind's lookups.
     */
    private DelegateProjectdetailSendgoodAddBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSendgoodContent, @NonNull EditText etSendgoodDesc,
            @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
            @NonNull RecyclerView recycleView, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvSave, @NonNull View view) {
        this.rootView = rootView;
        this.etSendgoodContent = etSendgoodContent;
        this.etSendgoodDesc = etSendgoodDesc;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.recycleView = recycleView;
        this.rlTitle = rlTitle;
        this.tvSave = tvSave;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateProjectdetailSendgoodAddBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is invoked on it.
     */
    @NonNull
    public static DelegateProjectdetailSendgoodAddBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns this layout's root, which bind needs; the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.delegate_projectdetail_sendgood_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's LinearLayout root; a root of another type passes all the
     * lookups and then fails with ClassCastException at the final cast.
     */
    @NonNull
    public static DelegateProjectdetailSendgoodAddBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // id is written before each lookup so that, after a break, the error path names the
            // view that failed.
            id = R.id.et_sendgood_content;
            EditText etSendgoodContent = rootView.findViewById(id);
            if (etSendgoodContent == null) {
                break missingId;
            }

            id = R.id.et_sendgood_desc;
            EditText etSendgoodDesc = rootView.findViewById(id);
            if (etSendgoodDesc == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; here the root is cast to LinearLayout.
            return new DelegateProjectdetailSendgoodAddBinding((LinearLayout) rootView,
                    etSendgoodContent, etSendgoodDesc, ivAdd, ivBack, recycleView, rlTitle, tvSave,
                    view);
        }
        // Reached only by a break; getResourceName gives the package:type/entry name of the last
        // id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
