/*
 * Collects either a report (intent type 1 to 4) or general feedback (type 5). The user picks a
 * label from a grid, writes text and attaches up to nine images, which are compressed to JPEG and
 * uploaded through MyOSSUtils. The presenter loads labels and answers through successlist or
 * successreport_label, and it answers submissions through successSubmit_feedback or
 * successSubmit_report, which close the screen two seconds later via handler. Shared state ties
 * the flow together: type picks the branch everywhere, feed_type holds the chosen label id, and
 * mphoto_List holds the names returned for uploaded images. initListener uses the popup views
 * built in initpop, so initpop must run before it.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.FeedBackListEntity;
import com.midelix.ydyl.Entity.FeedBackSubmitEntity;
import com.midelix.ydyl.Presener.FeedbackActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.FeedbackActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.MyGridView;
import com.midelix.ydyl.Widget.PhoneContentDialog;
import com.midelix.ydyl.adapter.FeedBackAddphotoAdapter;
import com.midelix.ydyl.adapter.FeedBackLableAdapter;
import com.midelix.ydyl.lookpic.ImageSelectorUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.MyOSSUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * feedback activity
 */
public class FeedbackActivity extends BaseActivity<FeedbackActivityPresenter> implements FeedbackActivityView,
        MyOSSUtils.OssUpCallback {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.feedback_title_name)
    TextView feedbackTitleName;
    @BindView(R.id.feedback_name)
    TextView feedbackName;
    /**
     * Label grid; initData sets its column count per mode (2 for reports, 3 for feedback), and a
     * tap position indexes mlist directly.
     */
    @BindView(R.id.feedback_type)
    MyGridView feedbackType;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    /**
     * Attached-image grid; the click listener treats the position equal to mphoto_List.size() as
     * the add slot and every lower position as an existing image.
     */
    @BindView(R.id.select_photo)
    MyGridView selectPhoto;
    @BindView(R.id.feedback_commit)
    TextView feedbackCommit;
    @BindView(R.id.go_phone)
    LinearLayout goPhone;
    /**
     * Mode from the intent extra "type": 1 to 4 send a report against id, 5 sends feedback; any
     * other value (including the default 0) matches no setup case in initData.
     */
    private int type = 0;
    /**
     * Labels shown in the type grid, replaced wholesale by successlist or successreport_label.
     */
    private List<FeedBackListEntity.ContentBean> mlist = new ArrayList<>();
    private FeedBackLableAdapter feedBackLableAdapter;//类型说明
    private FeedBackAddphotoAdapter feedBackAddphotoAdapter;//添加图片
    private IosPopupWindow iosPopupWindow;//选择图片
    private View popContentView;
    private TextView tv_camer_pay_voucher, tv_photo_pay_voucher, tv_cancel_pay_voucher;
    private TextView tv_video_pay_voucher;
    /**
     * Label id sent with the submission; 0 means nothing chosen, which the report path uses to
     * decide whether text is required.
     */
    private int feed_type = 0;//类型
    /**
     * Upload results from successImg, in callback order; joined with commas into submit_imgs on
     * submit.
     */
    private List<String> mphoto_List = new ArrayList<>();//添加的图片集合
    private String submit_imgs = "";//提交图片的字符串
    /**
     * File returned by OpenPhotoAlbum.selectPicFromCamera and read back when onActivityResult gets
     * request code 1001.
     */
    private File cameraFile;
    /**
     * Target of the report, read from the "id" extra for types 1 to 4; stays empty for feedback.
     */
    private String id = "";
    private PhoneContentDialog phoneContentDialog;
    private ClearContentDialog back_content_dialog;//返回确认

    /**
     * Playback position for type 4, -1 when the extra is absent; submit sends 0 in that case.
     */
    private long now_time;

    @Override
    protected FeedbackActivityPresenter loadPresenter() {
        return new FeedbackActivityPresenter();
    }

    @Override
    protected void initData() {
        // Built here before any result can arrive; each pick in onActivityResult clears and
        // refills it.
        stringArrayListExtra=new ArrayList<>();
        // Created before the intent check because initListener registers its callback
        // unconditionally.
        phoneContentDialog = new PhoneContentDialog(mContext, 1);
        if (getIntent() != null) {
            //初始化类型适配器
            feedBackLableAdapter = new FeedBackLableAdapter(this, mlist);
            //初始化添加图片适配器
            feedBackAddphotoAdapter = new FeedBackAddphotoAdapter(mphoto_List, FeedbackActivity.this);
            feedbackType.setAdapter(feedBackLableAdapter);
            selectPhoto.setAdapter(feedBackAddphotoAdapter);

            type = getIntent().getIntExtra("type", 0);
            switch (type) {
                // Cases 1 to 3 run the same report setup; only case 4 also reads a timestamp.
                case 1:
                    id = getIntent().getStringExtra("id");
                    feedbackTitleName.setText("举报");
                    mPresenter.get_Report_Label(type);
                    feedbackType.setNumColumns(2);
                    goPhone.setVisibility(View.GONE);
                    feedbackName.setText("我要举报的类型");
                    contentEdit.setHint("请详细填写，以确保举报能被受理");
                    break;
                case 2:
                    id = getIntent().getStringExtra("id");
                    feedbackTitleName.setText("举报");
                    feedbackType.setNumColumns(2);
                    mPresenter.get_Report_Label(type);
                    goPhone.setVisibility(View.GONE);
                    feedbackName.setText("我要举报的类型");
                    contentEdit.setHint("请详细填写，以确保举报能被受理");
                    break;
                case 3:
                    id = getIntent().getStringExtra("id");
                    feedbackTitleName.setText("举报");
                    feedbackType.setNumColumns(2);
                    mPresenter.get_Report_Label(type);
                    goPhone.setVisibility(View.GONE);
                    feedbackName.setText("我要举报的类型");
                    contentEdit.setHint("请详细填写，以确保举报能被受理");
                    break;
                case 4:
                    //回放
                    id = getIntent().getStringExtra("id");
                    // -1 marks a missing timestamp; onViewClicked checks for it before calling
                    // feedback_playback.
                    now_time = getIntent().getLongExtra("now_time", -1);
                    feedbackTitleName.setText("举报");
                    feedbackType.setNumColumns(2);
                    mPresenter.get_Report_Label(type);
                    goPhone.setVisibility(View.GONE);
                    feedbackName.setText("我要举报的类型");
                    contentEdit.setHint("请详细填写，以确保举报能被受理");
                    break;
                case 5:
                    //反馈
                    feedbackTitleName.setText("意见反馈");
                    feedbackType.setNumColumns(3);
                    //加载问题反馈列表
                    mPresenter.getFeedBackList();
                    goPhone.setVisibility(View.VISIBLE);
                    feedbackName.setText("我要反馈的类型");
                    contentEdit.setHint("请说明反馈的问题，最少5个字");
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        //说明类型
        feedbackType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // feed_type takes the tapped label's id; changePosition moves the highlight to the
                // same index.
                feed_type = mlist.get(i).getLabel_id();
                feedBackLableAdapter.changePosition(i);
            }
        });
        //添加照片
        selectPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转
                if (i == mphoto_List.size()) {//添加图片
                    // Shows the popup only if it is not already up, hiding the keyboard first.
                    if (iosPopupWindow != null && !iosPopupWindow.isShowing()) {
                        AppUtils.hideInputMethod(FeedbackActivity.this);
                        iosPopupWindow.showPop(popContentView, feedbackCommit);
                    }
                    return;
                } else {//查看大图
                    Intent intent = new Intent(FeedbackActivity.this, FeedBackBigImgActivity.class);
                    // The viewer gets every attached image plus the tapped index; its result,
                    // under request code 2, lists indices to delete.
                    intent.putStringArrayListExtra("imgs", (ArrayList<String>) mphoto_List);
                    intent.putExtra("count", i);
                    startActivityForResult(intent, 2);
                }
            }
        });

        /**
         * 设置点击事件
         */
        tv_photo_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePop();

                //跳转到图库，最多九张
                if (mphoto_List.size() < 9) {
                    // Request code 3 sends the result to the gallery branch; the limit is the
                    // remaining slots, e.g. with 4 attached the picker allows 5.
                    ImageSelectorUtils.openPhoto(FeedbackActivity.this, 3, false, 9 - mphoto_List.size());
                } else {
                    toast("文章中最多上传九张图片");
                }

            }
        });
        //相机
        tv_camer_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePop();
                // Opens the camera only when both permissions are already held; otherwise
                // onRequestPermissionsResult opens it after a grant under code 1006 or 1007.
                if (requestCamera(FeedbackActivity.this)) {
                    //相机
                    if (AppUtils.requestStorage(FeedbackActivity.this,1007)){
                        openCamera();
                    }
                }
            }
        });
        tv_cancel_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePop();
            }
        });
        phoneContentDialog.setDialogCallBack(new PhoneContentDialog.PhoneDialogCallBack() {
            @Override
            public void clickokBtn() {

                // When permission is not yet held nothing happens here; a grant under request code
                // 2001 places the call in onRequestPermissionsResult.
                if (AppUtils.requestPhone(FeedbackActivity.this)) {
                    PhoneUtils.goCall(mContext);
                    phoneContentDialog.dismiss();
                }


            }
        });
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(FeedbackActivity.this, "#FFFFFF");
        // Must precede initListener, which attaches listeners to the popup text views created
        // here.
        initpop();

        // Discard confirmation shown by the back arrow and back key when the form holds input;
        // confirming closes the screen.
        back_content_dialog = new ClearContentDialog(mContext, 4);
        back_content_dialog.setDialogCallBack(new ClearContentDialog.DialogCallBack() {
            @Override
            public void clickokBtn() {
                if (back_content_dialog != null && back_content_dialog.isShowing()) {
                    back_content_dialog.dismiss();
                    SwitchActivityManager.exitActivity(FeedbackActivity.this);
                }
            }
        });
    }

    /**
     * 初始化popwindow
     */
    private void initpop() {
        iosPopupWindow = new IosPopupWindow(mContext, this);
        // Inflated once and passed to showPop each time the add slot is tapped.
        popContentView = LayoutInflater.from(this).inflate(R.layout.pop_ios_camer_photo, null);
        tv_camer_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_cancel_pay_voucher);
        tv_video_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_video_pay_voucher);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @OnClick({R.id.feedback_commit, R.id.go_phone, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_commit:
                //提交
                //拼接图片
                submit_imgs = "";
                if (!mphoto_List.isEmpty()) {
                    // Joins without a trailing comma, e.g. [a, b, c] becomes "a,b,c"; an empty
                    // list leaves an empty string.
                    for (int i = 0; i < mphoto_List.size(); i++) {
                        if (i == mphoto_List.size() - 1) {
                            submit_imgs += mphoto_List.get(i);
                        } else {
                            submit_imgs += mphoto_List.get(i) + ",";
                        }
                    }
                } else {
                    submit_imgs = "";
                }

                // Feedback needs at least five characters after trimming; the label is always sent
                // since successlist preselects one.
                if (type == 5) {
                    //反馈
                    if (contentEdit.getText().toString().trim().length() < 5) {
                        toast("内容不得小于五个字");
                    } else {
                        //提交
                        mPresenter.submit_feedback("" + feed_type, contentEdit.getText().toString().trim(), submit_imgs);
                    }
                } else {
                    //举报
                    //判断是否选择说明时，要填写内容
                    if (feed_type == 0 && contentEdit.getText().toString().trim().length() < 1) {
                        toast("必须选择一项或者填写内容");
                    } else {
                        //其它不必须
                        if (feed_type == 0) {
                            //提交
                            mPresenter.submit_report("" + type, id, "" + contentEdit.getText().toString().trim(), submit_imgs, (mlist.isEmpty() ? feed_type : mlist.get(mlist.size() - 1).getLabel_id()) + "");

                        } else {
                            //提交
                            if (type == 4) {
                                //回放
                                if (now_time != -1) {
                                    mPresenter.feedback_playback("" + type, id, contentEdit.getText().toString().trim(), submit_imgs, "" + feed_type, "" + now_time);
                                } else {
                                    mPresenter.feedback_playback("" + type, id, contentEdit.getText().toString().trim(), submit_imgs, "" + feed_type, "" + 0);
                                }
                            } else {
                                //提交
                                mPresenter.submit_report("" + type, id, "" + contentEdit.getText().toString().trim(), submit_imgs, feed_type + "");
                            }

                        }
                    }
                }


                break;
            case R.id.go_phone:
                // Each tap toggles the call dialog between shown and dismissed.
                if (phoneContentDialog != null) {
                    if (!phoneContentDialog.isShowing()) {
                        phoneContentDialog.show();
                    } else {
                        phoneContentDialog.dismiss();
                    }
                }
                break;
            case R.id.title_back:
                // For feedback, feed_type is left out of the emptiness test because successlist
                // sets it without any user action.
                if (type == 5) {
                    //反馈情况下
                    //判断input和img时候为空
                    if (contentEdit.getText().toString().trim().equals("") && mphoto_List.isEmpty()) {
                        //空退出
                        SwitchActivityManager.exitActivity(FeedbackActivity.this);
                    } else {
                        //不为空弹框
                        if (back_content_dialog != null && !back_content_dialog.isShowing()) {
                            back_content_dialog.show();
                        }
                    }
                } else {
                    // For reports, a chosen label alone also counts as input worth confirming
                    // before leaving.
                    if (feed_type == 0 && contentEdit.getText().toString().trim().equals("") && mphoto_List.isEmpty()) {
                        //空退出
                        SwitchActivityManager.exitActivity(FeedbackActivity.this);
                    } else {
                        //不为空弹框
                        if (back_content_dialog != null && !back_content_dialog.isShowing()) {
                            back_content_dialog.show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 返回获取图片
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is handled as the camera return; 2 comes from the big-image viewer and 3 from the
        // gallery picker.
        if (requestCode != 1001) {
            switch (requestCode) {
                case 2:
                    if (data != null) {
                        // Each entry is an index into mphoto_List to remove; an empty list leaves
                        // the grid as it is.
                        ArrayList<Integer> mlistpos = data.getIntegerArrayListExtra("delete_imgs");
                        if (mlistpos.size() != 0) {
                            for (int i = 0; i < mlistpos.size(); i++) {
                                mphoto_List.remove(mlistpos.get(i).intValue());
                            }
                            // Adapter refresh is posted to the UI thread after the list changes.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    feedBackAddphotoAdapter.setMurllist(mphoto_List);
                                    feedBackAddphotoAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }
                    break;
                case 3:
                    if (data != null) {
                        showLoading();
                        // The work runs 300 ms later on this thread's looper; the loading overlay
                        // stays until successes reach the expected count.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stringArrayListExtra.clear();
                                if (data.getStringArrayListExtra("select_result") != null) {
                                    stringArrayListExtra.addAll(data.getStringArrayListExtra("select_result"));
                                    // size_sucess becomes the number of uploads expected, and
                                    // mlistsucess, which counts successes, starts empty.
                                    size_sucess = stringArrayListExtra.size();
                                    mlistsucess.clear();
                                }
                                for (String what : stringArrayListExtra) {
                                    Log.e("FeedbackActivity","----what:"+what);
                                    if (what != null) {
                                        // An image that fails to decode lowers the expected count,
                                        // e.g. 3 picked with 1 failing gives 2, so loading hides
                                        // after two successes.
                                        Bitmap bm = AppUtils.getimage(what);
                                        if (bm != null) {
                                            Bitmap bitmap = OpenPhotoAlbum.setRotateImage(what, bm);
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            // JPEG at quality 60; the bytes, not the file, are
                                            // uploaded.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                                            byte[] bytes = baos.toByteArray();
                                            Log.i("bytesize", bytes.length + "====");
                                            // Object name is the current time in milliseconds,
                                            // then the MD5 of the token, then ".jpg"; the result
                                            // arrives in successImg.
                                            MyOSSUtils.getInstance().upImage(FeedbackActivity.this, FeedbackActivity.this, System.currentTimeMillis() +AppUtils.MD5(ConfigUtils.getToken())+ ".jpg", bytes);
                                        } else {
                                            size_sucess--;
                                            if (mlistsucess.size() == size_sucess) {
                                                hideLoading();
                                            }
                                        }
                                    } else {
                                        toast("图片选择有误，请重新选择");
                                    }


                                }
                            }
                        }, 300);
                    } else {
                        toast("已取消");
                    }
                    break;

            }
        } else {
            //相机
            if (cameraFile != null && cameraFile.canRead()) {
                if (cameraFile.getPath() != null) {
                    //判断是否是null再操作
                    showLoading();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stringArrayListExtra.clear();
                            String camer_photo = cameraFile.getPath();
                            if (camer_photo != null) {
                                stringArrayListExtra.add(camer_photo);
                                // The camera path always expects exactly one upload.
                                size_sucess = stringArrayListExtra.size();
                                mlistsucess.clear();
                                //保存到服务器
                                Bitmap bm = AppUtils.getimage(camer_photo);
                                Bitmap bitmap = OpenPhotoAlbum.setRotateImage(camer_photo, bm);
                                // A null bitmap ends the attempt, clears the overlay and reports
                                // cancellation.
                                if (bitmap == null) {
                                    hideLoading();
                                    toast("已取消");
                                    return;
                                }
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                                byte[] bytes = baos.toByteArray();
                                Log.i("bytesize", bytes.length + "====");
                                MyOSSUtils.getInstance().upImage(FeedbackActivity.this, FeedbackActivity.this, System.currentTimeMillis() +AppUtils.MD5(ConfigUtils.getToken())+ ".jpg", bytes);

                            } else {
                                toast("图片选择有误，请重新选择");
                            }
                        }
                    }, 300);

                } else {
                    toast("已取消");
                }
            }
        }

    }

    /**
     * Expected upload count for the current pick; -1 until a pick sets it.
     */
    int size_sucess = -1;
    /**
     * Names returned by successful uploads of the current pick, compared with size_sucess to
     * decide when to hide loading.
     */
    ArrayList<String> mlistsucess = new ArrayList<>();
    /**
     * File paths of the current pick, from the gallery result or the camera file.
     */
    ArrayList<String> stringArrayListExtra;

    @Override
    public void successlist(FeedBackListEntity data) {
        // Preselects the first label for feedback and highlights position 0; the list is cleared
        // first so a reload does not duplicate labels.
        mlist.clear();
        //类型
        if (type == 5) {
            feed_type = data.getContent().get(0).getLabel_id();
        }
        mlist.addAll(data.getContent());
        feedBackLableAdapter.setMList(mlist);
        //刷新
        feedBackLableAdapter.changePosition(0);

    }

    @Override
    public void faillist(String data) {
        toast(data);
    }

    @Override
    public void successreport_label(FeedBackListEntity entity) {
        // Logs each label name before the list is replaced.
        for (int i = 0; i < entity.getContent().size(); i++) {
            Log.e("FeedbackActivity","--------name:"+entity.getContent().get(i).getLabel_name());
        }
        mlist.clear();
        mlist.addAll(entity.getContent());
        // For report types feed_type stays 0 here, so a label counts as chosen only after a tap.
        if (type == 5) {
            feed_type = mlist.get(mlist.size() - 1).getLabel_id();
        }
        feedBackLableAdapter.setMList(mlist);
    }

    @Override
    public void successSubmit_feedback(FeedBackSubmitEntity entity) {
        toast("提交成功");
        // Message 1 reaches handler 2000 ms later, leaving the toast on screen before the activity
        // exits.
        Message message = new Message();
        message.what = 1;
        handler.sendMessageDelayed(message, 2000);
    }

    @Override
    public void successSubmit_report(FeedBackSubmitEntity entity) {
        // Same delayed exit as a successful feedback submission.
        toast("提交成功");
        Message message = new Message();
        message.what = 1;
        handler.sendMessageDelayed(message, 2000);
    }

    /**
     * Constructed with the activity on the main thread, so it uses the main looper; only message 1
     * is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                SwitchActivityManager.exitActivity(FeedbackActivity.this);
            }
        }
    };

    @Override
    public void successImg(String s) {
        // A non-empty name counts toward the expected total and is attached; a null or empty one
        // just hides loading.
        if (s != null && !TextUtils.isEmpty(s)) {
            mlistsucess.add(s);
            if (mlistsucess.size() == size_sucess) {
                hideLoading();
            }
            mphoto_List.add(s);
            //刷新adapter
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    feedBackAddphotoAdapter.setMurllist(mphoto_List);
                    feedBackAddphotoAdapter.notifyDataSetChanged();
                }
            });
        } else {
            hideLoading();
        }

    }

    /**
     * Left empty; this screen uploads images only.
     */
    @Override
    public void successVideo(String s) {

    }

    /**
     * Left empty; no upload progress is shown on this screen.
     */
    @Override
    public void inProgress(long l, long l1) {

    }


    /**
     * 点击手机按键触发
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, not repeats; unlike the back arrow, it ignores
        // feed_type when deciding whether the form is empty, and returning true keeps the default
        // finish from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (contentEdit.getText().toString().trim().equals("") && mphoto_List.isEmpty()) {
                //空退出
                SwitchActivityManager.exitActivity(this);
            } else {
                //不为空弹框
                if (back_content_dialog != null && !back_content_dialog.isShowing()) {
                    back_content_dialog.show();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1006 comes from requestCamera and 1007 is passed to AppUtils.requestStorage; either
        // grant opens the camera.
        switch (requestCode) {
            case 1006:
            case 1007:
                //相机权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;

            case 2001:
                //手机
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneUtils.goCall(mContext);
                    phoneContentDialog.dismiss();
                }
                break;
        }
    }


    public void hidePop() {
        // Safe to call when the popup is already closed.
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }

    //接相机
    public void openCamera() {
        // Passes the current file and keeps whatever file the helper returns for the 1001 result.
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(this, cameraFile);
    }

    /**
     * 检查相机权限，没有则申请
     */
    public boolean requestCamera(Activity context) {
        // checkSelfPermission returns 0 when granted; when camera is missing, storage and camera
        // are requested together under code 1006.
        if (AppUtils.afterM()) {
            if (context.checkSelfPermission(Manifest.permission.CAMERA) != 0) {
                context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1006);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }


}
