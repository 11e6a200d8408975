// Stand-in for LemonHello's LemonHelloView (net.lemonsoft.lemonhello).
package net.lemonsoft.lemonhello;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The shown dialog: icon, title, content and a row of action buttons. */
public class LemonHelloView {
    private final Dialog dialog;

    LemonHelloView(Context context, final LemonHelloInfo info) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        float dp = context.getResources().getDisplayMetrics().density;
        int space = Math.round(info.space * dp);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setBackgroundColor(info.panelBackgroundColor);
        panel.setPadding(0, space * 2, 0, 0);
        if (info.icon != null) {
            ImageView icon = new ImageView(context);
            icon.setImageBitmap(info.icon);
            icon.setAdjustViewBounds(true);
            int w = Math.round(info.iconWidth * dp);
            panel.addView(icon, new LinearLayout.LayoutParams(w, w));
        }
        TextView title = new TextView(context);
        title.setText(info.title);
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.titleFontSize);
        title.setGravity(Gravity.CENTER);
        title.setPadding(space * 2, space, space * 2, 0);
        panel.addView(title);
        TextView content = new TextView(context);
        content.setText(info.content);
        content.setTextColor(info.contentColor);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.contentFontSize);
        content.setGravity(Gravity.CENTER);
        content.setPadding(space * 2, space, space * 2, space * 2);
        panel.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        for (final LemonHelloAction action : info.actions) {
            TextView button = new TextView(context);
            button.setText(action.title);
            button.setTextColor(action.titleColor);
            button.setBackgroundColor(action.backgroundColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, space, 0, space);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (action.delegate != null) action.delegate.onClick(LemonHelloView.this, info, action);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.75f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void show() {
        dialog.show();
    }

    /**
     * Dismisses at once, whereas LemonHello hides its view with an animation.
     */
    public void hide() {
        dialog.dismiss();
    }
}
