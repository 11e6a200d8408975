/*
 * Binds the title bar, web view and progress bar of an InvoiceActivity from a view tree into its
 * fields, and nulls them on unbind. The one-argument constructor passes the window's decor view as
 * the tree. The base binding is set up first and torn down last, and a second unbind throws
 * because the first one cleared the target.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class InvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InvoiceActivity target;

    @UiThread
    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, and the message
        // names the quoted field.
        target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'invoiceTitle'", WhitePublicTitleView.class);
        target.invoiceWebview = Utils.findRequiredViewAsType(source, R.id.invoice_webview, "field 'invoiceWebview'", WebView.class);
        target.invoiceProgress = Utils.findRequiredViewAsType(source, R.id.invoice_progress, "field 'invoiceProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invoiceTitle = null;
        target.invoiceWebview = null;
        target.invoiceProgress = null;

        super.unbind();
    }
}
