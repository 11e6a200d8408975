package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.midelix.ydyl.R;
import com.midelix.ydyl.fragment.MyToastFragment;

/**
 * Bottom half-screen dialog of private letters inside a live room: it shows the conversation list
 * of MyToastFragment, which is added to the live activity without a container and whose view is
 * placed in this dialog. Tapping a conversation opens the chat.
 */
public class MessageDialog extends Dialog {
    private Context mContext;
    private MyToastFragment myToastFragment;

    public MessageDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and half the screen's height, anchored to the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDisplayMetrics().heightPixels / 2);
        // Without a FragmentActivity there is no fragment manager, and the list stays empty.
        if (mContext instanceof FragmentActivity && myToastFragment == null) {
            myToastFragment = new MyToastFragment();
            ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                    .add(myToastFragment, "live_private_letters").commitNowAllowingStateLoss();
            View list = myToastFragment.getView();
            // getView is null when the fragment creates no view; the dialog then shows an empty
            // list.
            if (list != null) {
                ((LinearLayout) findViewById(R.id.ll_message_list)).addView(list,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }
}
