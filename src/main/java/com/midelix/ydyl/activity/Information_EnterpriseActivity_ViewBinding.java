/*
 * Binds the views of the enterprise information screen into the fields of an
 * Information_EnterpriseActivity, in the way ButterKnife view bindings work. The constructor lets
 * BaseActivity_ViewBinding bind its own views first. It then looks up each id under the source
 * view and stores the result in the matching activity field. unbind reverses this: it drops the
 * target reference, sets every field it assigned back to null, and lets the base class clear its
 * part last. Construction and unbind belong on the UI thread, and unbind may run only once per
 * binding.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CircularImageView;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;

public class Information_EnterpriseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind nulls it, and unbind
   * uses that null to detect a second call.
   */
  private Information_EnterpriseActivity target;

  /**
   * Binds against the activity's window decor view, so every id below is searched in the whole
   * window hierarchy. Call it only after the content view has been set, or the required lookups
   * fail.
   */
  @UiThread
  public Information_EnterpriseActivity_ViewBinding(Information_EnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view the caller passes in. Every id listed below must exist somewhere
   * under source.
   */
  @UiThread
  public Information_EnterpriseActivity_ViewBinding(Information_EnterpriseActivity target,
      View source) {
    // The base binding runs first, so fields declared in BaseActivity are bound before this
    // class's own fields.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts the view to the given
    // class. A missing view, or a view of another type, throws IllegalStateException with the
    // quoted field description in its message, so renaming a field should also change that string.
    target.informationTvFollow = Utils.findRequiredViewAsType(source, R.id.information_tv_follow, "field 'informationTvFollow'", TextView.class);
    target.informationStartchat = Utils.findRequiredViewAsType(source, R.id.information_startchat, "field 'informationStartchat'", TextView.class);
    target.enterBottomlayout = Utils.findRequiredViewAsType(source, R.id.enter_bottomlayout, "field 'enterBottomlayout'", LinearLayout.class);
    // Typed as the project's CircularImageView, so the layout must place that widget, or a
    // subclass of it, at enter_userimg.
    target.enterUserimg = Utils.findRequiredViewAsType(source, R.id.enter_userimg, "field 'enterUserimg'", CircularImageView.class);
    target.enterName = Utils.findRequiredViewAsType(source, R.id.enter_name, "field 'enterName'", TextView.class);
    target.enterOneName = Utils.findRequiredViewAsType(source, R.id.enter_one_name, "field 'enterOneName'", TextView.class);
    target.enterTvEnterprise = Utils.findRequiredViewAsType(source, R.id.enter_tv_enterprise, "field 'enterTvEnterprise'", TextView.class);
    target.enterInforOne = Utils.findRequiredViewAsType(source, R.id.enter_infor_one, "field 'enterInforOne'", LinearLayout.class);
    target.enterTwoName = Utils.findRequiredViewAsType(source, R.id.enter_two_name, "field 'enterTwoName'", TextView.class);
    target.enterTvJob = Utils.findRequiredViewAsType(source, R.id.enter_tv_job, "field 'enterTvJob'", TextView.class);
    target.enterInforTwo = Utils.findRequiredViewAsType(source, R.id.enter_infor_two, "field 'enterInforTwo'", LinearLayout.class);
    target.enterThreeName = Utils.findRequiredViewAsType(source, R.id.enter_three_name, "field 'enterThreeName'", TextView.class);
    target.enterTvIndustrye = Utils.findRequiredViewAsType(source, R.id.enter_tv_industrye, "field 'enterTvIndustrye'", TextView.class);
    target.enterInforThree = Utils.findRequiredViewAsType(source, R.id.enter_infor_three, "field 'enterInforThree'", LinearLayout.class);
    target.enterFourName = Utils.findRequiredViewAsType(source, R.id.enter_four_name, "field 'enterFourName'", TextView.class);
    target.enterTvRegion = Utils.findRequiredViewAsType(source, R.id.enter_tv_region, "field 'enterTvRegion'", TextView.class);
    target.enterInforFour = Utils.findRequiredViewAsType(source, R.id.enter_infor_four, "field 'enterInforFour'", LinearLayout.class);
    // The tab strip and the pager are only bound here; nothing in this class links them to each
    // other.
    target.enterTabs = Utils.findRequiredViewAsType(source, R.id.enter_tabs, "field 'enterTabs'", PagerSlidingTabStrip.class);
    target.enterViewpager = Utils.findRequiredViewAsType(source, R.id.enter_viewpager, "field 'enterViewpager'", ViewPager.class);
    target.scrollInfoLayout = Utils.findRequiredViewAsType(source, R.id.scroll_info_layout, "field 'scrollInfoLayout'", LinearLayout.class);
    // The collapsing toolbar and app bar come from the design support library, so the layout must
    // use those classes at these ids.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", TextView.class);
    target.enterTitleLayout = Utils.findRequiredViewAsType(source, R.id.enter_title_layout, "field 'enterTitleLayout'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideLayout'", RelativeLayout.class);
    target.enterNonetworkImg = Utils.findRequiredViewAsType(source, R.id.enter_nonetwork_img, "field 'enterNonetworkImg'", ImageView.class);
    target.ll_start = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    // This one uses Utils.findRequiredView rather than Utils.findRequiredViewAsType and passes no class, so titleBelowView is kept as a plain
    // View with no cast to a subtype.
    target.titleBelowView = Utils.findRequiredView(source, R.id.title_below_view, "field 'titleBelowView'");
  }

  /**
   * Clears the bindings so the activity stops holding references to its views.
   */
  @Override
  public void unbind() {
    Information_EnterpriseActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice fails loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.informationTvFollow = null;
    target.informationStartchat = null;
    target.enterBottomlayout = null;
    target.enterUserimg = null;
    target.enterName = null;
    target.enterOneName = null;
    target.enterTvEnterprise = null;
    target.enterInforOne = null;
    target.enterTwoName = null;
    target.enterTvJob = null;
    target.enterInforTwo = null;
    target.enterThreeName = null;
    target.enterTvIndustrye = null;
    target.enterInforThree = null;
    target.enterFourName = null;
    target.enterTvRegion = null;
    target.enterInforFour = null;
    target.enterTabs = null;
    target.enterViewpager = null;
    target.scrollInfoLayout = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.titleBack = null;
    target.titleMore = null;
    target.enterTitleLayout = null;
    target.titleName = null;
    target.slideLayout = null;
    target.enterNonetworkImg = null;
    target.ll_start = null;
    target.titleBelowView = null;

    // The base class is unbound last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
