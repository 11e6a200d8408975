/*
 * Shows a three-level option picker over a list of JsonBean entries and its parallel label lists,
 * and reports the confirmed choice. The constructor builds and fills the picker, and show displays
 * it. On confirm, the three selected labels are joined into one name. The area code is read from
 * the JsonBean's nested getCate lists at the same three indexes, and both values go to the
 * registered AreaOkListenner.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.midelix.ydyl.Entity.JsonBean;

import java.util.ArrayList;

public class PickerViewManager {
    OptionsPickerView pvOptions;
    /**
     * Read when the user confirms, so setOnAreaOkListenner must be called before the picker is
     * used.
     */
    AreaOkListenner areaOkListenner;
    public PickerViewManager(Context context , final ArrayList<JsonBean> options1Items
            , final ArrayList<ArrayList<String>> options2Items
            , final ArrayList<ArrayList<ArrayList<String>>> options3Items){
        pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String am =  options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(option2) +
                        (options3Items.get(options1).get(option2)).get(options3) ;
                LogUtils.d("suyan",am);



                // options2Items and options3Items must line up index for index with getCate at the
                // second and third level, or the code belongs to a different entry than the shown
                // name.
                int areaCode=options1Items.get(options1).getCate().get(option2).getCate().get(options3).getArea_code();


                // The int code is passed as its decimal string, e.g. 42 becomes "42".
                areaOkListenner.clickokBtn(am,areaCode+"");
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

    public void setOnAreaOkListenner(AreaOkListenner areaOkListenner){
        this.areaOkListenner=areaOkListenner;
    }
    /**
     * 确定回调
     */
    public interface AreaOkListenner {
        void clickokBtn(String name, String areacode);
    }
}
