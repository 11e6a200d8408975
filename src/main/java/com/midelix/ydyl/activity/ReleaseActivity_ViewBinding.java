/*
 * Binds the views of a ReleaseActivity's layout to the activity's fields and sends clicks on seven
 * of them to its onViewClicked method, then undoes all of it in unbind. The constructor lets the
 * base class bind first and stores the activity. For each click view it does one required lookup,
 * casts the view into its field, keeps the view in a field of its own and attaches a debouncing
 * listener. unbind may run only once after construction: it nulls every bound field, detaches the
 * seven listeners and then hands over to the base class.
 */
package com.midelix.ydyl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midelix.ydyl.BaseActivity_ViewBinding;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.Widget.RichTextEditor;

/**
 * Subclasses BaseActivity_ViewBinding, so the base class's views are bound before the fields here
 * and released after them.
 */
public class ReleaseActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity only until unbind; a null value marks that the bindings are already
     * cleared, and unbind checks it to reject a second call.
     */
    private ReleaseActivity target;

    /**
     * These seven fields each keep one click-bound view so unbind can remove its listener later.
     * They are set in the constructor in the same order the listeners are attached.
     */
    private View view2131231976;
    private View view2131231779;
    private View view2131231784;
    private View view2131231006;
    private View view2131230754;
    private View view2131230815;
    private View view2131231780;

    @UiThread
    public ReleaseActivity_ViewBinding(ReleaseActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window. The
        // content view must already be set when this runs, or the required lookups find nothing
        // and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
        // Runs first so the base class's bindings exist before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        // Click-bound views go through Utils.findRequiredView first, so one lookup serves both the listener and the
        // typed field Utils.castView casts it into. The message string names both the field and the method
        // for error reporting.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        // castView checks that the found view is a TextView, and it fails with the given field
        // name if the layout holds another type.
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
        view2131231976 = view;
        // The listener forwards the clicked view itself, so onViewClicked must tell the seven
        // sources apart, for example by view id. DebouncingOnClickListener ignores further clicks
        // until it re-enables itself on the main thread, which keeps a double tap from submitting
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the back button: one required lookup serves the cast, the stored view
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.release_commit, "field 'releaseCommit' and method 'onViewClicked'");
        target.releaseCommit = Utils.castView(view, R.id.release_commit, "field 'releaseCommit'", TextView.class);
        view2131231779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_preview, "field 'releasePreview' and method 'onViewClicked'");
        target.releasePreview = Utils.castView(view, R.id.release_preview, "field 'releasePreview'", TextView.class);
        view2131231784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are looked up and cast in a single Utils.findRequiredViewAsType call and are not
        // kept in a view field, because there is no listener to remove later.
        target.releaseTitleLayout = Utils.findRequiredViewAsType(source, R.id.release_title_layout, "field 'releaseTitleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.diss_keyboard, "field 'dissKeyboard' and method 'onViewClicked'");
        target.dissKeyboard = Utils.castView(view, R.id.diss_keyboard, "field 'dissKeyboard'", ImageView.class);
        view2131231006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_picture, "field 'addPicture' and method 'onViewClicked'");
        target.addPicture = Utils.castView(view, R.id.add_picture, "field 'addPicture'", ImageView.class);
        view2131230754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout' and method 'onViewClicked'");
        // A LinearLayout is cast and given a listener like the other click views, so the cast
        // fails if the layout declares another type for this id.
        target.bottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        view2131230815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_cover, "field 'releaseCover' and method 'onViewClicked'");
        // CustomImageView is cast like the platform widgets. If the layout uses a different class
        // for this id, binding stops here with an error naming releaseCover.
        target.releaseCover = Utils.castView(view, R.id.release_cover, "field 'releaseCover'", CustomImageView.class);
        view2131231780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.translucentTv = Utils.findRequiredViewAsType(source, R.id.translucent_tv, "field 'translucentTv'", TextView.class);
        target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", LinearLayout.class);
        target.releaseTitlename = Utils.findRequiredViewAsType(source, R.id.release_titlename, "field 'releaseTitlename'", EditText.class);
        // Bound as a plain View with no cast, so any view type in the layout meets this
        // requirement.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.releaseEdit = Utils.findRequiredViewAsType(source, R.id.release_edit, "field 'releaseEdit'", RichTextEditor.class);
        target.releaseScrollview = Utils.findRequiredViewAsType(source, R.id.release_scrollview, "field 'releaseScrollview'", ScrollView.class);
        // The radio buttons get no listener here; this binding only makes them reachable through
        // the activity's fields.
        target.radioOnePic = Utils.findRequiredViewAsType(source, R.id.radio_one_pic, "field 'radioOnePic'", RadioButton.class);
        target.radioThreePic = Utils.findRequiredViewAsType(source, R.id.radio_three_pic, "field 'radioThreePic'", RadioButton.class);
        target.onePicLayout = Utils.findRequiredViewAsType(source, R.id.one_pic_layout, "field 'onePicLayout'", LinearLayout.class);
        // Each of the three cover images is paired with its hint text view. The pairs are bound
        // one after another as one, two, three.
        target.threeCoverOne = Utils.findRequiredViewAsType(source, R.id.three_cover_one, "field 'threeCoverOne'", CustomImageView.class);
        target.coverOneHint = Utils.findRequiredViewAsType(source, R.id.cover_one_hint, "field 'coverOneHint'", TextView.class);
        target.threeCoverTwo = Utils.findRequiredViewAsType(source, R.id.three_cover_two, "field 'threeCoverTwo'", CustomImageView.class);
        target.coverTwoHint = Utils.findRequiredViewAsType(source, R.id.cover_two_hint, "field 'coverTwoHint'", TextView.class);
        target.threeCoverThree = Utils.findRequiredViewAsType(source, R.id.three_cover_three, "field 'threeCoverThree'", CustomImageView.class);
        target.coverThreeHint = Utils.findRequiredViewAsType(source, R.id.cover_three_hint, "field 'coverThreeHint'", TextView.class);
        target.threePicLayout = Utils.findRequiredViewAsType(source, R.id.three_pic_layout, "field 'threePicLayout'", LinearLayout.class);
        target.radioOriginal = Utils.findRequiredViewAsType(source, R.id.radio_original, "field 'radioOriginal'", RadioButton.class);
        target.radioReprint = Utils.findRequiredViewAsType(source, R.id.radio_reprint, "field 'radioReprint'", RadioButton.class);
        target.sourceContent = Utils.findRequiredViewAsType(source, R.id.source_content, "field 'sourceContent'", EditText.class);
        target.sourceContentLayout = Utils.findRequiredViewAsType(source, R.id.source_content_layout, "field 'sourceContentLayout'", LinearLayout.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.contentName = Utils.findRequiredViewAsType(source, R.id.content_name, "field 'contentName'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field into a local first, so the field can be nulled at once while the local
        // is used for the rest of the cleanup.
        ReleaseActivity target = this.target;
        if (target == null) {
            // A second unbind, or any call after the target was cleared, ends here rather than
            // touching fields that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling every field drops the activity's references into the view tree. Any field
            // added to the constructor must also be nulled here, or it keeps the old views alive.
            target.titleBack = null;
            target.releaseCommit = null;
            target.releasePreview = null;
            target.releaseTitleLayout = null;
            target.dissKeyboard = null;
            target.addPicture = null;
            target.bottomLayout = null;
            target.releaseCover = null;
            target.translucentTv = null;
            target.coverLayout = null;
            target.releaseTitlename = null;
            target.line = null;
            target.releaseEdit = null;
            target.releaseScrollview = null;
            target.radioOnePic = null;
            target.radioThreePic = null;
            target.onePicLayout = null;
            target.threeCoverOne = null;
            target.coverOneHint = null;
            target.threeCoverTwo = null;
            target.coverTwoHint = null;
            target.threeCoverThree = null;
            target.coverThreeHint = null;
            target.threePicLayout = null;
            target.radioOriginal = null;
            target.radioReprint = null;
            target.sourceContent = null;
            target.sourceContentLayout = null;
            target.titleName = null;
            target.contentName = null;
            // Setting the listener to null removes the anonymous listener, and with it the
            // listener's captured reference to the activity. The cast selects the
            // setOnClickListener(View.OnClickListener) overload for the null argument.
            view2131231976.setOnClickListener((View.OnClickListener) null);
            // Clearing the stored view after its listener is removed leaves this binding holding
            // no views once unbind finishes.
            view2131231976 = null;
            view2131231779.setOnClickListener((View.OnClickListener) null);
            view2131231779 = null;
            view2131231784.setOnClickListener((View.OnClickListener) null);
            view2131231784 = null;
            view2131231006.setOnClickListener((View.OnClickListener) null);
            view2131231006 = null;
            view2131230754.setOnClickListener((View.OnClickListener) null);
            view2131230754 = null;
            view2131230815.setOnClickListener((View.OnClickListener) null);
            view2131230815 = null;
            view2131231780.setOnClickListener((View.OnClickListener) null);
            view2131231780 = null;
            // The base unbind runs last, after this class's fields and listeners are already
            // cleared, which mirrors the constructor's order.
            super.unbind();
        }
    }
}
