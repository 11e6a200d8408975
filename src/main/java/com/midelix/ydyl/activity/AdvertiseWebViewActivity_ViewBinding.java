/*
 * Looks up the wv_advertise web view in the activity's window and assigns it to the activity's
 * field, throwing if the id is missing or the view is not a WebView. unbind nulls the field,
 * refuses a second call and then releases the parent's bindings.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;

public class AdvertiseWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvertiseWebViewActivity target;

  @UiThread
  public AdvertiseWebViewActivity_ViewBinding(AdvertiseWebViewActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseWebViewActivity_ViewBinding(AdvertiseWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.wv_advertise = Utils.findRequiredViewAsType(source, R.id.wv_advertise, "field 'wv_advertise'", WebView.class);
  }

  @Override
  public void unbind() {
    AdvertiseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_advertise = null;

    super.unbind();
  }
}
