/*
 * Shows a version-update prompt with a version label, scrollable release notes, an update button
 * and a close icon. Views are looked up in onCreate, so show(...) calls the base show() first,
 * which creates the dialog on first use, before filling text and listeners. Forced updates make
 * the dialog non-cancelable, and the back key is consumed in every case.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.R;

/**
 * 检查版本更新的弹出窗口
 */
public class VersionUpdateDialog extends Dialog {
    private TextView version_text;//版本号
    private TextView tv_update;//升级按钮
    private ImageView ver_close;//关闭
    private Context mContext;
    private TextView tv_content;
    /**
     * 是否强制更新
     */
    private Boolean isForce =false;

    public VersionUpdateDialog(Context context) {
        super(context, R.style.rotation_load_dialog);
        mContext=context;
    }

    protected VersionUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.rotation_load_dialog);
        mContext=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update_dialog);
        initView();
    }

    public void initView(){
        version_text=findViewById(R.id.version);
        tv_update=findViewById(R.id.tv_update);
        ver_close=findViewById(R.id.close_version);
        tv_content=findViewById(R.id.tv_content);
        // ScrollingMovementMethod lets long release notes scroll inside the TextView.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());

    }
    public void show(String version,String content, Boolean isForce, View.OnClickListener updateListener, View.OnClickListener closeListener){
        // Must run first: the view fields stay null until onCreate has run.
        show();
        this.isForce=isForce;
        // isForce true blocks cancelling by back or by a touch outside.
        setCancelable(!isForce);
        ver_close.setOnClickListener(closeListener);
        tv_update.setOnClickListener(updateListener);
        // Prefixes "v", so "1.2" shows as v1.2.
        version_text.setText("v"+version);
        tv_content.setText(content);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled here and does not reach Dialog's default back handling,
        // whatever isForce is.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
