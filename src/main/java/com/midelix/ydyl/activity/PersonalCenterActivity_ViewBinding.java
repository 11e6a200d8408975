/*
 * Binds the personal-center screen's views into fields of a PersonalCenterActivity and later
 * clears them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one takes any root view. Either way, it lets the base binding run first, then looks
 * up each view by id and stores it in the matching activity field. unbind must follow construction
 * exactly once: it detaches the activity, nulls every field it set, then hands off to the base
 * binding.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CircleView;

public class PersonalCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value here is how a repeated unbind is detected.
   */
  private PersonalCenterActivity target;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // The whole window's decor view is the search root, so the activity's layout must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    // The base binding is set up before this class's own lookups and torn down after them in
    // unbind, mirroring the order.
    super(target, source);

    this.target = target;

    // Each lookup throws, with the quoted field description in its message, when the id is absent
    // under source or the view is not of the given class. Several ids differ from the field names
    // (title_icon uses title_icon_back, mine_img_headportrait uses icon_me_up, untoast uses untoa,
    // personalInvoice uses personal_invoice), so renaming a field or an id means updating both
    // sides.
    target.title_icon = Utils.findRequiredViewAsType(source, R.id.title_icon_back, "field 'title_icon'", ImageView.class);
    target.mine_img_headportrait = Utils.findRequiredViewAsType(source, R.id.icon_me_up, "field 'mine_img_headportrait'", ImageView.class);
    target.mine_tv_news = Utils.findRequiredViewAsType(source, R.id.mine_tv_news, "field 'mine_tv_news'", TextView.class);
    target.mine_tv_dynamic = Utils.findRequiredViewAsType(source, R.id.mine_tv_dynamic, "field 'mine_tv_dynamic'", TextView.class);
    target.mine_tv_project = Utils.findRequiredViewAsType(source, R.id.mine_tv_project, "field 'mine_tv_project'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.mine_tv_name = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mine_tv_name'", TextView.class);
    target.mine_tv_help = Utils.findRequiredViewAsType(source, R.id.mine_tv_help, "field 'mine_tv_help'", TextView.class);
    target.mine_tv_contact = Utils.findRequiredViewAsType(source, R.id.mine_tv_contact, "field 'mine_tv_contact'", TextView.class);
    target.mine_tv_identity = Utils.findRequiredViewAsType(source, R.id.mine_tv_identity, "field 'mine_tv_identity'", TextView.class);
    target.mine_Authentication = Utils.findRequiredViewAsType(source, R.id.mine_Authentication, "field 'mine_Authentication'", TextView.class);
    target.mine_layout_information = Utils.findRequiredViewAsType(source, R.id.mine_layout_information, "field 'mine_layout_information'", LinearLayout.class);
    target.ri_image = Utils.findRequiredViewAsType(source, R.id.ri_image, "field 'ri_image'", ImageView.class);
    target.go_internet = Utils.findRequiredViewAsType(source, R.id.go_internet, "field 'go_internet'", TextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.untoast = Utils.findRequiredViewAsType(source, R.id.untoa, "field 'untoast'", CircleView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.pay_pz = Utils.findRequiredViewAsType(source, R.id.pay_pz, "field 'pay_pz'", TextView.class);
    target.tv_aut_mark = Utils.findRequiredViewAsType(source, R.id.tv_aut_mark, "field 'tv_aut_mark'", TextView.class);
    target.tv_authentication_time = Utils.findRequiredViewAsType(source, R.id.tv_authentication_time, "field 'tv_authentication_time'", TextView.class);
    target.personalInvoice = Utils.findRequiredViewAsType(source, R.id.personal_invoice, "field 'personalInvoice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target before touching any field makes a second unbind throw instead of
    // nulling the fields again and calling the base unbind twice.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the view tree so the views can be collected
    // once the screen is gone.
    target.title_icon = null;
    target.mine_img_headportrait = null;
    target.mine_tv_news = null;
    target.mine_tv_dynamic = null;
    target.mine_tv_project = null;
    target.setting = null;
    target.mine_tv_name = null;
    target.mine_tv_help = null;
    target.mine_tv_contact = null;
    target.mine_tv_identity = null;
    target.mine_Authentication = null;
    target.mine_layout_information = null;
    target.ri_image = null;
    target.go_internet = null;
    target.tv_invoice = null;
    target.untoast = null;
    target.pay_money = null;
    target.pay_pz = null;
    target.tv_aut_mark = null;
    target.tv_authentication_time = null;
    target.personalInvoice = null;

    // Base cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
