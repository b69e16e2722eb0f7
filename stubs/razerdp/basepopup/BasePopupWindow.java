// Stand-in for BasePopup 2.x BasePopupWindow: a full-window popup that dims what lies under it and shows its content view at the chosen gravity.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mDecor;
    private final PopupWindow mPopupWindow;
    private int mGravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        mDecor = new FrameLayout(context);
        mDecor.setBackground(new ColorDrawable(0x8f000000));
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        mDecor.addView(mContentView, new FrameLayout.LayoutParams(width, height, mGravity));
        // a tap outside the content closes the popup
        mDecor.setOnClickListener(v -> {
            dismiss();
        });
        mPopupWindow = new PopupWindow(mDecor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mDecor, false);
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    public void setPopupGravity(int gravity) {
        mGravity = gravity;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = gravity;
        mContentView.setLayoutParams(lp);
    }

    /** The dim colour or drawable shown around the content; 0 shows none. */
    public void setBackground(int drawableRes) {
        mDecor.setBackground(drawableRes == 0 ? null : mContext.getDrawable(drawableRes));
    }

    /** A tap outside the content always closes the popup here. */
    public boolean isAllowDismissWhenTouchOutside() {
        return true;
    }

    public void setSoftInputMode(int mode) {
        mPopupWindow.setSoftInputMode(mode);
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View v : views) {
            if (v != null) v.setOnClickListener(listener);
        }
    }

    public void showPopupWindow() {
        Activity activity = activity(mContext);
        if (activity == null || activity.isFinishing()) return;
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /** Shows the content placed at gravity. */
    public void showPopupWindow(int gravity) {
        setPopupGravity(gravity);
        showPopupWindow();
    }

    public void dismiss() {
        // This closes at once. BasePopup plays its dismiss animation first when one is set, and
        // this stub offers no animations.
        if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
