/*
 * Groups helpers for input forms: phone and ID-card checks, soft-keyboard watchers, card-number
 * spacing, and clearing of stored certification records. The keyboard watchers are returned
 * unregistered, so the caller must add them to a ViewTreeObserver. Each watcher remembers the
 * button's first non-zero top and treats a later, smaller top as the keyboard being open. The
 * card-number helper attaches a TextWatcher whose callbacks share fields across the before, on and
 * after stages of each edit.
 */
package com.midelix.ydyl.tools;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.midelix.ydyl.Entity.BusinessEntiy;
import com.midelix.ydyl.Widget.CheckEditText;

public class CertifiCheck {

    /**
     * 手机号验证
     * 第一位为1
     * 第二位为3，4，5，6，7，8，9
     * 第三位至第十一位为任意数字
     *
     * @param phone 手机号码
     */
    public static boolean checkPhone(String phone) {
        // Null or empty input fails before the pattern is tried.
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            // matches requires the whole string to fit: eleven digits, a leading 1, and a second
            // digit from 3 to 9. So '13812345678' passes and '12812345678' fails.
            return phone.matches("[1][4356789]\\d{9}");
        }
    }

    /**
     * 身份证号码检测
     *
     * @return 是否合法
     */
    public static boolean checkIdCard(String idcardNumber) {

        return IdcardUtils.validateCard(idcardNumber);

    }

    /**
     * 监听软件盘是否弹出
     *
     * @param view_button 按钮.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener(View view_button) {
        // A one-element array lets the anonymous listener update the remembered baseline, which a
        // captured local variable cannot do.
        final int[] top_view = {0};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.d("kbwatch", "" + view_button.getTop());
                // A top of 0 never becomes the baseline, so the next layout pass tries again.
                if (top_view[0] == 0) {
                    top_view[0] = view_button.getTop();
                }
                // A top above the baseline means the layout was pushed up by the keyboard, so the
                // button is hidden. A top below the baseline leaves visibility unchanged.
                if (top_view[0] > view_button.getTop()) {
                    view_button.setVisibility(View.INVISIBLE);
                } else if (top_view[0] == view_button.getTop()) {
                    view_button.setVisibility(View.VISIBLE);
                }
            }
        };
        return onGlobalLayoutListener;
    }

    /**
     * 监听软件盘是否弹出
     *
     * @param view_button 按钮.
     * @param hindView    隐藏的视图
     */
    public static ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener(View view_button, View hindView) {
        final int[] top_view = {0};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.d("kbwatch", "" + view_button.getTop());
                if (top_view[0] == 0) {
                    top_view[0] = view_button.getTop();
                }
                // Same baseline logic as the one-argument version, but only hindView is hidden and
                // shown; view_button is just measured.
                if (top_view[0] > view_button.getTop()) {
                    hindView.setVisibility(View.INVISIBLE);
                } else if (top_view[0] == view_button.getTop()) {
                    hindView.setVisibility(View.VISIBLE);
                }
            }
        };
        return onGlobalLayoutListener;
    }


    /**
     * 监听软件盘是否弹出
     *
     * @param view_button 按钮.
     * @param hindView    隐藏的视图
     * @param et_key      输入框，为空时键盘弹起才显示hindView
     */
    public static ViewTreeObserver.OnGlobalLayoutListener mOnRevertGlobalLayoutListener(View view_button, View hindView, EditText et_key) {
        final int[] top_view = {0};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.d("kbwatch", "" + view_button.getTop());
                if (top_view[0] == 0) {
                    top_view[0] = view_button.getTop();
                }
                // Reversed from the other watchers: the keyboard opening shows hindView, but only
                // while et_key is empty. Closing the keyboard removes hindView with GONE so it
                // takes no space.
                if (top_view[0] > view_button.getTop()) {
                    LogUtils.d("kbwatch", "===========键盘弹起");
                    if (TextUtils.isEmpty(et_key.getText().toString())) hindView.setVisibility(View.VISIBLE);
                } else if (top_view[0] == view_button.getTop()) {
                    LogUtils.d("kbwatch", "===========键盘收起");
                    hindView.setVisibility(View.GONE);
                }
            }
        };
        return onGlobalLayoutListener;
    }


    /**
     * 银行卡输入框4位加一个空格
     */
    public static void bankCardNumAddSpace(CheckEditText mEditText) {

        // Reformats the whole text after each edit that changes its length and leaves more than
        // three characters, putting a space after every four digits and moving the caret past any
        // spaces added before it.
        mEditText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            // Set on a qualifying edit. When the watcher's own setText re-enters onTextChanged, it
            // is seen as true and reset, so the nested afterTextChanged does nothing.
            boolean isChanged = false;

            int location = 0;// 记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                onTextLength = s.length();
                // The buffer was emptied in beforeTextChanged, so it now holds just the new text.
                buffer.append(s.toString());
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // Counting the spaces before the edit lets afterTextChanged work out how many
                // spaces reformatting adds.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Strips every space first so existing grouping cannot shift the digits. The
                    // index only advances when no character was removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // Once the earlier spaces are in place, spaces fall at positions 4, 9, 14
                        // and 19, giving groups of four: '12345' becomes '1234 5'. At most four
                        // spaces are added.
                        if (index == 4 || index == 9 || index == 14
                                || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }
                    // Typing a fifth digit after '1234' puts the caret at 5. One space is added
                    // where there was none, so the caret moves to 6, after '1234 5'.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Keeps the caret inside the new text before setSelection is called.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    /**
     *  环信密码与已存的不同时清除认证信息的存储
     */
    public static void clearCertificationInfo(String hxPass){
        // Keeps the certification records when the given password equals the stored one. Otherwise
        // all four records are replaced with empty BusinessEntiy objects.
        if (ConfigUtils.getHXpass().equals(hxPass)){
            return;
        }
        SpUtils.setGovencertification(new BusinessEntiy());
        SpUtils.setBusinessCertification(new BusinessEntiy());
        SpUtils.setFinCertification(new BusinessEntiy());
        SpUtils.setCultureCertification(new BusinessEntiy());
    }
}
