/*
 * Title bar that inflates its layout into itself once it has been inflated from XML, then offers
 * setters for the title, back control, right-hand action and bottom line. Child views are looked
 * up in initView right after inflation, so every setter works only after onFinishInflate has run;
 * when the view is built in code, nothing calls that method, so these fields stay null. fullScreen
 * is a separate static helper that styles an activity's status bar.
 */
package com.midelix.ydyl.Widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class WhitePublicTitleView extends RelativeLayout {
    TextView title_name;


    public TextView getTitle_name() {
        return title_name;
    }

    ImageView title_icon, iv_right;
    TextView tv_close, tv_right;
    LinearLayout ll_right;
    RelativeLayout lay;
    View mView;

    View bottom_line;

    public WhitePublicTitleView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    public WhitePublicTitleView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the layout as a child, and the returned view is
        // this view itself.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.public_title_view_white, this);
        initView();
    }


    /**
     * Overrides the layout's background with a fixed red colour.
     */
    public void setTitleBg() {
        lay.setBackgroundColor(Color.parseColor("#de3031"));
    }

    public void initView() {
        title_icon = mView.findViewById(R.id.title_icon);
        title_name = mView.findViewById(R.id.title_name);
        lay = mView.findViewById(R.id.lay);
        iv_right = mView.findViewById(R.id.iv_right);
        tv_right = mView.findViewById(R.id.tv_right);
        tv_close = mView.findViewById(R.id.tv_close);
        ll_right = mView.findViewById(R.id.ll_right);
        bottom_line = mView.findViewById(R.id.v_bottom_line);
    }

    /**
     * The icon and the text close button share one listener, so either can be shown with the same
     * behaviour.
     */
    public void setBackListener(OnClickListener onClickListener) {
        title_icon.setOnClickListener(onClickListener);
        tv_close.setOnClickListener(onClickListener);
    }

    public void setTitleLineVisable(int visable) {
        bottom_line.setVisibility(visable);
    }

    public void setBackState(int state) {
        title_icon.setVisibility(state);
    }

    public void setTitleNam(String text) {
        title_name.setText(text);
    }

    /**
     * A resource id of 0 leaves the current icon unchanged while the text is still updated.
     */
    public void setRight(String s, int res) {
        tv_right.setText(s);
        if (res != 0) {
            iv_right.setImageResource(res);
        }
    }

    /**
     * Any value other than VISIBLE hides both views with GONE, so passing INVISIBLE also removes
     * them from layout.
     */
    public void setRightVisiable(int visibility) {
        if (visibility == View.VISIBLE) {
            tv_right.setVisibility(visibility);
            iv_right.setVisibility(visibility);
        } else {
            tv_right.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
        }
    }

    public void setRightColor(int color) {
        tv_right.setTextColor(color);
    }

    /**
     * The listener sits on the container around the text and icon, so a tap on either one triggers
     * it.
     */
    public void setRightListener(OnClickListener listener) {
        ll_right.setOnClickListener(listener);
    }

    /**
     * Swaps the back icon for the text close button.
     */
    public void showTextClose() {
        tv_close.setVisibility(View.VISIBLE);
        title_icon.setVisibility(View.GONE);
    }

    /**
     * Same effect as setTitleLineVisable, driven by a flag; a null Boolean throws when unboxed.
     */
    public void showBottomLine(Boolean show) {
        if (!show) {
            bottom_line.setVisibility(View.GONE);
        } else {
            bottom_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the status bar background from KitKat on, but sets the white colour and dark icons
     * only from Android M, where the light status bar flag exists; setSystemUiVisibility replaces
     * any other system UI flags on the decor view.
     */
    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.parseColor("#ffffff"));
                // white status bar with dark status bar icons
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

}
