/*
 * Second level of the industry picker. It shows the child industries handed over by the intent,
 * sorted by the first letter of their pinyin, with a side letter bar to jump through the list and
 * a text box to filter it. initData copies the intent list and only then builds the screen in
 * initViews, so the adapter and sort helpers exist only when a list was passed. Tapping a row
 * records the choice, and the title's "完成" button calls sendMessage. sendMessage routes the choice
 * by type_id: "2" and "3" update the stored BusinessEntiy and open the matching form, while "1"
 * and "4" write static Constans fields and close both picker screens.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.AllIndustryEntity;
import com.midelix.ydyl.Entity.BusinessEntiy;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.sortlistView.CharacterParser;
import com.midelix.ydyl.sortlistView.ClearEditText;
import com.midelix.ydyl.sortlistView.PinyinComparator;
import com.midelix.ydyl.sortlistView.SideBar;
import com.midelix.ydyl.sortlistView.SortAdapter;
import com.midelix.ydyl.sortlistView.SortModel;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 行业二级列表
 */
public class CertificationIndustry2Activity extends BaseActivity {
    /**
     * Children of the tapped parent industry, filled once from the intent in initData.
     */
    ArrayList<AllIndustryEntity.ContentBean.ChildrenBean> industry_all=new ArrayList<>();
    /**
     * Which caller flow this picker serves; sendMessage branches on it.
     */
    String type_id="";
    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used, because all data comes from the intent.
        return null;
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        type_id=intent.getStringExtra("type_id");
        LogUtils.d("suyan","=cer2"+type_id);
        ArrayList<AllIndustryEntity.ContentBean.ChildrenBean> list= (ArrayList<AllIndustryEntity.ContentBean.ChildrenBean>) getIntent().getSerializableExtra("industry_all");
        // If the intent carries no list, initViews is skipped and the list, side bar and filter
        // stay unset.
        if (list!=null){
            industry_all.addAll(list);
            initViews();
        }

    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void initView() {
        Intent intent=getIntent();
        String parent_name="";
        // Keeps an empty title when the parent name is missing.
        if (!TextUtils.isEmpty(intent.getStringExtra("parent_name"))){
            parent_name=intent.getStringExtra("parent_name");
        }
        WhitePublicTitleView.fullScreen(this);
        title_name_auto.setTitleNam(parent_name);
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(CertificationIndustry2Activity.this);
            }
        });
        // This right-hand title action is the path that applies a choice; tapping a row alone only
        // highlights it.
        title_name_auto.setRight("完成",0);
        title_name_auto.setRightColor(Color.parseColor("#de3031"));
        title_name_auto.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_industry2;
    }
    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    @BindView(R.id.lv_sortListView)
    ListView lv_sortListView;
    private SortAdapter adapter;
    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;

    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;

    @BindView(R.id.filter_edit)
    ClearEditText filter_edit;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        // Looks the side bar and popup label up again by the same ids the binding already used.
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        // The side bar shows the touched letter in this label.
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no item starts with that letter, so the list stays where it is.
                if(position != -1){
                    lv_sortListView.setSelection(position);
                }

            }
        });

        lv_sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index and the tapped item are saved here; sendMessage uses the item when
                // "完成" is tapped.
                mPosition=position;
                mSelected=(SortModel)adapter.getItem(position);
                adapter.setColorClick(position);
            }
        });
        // SourceDateList is built and sorted once, and filterData always starts from it, so
        // filtering never drops items for good.
        SourceDateList=filledData(industry_all);
        Collections.sort(SourceDateList,pinyinComparator);
        // The adapter starts on the full list; filterData later swaps in subsets.
        adapter = new SortAdapter(this, SourceDateList);
        lv_sortListView.setAdapter(adapter);
        //根据输入框输入值的改变来过滤搜索
        filter_edit.addTextChangedListener(new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                //根据输入框中的值来过滤数据并更新ListView
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }
    /**
     * Index of the last tapped row; it is 0 until a row is tapped.
     */
    int mPosition;
    /**
     * The item tapped by the user, kept so that later filtering does not change the choice.
     */
    SortModel mSelected;

    /**
     * Prefers the remembered item. Otherwise it falls back to mPosition, which is 0 when nothing
     * was tapped, so the first row shown is used.
     */
    private SortModel getSelectedModel(){
        return mSelected!=null ? mSelected : (SortModel)adapter.getItem(mPosition);
    }

    public void sendMessage(){
        // Nothing is sent when no row was tapped and the list is empty, since there is no item 0
        // to fall back on.
        if (mSelected==null && adapter.getCount()==0) return;
        // "3" and "2" update the stored business or finance record, keeping its other fields, and
        // open that form; this screen is not finished on these paths.
        if (type_id.equals("3")){
            BusinessEntiy businessEntiy;
            if (SpUtils.getBusinessCertification()==null){
                businessEntiy=new BusinessEntiy();
            }else{
                businessEntiy=SpUtils.getBusinessCertification();
            }
            if (businessEntiy!=null){
                // The tapped item is used if there is one; otherwise mPosition indexes the
                // adapter's current list, which may be a filtered one, not SourceDateList.
                businessEntiy.industry_id=getSelectedModel().getIndustry_id();
                businessEntiy.industry_name=getSelectedModel().getName();
                SpUtils.setBusinessCertification(businessEntiy);
                SwitchActivityManager.startBusinessCertificationActivity(mContext);
            }
        }else if (type_id.equals("2")){
            BusinessEntiy businessEntiy;
            if (SpUtils.getFinCertification()==null){
                businessEntiy=new BusinessEntiy();
            }else{
                businessEntiy=SpUtils.getFinCertification();
            }
            if (businessEntiy!=null){
                businessEntiy.industry_id=getSelectedModel().getIndustry_id();
                businessEntiy.industry_name=getSelectedModel().getName();
                SpUtils.setFinCertification(businessEntiy);
                SwitchActivityManager.startFinanceCertificationActivityActivity(mContext);
            }
        }else if (type_id.equals("1")){
            SortModel sortModel = getSelectedModel();
            Constans.industry_id=sortModel.getIndustry_id();
            Constans.industry_name=sortModel.getName();
            MyApplication.getmApplication().finishActivity(CertificationIndustryActivity.class);
            SwitchActivityManager.exitActivity(this);
        }else if (type_id.equals("4")){
            SortModel sortModel = getSelectedModel();
            Constans.bus_industry_id=sortModel.getIndustry_id();
            Constans.bus_industry_name=sortModel.getName();
            MyApplication.getmApplication().finishActivity(CertificationIndustryActivity.class);
            SwitchActivityManager.exitActivity(this);
        }

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 为ListView填充数据
     * @param date
     * @return
     */
    private List<SortModel> filledData(ArrayList<AllIndustryEntity.ContentBean.ChildrenBean> date){
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for(int i=0; i<date.size(); i++){
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getName());
            sortModel.setIndustry_id(date.get(i).getId()+"");
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName());
            // An empty pinyin is replaced so that substring(0, 1) has a character to read.
            if(TextUtils.isEmpty(pinyin)){
                pinyin="#";
            }
            //正则表达式，判断首字母是否是英文字母
            String s = pinyin.substring(0, 1).toUpperCase();
            if(s.matches("[A-Z]")){
                sortModel.setSortLetters(s.toUpperCase());
            }else{
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * @param filterStr
     */
    private void filterData(String filterStr){
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if(TextUtils.isEmpty(filterStr)){
            // Reuses SourceDateList itself, so the sort below reorders it in place.
            filterDateList = SourceDateList;
        }else{
            filterDateList.clear();
            for(SortModel sortModel : SourceDateList){
                String name = sortModel.getName();
                if(name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())){
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
        // Re-highlights the remembered item at its index in the new list; indexOf gives -1 when
        // the filter hides it.
        if (mSelected!=null){
            adapter.setColorClick(filterDateList.indexOf(mSelected));
        }
    }

    /**
     * Full sorted list from filledData, used as the base for every filter.
     */
    private List<SortModel> SourceDateList;

}
