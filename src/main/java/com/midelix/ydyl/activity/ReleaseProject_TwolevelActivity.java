/*
 * Runs a secondary edit screen whose int extra "type" picks one of seven fields. Types 1 and 3 to
 * 7 show one text box, and type 2 shows an industry picker: a first-level list with a second-level
 * grid. initView reads the extras and calls selectLayout to configure the views. The confirm
 * button then validates the input for the current type, returns it through setResult with a result
 * code equal to that type, and exits. In the picker, grid selections arrive through onSelect into
 * mSelectDataMap, and that map decides whether confirm is enabled.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.ProjectClassifyEntity;
import com.midelix.ydyl.Presener.ReleaseProject_TwolevelActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ReleaseProject_TwolevelActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.NoEmojiEditText;
import com.midelix.ydyl.adapter.ProjectClassifyAdapter;
import com.midelix.ydyl.adapter.ProjectClassifyTwolevelAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.CertifiCheck;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目联系电话等需要二级界面的二级页面
 */

public class ReleaseProject_TwolevelActivity extends BaseActivity<ReleaseProject_TwolevelActivityPresenter> implements ReleaseProject_TwolevelActivityView, ClearContentDialog.DialogCallBack, ProjectClassifyTwolevelAdapter.SelectListener {

    /**
     * 获取上一个界面的传值
     */
    private String content;
    /**
     * Second-level items passed in as the "two_data" extra. They are loaded once in selectLayout
     * and used to re-tick matching grid items whenever another first-level category is opened.
     */
    private ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mIndustryData = new ArrayList<>();

    /**
     * 项目分类相关
     */
    private List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean> mprolist = new ArrayList<>();
    /**
     * The list the grid adapter shows. It holds the same bean objects as mprolist, so setCheck on
     * an item here also changes the bean inside mprolist.
     */
    private List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mpro_twolevel_list = new ArrayList<>();
    private ProjectClassifyAdapter projectClassifyAdapter;
    private ProjectClassifyTwolevelAdapter projectClassifyTwolevelAdapter;
    /**
     * Built in initView with argument 4; its callback is clickokBtn, which leaves the screen.
     */
    private ClearContentDialog back_content_dialog;

    private Intent intent;
    /**
     * Stays 0 when the intent carries no "type" extra, and selectLayout treats 0 as an error that
     * closes the screen.
     */
    private int type;
    @BindView(R.id.twolevel_back)
    TextView twolevelBack;
    @BindView(R.id.twolevel_title)
    TextView twolevelTitle;
    @BindView(R.id.twolevel_ok)
    TextView twolevelOk;
    @BindView(R.id.release_title_layout)
    RelativeLayout releaseTitleLayout;
    @BindView(R.id.release_line)
    View releaseLine;
    @BindView(R.id.wan)
    TextView wan;
    @BindView(R.id.hint_keyword)
    TextView hintKeyword;
    @BindView(R.id.edit_content)
    NoEmojiEditText editContent;
    @BindView(R.id.twolevel_edlayut)
    RelativeLayout twolevelEdlayut;
    @BindView(R.id.twolevel_listview)
    ListView twolevelListview;
    @BindView(R.id.twolevel_gridview)
    GridView twolevelGridview;
    @BindView(R.id.project_classify_layout)
    LinearLayout projectClassifyLayout;

    @Override
    protected ReleaseProject_TwolevelActivityPresenter loadPresenter() {
        return new ReleaseProject_TwolevelActivityPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // When a first-level category is tapped, its own second-level list replaces the grid list
        // and a new grid adapter is built for it. The tapped row is highlighted and its index is
        // saved in one_selectorPosition so the confirm button can return it.
        twolevelListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mpro_twolevel_list = mprolist.get(position).getIndustry_two();
                projectClassifyTwolevelAdapter = new ProjectClassifyTwolevelAdapter(mContext, mpro_twolevel_list,ReleaseProject_TwolevelActivity.this);
                twolevelGridview.setAdapter(projectClassifyTwolevelAdapter);
                projectClassifyAdapter.changeState(position);
                one_selectorPosition = position;
                // Ticks every grid item whose industry id matches a restored item. For example,
                // restored ids {3, 7} and a category holding ids 3 and 5 tick only id 3. Only
                // mIndustryData is consulted here, not mSelectDataMap.
                for (int i = 0; i < mIndustryData.size(); i++) {
                    for (int j = 0; j < mpro_twolevel_list.size(); j++) {
                        if (mIndustryData.get(i).getIndustry_id() == mpro_twolevel_list.get(j).getIndustry_id()) {
                            mpro_twolevel_list.get(j).setCheck(true);
                        }
                    }
                }
                projectClassifyTwolevelAdapter.setMlist(mpro_twolevel_list);
            }
        });

        // All three callbacks are empty, so typing triggers nothing; validation happens only when
        // confirm is pressed.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    // 判断是否为表情符号
    public  boolean isEmojiCharacter(char codePoint) {
        // Because && binds tighter than ||, this returns true when the char is not NUL, tab, LF or
        // CR and is either below 0x20 or above 0xD7FF, or when it falls in 0xE000 to 0xFFFD.
        // Examples: 'A' (0x41) gives false, 0x01 gives true, and a surrogate such as 0xD83D gives
        // true.
        return (codePoint != 0x0) &&
                (codePoint != 0x9) &&
                (codePoint != 0xA) &&
                (codePoint != 0xD) &&
                ((codePoint < 0x20) || (codePoint > 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }


    @Override

    protected void initView() {

        // With a null intent, type stays 0 and content stays null, and selectLayout then reports
        // the error and exits.
        intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            content = intent.getStringExtra("content");
        }
        selectLayout(type);
        // Type 2 hides editContent, so the keyboard is forced open only for the text-entry types.
        if (editContent.getVisibility() != View.GONE) {
            editContent.setFocusable(true);
            editContent.setFocusableInTouchMode(true);
            editContent.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        back_content_dialog = new ClearContentDialog(mContext, 4);
        back_content_dialog.setDialogCallBack(this);

        AppUtils.fullScreen(this, "#ffffff");//全面屏处理，传入一个颜色的字符串

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_project__twolevel;
    }

    @Override
    protected void otherViewClick(View view) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Back leaves without a result. Confirm validates per type, and on success it puts the trimmed
     * value in an Intent under a type-specific key and uses the type number as the result code.
     */
    @OnClick({R.id.twolevel_back, R.id.twolevel_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.twolevel_back:
                SwitchActivityManager.exitActivity(this);
                break;
            case R.id.twolevel_ok:

                switch (type) {
                    case 1:
                        // Project names must be at least 6 characters after trimming; for example
                        // "abc" only shows a toast. The 50-character maximum comes from the
                        // LengthFilter set in selectLayout.
                        if (editContent.getText().toString().trim().length() < 6) {
                            toast("字数不得小于6个字");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("pro_name", editContent.getText().toString().trim());
                            setResult(1, intent);
                            SwitchActivityManager.exitActivity(this);
                        }
                        break;
                    case 2:
                        // With nothing selected, confirm does nothing. onSelect keeps the button
                        // disabled in that state anyway.
                        if (mSelectDataMap.size() <= 0) return;
                        {
                            StringBuilder build_name = new StringBuilder();
                            StringBuilder build_id = new StringBuilder();
                            ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mSelect_list = new ArrayList<>();
                            // Each name is appended with "、" and each id with ",", and the final
                            // character is cut off below; the non-empty check above guarantees
                            // there is one to cut. For example, selections A (id 3) and B (id 7)
                            // give "A、B" and "3,7". HashMap iteration order is unspecified, so the
                            // joined order need not match the order of selection.
                            for (Map.Entry<Integer, ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> entry : mSelectDataMap.entrySet()) {
                                mSelect_list.add(entry.getValue());
                                build_name.append(entry.getValue().getIndustry_class_name());
                                build_name.append("、");
                                build_id.append(entry.getValue().getIndustry_id());
                                build_id.append(",");
                            }

                            Intent intent = new Intent();
                            intent.putExtra("pro_classify", build_name.toString().substring(0, build_name.toString().length() - 1));
                            intent.putExtra("one_pisition", one_selectorPosition);
                            // Reads the first-level id at the saved index. When is_pro added the
                            // "全部行业" entry, index 0 yields id "0".
                            intent.putExtra("classify_one_id", mprolist.get(one_selectorPosition).getIndustry_id() + "");
                            intent.putExtra("classify_two_id", build_id.toString().substring(0, build_id.toString().length() - 1));
                            // Stored as a Serializable extra, so the beans in the list must be
                            // serializable when the Intent is parcelled.
                            intent.putExtra("classify_two_data", mSelect_list);
                            setResult(2, intent);
                            SwitchActivityManager.exitActivity(this);

                        }
                        break;
                    case 3:
                        if (editContent.getText().toString().trim().length() < 2) {
                            toast("联系人姓名不得小于两个字");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("pro_contact_name", editContent.getText().toString().trim());
                            setResult(3, intent);
                            SwitchActivityManager.exitActivity(this);
                        }
                        break;
                    case 4:
                        // The phone check receives the untrimmed text. selectLayout already limits
                        // this field to 11 characters of numeric input.
                        if (CertifiCheck.checkPhone(editContent.getText().toString())) {
                            Intent intent = new Intent();
                            intent.putExtra("pro_contact_phone", editContent.getText().toString().trim());
                            setResult(4, intent);
                            SwitchActivityManager.exitActivity(this);
                        } else {
                            toast("联系电话格式有误");
                        }
                        break;
                    case 5:
                        if (editContent.getText().toString().trim().length() < 1) {
                            toast("投资金额不得为空");
                        } else if (Integer.parseInt(editContent.getText().toString().trim()) < 1) {
                            toast("请输入正确的金额");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("pro_money", editContent.getText().toString().trim());
                            setResult(5, intent);
                            SwitchActivityManager.exitActivity(this);
                        }
                        break;
                    case 6:
                        if (editContent.getText().toString().trim().length() < 1) {
                            toast("拟投金额不得为空");
                        } else if (Integer.parseInt(editContent.getText().toString().trim()) < 1) {
                            toast("请输入正确的金额");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("pro_analog_money", editContent.getText().toString().trim());
                            setResult(6, intent);
                            SwitchActivityManager.exitActivity(this);
                        }
                        break;
                    case 7:
                        if (editContent.getText().toString().trim().length() < 2) {
                            // Keywords need at least 2 characters after trimming; selectLayout
                            // caps them at 35.
                            toast("关键词不得小于两个字");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("pro_keyword", editContent.getText().toString().trim());
                            setResult(7, intent);
                            SwitchActivityManager.exitActivity(this);
                        }
                        break;
                }


                break;
        }
    }


    /**
     * 根据不同的选项来 确定布局
     */

    private void selectLayout(int resultType) {
        // setFilters replaces the whole filter array, which is why each text case adds
        // EmojiExcludeFilter back next to its own length limit. Each text case also fills the box
        // from the "content" extra when it is non-empty.
        switch (resultType) {
            // Reports a missing or invalid type and exits; initView still goes on to build the
            // dialog after this returns.
            case 0:
                toast("传输错误");
                SwitchActivityManager.exitActivity(this);
                break;
            case 1://项目名称
                twolevelTitle.setText("项目名称");
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),
                        new NoEmojiEditText.EmojiExcludeFilter()});
                editContent.setHint("请输入项目名称（6-50个字）");
                if (content != null && !content.isEmpty())
                    editContent.setText(content);
                dissTwolevelLayout();
                break;
            case 2://项目分类
                // For the picker, the title is taken straight from the "content" extra.
                twolevelTitle.setText(getIntent().getStringExtra("content"));
                showTwolevelLayout();
                // Cleared so the categories are rebuilt from the stored location info each time
                // this case runs.
                mprolist.clear();
                editContent.setVisibility(View.GONE);
                // The adapters are created only if absent, and they are bound to the mprolist and
                // mpro_twolevel_list instances, so later addAll calls change what they show.
                if (projectClassifyAdapter == null) {
                    projectClassifyAdapter = new ProjectClassifyAdapter(mContext, mprolist);
                }
                if (projectClassifyTwolevelAdapter == null) {
                    projectClassifyTwolevelAdapter = new ProjectClassifyTwolevelAdapter(mContext, mpro_twolevel_list,this);
                }
                twolevelListview.setAdapter(projectClassifyAdapter);
                twolevelGridview.setAdapter(projectClassifyTwolevelAdapter);

                // "one_pisition" must be a valid index into mprolist after any "全部行业" entry has
                // been added; otherwise the get call below throws.
                is_pro = getIntent().getBooleanExtra("is_pro", false);
                one_selectorPosition = getIntent().getIntExtra("one_pisition", 0);

                // The location info is a JSON string. When it is empty, both lists stay empty and
                // the grid shows nothing.
                String location_info_data = AppUtils.loadLocation_info(mContext);
                if (!location_info_data.isEmpty()) {
                    ProReleaseDefaultInfoEntity location_info = new Gson().fromJson(AppUtils.loadLocation_info(mContext), ProReleaseDefaultInfoEntity.class);
                    // Puts a placeholder category "全部行业" (id 0) at the front, with a single child
                    // "不限" (id 0). The server categories then move up one place, so server
                    // category k sits at position k + 1.
                    if (is_pro) {
                        ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean industryContentBean = new ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean();
                        industryContentBean.setIndustry_class_name("全部行业");
                        industryContentBean.setIndustry_id(0);

                        ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean industryTwoBean=new ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean();
                        industryTwoBean.setIndustry_class_name("不限");
                        industryTwoBean.setIndustry_id(0);
                        List<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> industryTwoBeanList=new ArrayList<>();
                        industryTwoBeanList.add(industryTwoBean);

                        industryContentBean.setIndustry_two(industryTwoBeanList);

                        mprolist.add(industryContentBean);
                        for (ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean bean : location_info.getContent().getIndustry_content()) {
                            mprolist.add(bean);
                        }
                        projectClassifyAdapter.setMlist(mprolist);
                        mpro_twolevel_list.addAll(mprolist.get(one_selectorPosition).getIndustry_two());
                    } else {
                        mprolist.addAll(location_info.getContent().getIndustry_content());
                        projectClassifyAdapter.setMlist(mprolist);
                        mpro_twolevel_list.addAll(mprolist.get(one_selectorPosition).getIndustry_two());
                    }
                }
                projectClassifyAdapter.changeState(one_selectorPosition);
                // Previous selections passed back in by the caller, used to restore the ticked
                // state.
                ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> twoData = (ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean>) getIntent().getSerializableExtra("two_data");

                //数据恢复
                mIndustryData.clear();
                if (twoData != null) {
                    mIndustryData.addAll(twoData);
                }

                // There are three cases. With no extra, confirm is disabled. With a non-empty
                // list, the selections are restored and confirm is enabled. With an empty list,
                // confirm is disabled.
                if (twoData == null) {
                    twolevelOk.setEnabled(false);
                    twolevelOk.setTextColor(getResources().getColor(R.color.text_aa));
                } else if (mIndustryData.size() > 0) {
                    for (int i = 0; i < mIndustryData.size(); i++) {
                        // Restored entries are keyed by industry id. Only the grid list of the
                        // first-level category at one_selectorPosition is ticked here.
                        mSelectDataMap.put(mIndustryData.get(i).getIndustry_id(), mIndustryData.get(i));
                        for (int j = 0; j < mpro_twolevel_list.size(); j++) {
                            if (mpro_twolevel_list.get(j).getIndustry_id() == mIndustryData.get(i).getIndustry_id()) {
                                mpro_twolevel_list.get(j).setCheck(true);
                            }
                        }
                    }
                    projectClassifyTwolevelAdapter.setMlist(mpro_twolevel_list);
                    twolevelOk.setEnabled(true);
                    twolevelOk.setTextColor(getResources().getColor(R.color.de30));
                } else {
                    twolevelOk.setEnabled(false);
                    twolevelOk.setTextColor(getResources().getColor(R.color.text_aa));
                }
                break;
            case 3://项目联系人
                twolevelTitle.setText("联系人");
                dissTwolevelLayout();
                // The contact-name box is kept to one line with a trailing ellipsis and capped at
                // 10 characters.
                editContent.setMaxLines(1);
                editContent.setEllipsize(TextUtils.TruncateAt.END);
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10),
                        new NoEmojiEditText.EmojiExcludeFilter()});
                editContent.setInputType(InputType.TYPE_CLASS_TEXT);
                editContent.setHint("请输入联系人");
                if (content != null && !content.isEmpty())
                    editContent.setText(content);
                break;
            case 4://项目联系电话
                twolevelTitle.setText("联系电话");
                dissTwolevelLayout();
                // The phone field uses numeric input with an 11-character cap.
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11),
                        new NoEmojiEditText.EmojiExcludeFilter()});
                editContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                editContent.setHint("请输入联系电话");
                if (content != null && !content.isEmpty())
                    editContent.setText(content);
                break;
            case 5://项目已投资金额
                twolevelTitle.setText("投资金额");
                dissTwolevelLayout();
                // The "wan" label is shown only for the two amount types, 5 and 6.
                wan.setVisibility(View.VISIBLE);
                editContent.setMaxLines(1);
                editContent.setEllipsize(TextUtils.TruncateAt.END);
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8),
                        new NoEmojiEditText.EmojiExcludeFilter()});
                editContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                editContent.setHint("请输入投资金额");
                if (content != null && !content.isEmpty())
                    editContent.setText(content);
                break;
            case 6://项目拟投资金额
                twolevelTitle.setText("拟投金额");
                dissTwolevelLayout();
                wan.setVisibility(View.VISIBLE);
                editContent.setMaxLines(1);
                editContent.setEllipsize(TextUtils.TruncateAt.END);
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8),
                        new NoEmojiEditText.EmojiExcludeFilter()});
                editContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                editContent.setHint("请输入拟投资金额");

                if (content != null && !content.isEmpty())
                    editContent.setText(content);
                break;
            case 7://关键词信息
                twolevelTitle.setText("项目关键词");
                dissTwolevelLayout();
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35),
                        new NoEmojiEditText.EmojiExcludeFilter()});
                // The keyword hint text is shown only for type 7.
                hintKeyword.setVisibility(View.VISIBLE);
                editContent.setHint("请输入项目关键词（2-35个字）");
                if (content != null && !content.isEmpty())
                    editContent.setText(content);
                break;
        }
    }

    /**
     * Switches to the picker: the text area is hidden and the category lists are shown.
     * dissTwolevelLayout below does the reverse and is called by every text case.
     */
    private void showTwolevelLayout() {
        twolevelEdlayut.setVisibility(View.GONE);
        projectClassifyLayout.setVisibility(View.VISIBLE);
    }

    private void dissTwolevelLayout() {
        twolevelEdlayut.setVisibility(View.VISIBLE);
        projectClassifyLayout.setVisibility(View.GONE);
    }


    /**
     * 所选行业信息
     */
    private boolean is_pro;//是否在列表前加入“全部行业”
    /**
     * Index into mprolist. It is seeded from the "one_pisition" extra, updated on each list tap,
     * and returned as "one_pisition" on confirm.
     */
    private int one_selectorPosition;//用户选择指标

    /**
     * Saves the classification through SpUtils and refreshes both adapters. It appends a second
     * reference to the grid list's first item, so mpro_twolevel_list must be non-empty or get(0)
     * throws IndexOutOfBoundsException.
     */
    @Override
    public void successClassify(ProjectClassifyEntity classify) {
        SpUtils.setProjectClassify(classify);
        projectClassifyAdapter.setMlist(mprolist);
        mpro_twolevel_list.add(mpro_twolevel_list.get(0));
        projectClassifyTwolevelAdapter.setMlist(mpro_twolevel_list);
    }

    @Override
    public void failmsg(String msg) {

    }

    /**
     * Only the first press of Back (repeat count 0) is consumed, by leaving without a result;
     * held-key repeats and other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SwitchActivityManager.exitActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dialog confirm callback: leaves the screen without setting a result.
     */
    @Override
    public void clickokBtn() {
        SwitchActivityManager.exitActivity(this);
    }


    /**
     * 限制小数位数的输入过滤器
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Maximum number of digits allowed after the first '.' or ','.
         */
        private final int decimalDigits;

        /**
         * 构造 设置小数位精度
         *
         * @param decimalDigits 设置小数位精度
         */
        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Finds the first separator in the text already in the field; dotPos stays -1 when
            // there is none.
            int dotPos = -1;
            int len = dest.length();
            for (int i = 0; i < len; i++) {
                char c = dest.charAt(i);
                if (c == '.' || c == ',') {
                    dotPos = i;
                    break;
                }
            }
            if (dotPos >= 0) {
                // protects against many dots
                if (source.equals(".") || source.equals(",")) {
                    return "";
                }
                // Edits that end at or before the separator are always accepted, so the integer
                // part can change freely.
                if (dend <= dotPos) {
                    return null;
                }
                // len - dotPos counts the separator too, which makes the check allow exactly
                // decimalDigits digits after it. With a limit of 2, "12.3" gives 4 - 2 = 2, so the
                // insert is allowed and makes "12.34". "12.34" gives 3, which is over the limit,
                // so the next digit is rejected.
                int decimalDigits = len - dotPos;
                if (decimalDigits > this.decimalDigits) {
                    return "";
                }
            }
            // Returning null tells the framework to accept the source text unchanged.
            return null;
        }
    }


    //项目所的二级行业Map
    private Map<Integer, ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mSelectDataMap = new HashMap<>();

    /**
     * @param selectorState   查看是否是点击的 true 还是 false
     * @param twoBean         被点击的二级行业
     * @param selectorPostion 选择位置
     */
    @Override
    public void onSelect(boolean selectorState, ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean twoBean, int selectorPostion) {

        // Entries are keyed by the selectorPostion argument: a true state adds or overwrites that
        // key and a false state removes it. The map's size afterwards then enables confirm with
        // colour de30, or disables it with colour text_aa.
        if (selectorState) {
            mSelectDataMap.put(selectorPostion, twoBean);
        } else {
            mSelectDataMap.remove(selectorPostion);
        }

        if (mSelectDataMap.size() > 0) {
            twolevelOk.setEnabled(true);
            twolevelOk.setTextColor(getResources().getColor(R.color.de30));
        } else {
            twolevelOk.setEnabled(false);
            twolevelOk.setTextColor(getResources().getColor(R.color.text_aa));
        }
    }
}
