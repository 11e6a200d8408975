/*
 * Binds BusinessFragment's view fields to views in the inflated layout. Clicks on the four filter
 * views (type, address, industry, money) go to the fragment's single onViewClicked. The
 * constructor runs once against the layout. unbind reverses it by nulling the fragment's fields
 * and detaching the click listeners, and a second unbind throws. Each required lookup fails when
 * the id is missing from the layout or the view has another type, so layout ids and field types
 * must stay in step.
 */
package com.midelix.ydyl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.midelix.ydyl.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View view2131230902;

  private View view2131230892;

  private View view2131230894;

  private View view2131230901;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_buniess, "field 'lRecyclerView'", LRecyclerView.class);
    target.sercher = Utils.findRequiredViewAsType(source, R.id.sercher, "field 'sercher'", ImageView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.image_nodata = Utils.findRequiredViewAsType(source, R.id.image_nodata, "field 'image_nodata'", TextView.class);
    // The view is looked up untyped first because that same view is cast into the field, given the
    // listener and kept for unbind. The description string is what appears in the error if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.buss_type, "field 'bussType' and method 'onViewClicked'");
    target.bussType = Utils.castView(view, R.id.buss_type, "field 'bussType'", TextView.class);
    view2131230902 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables it
    // after the previous click, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buss_address, "field 'bussAddress' and method 'onViewClicked'");
    target.bussAddress = Utils.castView(view, R.id.buss_address, "field 'bussAddress'", TextView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buss_industry, "field 'bussIndustry' and method 'onViewClicked'");
    target.bussIndustry = Utils.castView(view, R.id.buss_industry, "field 'bussIndustry'", TextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buss_money, "field 'bussMoney' and method 'onViewClicked'");
    target.bussMoney = Utils.castView(view, R.id.buss_money, "field 'bussMoney'", TextView.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bgTransparent and popLine are bound as plain View, so the layout may use any view type for
    // them.
    target.bgTransparent = Utils.findRequiredView(source, R.id.bg_transparent, "field 'bgTransparent'");
    target.bussCooseLayout = Utils.findRequiredViewAsType(source, R.id.buss_coose_layout, "field 'bussCooseLayout'", LinearLayout.class);
    target.popLine = Utils.findRequiredView(source, R.id.pop_line, "field 'popLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.sercher = null;
    target.no_data = null;
    target.image_nodata = null;
    target.bussType = null;
    target.bussAddress = null;
    target.bussIndustry = null;
    target.bussMoney = null;
    target.bgTransparent = null;
    target.bussCooseLayout = null;
    target.popLine = null;

    // Listeners are cleared through the kept views rather than the fragment's fields, because
    // those fields were nulled just above.
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
