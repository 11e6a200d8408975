package com.midelix.ydyl.Widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.tools.UiSizeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Article editor: a column of text fields with images and videos (by URL) between them. A new
 * image or video goes in at the cursor of the last focused text field, which is split there. A
 * long press on an image or video removes it.
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    private final EditText firstEdit;
    private EditText lastFocusEdit;
    /**
     * Tracks the last focused text field as the insert point. Only fields made by createEditText
     * carry this listener.
     */
    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) lastFocusEdit = (EditText) v;
        }
    };
    /**
     * Removes only the image or video. The text fields above and below it stay separate blocks.
     */
    private final OnLongClickListener removeListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            allLayout.removeView(v);
            return true;
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // firstEdit stays child 0: inserts go after a field, restores append, and long press
        // removes only media. getDataList relies on this.
        firstEdit = createEditText("");
        allLayout.addView(firstEdit);
        lastFocusEdit = firstEdit;
    }

    private EditText createEditText(String text) {
        EditText editText = new EditText(getContext());
        editText.setBackgroundDrawable(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setText(text);
        editText.setOnFocusChangeListener(focusListener);
        return editText;
    }

    private View createMediaView(String path, boolean video) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        Glide.with(getContext()).load(path).into(imageView);
        View view = imageView;
        if (video) {
            // A video shows its first frame (when it can be read) under a play mark.
            FrameLayout frame = new FrameLayout(getContext());
            frame.setBackgroundColor(Color.BLACK);
            frame.setMinimumHeight(UiSizeHelper.dip2px(getContext(), 180));
            frame.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView play = new TextView(getContext());
            play.setText("\u25B6");
            play.setTextSize(36);
            play.setTextColor(Color.WHITE);
            frame.addView(play, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view = frame;
        }
        EditData data = new EditData();
        if (video) data.videopath = path;
        else data.imagePath = path;
        view.setTag(data);
        view.setOnLongClickListener(removeListener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = lp.bottomMargin = UiSizeHelper.dip2px(getContext(), 5);
        view.setLayoutParams(lp);
        return view;
    }

    private int cursorOf(EditText editText) {
        int cursor = editText.getSelectionStart();
        // The selection is -1 while the field has none; the insert point is then the end of its
        // text.
        return cursor < 0 ? editText.getText().length() : cursor;
    }

    /**
     * True when the insert point is the end of the content: the last focused field is the last
     * view and its cursor is at the end of its text.
     */
    public boolean get_index_isdend() {
        return allLayout.indexOfChild(lastFocusEdit) == allLayout.getChildCount() - 1
                && cursorOf(lastFocusEdit) == lastFocusEdit.getText().length();
    }

    private void insertMedia(String path, boolean video) {
        // Worked out before the split, because the split itself moves the cursor and adds views.
        boolean atEnd = get_index_isdend();
        // The text is split at the cursor. e.g. "abcdef" with the cursor at 2 leaves "ab", then
        // the media, then a new field with "ef". That field is added even when it is empty.
        String text = lastFocusEdit.getText().toString();
        int cursor = cursorOf(lastFocusEdit);
        int index = allLayout.indexOfChild(lastFocusEdit);
        lastFocusEdit.setText(text.substring(0, cursor));
        // setText resets the selection, so the cursor is put back at the end of the kept part.
        lastFocusEdit.setSelection(cursor);
        allLayout.addView(createMediaView(path, video), index + 1);
        EditText after = createEditText(text.substring(cursor));
        allLayout.addView(after, index + 2);
        // At the end the insert point moves on, so a batch lands in order. Elsewhere it stays
        // before the new item, so the next insert goes in front of it.
        if (atEnd) {
            lastFocusEdit = after;
            after.requestFocus();
        }
    }

    public void insertImage(String imageUrl) {
        insertMedia(imageUrl, false);
    }

    public void insertVideo(String videoUrl) {
        insertMedia(videoUrl, true);
    }

    public EditText getFirstEdit() {
        return firstEdit;
    }

    public void setFirstText(String text) {
        firstEdit.setText(text);
    }

    /** Appends a text block when content saved by getDataList is restored. */
    public void insertDataEdit(String text) {
        // Restored blocks are appended after whatever the editor already holds.
        allLayout.addView(createEditText(text));
    }

    /** Appends an image when content saved by getDataList is restored. */
    public void insertDataImage(String imagePath, String desc) {
        allLayout.addView(createMediaView(imagePath, false));
    }

    /** Appends a video when content saved by getDataList is restored. */
    public void insertDataVideo(String videoPath) {
        allLayout.addView(createMediaView(videoPath, true));
    }

    private int countMedia(boolean video) {
        int count = 0;
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            Object tag = allLayout.getChildAt(i).getTag();
            // Media is told apart from text by its EditData tag and by which path in it is set.
            if (tag instanceof EditData && (video ? ((EditData) tag).videopath : ((EditData) tag).imagePath) != null) {
                count++;
            }
        }
        return count;
    }

    public int getImgcount() {
        return countMedia(false);
    }

    public int getVideocount() {
        return countMedia(true);
    }

    public ArrayList<String> getImglist() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            Object tag = allLayout.getChildAt(i).getTag();
            if (tag instanceof EditData && ((EditData) tag).imagePath != null) {
                list.add(((EditData) tag).imagePath);
            }
        }
        return list;
    }

    /**
     * The content as HTML: text blocks as paragraphs, images as img and videos as video tags.
     * Empty text blocks are left out, so an empty editor gives "".
     */
    public String getHtmlContent() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (text.trim().length() > 0) {
                    // The text is HTML-encoded before newlines become br. The other order would
                    // escape the br tags too.
                    html.append("<p>").append(TextUtils.htmlEncode(text).replace("\n", "<br/>")).append("</p>");
                }
            } else if (child.getTag() instanceof EditData) {
                EditData data = (EditData) child.getTag();
                if (data.imagePath != null) {
                    // The path is encoded so a quote in it cannot end the src attribute.
                    html.append("<img src=\"").append(TextUtils.htmlEncode(data.imagePath)).append("\"/>");
                } else {
                    html.append("<video src=\"").append(TextUtils.htmlEncode(data.videopath)).append("\" controls=\"controls\"></video>");
                }
            }
        }
        return html.toString();
    }

    /**
     * The blocks for saving and later restoring. The first text field's block comes last, because
     * RichTextActivity restores the last block into the first field and appends the others in order.
     */
    public EditDatalist getDataList() {
        EditDatalist dataList = new EditDatalist();
        // Starts at 1 to skip firstEdit at index 0, which is added last.
        for (int i = 1; i < allLayout.getChildCount(); i++) {
            dataList.mlist.add(dataOf(allLayout.getChildAt(i)));
        }
        dataList.mlist.add(dataOf(firstEdit));
        return dataList;
    }

    private EditData dataOf(View child) {
        if (child instanceof EditText) {
            EditData data = new EditData();
            data.inputStr = ((EditText) child).getText().toString();
            return data;
        }
        // Media views carry their EditData as the tag, and that same object is returned.
        return (EditData) child.getTag();
    }

    /** One block: text, an image path or a video path (only one of them is set). */
    public static class EditData {
        /**
         * Gson names JSON keys after the fields by default, so renaming a field changes the saved
         * format.
         */
        private String inputStr;
        private String imagePath;
        private String videopath;

        public String getInputStr() {
            return inputStr;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getVideopath() {
            return videopath;
        }
    }

    /** The editor's blocks, serialised with Gson by RichTextActivity. */
    public static class EditDatalist {
        /**
         * Keeps the order of getDataList. The field name is a JSON key in the saved data.
         */
        private List<EditData> mlist = new ArrayList<>();

        public List<EditData> getMlist() {
            return mlist;
        }
    }
}
