/*
 * Binds views from a rich-text editing screen's layout to fields of RichTextActivity and sends
 * clicks on four of them to its single onViewClicked handler. The constructor first lets the
 * superclass bind, then looks each view up by id under the given root, casts it to the field's
 * type and stores it in the activity. Clickable views are also kept in private refs so that unbind
 * can detach their listeners. unbind clears the activity's fields and the listeners before it
 * calls the superclass, and a second call throws.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.RichTextEditor;

public class RichTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RichTextActivity target;

  private View titleBackViewRef;
  private View releaseProOkViewRef;
  private View dissKeyboardViewRef;
  private View addPictureViewRef;

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextActivity_ViewBinding(final RichTextActivity target, View source) {
    // The superclass binds BaseActivity's own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    // Kept here because unbind nulls the activity's fields before it removes the listeners.
    titleBackViewRef = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, which has to tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_pro_ok, "field 'releaseProOk' and method 'onViewClicked'");
    target.releaseProOk = Utils.castView(view, R.id.release_pro_ok, "field 'releaseProOk'", TextView.class);
    releaseProOkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no click listener.
    target.releaseTitleLayout = Utils.findRequiredViewAsType(source, R.id.release_title_layout, "field 'releaseTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.diss_keyboard, "field 'dissKeyboard' and method 'onViewClicked'");
    target.dissKeyboard = Utils.castView(view, R.id.diss_keyboard, "field 'dissKeyboard'", ImageView.class);
    dissKeyboardViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_picture, "field 'addPicture' and method 'onViewClicked'");
    target.addPicture = Utils.castView(view, R.id.add_picture, "field 'addPicture'", ImageView.class);
    addPictureViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Stored as a plain View, so there is no cast and no type check.
    target.releaseLine = Utils.findRequiredView(source, R.id.release_line, "field 'releaseLine'");
    target.releaseProEdit = Utils.findRequiredViewAsType(source, R.id.release_pro_edit, "field 'releaseProEdit'", RichTextEditor.class);
  }

  @Override
  public void unbind() {
    RichTextActivity target = this.target;
    // The target is null only after an earlier unbind, so this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.titleBack = null;
    target.releaseProOk = null;
    target.releaseTitleLayout = null;
    target.dissKeyboard = null;
    target.addPicture = null;
    target.bottomLayout = null;
    target.releaseLine = null;
    target.releaseProEdit = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which refer
    // to the activity.
    titleBackViewRef.setOnClickListener(null);
    titleBackViewRef = null;
    releaseProOkViewRef.setOnClickListener(null);
    releaseProOkViewRef = null;
    dissKeyboardViewRef.setOnClickListener(null);
    dissKeyboardViewRef = null;
    addPictureViewRef.setOnClickListener(null);
    addPictureViewRef = null;

    // The superclass is unbound last, after this level's own bindings.
    super.unbind();
  }
}
