/*
 * Binds the search screen's views into FindSercherActvity's fields. Clicks on the back button, the
 * search input and the go-search button all go to the activity's single onViewClicked method. The
 * constructor finds views by id under a root view, casts them and stores them. The three clickable
 * views are also kept in numbered fields so that unbind can detach their listeners after clearing
 * the activity's fields. Construction needs the layout already inflated, and unbind works only
 * once.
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

public class FindSercherActvity_ViewBinding extends BaseActivity_ViewBinding {
    private FindSercherActvity target;
    /**
     * Kept only so unbind can remove the click listeners; each holds the same view object as the
     * matching activity field.
     */
    private View view2131231130;
    private View view2131231131;
    private View view2131231132;

    @UiThread
    public FindSercherActvity_ViewBinding(FindSercherActvity actvity) {
        // The search root is the window's decor view, so the content view must already be set.
        this(actvity, actvity.getWindow().getDecorView());
    }

    @UiThread
    public FindSercherActvity_ViewBinding(final FindSercherActvity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // This throws IllegalStateException carrying the description if the id is not in the
        // layout, or if the cast to ImageView fails.
        view = Utils.findRequiredView(source, R.id.find_search_btn_back, "field 'findSearchBtnBack' and method 'onViewClicked'");
        target.findSearchBtnBack = Utils.castView(view, R.id.find_search_btn_back, "field 'findSearchBtnBack'", ImageView.class);
        view2131231130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        // The search input also gets a click listener, so tapping the field reaches onViewClicked
        // like the two buttons do. The activity tells the three apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.find_search_edit_search, "field 'findSearchEditSearch' and method 'onViewClicked'");
        target.findSearchEditSearch = Utils.castView(view, R.id.find_search_edit_search, "field 'findSearchEditSearch'", ClearnEditText.class);
        view2131231131 = view;
        // Debouncing passes only the first click of a quick run to doClick, which keeps double
        // taps from invoking the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        target.findSearchTitlelayout = Utils.findRequiredViewAsType(source, R.id.find_search_titlelayout, "field 'findSearchTitlelayout'", RelativeLayout.class);
        target.findSearchListviewHistory = Utils.findRequiredViewAsType(source, R.id.find_search_listview_history, "field 'findSearchListviewHistory'", ListView.class);
        view = Utils.findRequiredView(source, R.id.find_search_gosearch, "field 'findSearchGosearch' and method 'onViewClicked'");
        target.findSearchGosearch = Utils.castView(view, R.id.find_search_gosearch, "field 'findSearchGosearch'", TextView.class);
        view2131231132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        // The remaining views get no listeners, and each fails the same way if its id is absent or
        // its class differs.
        target.findSearchResultlist = Utils.findRequiredViewAsType(source, R.id.find_search_resultlist, "field 'findSearchResultlist'", LRecyclerView.class);
        target.findSearchNonetwork = Utils.findRequiredViewAsType(source, R.id.find_search_nonetwork, "field 'findSearchNonetwork'", ImageView.class);
        target.findNullResult = Utils.findRequiredViewAsType(source, R.id.find_null_result, "field 'findNullResult'", TextView.class);
        target.fsBottomLayout = Utils.findRequiredViewAsType(source, R.id.fs_bottom_layout, "field 'fsBottomLayout'", RelativeLayout.class);
        target.voiceView = Utils.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", PublicVoiceView.class);
        target.voiceBtn = Utils.findRequiredViewAsType(source, R.id.voice_btn, "field 'voiceBtn'", Button.class);
        target.fsContentLayout = Utils.findRequiredViewAsType(source, R.id.fs_content_layout, "field 'fsContentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FindSercherActvity target = this.target;
        // A second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.findSearchBtnBack = null;
        target.findSearchEditSearch = null;
        target.findSearchTitlelayout = null;
        target.findSearchListviewHistory = null;
        target.findSearchGosearch = null;
        target.findSearchResultlist = null;
        target.findSearchNonetwork = null;
        target.findNullResult = null;
        target.fsBottomLayout = null;
        target.voiceView = null;
        target.voiceBtn = null;
        target.fsContentLayout = null;

        // Detaching the listeners drops the views' hold on the activity that the anonymous classes
        // captured.
        view2131231130.setOnClickListener(null);
        view2131231130 = null;
        view2131231131.setOnClickListener(null);
        view2131231131 = null;
        view2131231132.setOnClickListener(null);
        view2131231132 = null;

        // Base bindings are released last.
        super.unbind();
    }
}
