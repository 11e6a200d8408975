/*
 * Attaches AuthenticationActivity's list, title bar and no-network image fields to views found by
 * id in the given root, which defaults to the window's decor view. Each lookup throws if the view
 * is absent or has another type. unbind sets the three fields back to null, lets the parent
 * release its own bindings and throws if called again.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;

public class AuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.authenticationListview = Utils.findRequiredViewAsType(source, R.id.authentication_listview, "field 'authenticationListview'", ListView.class);
    target.title_name_auto = Utils.findRequiredViewAsType(source, R.id.title_name_auto, "field 'title_name_auto'", WhitePublicTitleView.class);
    target.authenNonetwork = Utils.findRequiredViewAsType(source, R.id.authen_nonetwork, "field 'authenNonetwork'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // target doubles as the already-unbound marker, so a repeated unbind fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationListview = null;
    target.title_name_auto = null;
    target.authenNonetwork = null;

    super.unbind();
  }
}
