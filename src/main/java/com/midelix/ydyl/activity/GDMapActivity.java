package com.midelix.ydyl.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.SwitchActivityManager;

/**
 * Location screen without a map: type_flag 0 lets the user enter a place and returns "lat", "lng"
 * and "map_title"; type_flag 1 shows the given "address" at "lat"/"lnt".
 */
public class GDMapActivity extends BaseActivity {
    TextView tv_location;
    View ll_pick;
    EditText et_map_title, et_lat, et_lng;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gdmap;
    }

    @Override
    protected void initView() {
        tv_location = (TextView) findViewById(R.id.tv_location);
        ll_pick = findViewById(R.id.ll_pick);
        et_map_title = (EditText) findViewById(R.id.et_map_title);
        et_lat = (EditText) findViewById(R.id.et_lat);
        et_lng = (EditText) findViewById(R.id.et_lng);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.getIntExtra("type_flag", 0) == 1) {
            setBaseTitle("位置信息");
            ll_pick.setVisibility(View.GONE);
            tv_location.setText(intent.getStringExtra("address") + "\n纬度：" + intent.getDoubleExtra("lat", 0)
                    + "\n经度：" + intent.getDoubleExtra("lnt", 0));
        } else {
            setBaseTitle("发送位置");
            tv_location.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.bt_ok).setOnClickListener(this);
    }

    @Override
    protected void otherViewClick(View view) {
        if (view.getId() == R.id.bt_ok) {
            String title = et_map_title.getText().toString().trim();
            double lat, lng;
            try {
                lat = Double.parseDouble(et_lat.getText().toString().trim());
                lng = Double.parseDouble(et_lng.getText().toString().trim());
            } catch (NumberFormatException e) {
                toast("请输入正确的经纬度");
                return;
            }
            if (TextUtils.isEmpty(title) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                toast("请输入正确的地点");
                return;
            }
            Intent data = new Intent();
            data.putExtra("lat", lat);
            data.putExtra("lng", lng);
            data.putExtra("map_title", title);
            setResult(RESULT_OK, data);
            SwitchActivityManager.exitActivity(this);
        }
    }
}
