/*
 * Binds the views of a ReleaseProject_TwolevelActivity layout to the activity's fields through
 * ButterKnife, wires two click handlers, and releases everything on unbind. Construction looks up
 * each required view by id under the source root, casts it to its declared type and assigns it to
 * the target. The back and ok views also get debouncing listeners that forward to onViewClicked.
 * unbind may run only once: it nulls every bound field, detaches both listeners and then calls the
 * base unbind.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.NoEmojiEditText;

public class ReleaseProject_TwolevelActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; nulling it marks the binding as cleared.
   */
  private ReleaseProject_TwolevelActivity target;

  /**
   * Held apart from the target's field so unbind can still remove the listener after the target
   * fields are nulled.
   */
  private View viewTwolevelOk;

  private View viewTwolevelBack;

  @UiThread
  public ReleaseProject_TwolevelActivity_ViewBinding(ReleaseProject_TwolevelActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseProject_TwolevelActivity_ViewBinding(final ReleaseProject_TwolevelActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.twolevel_back, "field 'twolevelBack' and method 'onViewClicked'");
    target.twolevelBack = Utils.castView(view, R.id.twolevel_back, "field 'twolevelBack'", TextView.class);
    viewTwolevelBack = view;
    // The debouncing listener ignores a click that arrives in quick succession after one still
    // being handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can tell back from ok by its id.
        target.onViewClicked(clicked);
      }
    });
    target.twolevelTitle = Utils.findRequiredViewAsType(source, R.id.twolevel_title, "field 'twolevelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.twolevel_ok, "field 'twolevelOk' and method 'onViewClicked'");
    target.twolevelOk = Utils.castView(view, R.id.twolevel_ok, "field 'twolevelOk'", TextView.class);
    viewTwolevelOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.releaseTitleLayout = Utils.findRequiredViewAsType(source, R.id.release_title_layout, "field 'releaseTitleLayout'", RelativeLayout.class);
    // releaseLine keeps the plain View type, so no cast is needed.
    target.releaseLine = Utils.findRequiredView(source, R.id.release_line, "field 'releaseLine'");
    target.wan = Utils.findRequiredViewAsType(source, R.id.wan, "field 'wan'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", NoEmojiEditText.class);
    target.hintKeyword = Utils.findRequiredViewAsType(source, R.id.hint_keyword, "field 'hintKeyword'", TextView.class);
    target.twolevelEdlayut = Utils.findRequiredViewAsType(source, R.id.twolevel_edlayut, "field 'twolevelEdlayut'", RelativeLayout.class);
    target.twolevelListview = Utils.findRequiredViewAsType(source, R.id.twolevel_listview, "field 'twolevelListview'", ListView.class);
    target.twolevelGridview = Utils.findRequiredViewAsType(source, R.id.twolevel_gridview, "field 'twolevelGridview'", GridView.class);
    target.projectClassifyLayout = Utils.findRequiredViewAsType(source, R.id.project_classify_layout, "field 'projectClassifyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseProject_TwolevelActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twolevelBack = null;
    target.twolevelTitle = null;
    target.twolevelOk = null;
    target.releaseTitleLayout = null;
    target.releaseLine = null;
    target.wan = null;
    target.editContent = null;
    target.hintKeyword = null;
    target.twolevelEdlayut = null;
    target.twolevelListview = null;
    target.twolevelGridview = null;
    target.projectClassifyLayout = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    viewTwolevelBack.setOnClickListener(null);
    viewTwolevelBack = null;
    viewTwolevelOk.setOnClickListener(null);
    viewTwolevelOk = null;

    super.unbind();
  }
}
