package com.midelix.ydyl.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.DefaultImgEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Presener.ReleaseActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ReleaseActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.Widget.RichTextEditor;
import com.midelix.ydyl.lookpic.ImageSelectorUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Write and publish an article: title, rich text with uploaded pictures, one or three cover
 * pictures, original or reprint with its source. Publishes through arc_store, or previews in
 * PreViewReleaseActivity (which may publish too). A publish returns "isrelease" = true.
 */
public class ReleaseActivity extends BaseActivity<ReleaseActivityPresenter> implements ReleaseActivityView {
    /**
     * Any non-preview result is treated as picked pictures. uploadTarget, not the request code,
     * decides where they go.
     */
    private static final int REQUEST_CONTENT_PIC = 1;
    private static final int REQUEST_COVER_PIC = 3;
    private static final int REQUEST_PREVIEW = 4;

    TextView titleBack;
    TextView releaseCommit;
    TextView releasePreview;
    RelativeLayout releaseTitleLayout;
    ImageView dissKeyboard;
    ImageView addPicture;
    LinearLayout bottomLayout;
    CustomImageView releaseCover;
    TextView translucentTv;
    LinearLayout coverLayout;
    EditText releaseTitlename;
    View line;
    RichTextEditor releaseEdit;
    ScrollView releaseScrollview;
    RadioButton radioOnePic;
    RadioButton radioThreePic;
    LinearLayout onePicLayout;
    CustomImageView threeCoverOne;
    TextView coverOneHint;
    CustomImageView threeCoverTwo;
    TextView coverTwoHint;
    CustomImageView threeCoverThree;
    TextView coverThreeHint;
    LinearLayout threePicLayout;
    RadioButton radioOriginal;
    RadioButton radioReprint;
    EditText sourceContent;
    LinearLayout sourceContentLayout;
    TextView titleName;
    TextView contentName;

    private String previewUrl = "";
    private List<String> defaultCovers = new ArrayList<>();
    /**
     * Covers: index 0 is the single cover (and the first of three), 1 and 2 the other two.
     */
    private String[] covers = {"", "", ""};
    /**
     * Where uploaded pictures go: -1 into the text, 0 to 2 the cover of that index.
     */
    private int uploadTarget = -1;
    /**
     * Paths waiting for upload, sent one at a time in picked order. Each success starts the next,
     * and a failure empties the list.
     */
    private List<String> pendingPaths = new ArrayList<>();
    private ClearContentDialog backDialog;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected ReleaseActivityPresenter loadPresenter() {
        return new ReleaseActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this, "#ffffff");
        setBaseTitleState(View.GONE);
        radioOnePic.setChecked(true);
        threePicLayout.setVisibility(View.GONE);
        radioOriginal.setChecked(true);
        sourceContentLayout.setVisibility(View.GONE);
        backDialog = new ClearContentDialog(mContext, 7);
        backDialog.setDialogCallBack(new ClearContentDialog.DialogCallBack() {
            @Override
            public void clickokBtn() {
                backDialog.dismiss();
                SwitchActivityManager.exitActivity(ReleaseActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getDefaultimg();
    }

    @Override
    protected void initListener() {
        threeCoverOne.setOnClickListener(this);
        threeCoverTwo.setOnClickListener(this);
        threeCoverThree.setOnClickListener(this);
        radioThreePic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                threePicLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                onePicLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        radioReprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sourceContentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.three_cover_one:
                pickCover(0);
                break;
            case R.id.three_cover_two:
                pickCover(1);
                break;
            case R.id.three_cover_three:
                pickCover(2);
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                doWithBack();
                break;
            case R.id.release_commit:
                if (checkInput()) {
                    // Cover, text and source are read at tap time, after checkInput has passed.
                    mPresenter.pushRelease(title(), cover(), releaseEdit.getHtmlContent(), source(), sourceInfo());
                }
                break;
            case R.id.release_preview:
                if (checkInput()) {
                    Intent intent = new Intent(this, PreViewReleaseActivity.class);
                    intent.putExtra("cover", cover());
                    intent.putExtra("title", title());
                    intent.putExtra("content", releaseEdit.getHtmlContent());
                    // previewUrl stays "" until successDefaultImg has arrived.
                    intent.putExtra("url", previewUrl);
                    intent.putExtra("source", source());
                    intent.putExtra("source_info", sourceInfo());
                    startActivityForResult(intent, REQUEST_PREVIEW);
                }
                break;
            case R.id.diss_keyboard:
                AppUtils.hideInputMethod(this);
                break;
            case R.id.add_picture:
                // -1 sends the pictures into the text. Up to 9 can be picked at once.
                uploadTarget = -1;
                ImageSelectorUtils.openPhoto(this, REQUEST_CONTENT_PIC, false, 9);
                break;
            case R.id.release_cover:
                pickCover(0);
                break;
        }
    }

    private void pickCover(int index) {
        uploadTarget = index;
        // A cover takes exactly one picture.
        ImageSelectorUtils.openPhoto(this, REQUEST_COVER_PIC, true, 1);
    }

    private String title() {
        return releaseTitlename.getText().toString().trim();
    }

    /**
     * The chosen cover(s) joined by commas; without a single cover, the first picture of the text
     * or else the server's default cover.
     */
    private String cover() {
        if (radioThreePic.isChecked()) {
            // Three covers are joined in order, e.g. "a,b,c". checkInput rejects any empty slot
            // before commit or preview.
            return covers[0] + "," + covers[1] + "," + covers[2];
        }
        if (!TextUtils.isEmpty(covers[0])) {
            return covers[0];
        }
        if (releaseEdit.getImgcount() > 0) {
            return releaseEdit.getImglist().get(0);
        }
        // Returns "" when the default covers have not loaded or the server sent none.
        return defaultCovers.isEmpty() ? "" : defaultCovers.get(0);
    }

    /**
     * "1" original, "2" reprint.
     */
    private String source() {
        return radioReprint.isChecked() ? "2" : "1";
    }

    private String sourceInfo() {
        return radioReprint.isChecked() ? sourceContent.getText().toString().trim() : "";
    }

    private boolean checkInput() {
        String message = null;
        if (TextUtils.isEmpty(title())) {
            message = "请输入标题";
        } else if (TextUtils.isEmpty(releaseEdit.getHtmlContent())) {
            message = "请输入正文";
        } else if (radioThreePic.isChecked() && (TextUtils.isEmpty(covers[0]) || TextUtils.isEmpty(covers[1]) || TextUtils.isEmpty(covers[2]))) {
            message = "请选择三张封面图";
        } else if (radioReprint.isChecked() && TextUtils.isEmpty(sourceInfo())) {
            message = "请输入转载来源";
        } else if (!AppUtils.isAccessNetwork(mContext)) {
            message = "请检查网络";
        }
        if (message != null) {
            toast(message);
        }
        return message == null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW) {
            // Only resultCode 222 from the preview counts as published. Any other result returns
            // to editing.
            if (resultCode == 222) {
                finishReleased();
            }
        } else if (resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("select_result") != null) {
            // Appended to the queue, so pictures picked earlier and not yet uploaded keep their
            // place ahead.
            pendingPaths.addAll(data.getStringArrayListExtra("select_result"));
            uploadNext();
        }
    }

    private void uploadNext() {
        if (!pendingPaths.isEmpty()) {
            // remove(0) keeps the picked order.
            File file = new File(pendingPaths.remove(0));
            mPresenter.upFile(RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
    }

    private void finishReleased() {
        // The result is set before exiting so the caller receives "isrelease".
        setResult(RESULT_OK, new Intent().putExtra("isrelease", true));
        SwitchActivityManager.exitActivity(this);
    }

    @Override
    protected void doWithBack() {
        // With no title and no text the screen closes at once. Otherwise the user confirms, and
        // the isShowing check stops a second dialog stacking.
        if (TextUtils.isEmpty(title()) && TextUtils.isEmpty(releaseEdit.getHtmlContent())) {
            SwitchActivityManager.exitActivity(this);
        } else if (!backDialog.isShowing()) {
            backDialog.show();
        }
    }

    @Override
    public void successIMG(UpFileEntity entity) {
        String url = entity.getContent();
        if (uploadTarget == -1) {
            releaseEdit.insertImage(url);
        } else {
            // Slot 0 is shared, so a single cover also fills the first of three, and the reverse.
            covers[uploadTarget] = url;
            boolean three = radioThreePic.isChecked();
            // Slot 0 goes to the first of three or to the single cover, depending on the mode at
            // upload time.
            AppUtils.loadBitmap(url, uploadTarget == 1 ? threeCoverTwo : uploadTarget == 2 ? threeCoverThree : three ? threeCoverOne : releaseCover);
            // The single cover shows its overlay text once set. In three-cover mode the slot's
            // hint is hidden instead.
            if (uploadTarget == 0 && !three) {
                translucentTv.setVisibility(View.VISIBLE);
            } else {
                (uploadTarget == 1 ? coverTwoHint : uploadTarget == 2 ? coverThreeHint : coverOneHint).setVisibility(View.GONE);
            }
        }
        // The next upload starts only after this one succeeded.
        uploadNext();
    }

    @Override
    public void failIMG(String msg) {
        // Pictures still queued are dropped and not uploaded.
        pendingPaths.clear();
        toast(msg);
    }

    @Override
    public void successDefaultImg(DefaultImgEntity entity) {
        if (entity != null && entity.getContent() != null) {
            previewUrl = entity.getContent().getPreview_url();
            if (entity.getContent().getDefault_cover_pic() != null) {
                // The previous list is kept when the server sends none.
                defaultCovers = entity.getContent().getDefault_cover_pic();
            }
        }
    }

    @Override
    public void failImg(String msg) {
        toast(msg);
    }

    @Override
    public void successCommit(ReleaseEntity entity) {
        toast("发布成功");
        finishReleased();
    }

    @Override
    public void failCommit(String msg) {
        toast(msg);
    }
}
