/*
 * Turns a button or text view into a countdown display driven by an Android CountDownTimer built
 * in the constructor. start disables the view and runs the timer. Each tick writes the remaining
 * whole seconds into the view, and onFinish restores the view and notifies the optional listener.
 * With type 1 the view becomes a skip button that stays clickable while counting. cancle stops the
 * timer early and resets the look of the button passed to it.
 */
package com.midelix.ydyl.tools;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;

public class CountDownButtonHelper {
	public TextView textView;
	public CountDownTimer mDownTimer;
	private OnFinishListener listener;
	public  int TextcolorView=R.color.white;

	/**
	 * Only the five-argument constructor sets this; the other constructors leave it 0, so cancle
	 * takes its non-skip branch for them.
	 */
	public int type = 0;//设置为1的都是跳过按钮

	/**
	 * 倒计时按钮工具类
	 *
	 * @param mTextView 要显示内容的textView
	 * @param text      textView 文本
	 * @param second    总时间，单位：秒
	 * @param interval  间隔时间，单位：秒
	 */
	public CountDownButtonHelper(Button mTextView, String text,
								 int second, int interval) {
		this.textView = mTextView;
		// The tick period is 10 ms shorter than the interval, so second=60 and interval=1 give a
		// 60000 ms timer with 990 ms ticks.
		mDownTimer = new CountDownTimer(second * 1000, interval * 1000 - 10) {
			@Override
			public void onFinish() {
				textView.setEnabled(true);
				mTextView.setBackgroundResource(R.drawable.red_selector);
				textView.setText(MyApplication.getmApplication().
						getString(R.string.login_get_verification_code));

				// The listener is read when the timer finishes, so it may be set after start.
				if (listener != null) {
					listener.finish();
				}
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// Adding 15 ms keeps a remainder a few milliseconds under a whole second from
				// showing one less: 59990 ms gives 60005 / 1000 = 60.
				mTextView.setText(((millisUntilFinished + 15) / 1000) + "s");
				mTextView.setBackgroundResource(R.drawable.shui1);
				textView.setEnabled(false);
			}
		};
	}

	/**
	 * 倒计时按钮工具类，可作为跳过按钮
	 *
	 * @param type     1 为跳过按钮，其他为倒计时按钮
	 */
	public CountDownButtonHelper(final Button mTextView, String text,
								 int second, int interval, final int type) {
		this.textView = mTextView;
		this.type = type;
		mDownTimer = new CountDownTimer(second * 1000, interval * 1000 - 10) {
			@Override
			public void onFinish() {
				textView.setEnabled(true);

				// Skip mode keeps its own background and shows a zero count instead of restoring
				// the verification-code text.
				if (type == 1) {
					mTextView.setBackgroundResource(R.drawable.background_corners_advertise);
					textView.setText("0 " + "跳过");
				} else {
					mTextView.setBackgroundResource(R.drawable.red_selector);
					textView.setText(MyApplication.getmApplication().
							getString(R.string.login_get_verification_code));
				}

				if (listener != null) {
					listener.finish();
				}
			}

			@Override
			public void onTick(long millisUntilFinished) {
				if (type == 1) {
					mTextView.setText(((millisUntilFinished + 15) / 1000) + " 跳过");
					mTextView.setBackgroundResource(R.drawable.background_corners_advertise);
					// Unlike countdown mode, the skip button stays enabled so the user can press
					// it mid-count.
					textView.setEnabled(true);

				} else {
					mTextView.setText(((millisUntilFinished + 15) / 1000) + "s");
					mTextView.setBackgroundResource(R.drawable.shui1);
					textView.setEnabled(false);
				}
			}
		};
	}

	/**
	 * 倒计时按钮工具类
	 *
	 * @param mTextView 要显示内容的textView
	 * @param text      textView 文本
	 * @param second    总时间，单位：秒
	 * @param interval  间隔时间，单位：秒
	 */
	public CountDownButtonHelper(final TextView mTextView, String text,
								 int second, int interval) {
		this.textView = mTextView;
		mDownTimer = new CountDownTimer(second * 1000, interval * 1000 - 10) {
			@Override
			public void onFinish() {
				textView.setEnabled(true);
				textView.setText(MyApplication.getmApplication().
						getString(R.string.login_get_verification_code));

				if (listener != null) {
					listener.finish();
				}
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// This TextView variant only changes text and enabled state, never the background.
				mTextView.setText(((millisUntilFinished + 15) / 1000) + "s后重发");
				textView.setEnabled(false);
			}
		};
	}

	/**
	 * 开始计时
	 */
	public void start() {
		// Disabling before the timer starts blocks a second press before the first tick.
		textView.setEnabled(false);
		mDownTimer.start();
	}

	/**
	 * 取消计时
	 */
	public void cancle(Button button) {
		// CountDownTimer.cancel does not call onFinish, so the finish listener is not notified
		// here.
		if (type == 1) {
			textView.setEnabled(true);
			button.setTextColor(Color.parseColor("#ffffff"));
			button.setBackgroundResource(R.drawable.background_corners_advertise);
			mDownTimer.cancel();

		}else {
			textView.setEnabled(true);
			button.setTextColor(Color.parseColor("#ffffff"));
			button.setBackgroundResource(R.drawable.btn_selector);
			textView.setText("点击获取");
			mDownTimer.cancel();
		}

	}

	/**
	 * 计时完毕的监听
	 */
	public interface OnFinishListener {
		public void finish();
	}

	/**
	 * Only one listener is kept, and a later call replaces it.
	 */
	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}

}
