/*
 * Wraps a TIMMessage whose elements are text and face (emoticon) pieces, and converts between that
 * element list and Android styled text. The Editable constructor walks the input's ImageSpans in
 * position order. It emits a text element for each gap and a face element for each span, whose
 * covered characters are the face index in decimal. getString does the reverse: it appends each
 * face index as digits and covers them with an EmojiSpan drawn from assets/emoticon/<index>.png.
 * showMessage renders that spannable into the chat bubble and shows the translation state cached
 * in ChatAdapter.map, while getSummary flattens the elements to plain text.
 */
package com.midelix.ydyl.txim.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.txim.adapter.ChatAdapter;
import com.midelix.ydyl.txim.emojicon.EmojiSpan;
import com.midelix.ydyl.txim.utils.EmoticonUtil;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMTextElem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文字消息
 */

public class TextMessage extends Message {

    /**
     * Wraps an existing message as it is; no elements are added.
     */
    public TextMessage(TIMMessage message) {
       this.message = message;
    }

   //纯文本消息
    public TextMessage(String msg){
        // Builds a new message holding a single text element with the given string.
        message = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(msg);
        message.addElement(textElem);
    }

    /**
     * 草稿消息
     * @param draft 草稿
     */
    public TextMessage(TIMMessageDraft draft){
        this.message = new TIMMessage();
        // Adds each draft element to the new message, keeping the draft's order.
        for (TIMElem elem : draft.getElems()){
            message.addElement(elem);
        }
    }

    /**
     * 对表情按所在的位置进行排序，避免出现表情错乱的问题
     * @param editInput
     * @param src
     * @return
     */
    private List<ImageSpan> sortByIndex(final  Editable editInput , ImageSpan[] src) {
        // Copies the array into a list so it can be sorted, because getSpans gives no ordering
        // guarantee; unsorted spans would emit face and text elements out of text order.
        List<ImageSpan> result = new ArrayList<>();
        for (ImageSpan span : src) {
            result.add(span);
        }

        Collections.sort(result, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan lhs, ImageSpan rhs) {
               // Orders spans by start offset; the subtraction cannot overflow since both values
               // are offsets within the text.
               return editInput.getSpanStart(lhs) - editInput.getSpanStart(rhs);
            }
        });

        return result;
    }

    public TextMessage(Editable editData){

        message = new TIMMessage();
        // status always marks the end of the last consumed span, which is where the next
        // unconsumed text starts.
        int status = 0;//用来记录表情后面的文字的位置，先插入文字，后插入表情，但是表情完好的排列了
        List<ImageSpan> spanList = sortByIndex(editData, editData.getSpans(0, editData.length(), ImageSpan.class));//获取当前段落的所有ImageSpan
        for (ImageSpan span: spanList){
            int leftIndex = editData.getSpanStart(span);//表情在字符串中左侧位置
            int rightIndex = editData.getSpanEnd(span);//表情在字符串中右侧位置
            // Emits the text between the previous span's end and this span's start; adjacent spans
            // (status == leftIndex) produce no empty text element. Example: for "hi12yo" with a
            // span over "12" at 2..4, this adds "hi", then face 12, and the tail step adds "yo".
            if (status < leftIndex){
                TIMTextElem elem = new TIMTextElem();
                elem.setText(editData.subSequence(status, leftIndex).toString());
                message.addElement(elem);
            }
            TIMFaceElem elem = new TIMFaceElem();
            // The characters under the span must be the face index in decimal; anything else makes
            // parseInt throw NumberFormatException out of the constructor.
            int index = Integer.parseInt(editData.subSequence(leftIndex, rightIndex).toString());
            elem.setIndex(index);
            // Data bytes are attached only when the index lies inside EmoticonUtil.emoticonData;
            // an out-of-range index still yields a face element, but with no data, which
            // getSummary then skips.
            if (index < EmoticonUtil.emoticonData.length)
                elem.setData(EmoticonUtil.emoticonData[index].getBytes(Charset.forName("UTF-8")));
            message.addElement(elem);
            status = rightIndex;
        }

        // Adds any text after the last span. With no spans, status is 0 and the whole input
        // becomes one text element, while empty input gives a message with no elements.
        if (status < editData.length()){
            TIMTextElem elem = new TIMTextElem();
            elem.setText(editData.subSequence(status, editData.length()).toString());
            message.addElement(elem);
        }

    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, Context context) {
        // Clears the bubble before adding a freshly built TextView, so repeated calls do not stack
        // views.
        clearView(viewHolder);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setLineSpacing(10, 1);
        textView.setTextColor(MyApplication.getmApplication().getResources().getColor(isSelf() ? R.color.c_ff333333: R.color.c_ff333333));
        textView.setAutoLinkMask(Linkify.WEB_URLS);//文字中的网址可以点击
        boolean isMine = false;

        List<TIMElem> list1 = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); ++i) {
            list1.add(message.getElement(i));
            // isMine ends up true when at least one element is text; a message made only of faces
            // leaves it false.
            if (message.getElement(i).getType() == TIMElemType.Text ){//包含文字消息
                isMine = true;
            }
        }
        Context context1 = context;

        final boolean finalIsMine = isMine;

        SpannableStringBuilder spannable = getString(list1, context1, textView);
        if (!finalIsMine){
            // Face-only messages get a leading space; the EmojiSpans move with the digits they
            // were set on, so they stay aligned.
            spannable.insert(0,(" "));//如果没有文字消息，在首位插入
        }

        textView.setText(spannable);
        getBubbleView(viewHolder).addView(textView);
        showStatus(viewHolder);

        // ChatAdapter.map is keyed by the message unique id. A non-empty value shows the
        // translated text, and an empty value shows the in-progress translation UI. With no key,
        // the translation views are left untouched.
        if (ChatAdapter.map.containsKey(message.getMsgUniqueId())) {
            String msg = ChatAdapter.map.get(message.getMsgUniqueId());
            if (StringUtils.isNotEmptyString(msg)) {
                // The side is chosen by isSelf: right-hand view for own messages, left-hand for
                // received ones.
                if (message.isSelf()) {
                    viewHolder.chat_trans_view_right.setVisibility(View.VISIBLE);
                    viewHolder.chat_trans_view_right.showTranslationSuccessUi(msg);
                } else {
                    //设置翻译布局
                    viewHolder.chat_trans_view_left.setVisibility(View.VISIBLE);
                    //展示翻译好的数据
                    viewHolder.chat_trans_view_left.showTranslationSuccessUi(msg);
                }
            } else{
                if (message.isSelf()) {
                    //展示翻译状态
                    viewHolder.chat_trans_view_right.setVisibility(View.VISIBLE);
                    viewHolder.chat_trans_view_right.showTranslationUi();
                } else {
                    //设置翻译布局
                    viewHolder.chat_trans_view_left.setVisibility(View.VISIBLE);
                    viewHolder.chat_trans_view_left.showTranslationUi();
                }
            }
        }
    }

    @Override
    public String getSummary() {
        // Every loop pass first checks the translation flags, so when they are set the base
        // getString() result is returned before any element is appended. With no elements, the
        // loop never runs and an empty string is returned.
        StringBuilder summary = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); ++i) {
            String customStr = message.getCustomStr();
            String key = String.valueOf(message.getMsgUniqueId());
            boolean isTrans=(boolean)SpUtils.get(key,false);
            //customStr为100表示已翻译
            if (StringUtils.isNotEmptyString(customStr) && customStr.equals("100")) {
                return getString();
            } else {
                //翻译成功
                if (isTrans) {
                    // Marks the message and deletes the stored flag, so later calls hit the
                    // customStr branch instead of reading SpUtils again.
                    message.setCustomStr("100");
                    //移除缓存的组合key
                    SpUtils.remove(key);
                    return getString();
                }
            }
        switch (message.getElement(i).getType()) {
            case Text:
                TIMTextElem e = (TIMTextElem) message.getElement(i);
                summary.append(e.getText());
                break;
            // A face contributes the UTF-8 text stored in its data bytes, which the Editable
            // constructor fills from EmoticonUtil.emoticonData; a face without data adds nothing.
            case Face:
                TIMFaceElem faceElem = (TIMFaceElem) message.getElement(i);
                byte[] data = faceElem.getData();
                if (data != null) {
                    summary.append(new String(data, Charset.forName("UTF-8")));
                }
                break;
            default:
                break;
        }
    }
        return summary.toString();
    }

    //文字不需要保存消息信息
    @Override
    public void save() {

    }
    //获得当前的数据的位数
    private static int getNumLength(int i){
        // Counts decimal digits, e.g. 7 gives 1 and 105 gives 3; getString uses this as the span
        // length over the appended index.
        return String.valueOf(i).length();
    }

    /**
     * 对list<TIMFaceElem>进行转换为string
     */
    public SpannableStringBuilder getString(List<TIMElem> list, Context context, TextView textView) {
        // Text elements are appended verbatim; each face becomes its index digits covered by an
        // image span.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); ++i) {
            switch (list.get(i).getType()) {
                case Text:
                    TIMTextElem e = (TIMTextElem) (list.get(i));
                    builder.append(e.getText());
                    break;
                case Face:
                    TIMFaceElem elem = (TIMFaceElem) list.get(i);
                    // Start offset of this face's digits, taken before anything for the face is
                    // appended.
                    int index = builder.length();
                    // 先添加表情序号文字，再设置表情
                    try {

                        // A missing asset throws IOException, which is swallowed; the digits are
                        // appended only after a successful open, so such a face adds nothing to
                        // the text.
                        InputStream is = context.getAssets().open(String.format("emoticon/%d.png", elem.getIndex()));
                        if (is == null) break;
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        Matrix matrix = new Matrix();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        // 指定缩放比例
                        float sx = 1.0f;
                        float sy = 1.0f;
                        matrix.postScale(sx, sy);
                        Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        Drawable drawable = bitmap2Drawable(bitmap);
                        // The drawable is sized as a square whose side is the font's line height,
                        // so faces match the text; e.g. a top-to-bottom height of 20.2 px gives
                        // 21x21 bounds.
                        int height_text = getFontHeight(textView);
                        int width_text = height_text;
                        // 设置的图片大小
                        if (height_text == -2) {
                            height_text = drawable.getIntrinsicHeight();
                            width_text = drawable.getIntrinsicWidth();
                        }
                        drawable.setBounds(0, 0, height_text, width_text);
                        EmojiSpan span = new EmojiSpan(drawable);

                        // The digits are appended first and the span is set over exactly those
                        // characters, so the text still carries the index that the Editable
                        // constructor parses back.
                        builder.append(String.valueOf(elem.getIndex()));
                        //这个String.valueOf(elem.getIndex()).length()来获取数据的长度
                        builder.setSpan(span, index, index + getNumLength(elem.getIndex()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        is.close();
                    } catch (IOException e1) {
                    }
                    break;
                default:
                    break;
            }
        }
        return builder;
    }

    // 获取TextView的实际高度
    public int getFontHeight(TextView textView) {
        // Uses a fresh Paint set to the TextView's pixel text size, so the result is the full
        // top-to-bottom line height, rounded up.
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    /**
     * convert Bitmap to Drawable
     *
     * @param bitmap
     * @return
     */
    public Drawable bitmap2Drawable(Bitmap bitmap) {
        BitmapDrawable mBitmapDrawable = new BitmapDrawable(bitmap);
        return mBitmapDrawable;
    }

}
