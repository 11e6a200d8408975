/*
 * Shows a three-level region picker over JsonBean entries and parallel label lists. On confirm, it
 * hands the caller the three chosen labels separately, together with the codes of all three
 * levels. The constructor builds and fills the picker, show displays it, and the
 * ProAreaOkListenner set through setOnAreaOkListenner receives the result.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.midelix.ydyl.Entity.JsonBean;

import java.util.ArrayList;

public class ProPickerViewManager {
    OptionsPickerView pvOptions;
    /**
     * Called directly on confirm, so it must be set before the user can press the submit button.
     */
    ProAreaOkListenner proAreaOkListenner;
    public ProPickerViewManager(Context context , final ArrayList<JsonBean> options1Items
            , final ArrayList<ArrayList<String>> options2Items
            , final ArrayList<ArrayList<ArrayList<String>>> options3Items){
        //返回的分别是三个级别的选中位置
        pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {



                // The joined label only goes to the log; the listener gets the three parts
                // separately.
                String am =  options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(option2) +
                        (options3Items.get(options1).get(option2)).get(options3) ;
                LogUtils.d("suyan",am);



                // Codes are read from the JsonBean tree: the level-one entry, its getCate item at
                // option2, and that item's getCate item at options3. These must match the label
                // lists index for index.
                int provinceCode=options1Items.get(options1).getArea_code();
                int cityCode=options1Items.get(options1).getCate().get(option2).getArea_code();
                int areaCode=options1Items.get(options1).getCate().get(option2).getCate().get(options3).getArea_code();

                // Each int code is passed as its decimal string, e.g. 42 becomes "42".
                proAreaOkListenner.clickokBtn(options1Items.get(options1).getPickerViewText(),
                        options2Items.get(options1).get(option2),
                        (options3Items.get(options1).get(option2)).get(options3)
                        ,provinceCode+"",cityCode+"",areaCode+"");
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(Color.parseColor("#de3031"))
                .setCancelColor(Color.parseColor("#de3031"))
                .setContentTextSize(20)
                .build();
              /*添加三级数据源*/
        pvOptions.setPicker(options1Items, options2Items, options3Items);

    }

    public void show(){
        if (pvOptions!=null){
            pvOptions.show();
        }
    }

    public void setOnAreaOkListenner(ProAreaOkListenner proAreaOkListenner){
        this.proAreaOkListenner=proAreaOkListenner;
    }
    /**
     * 确定回调
     */
    public interface ProAreaOkListenner {
        void clickokBtn(String name, String city, String area, String provinceCode, String cityCode, String areaCode);
    }
}
