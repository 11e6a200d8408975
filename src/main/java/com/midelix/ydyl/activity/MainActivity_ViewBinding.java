/*
 * Puts MainActivity's pager, tab RadioGroup, four MainRadioButton tabs and a plain view_black view
 * into its fields, and releases them on unbind. Every lookup is required: if an id is missing
 * under the root or a view has the wrong type, construction fails rather than leaving a field
 * null. unbind clears this class's fields before handing over to the base binding.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.MainRadioButton;
import com.midelix.ydyl.Widget.NoScrollViewPager;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the decor view, which holds these ids only once the activity's content layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // The layout must contain the id spelled viwpager; the quoted field name only appears in the
    // failure message.
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.viwpager, "field 'noScrollViewPager'", NoScrollViewPager.class);
    target.tabradios = Utils.findRequiredViewAsType(source, R.id.tabradios, "field 'tabradios'", RadioGroup.class);
    target.firstdadiobutton = Utils.findRequiredViewAsType(source, R.id.firstradiobutton, "field 'firstdadiobutton'", MainRadioButton.class);
    target.secondradiobutton = Utils.findRequiredViewAsType(source, R.id.secondradiobutton, "field 'secondradiobutton'", MainRadioButton.class);
    target.threeradiobutton = Utils.findRequiredViewAsType(source, R.id.threeradiobutton, "field 'threeradiobutton'", MainRadioButton.class);
    target.fouradiobutton = Utils.findRequiredViewAsType(source, R.id.fouradiobutton, "field 'fouradiobutton'", MainRadioButton.class);
    // findRequiredView does no type cast, so view_black can be any View subclass.
    target.viewBlack = Utils.findRequiredView(source, R.id.view_black, "field 'viewBlack'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above and never
    // runs the clearing twice.
    this.target = null;

    target.noScrollViewPager = null;
    target.tabradios = null;
    target.firstdadiobutton = null;
    target.secondradiobutton = null;
    target.threeradiobutton = null;
    target.fouradiobutton = null;
    target.viewBlack = null;

    super.unbind();
  }
}
