/*
 * Connects the chat long-press menu's seven TextViews to its fields and click handler, following
 * ButterKnife's generated-binding pattern. The constructor looks up each id in the inflated
 * layout, stores the cast view both in the target field and in a private field of its own, and
 * installs a listener that forwards clicks to onViewClicked. unbind later uses those private
 * references to detach the listeners, clears the target's fields, and can run only once per
 * binding.
 */
package com.midelix.ydyl.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.R;

public class TximPressMenuDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; its null state is how a second unbind is detected.
   */
  private TximPressMenuDialog target;

  /**
   * Kept apart from the target's fields so unbind can still remove listeners after those fields
   * are cleared.
   */
  private View view2131232038;
  private View view2131232060;
  private View view2131232044;
  private View view2131232117;
  private View view2131232142;
  private View view2131232152;
  private View view2131232141;

  @UiThread
  public TximPressMenuDialog_ViewBinding(TximPressMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout; castView likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_copy_msg, "field 'tvCopyMsg' and method 'onViewClicked'");
    target.tvCopyMsg = Utils.castView(view, R.id.tv_copy_msg, "field 'tvCopyMsg'", TextView.class);
    view2131232038 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // it posts after a click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining item repeats the same find, cast, store and listen sequence; all share the
    // one onViewClicked handler, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_forwarding, "field 'tvForwarding' and method 'onViewClicked'");
    target.tvForwarding = Utils.castView(view, R.id.tv_forwarding, "field 'tvForwarding'", TextView.class);
    view2131232060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_msg, "field 'tvDelMsg' and method 'onViewClicked'");
    target.tvDelMsg = Utils.castView(view, R.id.tv_del_msg, "field 'tvDelMsg'", TextView.class);
    view2131232044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'tvRevoke' and method 'onViewClicked'");
    target.tvRevoke = Utils.castView(view, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
    view2131232117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_translation, "field 'tvTranslation' and method 'onViewClicked'");
    target.tvTranslation = Utils.castView(view, R.id.tv_translation, "field 'tvTranslation'", TextView.class);
    view2131232142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_broadcast, "field 'tvVoiceBroadcast' and method 'onViewClicked'");
    target.tvVoiceBroadcast = Utils.castView(view, R.id.tv_voice_broadcast, "field 'tvVoiceBroadcast'", TextView.class);
    view2131232152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_text, "field 'tvTransferText' and method 'onViewClicked'");
    target.tvTransferText = Utils.castView(view, R.id.tv_transfer_text, "field 'tvTransferText'", TextView.class);
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TximPressMenuDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the menu object from holding the item views.
    target.tvCopyMsg = null;
    target.tvForwarding = null;
    target.tvDelMsg = null;
    target.tvRevoke = null;
    target.tvTranslation = null;
    target.tvVoiceBroadcast = null;
    target.tvTransferText = null;

    // Detaching listeners drops each anonymous listener's reference to the target.
    view2131232038.setOnClickListener(null);
    view2131232038 = null;
    view2131232060.setOnClickListener(null);
    view2131232060 = null;
    view2131232044.setOnClickListener(null);
    view2131232044 = null;
    view2131232117.setOnClickListener(null);
    view2131232117 = null;
    view2131232142.setOnClickListener(null);
    view2131232142 = null;
    view2131232152.setOnClickListener(null);
    view2131232152 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
  }
}
