package com.midelix.ydyl.txim.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.fyapi.VoiceDistinguishUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.txim.emojicon.EmojTwo;
import com.midelix.ydyl.txim.emojicon.EmojiSpan;
import com.midelix.ydyl.txim.emojicon.EmojiconExampleGroupData;
import com.midelix.ydyl.txim.model.EaseEmojicon;
import com.midelix.ydyl.txim.model.EaseEmojiconGroupEntity;
import com.midelix.ydyl.txim.presentation.viewfeatures.ChatView;
import com.midelix.ydyl.txim.utils.EmoticonUtil;

import java.io.IOException;

/**
 * 聊天界面输入控件: text field, hold-to-talk button, emoticon panel and a "more" panel (pictures,
 * camera, video, location, card, collection, calls, dictation). Actions go to the ChatView. A
 * permission still missing is asked for with the request code the ChatActivity continues from.
 */
public class ChatInput extends LinearLayout implements TextWatcher, View.OnClickListener,
        VoiceDistinguishUtils.VoiceDisCallBack {

    //上滑超过该距离(px)松开即取消录音
    private static final int CANCEL_DISTANCE = 100;
    /**
     * Must be set through setChatView before any touch or click, since the handlers call it
     * without a null check (except onTextChanged).
     */
    private ChatView chatView;
    private EditText editText;
    private TextView btnVoice, voicePanel, btnAdd, btnSend;
    private View morePanel, emoticonPanel;
    /**
     * Starts as NONE: no panel is open and the keyboard stays hidden until the first tap.
     */
    private InputMode inputMode = InputMode.NONE;
    private boolean isHoldVoiceBtn;
    //打招呼模式, without the "more" button
    private boolean noMore;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        editText = (EditText) findViewById(R.id.input);
        btnVoice = (TextView) findViewById(R.id.btn_voice);
        voicePanel = (TextView) findViewById(R.id.voice_panel);
        btnAdd = (TextView) findViewById(R.id.btn_add);
        btnSend = (TextView) findViewById(R.id.btn_send);
        morePanel = findViewById(R.id.morePanel);
        emoticonPanel = findViewById(R.id.emoticonPanel);
        editText.addTextChangedListener(this);
        // Every id must exist in chat_input. findViewById returns null for a missing one, and
        // setOnClickListener would then throw.
        int[] ids = {R.id.btn_voice, R.id.btn_emotion, R.id.btn_add, R.id.btn_send, R.id.btn_image, R.id.btn_photo,
                R.id.btn_video, R.id.btn_location, R.id.btn_card, R.id.btn_collection, R.id.btn_audio_call,
                R.id.btn_video_call, R.id.btn_dictation};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Switching to TEXT on press closes any panel before the keyboard opens. Returning
                // false lets the EditText still place the cursor and take focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN) updateView(InputMode.TEXT);
                return false;
            }
        });
        // Moving above the button shows the release-to-cancel hint; releasing there drops the
        // recording.
        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isHoldVoiceBtn = true;
                        voicePanel.setText("松开 结束");
                        chatView.startSendVoice();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // y is relative to the button, so negative means above it. For example, y
                        // = -150 gives hint 1 and y = -50 gives hint 2.
                        if (isHoldVoiceBtn) chatView.cancelSendVoice(event.getY() < -CANCEL_DISTANCE ? 1 : 2);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // CANCEL also ends the hold, and the same y rule then chooses between
                        // sending and dropping.
                        touchUpListener((int) event.getY());
                        break;
                    default:
                        break;
                }
                // Returning true claims the gesture, so MOVE and UP keep arriving here after DOWN.
                return true;
            }
        });
        initEmoticons(context);
    }

    /**
     * Small faces become their index digits under an EmojiSpan (TextMessage turns them into face
     * elements); a big expression is sent at once, type "1" from the first group and "2" from the
     * second.
     */
    private void initEmoticons(Context context) {
        LinearLayout faces = (LinearLayout) findViewById(R.id.ll_faces);
        int size = AppUtils.dip2px(context, 36);
        for (int i = 0; i < EmoticonUtil.emoticonData.length; i++) {
            try {
                // Face i is read from emoticon/i.png, for i below
                // EmoticonUtil.emoticonData.length.
                final Drawable drawable = Drawable.createFromStream(context.getAssets().open(String.format("emoticon/%d.png", i)), null);
                ImageView iv = new ImageView(context);
                iv.setImageDrawable(drawable);
                faces.addView(iv, new LayoutParams(size, size));
                final int index = i;
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String digits = String.valueOf(index);
                        // getSelectionStart is -1 when the field has no selection; that case
                        // inserts at the start.
                        int start = Math.max(0, editText.getSelectionStart());
                        // A separate drawable per insert, so sizing it to the text does not resize
                        // the icon in the panel.
                        Drawable face = drawable.getConstantState().newDrawable();
                        face.setBounds(0, 0, (int) editText.getTextSize(), (int) editText.getTextSize());
                        editText.getText().insert(start, digits);
                        // The span covers all index digits. Index 12 inserts "12" and both
                        // characters draw as one face; EXCLUSIVE_EXCLUSIVE keeps text typed next
                        // to it out of the span.
                        editText.getText().setSpan(new EmojiSpan(face), start, start + digits.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                });
            } catch (IOException e) {
                // A missing asset leaves that face out.
            }
        }
        LinearLayout big = (LinearLayout) findViewById(R.id.ll_big_emoj);
        EaseEmojiconGroupEntity[] groups = {EmojiconExampleGroupData.getData(), EmojTwo.getData()};
        int bigSize = AppUtils.dip2px(context, 60);
        for (int g = 0; g < groups.length; g++) {
            // g = 0 gives type "1" and g = 1 gives type "2".
            final String type = String.valueOf(g + 1);
            for (final EaseEmojicon emojicon : groups[g].getEmojiconList()) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(emojicon.getIcon());
                big.addView(iv, new LayoutParams(bigSize, bigSize));
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chatView.sendBigEmoj(emojicon.getName(), emojicon.getIdentityCode(), type);
                    }
                });
            }
        }
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * The "more" button, used as the anchor of the video source popup.
     */
    public View getBtnView() {
        return btnAdd;
    }

    /**
     * The greeting mode (opened from a live room) offers no "more" panel.
     */
    public void setViewbtnAdd() {
        noMore = true;
        // noMore also stops afterTextChanged from showing the button again.
        btnAdd.setVisibility(GONE);
    }

    public void setInputMode(InputMode mode) {
        updateView(mode);
    }

    /**
     * Shows only what the mode needs; the keyboard is up only in TEXT mode.
     */
    public void updateView(InputMode mode) {
        inputMode = mode;
        morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        emoticonPanel.setVisibility(mode == InputMode.EMOTICON ? VISIBLE : GONE);
        voicePanel.setVisibility(mode == InputMode.VOICE ? VISIBLE : GONE);
        editText.setVisibility(mode == InputMode.VOICE ? GONE : VISIBLE);
        btnVoice.setText(mode == InputMode.VOICE ? "键盘" : "语音");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown only in TEXT mode and hidden in every other mode, so it never
        // covers a panel.
        if (mode == InputMode.TEXT) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Ends a hold on the talk button: above the button (y below -CANCEL_DISTANCE) drops the
     * recording, anywhere else sends it. Does nothing when the button is not held.
     */
    public void touchUpListener(int y) {
        // Ends a hold at most once, whether UP, CANCEL or an outside call comes first.
        if (!isHoldVoiceBtn) return;
        isHoldVoiceBtn = false;
        voicePanel.setText("按住 说话");
        // Uses the same threshold as the move hint: y = -101 drops the recording, while y = -100
        // sends it.
        if (y < -CANCEL_DISTANCE) {
            chatView.cancelSendVoice(3);
        } else {
            chatView.endSendVoice();
        }
    }

    /**
     * Asks for storage with {@code requestCode}, or goes on at once when it is granted.
     */
    public void requestStorage(Activity activity, int requestCode) {
        check(activity, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 语音输入: dictation into the text field.
     */
    public void getVioc(Activity activity) {
        VoiceDistinguishUtils.getIntence().start(activity, this);
    }

    private void check(Activity activity, int code, String permission) {
        // When the permission is already granted, the action runs now. Otherwise the system dialog
        // opens, and ChatActivity continues with the same code when the answer comes.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            granted(activity, code);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
        }
    }

    /**
     * The same steps ChatActivity takes when the permission answer for the code arrives.
     */
    private void granted(Activity activity, int code) {
        // Each code stands for one action. Codes 100 and 108 follow a granted camera and go on to
        // ask for storage under 107 and 109. A photo therefore runs 100, then 107, then sendPhoto,
        // and needs both permissions.
        switch (code) {
            case 101: updateView(InputMode.VOICE); break;
            case 102: chatView.sendImage(); break;
            case 103: chatView.sendLocation(); break;
            case 104: getVioc(activity); break;
            case 100: requestStorage(activity, 107); break;
            case 107: chatView.sendPhoto(); break;
            case 108: requestStorage(activity, 109); break;
            case 109: chatView.sendVideo(); break;
            case 105: chatView.callVideo(); break;
            case 106: chatView.callAudio(); break;
            default: break;
        }
    }

    @Override
    public void onClick(View v) {
        // The view's context must be an Activity, or this cast throws.
        Activity activity = (Activity) getContext();
        int id = v.getId();
        if (id == R.id.btn_voice) {
            if (inputMode == InputMode.VOICE) updateView(InputMode.TEXT);
            else check(activity, 101, Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.btn_emotion) {
            updateView(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
        } else if (id == R.id.btn_add) {
            updateView(inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE);
        } else if (id == R.id.btn_send) {
            chatView.sendText();
        } else if (id == R.id.btn_image) {
            check(activity, 102, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.btn_photo) {
            check(activity, 100, Manifest.permission.CAMERA);
        } else if (id == R.id.btn_video) {
            check(activity, 108, Manifest.permission.CAMERA);
        } else if (id == R.id.btn_location) {
            check(activity, 103, Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (id == R.id.btn_card) {
            chatView.sendCard();
        } else if (id == R.id.btn_collection) {
            chatView.sendCollection();
        } else if (id == R.id.btn_audio_call) {
            check(activity, 106, Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.btn_video_call) {
            check(activity, 105, Manifest.permission.CAMERA);
        } else if (id == R.id.btn_dictation) {
            check(activity, 104, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only insertions (count > 0) count as typing. chatView may still be unset when the field
        // changes first.
        if (count > 0 && chatView != null) chatView.sending();
    }

    /**
     * The send button replaces the "more" button while there is text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = s.length() > 0;
        btnSend.setVisibility(hasText ? VISIBLE : GONE);
        // With text, the send button takes the place of "more". When the text empties, "more"
        // comes back unless noMore is set.
        if (hasText) btnAdd.setVisibility(GONE);
        else if (!noMore) btnAdd.setVisibility(VISIBLE);
    }

    @Override
    public void startDis() {
    }

    @Override
    public void successDis(String text) {
        // Dictated text goes at the cursor, or at the start when there is no selection (-1).
        editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
    }

    @Override
    public void failDis(int code) {
    }

    public enum InputMode {
        TEXT,
        VOICE,
        EMOTICON,
        MORE,
        NONE,
    }
}
