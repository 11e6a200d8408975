/*
 * Binds Business_SearchActivity's voice button, layouts, list views, search box and voice view,
 * and attaches click handlers to three of them. The back button, the go-search text and the search
 * edit box all send their taps to onViewClicked, which must tell them apart by view id. Those
 * three views are also kept in their own fields, so that unbind can remove their listeners before
 * it releases everything.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.ClearnEditText;
import com.midelix.ydyl.Widget.PublicVoiceView;

public class Business_SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Business_SearchActivity target;

  /**
   * view6915, view6922 and view6919 hold the back, go-search and edit views; unbind needs them
   * because the target's fields are cleared first.
   */
  private View view6915;

  private View view6922;

  private View view6919;

  @UiThread
  public Business_SearchActivity_ViewBinding(Business_SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Business_SearchActivity_ViewBinding(final Business_SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // A reused temporary for the three clickable views: each one is found once, cast into its
    // field, stored, and given a listener.
    View view;
    target.voiceBtn = Utils.findRequiredViewAsType(source, R.id.voice_btn, "field 'voiceBtn'", Button.class);
    target.bsBottomLayout = Utils.findRequiredViewAsType(source, R.id.bs_bottom_layout, "field 'bsBottomLayout'", RelativeLayout.class);
    // findRequiredView only checks that the view is present; castView then checks its type, so a
    // wrong widget type fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.business_search_back, "field 'businessSearchBack' and method 'onViewClicked'");
    target.businessSearchBack = Utils.castView(view, R.id.business_search_back, "field 'businessSearchBack'", ImageView.class);
    view6915 = view;
    // DebouncingOnClickListener drops further taps after one is accepted until the main thread has
    // run again, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_search_gosearch, "field 'businessSearchGosearch' and method 'onViewClicked'");
    target.businessSearchGosearch = Utils.castView(view, R.id.business_search_gosearch, "field 'businessSearchGosearch'", TextView.class);
    view6922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_search_edit, "field 'businessSearchEdit' and method 'onViewClicked'");
    target.businessSearchEdit = Utils.castView(view, R.id.business_search_edit, "field 'businessSearchEdit'", ClearnEditText.class);
    view6919 = view;
    // The edit box takes clicks too, so a tap on the field itself also reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessSearchLayoutone = Utils.findRequiredViewAsType(source, R.id.business_search_layoutone, "field 'businessSearchLayoutone'", RelativeLayout.class);
    // bsLine is kept as a plain View, so no type check is made on it.
    target.bsLine = Utils.findRequiredView(source, R.id.bs_line, "field 'bsLine'");
    target.noworkImg = Utils.findRequiredViewAsType(source, R.id.nowork_img, "field 'noworkImg'", ImageView.class);
    target.businessHistoryListview = Utils.findRequiredViewAsType(source, R.id.business_history_listview, "field 'businessHistoryListview'", ListView.class);
    target.businessHistoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.business_history_recyclerview, "field 'businessHistoryRecyclerview'", LRecyclerView.class);
    target.businessNullResult = Utils.findRequiredViewAsType(source, R.id.business_null_result, "field 'businessNullResult'", TextView.class);
    target.businessSearchLayout = Utils.findRequiredViewAsType(source, R.id.business_search_layout, "field 'businessSearchLayout'", RelativeLayout.class);
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", PublicVoiceView.class);
    target.bsContentLayout = Utils.findRequiredViewAsType(source, R.id.bs_content_layout, "field 'bsContentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Business_SearchActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceBtn = null;
    target.bsBottomLayout = null;
    target.businessSearchBack = null;
    target.businessSearchGosearch = null;
    target.businessSearchEdit = null;
    target.businessSearchLayoutone = null;
    target.bsLine = null;
    target.noworkImg = null;
    target.businessHistoryListview = null;
    target.businessHistoryRecyclerview = null;
    target.businessNullResult = null;
    target.businessSearchLayout = null;
    target.voiceView = null;
    target.bsContentLayout = null;

    // The listeners are removed so the views stop calling into the activity after unbind, and then
    // the stored views are dropped.
    view6915.setOnClickListener(null);
    view6915 = null;
    view6922.setOnClickListener(null);
    view6922 = null;
    view6919.setOnClickListener(null);
    view6919 = null;

    // The base binding is released last.
    super.unbind();
  }
}
