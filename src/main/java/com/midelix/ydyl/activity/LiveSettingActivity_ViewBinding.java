/*
 * Binds twenty views of a LiveSettingActivity from a view tree into its fields. They are an
 * AVRootView preview, three SeekBars, three ImageView buttons, two RadioButtons, date and time
 * rows, a start button, and several layouts and text views. unbind nulls all twenty in the same
 * order and throws IllegalStateException on a second call. The one-argument constructor binds
 * against the window's decor view, and the base binding is set up first and released last.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.tencent.ilivesdk.view.AVRootView;

public class LiveSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveSettingActivity target;

    @UiThread
    public LiveSettingActivity_ViewBinding(LiveSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveSettingActivity_ViewBinding(LiveSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws with the quoted
        // field name. The layout must therefore define all twenty ids, including weidaoshijian and
        // not_reached_time, which are separate TextViews.
        target.livesettingAvview = Utils.findRequiredViewAsType(source, R.id.livesetting_avview, "field 'livesettingAvview'", AVRootView.class);
        target.beautyBar = Utils.findRequiredViewAsType(source, R.id.beauty_bar, "field 'beautyBar'", SeekBar.class);
        target.settingBeautyBtn = Utils.findRequiredViewAsType(source, R.id.setting_beauty_btn, "field 'settingBeautyBtn'", ImageView.class);
        target.settingSwitchCam = Utils.findRequiredViewAsType(source, R.id.setting_switch_cam, "field 'settingSwitchCam'", ImageView.class);
        target.settingClose = Utils.findRequiredViewAsType(source, R.id.setting_close, "field 'settingClose'", ImageView.class);
        target.whiteningBar = Utils.findRequiredViewAsType(source, R.id.whitening_bar, "field 'whiteningBar'", SeekBar.class);
        target.beautyLayout = Utils.findRequiredViewAsType(source, R.id.beauty_layout, "field 'beautyLayout'", LinearLayout.class);
        target.radioNowlive = Utils.findRequiredViewAsType(source, R.id.radio_nowlive, "field 'radioNowlive'", RadioButton.class);
        target.radioPreviewlive = Utils.findRequiredViewAsType(source, R.id.radio_previewlive, "field 'radioPreviewlive'", RadioButton.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.setDateLayout = Utils.findRequiredViewAsType(source, R.id.set_date_layout, "field 'setDateLayout'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // setTime is a RelativeLayout, while setTimeLayout on the next line is a LinearLayout.
        // They are distinct ids and both must be present.
        target.setTime = Utils.findRequiredViewAsType(source, R.id.set_time, "field 'setTime'", RelativeLayout.class);
        target.setTimeLayout = Utils.findRequiredViewAsType(source, R.id.set_time_layout, "field 'setTimeLayout'", LinearLayout.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
        target.thinRuddyBar = Utils.findRequiredViewAsType(source, R.id.thin_ruddy_bar, "field 'thinRuddyBar'", SeekBar.class);
        target.liveSettingLayout = Utils.findRequiredViewAsType(source, R.id.live_setting_layout, "field 'liveSettingLayout'", LinearLayout.class);
        target.weidaoshijian = Utils.findRequiredViewAsType(source, R.id.weidaoshijian, "field 'weidaoshijian'", TextView.class);
        target.liveYuyueLayout = Utils.findRequiredViewAsType(source, R.id.live_yuyue_layout, "field 'liveYuyueLayout'", RelativeLayout.class);
        target.notReachedTime = Utils.findRequiredViewAsType(source, R.id.not_reached_time, "field 'notReachedTime'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind reaches the exception
        // above instead of nulling fields twice.
        this.target = null;

        target.livesettingAvview = null;
        target.beautyBar = null;
        target.settingBeautyBtn = null;
        target.settingSwitchCam = null;
        target.settingClose = null;
        target.whiteningBar = null;
        target.beautyLayout = null;
        target.radioNowlive = null;
        target.radioPreviewlive = null;
        target.tvDate = null;
        target.setDateLayout = null;
        target.tvTime = null;
        target.setTime = null;
        target.setTimeLayout = null;
        target.btnStart = null;
        target.thinRuddyBar = null;
        target.liveSettingLayout = null;
        target.weidaoshijian = null;
        target.liveYuyueLayout = null;
        target.notReachedTime = null;

        // The base binding is released only after all twenty fields of this class are nulled.
        super.unbind();
    }
}
