/*
 * Binds ReleaseProjectActivity's views by id and routes clicks on fifteen of them to the
 * activity's single onViewClicked method. The one-argument constructor roots the lookups at the
 * window's decor view. The two-argument constructor lets BaseActivity_ViewBinding bind first, then
 * assigns the fields in layout-id order. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind nulls every activity field, detaches
 * those fifteen listeners through the kept references, and finally calls the base unbind, and must
 * run only once.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.Widget.MustFillTextView;

public class ReleaseProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseProjectActivity target;

  /**
   * These fifteen private fields keep the clickable views after the activity's fields are nulled,
   * so unbind can still reach them and remove their listeners; each is set only when its listener
   * is attached.
   */
  private View titleBackView;
  private View releaseCommitView;
  private View releasePreviewView;
  private View releaseProjectCoverView;
  private View projectNameView;
  private View projectTypeView;
  private View projectClassifyView;
  private View projectCooperationView;
  private View projectAddressView;
  private View projectContactNameView;
  private View projectContactPhoneView;
  private View projectMoneyView;
  private View projectAnalogMoneyView;
  private View projectIntroduceView;
  private View projectKeyWordView;

  @UiThread
  public ReleaseProjectActivity_ViewBinding(ReleaseProjectActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the activity's layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseProjectActivity_ViewBinding(final ReleaseProjectActivity target, View source) {
    // The base binding runs first, so its views are bound before any field of this subclass.
    super(target, source);

    this.target = target;

    // One local is reused for every clickable view: it is found once, then both cast into the
    // activity field and given a listener.
    View view;
    // findRequiredView throws if the id is absent; castView throws if the found view is not a
    // TextView, so a layout change must keep the id and the type in step.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes while an earlier click,
    // through any such listener, is not yet reset on the main thread, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same method with the clicked view, so onViewClicked must
        // tell them apart itself, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_commit, "field 'releaseCommit' and method 'onViewClicked'");
    target.releaseCommit = Utils.castView(view, R.id.release_commit, "field 'releaseCommit'", TextView.class);
    releaseCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_preview, "field 'releasePreview' and method 'onViewClicked'");
    target.releasePreview = Utils.castView(view, R.id.release_preview, "field 'releasePreview'", TextView.class);
    releasePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler need no kept reference; the lookup and cast happen in one
    // call.
    target.releaseTitleLayout = Utils.findRequiredViewAsType(source, R.id.release_title_layout, "field 'releaseTitleLayout'", RelativeLayout.class);
    // releaseLine is stored as a plain View, so no type check is made on it.
    target.releaseLine = Utils.findRequiredView(source, R.id.release_line, "field 'releaseLine'");
    view = Utils.findRequiredView(source, R.id.release_project_cover, "field 'releaseProjectCover' and method 'onViewClicked'");
    // The cover is cast to CustomImageView, so the layout must declare that class for this id or
    // binding fails here.
    target.releaseProjectCover = Utils.castView(view, R.id.release_project_cover, "field 'releaseProjectCover'", CustomImageView.class);
    releaseProjectCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // If any required lookup from here on throws, the listeners already attached above stay
    // attached, and the constructor never returns a binding that could remove them.
    target.translucentTv = Utils.findRequiredViewAsType(source, R.id.translucent_tv, "field 'translucentTv'", TextView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", RelativeLayout.class);
    target.baseName = Utils.findRequiredViewAsType(source, R.id.base_name, "field 'baseName'", LinearLayout.class);
    target.baseJiantou = Utils.findRequiredViewAsType(source, R.id.base_jiantou, "field 'baseJiantou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_name, "field 'projectName' and method 'onViewClicked'");
    target.projectName = Utils.castView(view, R.id.project_name, "field 'projectName'", TextView.class);
    projectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_type, "field 'projectType' and method 'onViewClicked'");
    target.projectType = Utils.castView(view, R.id.project_type, "field 'projectType'", TextView.class);
    projectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_classify, "field 'projectClassify' and method 'onViewClicked'");
    target.projectClassify = Utils.castView(view, R.id.project_classify, "field 'projectClassify'", TextView.class);
    projectClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_cooperation, "field 'projectCooperation' and method 'onViewClicked'");
    target.projectCooperation = Utils.castView(view, R.id.project_cooperation, "field 'projectCooperation'", TextView.class);
    projectCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_address, "field 'projectAddress' and method 'onViewClicked'");
    target.projectAddress = Utils.castView(view, R.id.project_address, "field 'projectAddress'", TextView.class);
    projectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_contact_name, "field 'projectContactName' and method 'onViewClicked'");
    target.projectContactName = Utils.castView(view, R.id.project_contact_name, "field 'projectContactName'", TextView.class);
    projectContactNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_contact_phone, "field 'projectContactPhone' and method 'onViewClicked'");
    target.projectContactPhone = Utils.castView(view, R.id.project_contact_phone, "field 'projectContactPhone'", TextView.class);
    projectContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Layout containers in between the clickable rows are bound as LinearLayout and get no
    // listener.
    target.baseContent = Utils.findRequiredViewAsType(source, R.id.base_content, "field 'baseContent'", LinearLayout.class);
    target.investName = Utils.findRequiredViewAsType(source, R.id.invest_name, "field 'investName'", LinearLayout.class);
    target.investRight = Utils.findRequiredViewAsType(source, R.id.invest_right, "field 'investRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_money, "field 'projectMoney' and method 'onViewClicked'");
    target.projectMoney = Utils.castView(view, R.id.project_money, "field 'projectMoney'", TextView.class);
    projectMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_analog_money, "field 'projectAnalogMoney' and method 'onViewClicked'");
    target.projectAnalogMoney = Utils.castView(view, R.id.project_analog_money, "field 'projectAnalogMoney'", TextView.class);
    projectAnalogMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing invest_content id stops binding here, after the money rows have their listeners
    // but before the introduce section is bound.
    target.investContent = Utils.findRequiredViewAsType(source, R.id.invest_content, "field 'investContent'", LinearLayout.class);
    target.introduceName = Utils.findRequiredViewAsType(source, R.id.introduce_name, "field 'introduceName'", LinearLayout.class);
    target.introduceRight = Utils.findRequiredViewAsType(source, R.id.introduce_right, "field 'introduceRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_introduce, "field 'projectIntroduce' and method 'onViewClicked'");
    target.projectIntroduce = Utils.castView(view, R.id.project_introduce, "field 'projectIntroduce'", TextView.class);
    projectIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // projectKeyWord is the last of the fifteen clickable views; its field is the last kept
    // reference unbind detaches.
    view = Utils.findRequiredView(source, R.id.project_key_word, "field 'projectKeyWord' and method 'onViewClicked'");
    target.projectKeyWord = Utils.castView(view, R.id.project_key_word, "field 'projectKeyWord'", TextView.class);
    projectKeyWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.introduceContent = Utils.findRequiredViewAsType(source, R.id.introduce_content, "field 'introduceContent'", LinearLayout.class);
    // The four MustFillTextView fields take no click listener, so unbind only nulls them.
    target.projectCateMtv = Utils.findRequiredViewAsType(source, R.id.project_cate_mtv, "field 'projectCateMtv'", MustFillTextView.class);
    target.projectAddressMtv = Utils.findRequiredViewAsType(source, R.id.project_address_mtv, "field 'projectAddressMtv'", MustFillTextView.class);
    target.projectMoneyMtv = Utils.findRequiredViewAsType(source, R.id.project_money_mtv, "field 'projectMoneyMtv'", MustFillTextView.class);
    target.projectIsMoneyMtv = Utils.findRequiredViewAsType(source, R.id.project_ismoney_mtv, "field 'projectIsMoneyMtv'", MustFillTextView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared right away, so a second unbind call finds null and throws rather than
    // calling setOnClickListener on views it already released.
    ReleaseProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the views; the listeners still refer to
    // the activity, which is why they are removed below.
    target.titleBack = null;
    target.releaseCommit = null;
    target.releasePreview = null;
    target.releaseTitleLayout = null;
    target.releaseLine = null;
    target.releaseProjectCover = null;
    target.translucentTv = null;
    target.coverLayout = null;
    target.baseName = null;
    target.baseJiantou = null;
    target.projectName = null;
    target.projectType = null;
    target.projectClassify = null;
    target.projectCooperation = null;
    target.projectAddress = null;
    target.projectContactName = null;
    target.projectContactPhone = null;
    target.baseContent = null;
    target.investName = null;
    target.investRight = null;
    target.projectMoney = null;
    target.projectAnalogMoney = null;
    target.investContent = null;
    target.introduceName = null;
    target.introduceRight = null;
    target.projectIntroduce = null;
    target.projectKeyWord = null;
    target.introduceContent = null;
    target.projectCateMtv = null;
    target.projectAddressMtv = null;
    target.projectMoneyMtv = null;
    target.projectIsMoneyMtv = null;

    // Setting each listener to null breaks the view-to-listener-to-activity chain; the kept view
    // is then dropped from this binding as well.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    releaseCommitView.setOnClickListener(null);
    releaseCommitView = null;
    releasePreviewView.setOnClickListener(null);
    releasePreviewView = null;
    releaseProjectCoverView.setOnClickListener(null);
    releaseProjectCoverView = null;
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    projectTypeView.setOnClickListener(null);
    projectTypeView = null;
    projectClassifyView.setOnClickListener(null);
    projectClassifyView = null;
    // Each pair follows the constructor's order and must stay one pair per kept field, or a
    // listener is left on a view with no way to reach it.
    projectCooperationView.setOnClickListener(null);
    projectCooperationView = null;
    projectAddressView.setOnClickListener(null);
    projectAddressView = null;
    projectContactNameView.setOnClickListener(null);
    projectContactNameView = null;
    projectContactPhoneView.setOnClickListener(null);
    projectContactPhoneView = null;
    projectMoneyView.setOnClickListener(null);
    projectMoneyView = null;
    projectAnalogMoneyView.setOnClickListener(null);
    projectAnalogMoneyView = null;
    projectIntroduceView.setOnClickListener(null);
    projectIntroduceView = null;
    // After the last pair all fifteen kept references are null and no listener from this binding
    // remains.
    projectKeyWordView.setOnClickListener(null);
    projectKeyWordView = null;

    // The base unbind runs after the subclass has released everything, mirroring the constructor,
    // which bound the base views first.
    super.unbind();
  }
}
