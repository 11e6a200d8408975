package com.midelix.ydyl.Widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner with a message that BaseActivity and BaseFragment show while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Only Back or dismiss closes it; touching outside does not.
        setCanceledOnTouchOutside(false);
    }
}
