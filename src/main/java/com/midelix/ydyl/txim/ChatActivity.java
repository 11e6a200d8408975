/*
 * Runs the chat screen for the conversation named by the intent extras user_id and type, after
 * checking that the app account and the IM SDK session belong to the same user. ChatPresenter owns
 * the conversation and pushes messages back through the two showMessage overloads. Those overloads
 * wrap each TIMMessage with MessageFactory and keep messageList, the oldest-first list drawn by
 * ChatAdapter. Input-panel callbacks build model messages (text, voice, image, video, location,
 * card, collection, expression) and hand their TIMMessage to the presenter, with pickers returning
 * through onActivityResult. Long-press actions work on messageList by position, and cleanMessage
 * releases the presenter and static hooks on back, title back and destroy.
 */
package com.midelix.ydyl.txim;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.UserEntityParcel;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.TximPressMenuDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.activity.PreviewBigImageActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.fyapi.BDFYUtils;
import com.midelix.ydyl.fyapi.IMVoiceToTextUtils;
import com.midelix.ydyl.fyapi.TextToSpeakUtils;
import com.midelix.ydyl.fyapi.VoiceDistinguishUtils;
import com.midelix.ydyl.lookpic.ImageSelectorUtils;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.seletevideo.ImageGridActivity;
import com.midelix.ydyl.seletevideo.RecorderVideoActivity;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.txim.adapter.ChatAdapter;
import com.midelix.ydyl.txim.model.CustomMessage;
import com.midelix.ydyl.txim.model.FriendProfile;
import com.midelix.ydyl.txim.model.FriendshipInfo;
import com.midelix.ydyl.txim.model.ImageMessage;
import com.midelix.ydyl.txim.model.LocationMessage;
import com.midelix.ydyl.txim.model.Message;
import com.midelix.ydyl.txim.model.MessageFactory;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txim.model.TextMessage;
import com.midelix.ydyl.txim.model.VideoMessage;
import com.midelix.ydyl.txim.model.VoiceMessage;
import com.midelix.ydyl.txim.presentation.business.InitBusiness;
import com.midelix.ydyl.txim.presentation.business.LoginBusiness;
import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.midelix.ydyl.txim.presentation.event.RefreshEvent;
import com.midelix.ydyl.txim.presentation.presenter.ChatPresenter;
import com.midelix.ydyl.txim.presentation.viewfeatures.ChatView;
import com.midelix.ydyl.txim.ui.ChatInput;
import com.midelix.ydyl.txim.ui.ChatTranslationView;
import com.midelix.ydyl.txim.ui.VoiceSendingView;
import com.midelix.ydyl.txim.utils.AudioPlayerUtils;
import com.midelix.ydyl.txim.utils.FileUtil;
import com.midelix.ydyl.txim.utils.MediaUtil;
import com.midelix.ydyl.txim.utils.RecorderUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMSoundElem;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChatView so ChatPresenter can push messages and send results into this screen.
 * Implements ImageMessage.RefreshThePicture so that, once registered through
 * ImageMessage.setPicture(this), image messages can call refreshPictur to scroll the list down.
 */
public class ChatActivity extends BaseActivity implements
		ImageMessage.RefreshThePicture, ChatView {

	/**
	 * These request codes are passed to startActivityForResult. The same numbers 101 to 104 also
	 * appear as permission request codes in onRequestPermissionsResult, but the two switches are
	 * separate and never read each other's codes.
	 */
	public static final int REQUEST_CODE_LOCAL = 101;// 点击 地图
	public static final int REQUEST_CODE_IMAGE = 102;// 点击 图
	public static final int REQUEST_CODE_COLLECTION = 103;// 点击 收藏
	public static final int REQUEST_CODE_CARD = 104;// 点击 调用名片
	@BindView(R.id.chat_title)
	WhitePublicTitleView chatTitle;
	@BindView(R.id.input_panel)
	ChatInput inputPanel;
	@BindView(R.id.list)
	ListView listView;
	@BindView(R.id.voice_sending)
	VoiceSendingView voiceSending;
	/**
	 * The title that resetTitle puts back after a typing notice. initChat sets it to the friend
	 * profile name, or to the raw user_id when no profile is cached.
	 */
	private String titleStr;

	private String TAG = "ChatActivity";
	private String user_id;
	private String name;
	// 长按的menu
	private TximPressMenuDialog tximPressMenu;

	/**
	 * Read from the intent; it is used to build the presenter and is checked in sending().
	 */
	private TIMConversationType type;
	private ChatAdapter chatAdapter;

	/**
	 * The list ChatAdapter draws, oldest first. Index 0 is the message passed as the paging cursor
	 * when the user scrolls to the top, so the order must be kept when inserting.
	 */
	private List<Message> messageList = new ArrayList<Message>();
	private ChatPresenter presenter;

	private Handler handler = new Handler();
	/**
	 * Static, so the value outlives this activity instance. forwardingMsg sets it, and
	 * cleanMessage sets it back to null.
	 */
	private static TIMMessage forwardingMessage;// 转发的消息
	private IosPopupWindow iosPopupWindow;
	private View popContentView;
	private static final int REQUEST_CODE_SELECT_VIDEO = 11;
	private static final int REQUEST_CODE_SHOOT_VIDEO = 12;

	/**
	 * One recorder is shared by startSendVoice, endSendVoice and cancelSendVoice. Start and stop
	 * calls must come in pairs for getTimeInterval and getFilePath to refer to the last clip.
	 */
	private RecorderUtil recorder = new RecorderUtil();// 录音
	/**
	 * Static flag set from outside; initChat reads it once to decide whether the input panel shows
	 * its greeting button.
	 */
	public static boolean isNew = false;// 判断是否显示打招呼

	private Runnable rList = new Runnable() {
		@Override
		public void run() {
			chatAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected BasePresenter loadPresenter() {
		return null;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initView() {
		// There are three outcomes. If the app is logged in and the SDK login user equals the
		// stored uid, the chat is built. If the app is logged in but the SDK user is empty or
		// different, an SDK login is started and the screen closes. If the app is not logged in,
		// the screen just closes.
		boolean isziddl = ConfigUtils.isLogin();// 判断本地是否已登录
		if (isziddl) {
			String currentUserId = TIMManager.getInstance().getLoginUser();// 获取当前登录用户
			if (StringUtils.isNotEmptyString(currentUserId)) {
				String uidl = ConfigUtils.getUid();
				if (uidl.equals(currentUserId)) {// 判断当前sdk是否已登录

					initChat();

				} else {
					ToastUtil.setToast("请登录IM");
					// The SDK login runs on the application context, so it can go on after this
					// activity finishes. The user has to reopen the chat once it completes.
					InitBusiness.loginTxIliveSdk(MyApplication
							.getmApplication());
					finish();
				}
			} else {
				ToastUtil.setToast("请登录IM");
				InitBusiness.loginTxIliveSdk(MyApplication.getmApplication());
				finish();
			}
		} else {
			ToastUtil.setToast("请登录账号");
			finish();
			return;
		}

	}

	/**
	 * Every view and presenter field is set up here, not in initData. If initView finishes early,
	 * these fields stay null, which is why cleanMessage and onPause check presenter.
	 */
	private void initChat() {
		tximPressMenu = new TximPressMenuDialog(ChatActivity.this);
		user_id = getIntent().getStringExtra("user_id");
		name = getIntent().getStringExtra("name");
		type = (TIMConversationType) getIntent().getSerializableExtra("type");
		profile = FriendshipInfo.getInstance().getProfile(user_id);
		titleStr = profile == null ? user_id : profile.getName();
		initTitleBack();
		inputPanel.setChatView(this);
		presenter = new ChatPresenter(this, user_id, type);
		// The adapter holds messageList itself, so every later add or remove on that list must be
		// followed by notifyDataSetChanged.
		chatAdapter = new ChatAdapter(this, R.layout.item_message, messageList);
		listView.setAdapter(chatAdapter);
		// With TRANSCRIPT_MODE_NORMAL, the ListView follows new rows to the bottom only when its
		// last row is already visible. Reading older pages therefore does not jump away.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch-down collapses the input panel and removes the image-refresh callback,
				// so later image loads no longer force a scroll. It returns false so the list
				// still gets the event and scrolls.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					inputPanel.setInputMode(ChatInput.InputMode.NONE);
					ImageMessage.setPicture(null);
				}
				return false;
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int firstItem;

			@Override
			public void onScrollStateChanged(AbsListView v, int state) {
				// Paging fires only when scrolling stops with the first row visible. The oldest
				// shown message is the cursor, or null when the list is empty, and older results
				// come back through showMessage(List).
				if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& firstItem == 0) {
					presenter.getMessage(
							messageList.size() > 0 ? messageList.get(0)
									.getMessage() : null, "分页");
				}
			}

			@Override
			public void onScroll(AbsListView v, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
				firstItem = firstVisibleItem;
			}
		});
		presenter.start();
		// When the peer is the system account stored under system_uid (the second argument is the
		// default), the input panel is hidden and the chat is read-only; showMsg also blocks
		// long-press menus for it.
		String sysUid = (String) SpUtils.get("system_uid", "19526999");
		if (StringUtils.isNotEmptyString(sysUid)) {
			if (user_id.equals(sysUid)) {
				inputPanel.setVisibility(View.GONE);
			}
		}

		// 获取对方资料，更新头像缓存和标题
		TIMFriendshipManager.getInstance().searchFriend(user_id,new TIMValueCallBack<TIMUserProfile>() {


					// A failed profile search leaves the cached avatar and the current title
					// unchanged.
					@Override
					public void onError(int i, String s) {

					}

					@Override
					public void onSuccess(TIMUserProfile timUserProfile) {

								// On success, the avatar URL and nickname are cached in TXChatHead
								// for other screens, and the nickname replaces the title. The null
								// check guards the bound title view.
								String faceUrl = timUserProfile.getFaceUrl();
								String nickName = timUserProfile.getNickName();

								TXChatHead.getInstance().addHead(faceUrl, user_id,
										nickName);

								if (chatTitle != null) {
									chatTitle.setTitleNam(nickName);
								}

					}


				}
				);

		// isNew is not reset here, so it stays set for later chats until other code clears it.
		if(isNew){	//判断是否要显示打招呼
			inputPanel.setViewbtnAdd();
		}
	}

	/**
	 * The intent name is preferred; otherwise the nickname cached in TXChatHead is used. If
	 * neither is set, the title keeps its layout text until the profile search returns.
	 */
	private void initTitleBack() {

		WhitePublicTitleView.fullScreen(this);

		if (StringUtils.isNotEmptyString(name)) {
			chatTitle.setTitleNam(name);

		} else {
			String userNmae = TXChatHead.getInstance().getUserNmae(user_id);
			if (StringUtils.isNotEmptyString(userNmae)) {
				chatTitle.setTitleNam(userNmae);
			}
		}
		chatTitle.setBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cleanup runs before finish so the presenter and static image and audio hooks are
				// released even though onDestroy will run it again.
				cleanMessage();
				finish();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	protected void otherViewClick(View v) {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	/**
	 * Called by the presenter for single messages. A null message only redraws and scrolls to the
	 * bottom, while a real one is converted and appended. The work is posted to the UI thread
	 * because the adapter list must only change there.
	 */
	@Override
	public void showMessage(final TIMMessage message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (message == null) {

					chatAdapter.notifyDataSetChanged();
					// The scroll is posted so it runs after the list has laid out the rows added
					// by the notify above.
					listView.post(new Runnable() {										//刷新数据
																						@Override
																						public void run() {
																							listView.setSelection(listView.getBottom());
																						}

					});
				} else {
					Message mMessage = MessageFactory.getMessage(message);
					if (mMessage != null) {
						if (messageList.size() == 0) {
							// setHasTime compares with the previous message to decide whether a
							// time header shows. The first message in an empty list has nothing to
							// compare with, so it gets null.
							mMessage.setHasTime(null);

						} else {
							mMessage.setHasTime(messageList.get(
									messageList.size() - 1).getMessage());
						}
						if (mMessage instanceof CustomMessage) {
							CustomMessage.Type type = ((CustomMessage) mMessage)
									.getType();
							switch (type) {
								// A typing notice is never added to the list. It changes the title
								// for 3000 ms, and removing the pending reset first means a notice
								// 2 s after another keeps the title for a full 3 s more.
								case TYPING:
									chatTitle.setTitleNam(getString(R.string.chat_typing));
									handler.removeCallbacks(resetTitle);
									handler.postDelayed(resetTitle, 3000);
									break;
								// A revoke notice adds no row; it only redraws the rows already in
								// messageList.
								case REVOKE:
									chatAdapter.notifyDataSetChanged();
									break;
								default:
									messageList.add(mMessage);
									chatAdapter.notifyDataSetChanged();
									break;
							}
						} else {
							messageList.add(mMessage);
							chatAdapter.notifyDataSetChanged();
						}
						// Called after every converted message, including typing notices, so the
						// list scrolls to the bottom 300 ms later whenever it has rows.
						refreshThePicture("showMessage");
					}
				}
			}
		});
	}

	/**
	 * The string argument is only logged. Nothing is scrolled while the adapter is empty or before
	 * initChat has created it.
	 */
	private void refreshThePicture(String string) {
		Log.e("chatlog", string);
		if (chatAdapter != null && listView != null
				&& chatAdapter.getCount() != 0) {
			listView.postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.setSelection(listView.getBottom());
				}
			}, 300);
		}
	}

	private Runnable resetTitle = new Runnable() {
		@Override
		public void run() {
			chatTitle.setTitleNam(titleStr);
		}
	};

	/**
	 * Handles pages of history, where msgs runs newest to oldest. Each message is inserted at
	 * index 0. For msgs [C, B, A] with C newest, the list becomes A, B, C followed by the existing
	 * rows. Each kept message compares its time with the next older item in msgs, and the oldest
	 * compares with null.
	 */
	@Override
	public void showMessage(List<TIMMessage> msgs) {
		if (listView == null) {
			return;
		}
		int addCount = 0;
		for (int i = 0; i < msgs.size(); ++i) {
			Message mMessage = MessageFactory.getMessage(msgs.get(i));
			// Messages MessageFactory cannot convert, deleted messages, typing notices and invalid
			// custom messages are skipped and not counted. The time comparison above still uses
			// msgs.get(i + 1), even when that neighbour is itself skipped.
			if (mMessage == null
					|| msgs.get(i).status() == TIMMessageStatus.HasDeleted) {
				continue;
			}
			if (mMessage instanceof CustomMessage) {
				CustomMessage customMessage = (CustomMessage) mMessage;
				if (customMessage.getType() == CustomMessage.Type.TYPING
						|| customMessage.getType() == CustomMessage.Type.INVALID) {
					continue;
				}
			}
			++addCount;
			if (i != msgs.size() - 1) {
				mMessage.setHasTime(msgs.get(i + 1));
				messageList.add(0, mMessage);
			} else {
				mMessage.setHasTime(null);
				messageList.add(0, mMessage);
			}
		}
		chatAdapter.notifyDataSetChanged();
		if (listView != null) {
			// Selecting addCount keeps the row that was on top before the page loaded in view.
			// With 3 messages added, position 3 is the former first row.
			listView.setSelection(addCount);
		}
	}

	@Override
	public void clearAllMessage() {
		messageList.clear();
		chatAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSendMessageSuccess(TIMMessage message) {
	}

	/**
	 * A null new-message event makes listeners refresh so the failed message shows its state. The
	 * error code and description are then reported through LoginBusiness.
	 */
	@Override
	public void onSendMessageFail(int code, String desc, TIMMessage message) {

		MessageEvent.getInstance().onNewMessage(null); // 刷新消息列表
		LoginBusiness.UploadServerError(",errCode=" + code +

				",desc=" + desc);
	}
	/**
	 * Set by openCamera and read when request code 1001 returns, so it must survive between the
	 * two calls.
	 */
	File cameraFile;

	/**
	 * The picked paths come back under REQUEST_CODE_IMAGE as the select_result string list.
	 */
	@Override
	public void sendImage() {
		// 打开图库并选择照片
		ImageSelectorUtils
				.openPhoto(ChatActivity.this, REQUEST_CODE_IMAGE, false, 9);
	}

	@Override
	public void sendPhoto() {
		// 打开相机并发送图片
		openCamera();

	}
	/**
	 * OpenPhotoAlbum gets the previous file and returns the one to use. The camera result comes
	 * back under request code 1001 in onActivityResult.
	 */
	public void openCamera() {

		cameraFile = OpenPhotoAlbum.selectPicFromCamera(ChatActivity.this, cameraFile);
	}

	@Override
	public void sendText() {
		// The trimmed text is only used for the empty check. The text actually sent keeps its
		// surrounding spaces, and the field is cleared only after the presenter has the message.
		if (TextUtils.isEmpty(inputPanel.getText().toString().trim())) {

			toast("内容不能为空");
			return;
		}
		Message message = new TextMessage(inputPanel.getText());
		presenter.sendMessage(message.getMessage());

		inputPanel.setText("");
	}

	/**
	 * The collect screen gets this peer's id, cached name and avatar. Its result returns under
	 * REQUEST_CODE_COLLECTION.
	 */
	@Override
	public void sendCollection() {
		// 调用收藏
		String userNmae = TXChatHead.getInstance().getUserNmae(user_id);
		String userHead = TXChatHead.getInstance().getUserHead(user_id);
		SwitchActivityManager.startCollectActivity(ChatActivity.this,
				new UserEntityParcel(user_id, userNmae, userHead));
	}

	/**
	 * Both user ids must be non-empty and the network reachable before a call screen opens. The
	 * last argument to startVoiceCallActivity is 2 here and 1 in callAudio, and a missing cached
	 * avatar is sent as an empty string.
	 */
	@Override
	public void callVideo() {

		if (TextUtils.isEmpty(user_id)) {
			toast("ID为空");
			return;
		} else if (TextUtils.isEmpty(ConfigUtils.getUid())) {
			toast("ID为空");
			return;
		}
		boolean b = AppUtils.isAccessNetwork(mContext);// 判读是否联网
		if (!b) {
			toast("请检查网络");
			return;
		}

		SwitchActivityManager.startVoiceCallActivity(
				mContext,
				ConfigUtils.getUid(),
				user_id,
				1,
				TXChatHead.getInstance().getUserHead(user_id) == null ? ""
						: TXChatHead.getInstance().getUserHead(user_id),
				2);// 视频
	}

	/**
	 * Same checks and arguments as callVideo; only the final call-type argument differs.
	 */
	@Override
	public void callAudio() {

		if (TextUtils.isEmpty(user_id)) {
			toast("ID为空");
			return;
		} else if (TextUtils.isEmpty(ConfigUtils.getUid())) {
			toast("ID为空");
			return;
		}
		boolean b = AppUtils.isAccessNetwork(mContext);// 判读是否联网
		if (!b) {
			toast("请检查网络");
			return;
		}

		SwitchActivityManager.startVoiceCallActivity(
				mContext,
				ConfigUtils.getUid(),
				user_id,
				1,
				TXChatHead.getInstance().getUserHead(user_id) == null ? ""
						: TXChatHead.getInstance().getUserHead(user_id),
				1);// 语音

	}

	/**
	 * The recording view is shown before the recorder starts. endSendVoice, cancelSendVoice and
	 * onPause are the only places that hide it.
	 */
	@Override
	public void startSendVoice() {//发语音
		voiceSending.setVisibility(View.VISIBLE);
		voiceSending.showRecording();
		recorder.startRecord();
	}

	@Override
	public void endSendVoice() {// 发语音
		// The recorder is stopped before getTimeInterval is read, so the length is for the whole
		// clip.
		if (voiceSending != null) {
			voiceSending.release();
			voiceSending.setVisibility(View.GONE);
		}
		if (recorder != null) {
			recorder.stopRecord();
		}
		// A clip shorter than 1 unit of getTimeInterval only shows a toast and sends nothing.
		// Otherwise a VoiceMessage is built from the clip length and file path.
		if (recorder.getTimeInterval() < 1) {
			Toast.makeText(
					ChatActivity.this,
					getResources().getString(R.string.chat_audio_too_short),
					Toast.LENGTH_SHORT).show();
		} else {
			Message message = new VoiceMessage(recorder.getTimeInterval(),
					recorder.getFilePath());
			presenter.sendMessage(message.getMessage());
		}
	}

	@Override
	public void sendVideo() {//选择或拍摄视频

		// The popup and its content view are built once and reused on later calls, so the three
		// click handlers are also attached only once.
		if (iosPopupWindow == null) {//视频选择
			iosPopupWindow = new IosPopupWindow(mContext, this);
			popContentView = LayoutInflater.from(mContext).inflate(
					R.layout.pop_ios_video_selection, null);
			((TextView) popContentView.findViewById(R.id.tv_one))//从手机选取
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							iosPopupWindow.dismiss();
							Intent intent = new Intent(ChatActivity.this,
									ImageGridActivity.class);
							// The picker gets the is_ems extra and the recorder below gets isems.
							// Each screen reads its own key, so they must stay as they are.
							intent.putExtra("is_ems", true);
							startActivityForResult(intent,
									REQUEST_CODE_SELECT_VIDEO);
						}
					});
			((TextView) popContentView.findViewById(R.id.tv_two))//拍摄
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							iosPopupWindow.dismiss();
							Intent intent = new Intent();
							intent.setClass(ChatActivity.this,
									RecorderVideoActivity.class);
							intent.putExtra("isems", true);
							startActivityForResult(intent,
									REQUEST_CODE_SHOOT_VIDEO);
						}
					});
			popContentView.findViewById(R.id.tv_cancle).setOnClickListener(//取消
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							iosPopupWindow.dismiss();
						}
					});
		}
		// The popup is anchored to the input panel's button view.
		iosPopupWindow.showPop(popContentView, inputPanel.getBtnView());

	}



	@Override
	public void sendLocation() {// 定位
		// Opens the map screen with argument 0; the chosen place is sent from onActivityResult
		// under REQUEST_CODE_LOCAL.
		SwitchActivityManager.startGDMapActivity(ChatActivity.this, 0);
	}

	@Override
	public void sendCard() {// 名片
		// Opens the person chooser in mode "5" with this peer's name and id; the card is sent from
		// onActivityResult under REQUEST_CODE_CARD.
		SwitchActivityManager.startChoosePersonActivity(ChatActivity.this, "5",
				name, user_id);



	}

	@Override
	public void cancelSendVoice(int s) {
		// The input panel reports the gesture state: 1 shows the release-to-cancel hint and 2 the
		// move-up hint. Case 3 stops the recorder and hides the view without sending, unlike
		// endSendVoice.
		switch (s) {
			case 1:
				voiceSending.showReleaseToCancelHint();
				break;
			case 2:
				voiceSending.showMoveUpToCancelHint();
				break;
			case 3:
				voiceSending.release();
				voiceSending.setVisibility(View.GONE);
				recorder.stopRecord();// 录音停止
				break;
			default:
				break;
		}
	}

	@Override
	public void sending() {
		if (type == TIMConversationType.C2C) {//是否是正在输入
		}
	}

	@Override
	public void showDraft(final TIMMessageDraft draft) {
	}

	/**
	 * 发表自定义表情
	 *
	 * @param expressionName
	 * @param expressionId
	 * @param expressionType
	 */
	@Override
	public void sendBigEmoj(String expressionName, String expressionId,
                            String expressionType) {
		// The three expression fields go into a JSON object under fixed keys and are wrapped as an
		// EXPRESSION custom message. The receiver reads those keys, so they must not change.
		JsonObject json = new JsonObject();
		json.addProperty("jy_is_big_expression_id", expressionId);
		json.addProperty("jy_expression_name", expressionName);
		json.addProperty("jy_expression_type", expressionType);
		Message message = new CustomMessage(CustomMessage.Type.EXPRESSION, json);

		presenter.sendMessage(message.getMessage());
	}

	/**
	 * 删除消息
	 */

	public void delMsg(int position) {
		// The message is removed from storage through Message.remove, then from the adapter list.
		messageList.get(position).remove();
		messageList.remove(position);
		chatAdapter.notifyDataSetChanged();
		int pos = messageList.size();
		Log.e("chatlog", "d= " + position + " pos= " + pos);
		// Only deleting the newest row changes what the conversation list shows. With 5 messages
		// and position 4 deleted, the size becomes 4, so the refresh gets the message now at index
		// 3. If the list is empty, the refresh gets UPDATE_LOCAL instead.
		if (pos == position) {
			if (messageList != null && messageList.size() != 0) {
				RefreshEvent.getInstance().onRefresh(
						messageList.get(--pos).getMessage());
			} else {
				RefreshEvent.getInstance().onRefresh(
						RefreshEvent.UPDATE_LOCAL);
			}
		}
	}

	public void copyMsg(int position) {
		if (messageList == null) {
			return;
		}
		// Only text elements are joined, in element order, so emoji or image elements are left
		// out. A message with no text copies nothing and shows no toast.
		TIMMessage message = messageList.get(position).getMessage();
		long elementCount = message.getElementCount();

		StringBuilder TextStr = new StringBuilder();
		for (int i = 0; i < elementCount; i++) {
			if (message.getElement(i).getType() == TIMElemType.Text) {
				TextStr.append(((TIMTextElem) message.getElement(i)).getText());
			}
		}

		if (TextStr != null && TextStr.length() != 0) {
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(TextStr);

			Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
		}
	}

	public void showMsg(int positon, int vis, View anchorView, int x,
						ChatTranslationView translationView) {
		if (tximPressMenu == null) {
			return;
		}
		// Long-press menus are blocked for the system account, and shown only for messages whose
		// status is SendSucc.
		String sysUid = (String) SpUtils.get("system_uid", "19526999");
		if (StringUtils.isNotEmptyString(sysUid)) {
			if (user_id.equals(sysUid)) {
				return;
			}
		}
		if (messageList.get(positon).getMessage().status() == TIMMessageStatus.SendSucc) {

            tximPressMenu.showMenu(anchorView, vis, messageList.get(positon)
                    .getMessage(), positon, x, translationView);

        }
	}

	public void forwardingMsg(int positon) {

		// The selected message is kept in the static forwardingMessage and converted again to
		// choose the branch. Text goes to the chooser in mode "2", video in mode "4" and image in
		// mode "3".
		Message message = messageList.get(positon);
		forwardingMessage = message.getMessage();// 在转发时 获取

		// 转发文字
		Message mMessage = MessageFactory.getMessage(forwardingMessage);
		if (mMessage instanceof TextMessage) {//判断是否是文字类型消息

			long elementCount = forwardingMessage.getElementCount();
			StringBuilder TextStr = new StringBuilder();
			for (int i = 0; i < elementCount; i++) {
				if (message.getMessage().getElement(i).getType() == TIMElemType.Text) {
					TextStr.append(((TIMTextElem) message.getMessage()
							.getElement(i)).getText());
				}
			}
			// A text message whose elements hold no text, such as one made only of expressions, is
			// not forwarded and shows a toast.
			if (StringUtils.isNotEmptyString(TextStr.toString())) {
				SwitchActivityManager.startChoosePersonActivity(
						ChatActivity.this, "2", TextStr.toString());

			} else {
				ToastUtil.setToast("表情不能转发");
			}

		} else if (MessageFactory.getMessage(forwardingMessage) instanceof VideoMessage) {//转发视频
			VideoMessage videoMessage = (VideoMessage) message;//获取视频消息
			LogUtils.d("chatdev", "============视频的缩略图"
					+ videoMessage.getShapshotPic());
			SwitchActivityManager.startChoosePersonActivity(
					ChatActivity.this,
					"4",
					0,
					videoMessage.getShapshotPic(),
					videoMessage.getVideoPathFileName());

		} else if (MessageFactory.getMessage(forwardingMessage) instanceof ImageMessage) {
			// The image's TIMMessage is parked in PreviewBigImageActivity.timMessage.
			// sedForwardingMsg with type 1 later copies it from there, so the chooser gets only
			// the local path.
			PreviewBigImageActivity.timMessage = message.getMessage();
			ImageMessage imageMessage = (ImageMessage) message;
			LogUtils.d("chatdev",
					"=========图片的地址" + imageMessage.getPicLocaltUrl());
			SwitchActivityManager.startChoosePersonActivity(
					ChatActivity.this, "3", imageMessage.getPicLocaltUrl());

		}
	}

	/**
	 * 发送消息
	 * @param uid  人员id
	 * @param content
	 * @param type
	 * @param url
	 */
	public static void sedForwardingMsg(final String uid, final String content, int type, final String url,
										TIMValueCallBack<TIMMessage> callBack, JsonObject jsonCard) {
		// Always opens a C2C conversation with uid, whatever the current chat type. The callback
		// gets the SDK send result for types 0 to 3.
		TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid);//获取当前会话

		Message message = null;
		// Type 0 sends url as text, type 1 resends a copy of the parked image message, type 2
		// sends url as a video, and type 3 sends jsonCard as a card. Any other type sends nothing.
		switch (type) {
			case 0://文本消息
				message = new TextMessage(url);
				if (message != null) {
					conversation.sendMessage(message.getMessage(), callBack);
				} else {
					ToastUtil.setToast("转发内容为空");
				}
				break;
			case 1:// 转发图片 获取图片 信息

				// Nothing is sent when no image has been parked. The copy is sent so the parked
				// original is not changed.
				if (PreviewBigImageActivity.timMessage != null) {
					TIMMessage timMessage = new TIMMessage();
					timMessage.copyFrom(PreviewBigImageActivity.timMessage);
					conversation.sendMessage(timMessage, callBack);

					MessageEvent.getInstance().onNewMessage(timMessage); // 刷新消息列表
					LogUtils.d("chatdev", "===================转发图片1");
				}
				message = null;
				break;
			case 2://视频消息
				message = new VideoMessage(url);
				if (message != null) {
					conversation.sendMessage(message.getMessage(), callBack);
				}
				break;
			case 3:
					Message m=new CustomMessage(CustomMessage.Type.CARD,jsonCard);
					conversation.sendMessage(m.getMessage(),callBack);
				message = null;
			break;
		}
		// Only types 0 and 2 reach this event. Type 1 posts its own, and type 3 leaves message
		// null, so no local refresh event is posted for a card.
		if (message != null) {
			MessageEvent.getInstance().onNewMessage(message.getMessage()); // 刷新消息列表
			LogUtils.d("chatdev", "===================转发图片2");
		}
	}

	/**
	 * 发送留言
	 * @param content 留言内容
	 * @param uid  人员id
	 */
	public static void sedLeaveMessage(String content, final String uid) {
		// An empty message returns at once. Otherwise the new-message event is posted right after
		// sendMessage, without waiting for the callback, which only logs.
		if(TextUtils.isEmpty(content)){
			return;
		}
		TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid);//获取当前会话

		if (StringUtils.isNotEmptyString(content)) {
			Message message = new TextMessage(content);
			conversation.sendMessage(message.getMessage(), new TIMValueCallBack() {
				@Override
				public void onError(int i, String s) {
					LogUtils.d("chatdev", "==========转发" + i +"="+ s);
				}

				@Override
				public void onSuccess(Object o) {
					LogUtils.d("chatdev", "==========转发成功");
				}
			});
			MessageEvent.getInstance().onNewMessage(message.getMessage()); // 刷新消息列表
			LogUtils.d("chatdev", "===================转发图片3");
		}

	}

	/**
	 * 保存本地消息
	 * @param uid  人员id
	 * @param isReaded 是否已读
	 * @param isSelf  //是否的自己的
	 * @param callType 通话类型
	 */
	public static void saveLocalMessage(String uid, String msgText,
                                        boolean isReaded, boolean isSelf, int callType) {
		// Stores a LOCALVIDEOSTATUS custom message in the conversation without sending it to the
		// peer. Nothing happens when no conversation is returned.
		Log.i("chatlog", "uid= " + uid + " content= " + msgText +
				" isReaded= " + isReaded + " isSelf= " + isSelf + " callType= " + callType);
		TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid);//获取当前会话
		if(conversation!=null){
			JsonObject json = new JsonObject();
			json.addProperty("content", msgText);
			json.addProperty("callType", callType);
			Message message = new CustomMessage(CustomMessage.Type.LOCALVIDEOSTATUS, json);
			// For your own calls, the stored sender is your own uid. For incoming ones, the
			// per-peer counter goes up by one, from 2 to 3 for example, before the save with the
			// peer as sender.
			if (isSelf) {
				uid = ConfigUtils.getUid();//获取本地存的uid
			} else {
				int numberVideo = ConfigUtils.getNumberVideo(uid);
				ConfigUtils.saveNumberVideo(uid, numberVideo + 1);//未接  存储到本次地
			}
			conversation.saveMessage(message.getMessage(), uid, isReaded);
			// After saving, the local list is refreshed and VoiceService.isCallType is cleared.
			RefreshEvent.getInstance().onRefresh(RefreshEvent.UPDATE_LOCAL);
			VoiceService.isCallType = false;

		}
	}

	public void revokeMsg(int position) {// 在 发送了 聊天信息 后撤回

		// Message.isRevokeMsg decides whether revoking is allowed. The revoke itself is an online
		// custom message that carries the original's unique id for the peer to match.
		final Message message = messageList.get(position);
		if (message.isRevokeMsg()) {
			JsonObject json = new JsonObject();
			json.addProperty("uniqueId", message.getMessage().getMsgUniqueId());
			Message revokeMessage = new CustomMessage(CustomMessage.Type.REVOKE, json);
			presenter.getConversation().sendOnlineMessage(
					revokeMessage.getMessage(),
					new TIMValueCallBack<TIMMessage>() {
						@Override
						public void onError(int code, String desc) {

							toast("撤回失败");
						}

						@Override
						public void onSuccess(TIMMessage mTimMessage) {

							toast("撤回成功");

							// On success, the original message gets this custom string and the
							// list redraws. The row is kept, matching the REVOKE branch of
							// showMessage, which only redraws.
							message.getMessage().setCustomStr("100");
							chatAdapter.notifyDataSetChanged();
						}
					});

		} else {
			toast("超过两分钟不能撤回");
		}
	}

	/**
	 * 文字转语音
	 */
	public void TextToSpeak(int positon) {

		// Only TextMessage rows are spoken; the text elements are joined in order and handed to
		// TextToSpeakUtils. Other types do nothing.
		Message message = messageList.get(positon);
		if (message instanceof TextMessage) {
			long elementCount = message.getMessage().getElementCount();
			StringBuilder textStr = new StringBuilder();
			for (int i = 0; i < elementCount; i++) {
				if (message.getMessage().getElement(i).getType() == TIMElemType.Text) {
					textStr.append(((TIMTextElem) message.getMessage().getElement(i)).getText());
				}
			}
			TextToSpeakUtils.getIntense().TextToSpeak(this, textStr.toString());
		}

	}

	public void voiceToText(final int positon) {
		// If any needed permission is missing, a request is issued and the method returns. The
		// user then has to start the conversion again.
		if (!initPermission()) {
			return;
		}
		final Message message = messageList.get(positon);
		final long msgUniqueId = message.getMessage().getMsgUniqueId();
		listView.setSelection(positon);
		if (message instanceof VoiceMessage) {// 判断是否是语音类型

			// The adapter map is keyed by the message unique id. The empty string is stored first
			// as a placeholder and replaced by the recognised text when successDis runs.
			chatAdapter.map.put(msgUniqueId, "");
			// Only the first element is read as a sound element. The position is captured so the
			// list returns to that row after the result arrives.
			TIMSoundElem elem = (TIMSoundElem) message.getMessage()
					.getElement(0);
			elem.getSound(new TIMValueCallBack<byte[]>() {

				@Override
				public void onError(int i, String s) {
				}

				@Override
				public void onSuccess(byte[] bytes) {
					// The sound bytes are written to the shared IM voice file, and the recogniser
					// reads that file by name. Two conversions running together use the same file.
					FileUtil.getIMVoiceFile(bytes);
					IMVoiceToTextUtils mDistinguishUtils = new IMVoiceToTextUtils();
					mDistinguishUtils.text(ChatActivity.this, msgUniqueId,
							FileUtil.getIMVoiceFileName(),
							new IMVoiceToTextUtils.IMVoiceToTextUtilsCallBack() {

								@Override
								public void successDis(Long id, String content) {
									chatAdapter.map.put(id, content);
									ChatActivity.this
											.runOnUiThread(new Runnable() {

												@Override
												public void run() {
													chatAdapter
															.notifyDataSetChanged();
													listView.setSelection(positon);

												}
											});
								}

							});
				}
			});

		}
	}

	/**
	 * 翻译消息
	 *
	 * @param positon
	 */
	public void textTranslate(final int positon) {

		Message message = messageList.get(positon);
		if (message instanceof TextMessage) {
			long elementCount = message.getMessage().getElementCount();
			chatAdapter.map.put(elementCount, "");
			StringBuilder TextStr = new StringBuilder();
			for (int i = 0; i < elementCount; i++) {
				if (message.getMessage().getElement(i).getType() == TIMElemType.Text) {
					TextStr.append(((TIMTextElem) message.getMessage()
							.getElement(i)).getText());
				}
			}
			listView.setSelection(positon);
			// The translation is stored in the adapter map under the message unique id and drawn
			// after a redraw on the UI thread. The list is moved back to the translated row.
			final long msgUniqueId = message.getMessage().getMsgUniqueId();
			BDFYUtils bDFYUtils = new BDFYUtils();
			bDFYUtils.getImFYResult(msgUniqueId, TextStr.toString(),
					new BDFYUtils.BDFYCallBack() {
						@Override
						public void success(Long id, String content) {

							chatAdapter.map.put(id, content);
							ChatActivity.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									chatAdapter.notifyDataSetChanged();
									listView.setSelection(positon);
								}
							});

						}

					});
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; cancelled pickers are ignored for every request
		// code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_IMAGE:// 发送图片

					if (data != null) {
						// The selected paths are kept in the images field and each is sent in
						// order through the presenter. Registering this activity afterwards lets
						// image loads scroll the list to the bottom.
						images = data
								.getStringArrayListExtra("select_result");
						if (images == null || images.size() == 0) {
							return;
						}

						for (String selectedImage : images) {
							Message message = new ImageMessage(selectedImage, false);
							presenter.sendMessage(message.getMessage());
						}

						ImageMessage.setPicture(this);

					}
					break;

				case REQUEST_CODE_LOCAL: {// 发送地图
					// Missing coordinates default to 0.0.
					double lat = data.getDoubleExtra("lat", 0.0);// 获取纬度
					double lng = data.getDoubleExtra("lng", 0.0);// 获取经度
					String address = data.getStringExtra("map_title");
					Message message = new LocationMessage(address, lat, lng);
					presenter.sendMessage(message.getMessage());
					break;
				}
				case REQUEST_CODE_SELECT_VIDEO: {// 调用手机视屏选择
					long size = data.getLongExtra("size", 0);
					String path = data.getStringExtra("path");

					Message messageVideo = new VideoMessage(path);
					presenter.sendMessage(messageVideo.getMessage());
					ImageMessage.setPicture(this);

					break;
				}

				case REQUEST_CODE_SHOOT_VIDEO: {
					Uri uri = data.getParcelableExtra("uri");
					// The shooting screen returns a content Uri, which getVideoPath turns into a
					// file path. An empty path sends nothing and shows a toast.
					String videoPath = getVideoPath(uri);
					if (StringUtils.isNotEmptyString(videoPath)) {
						Message messageVideoTemp = new VideoMessage(videoPath);
						presenter.sendMessage(messageVideoTemp.getMessage());

					} else {
						ToastUtil.setToast("视频地址为空");
					}

					break;
				}
				case REQUEST_CODE_COLLECTION: {// 调用 会员 中心的收藏
					JsonObject json = new JsonObject();
					String contnetStr = data.getStringExtra("content");
					// Content of 400 characters or more is cut to its first 200. A 450-character
					// text is sent as 200 characters, while a 399-character one is sent whole.
					if (contnetStr.length() >= 400) {
						contnetStr = contnetStr.substring(0, 200);
					}
					json.addProperty("url", data.getStringExtra("url"));

					json.addProperty("title", data.getStringExtra("title"));
					json.addProperty("content", contnetStr);
					json.addProperty("img", data.getStringExtra("img"));
					json.addProperty("type", data.getStringExtra("type"));
					Message message = new CustomMessage(
							CustomMessage.Type.COLLECTION, json);

					presenter.sendMessage(message.getMessage());
					// An optional note entered with the collection is sent as a separate text
					// message after the collection.
					String strLevaMess = data.getStringExtra("leaveMessage");
					if (StringUtils.isNotEmptyString(strLevaMess)) {
						Message leveMessage = new TextMessage(strLevaMess);
						presenter.sendMessage(leveMessage.getMessage());
					}
					break;
				}
				case REQUEST_CODE_CARD: {// 调用 选择 名片
					JsonObject jsonTemp = new JsonObject();
					jsonTemp.addProperty("uid", data.getStringExtra("uid"));
					jsonTemp.addProperty("name", data.getStringExtra("name"));
					jsonTemp.addProperty("company", data.getStringExtra("company"));
					jsonTemp.addProperty("post", data.getStringExtra("post"));
					jsonTemp.addProperty("avatar", data.getStringExtra("avatar"));
					Message messageTemp = new CustomMessage(
							CustomMessage.Type.CARD, jsonTemp);

					presenter.sendMessage(messageTemp.getMessage());
					String str = data.getStringExtra("leaveMessage");
					if (StringUtils.isNotEmptyString(str)) {
						Message leveMessage = new TextMessage(str);
						presenter.sendMessage(leveMessage.getMessage());
					}
					break;
				}
				case 1001:// 拍照返回
					// The camera result is sent only when openCamera left a file that exists.
					if (cameraFile != null && cameraFile.exists()) {
						Message message1 = new ImageMessage(cameraFile.getPath(), false);
						presenter.sendMessage(message1.getMessage());
					}
					break;
				default:
					break;
			}
		}
	}

	private String getVideoPath(Uri uri) {
		Cursor cursor = null;
		String ret = "";

		// The DATA column is read as a blob and turned into a String with the platform default
		// charset. The text is then cut after the first "mp4", so "/a/b/v.mp4" plus trailing bytes
		// becomes "/a/b/v.mp4".
		String[] filePathColumn = {MediaStore.Images.Media.DATA,
				MediaStore.Video.VideoColumns.DURATION};
		cursor = getContentResolver().query(uri, filePathColumn, null, null,
				null);
		if (cursor != null && cursor.moveToFirst()) {
			String vpath = new String(cursor.getBlob(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));

			// 截取到 mp4 后缀为止
			int endIndex = vpath.indexOf("mp4");
			// endIndex must be greater than 0, so a path with no "mp4", or one starting with it,
			// returns the empty string.
			if (!TextUtils.isEmpty(vpath) && vpath.length() > 0 && endIndex > 0) {
				ret = vpath.substring(0, endIndex) + "mp4";
			}

			// The duration is only logged.
			int duration = cursor
					.getInt(cursor
							.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
			Log.d(TAG, "duration:" + duration);
		}
		if (cursor != null) {
			cursor.close();
		}
		return ret;
	}

	/**
	 * images is set in onActivityResult. item is the index sendMultiplePic sends next.
	 */
	ArrayList<String> images;
	private int item = 0;

	/**
	 * Sends one image at a time through the conversation. The next image starts only from the
	 * success callback, so a failure stops the chain at that index.
	 */
	private void sendMultiplePic() {
		if (item < images.size()) {
			Message messageTemp = new ImageMessage(images.get(item), false);
			presenter.getConversation().sendMessage(messageTemp.getMessage(),
					new TIMValueCallBack<TIMMessage>() {
						@Override
						public void onError(int i, String s) {
							Log.i(TAG, "上传图片失败= " + s + " code= " + i);
						}

						@Override
						public void onSuccess(TIMMessage timMessage) {
							MessageEvent.getInstance().onNewMessage(null); // 刷新消息列表
							item++;
							sendMultiplePic();

						}
					});
			MessageEvent.getInstance().onNewMessage(messageTemp.getMessage()); // 刷新消息列表
		}
	}

	// *********************权限回调*******************************
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first grant result is checked. Code 100 leads to a storage request with code
		// 107, which opens the camera, and code 108 leads to one with code 109, which opens the
		// video chooser.
		if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
			switch (requestCode) {
				case 101:
					inputPanel.updateView(ChatInput.InputMode.VOICE);//显示录音动画
					break;

				case 103:    //发送定位
					sendLocation();
					break;
				case 102:    //发送图片
					sendImage();
					break;

				case 104:
					inputPanel.getVioc(this);
					break;
				case 100:
					inputPanel.requestStorage(this,107);//继续申请存储权限
					break;
				case 107:
					sendPhoto();
					break;
				case 108:
					inputPanel.requestStorage(this,109);
					break;

				case 109:
					sendVideo();
					break;
				case 105:
					callVideo();
					break;
				case 106:
					callAudio();
					break;
				default:
					break;

			}

		}else{
			// The call requests, codes 105 and 106, go on even when the permission is denied.
			if(requestCode==105){
				callVideo();//视频
			}else if(requestCode==106){
				callAudio();//语音
			}


		}

	}


	FriendProfile profile;

	/**
	 * cleanMessage runs here as well as on back, so presenter.stop can be called more than once
	 * per screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e(TAG, "onDestroy");
		cleanMessage();
	}

	/**
	 * Clears the static forwarded message and the image-refresh callback, stops the presenter and
	 * releases shared audio playback.
	 */
	private void cleanMessage() {
		forwardingMessage = null;
		if (presenter != null) {
			presenter.stop();
		}
		ImageMessage.setPicture(null);
		AudioPlayerUtils.getIntance().releaseAudio();
	}

	/**
	 * The back key is passed on to the superclass after cleanup, so the normal back behaviour
	 * still runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			cleanMessage();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Leaving the screen marks the conversation read and stops media playback.
		if (presenter != null) {
			presenter.readMessages();
		}
		MediaUtil.getInstance().stop();
		// A recording in progress is hidden, and the input panel is told the touch ended with
		// argument 0.
		if (voiceSending != null
				&& voiceSending.getVisibility() == View.VISIBLE) {
			voiceSending.release();
			voiceSending.setVisibility(View.GONE);
			inputPanel.touchUpListener(0);
		}
		AudioPlayerUtils.getIntance().releaseAudio();

	}

	@Override
	protected void onStop() {
		super.onStop();
		// The shared speech engine and voice recogniser are released when the screen is no longer
		// visible.
		TextToSpeakUtils.getIntense().releaseSpeak();
		VoiceDistinguishUtils.getIntence().cancel();

	}

	/**
	 * ImageMessage calls this back after setPicture(this) has registered the activity.
	 */
	@Override
	public void refreshPictur() {

		refreshThePicture("refreshPictur");
	}

	/**
	 * Returns true only when all four permissions are already granted. Otherwise it requests the
	 * missing ones with code 123 and returns false. Code 123 has no case in
	 * onRequestPermissionsResult, so a grant does not resume the action.
	 */
	private boolean initPermission() {
		String permissions[] = {Manifest.permission.RECORD_AUDIO,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.INTERNET,
				Manifest.permission.WRITE_EXTERNAL_STORAGE};

		ArrayList<String> toApplyList = new ArrayList<>();
		for (String perm : permissions) {
			int i = ContextCompat.checkSelfPermission(this, perm);
			if (PackageManager.PERMISSION_GRANTED != i) {
				toApplyList.add(perm);
			}
		}
		String tmpList[] = new String[toApplyList.size()];
		if (!toApplyList.isEmpty()) {
			ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
			return false;
		}

		return true;
	}
	
}
