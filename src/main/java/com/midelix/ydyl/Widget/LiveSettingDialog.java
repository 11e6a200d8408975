/*
 * Shows a caller-supplied View as a full-width dialog pinned to the bottom of the screen. The two
 * public constructors set the window animation, padding, width and gravity, and onCreate installs
 * the view stored by setContentLayout, so setContentLayout must be called before the dialog is
 * first shown.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.midelix.ydyl.R;

public class LiveSettingDialog extends Dialog {

    private View contentview;

    public LiveSettingDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public LiveSettingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        // Clearing the decor view's padding lets the match-parent content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Skips the window setup above, so a dialog built this way keeps its theme's default size and
     * position.
     */
    protected LiveSettingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentview());
    }


    public void setContentLayout(View view) {
        contentview = view;
    }

    public View getContentview() {
        return contentview;
    }

}
