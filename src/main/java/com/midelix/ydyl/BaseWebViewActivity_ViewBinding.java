package com.midelix.ydyl;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

/**
 * Extends the base binding, so no_image_network is bound and cleared as well.
 */
public class BaseWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    // The super constructor binds the base fields first. Every view here is required, so a missing
    // id throws during binding.
    super(target, source);
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.webTitleShare = Utils.findRequiredViewAsType(source, R.id.web_title_share, "field 'webTitleShare'", ImageView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    target.webTitleLayout = Utils.findRequiredViewAsType(source, R.id.web_title_layout, "field 'webTitleLayout'", RelativeLayout.class);
    target.webLine = Utils.findRequiredView(source, R.id.web_line, "field 'webLine'");
    target.progress_horizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progress_horizontal'", ProgressBar.class);
    // The field no_imatge is bound to the id no_network; the names differ.
    target.no_imatge = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_imatge'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.titleBack = null;
    target.webTitleShare = null;
    target.titile = null;
    target.webTitleLayout = null;
    target.webLine = null;
    target.progress_horizontal = null;
    target.no_imatge = null;

    // Subclass fields are cleared before the base ones. A second unbind throws here before super
    // is reached.
    super.unbind();
  }
}
