/*
 * Shrinks the text size one pixel at a time until the current text fits the view's width inside
 * its padding. The fit runs on every draw. The new size applies when the view next lays out and
 * draws.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/***
 * 自适应文本自身的大小
 */
public class AutoFitTextView extends AppCompatTextView{

	/**
	 * Scratch copy of the view's paint, so that trial sizes are measured without changing the real
	 * paint until setTextSize.
	 */
	private Paint mTextPaint;

	private float mTextSize;



	public AutoFitTextView(Context context){
		super(context);
	}

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	private void refitText(String text, int textWidth) {
		if (text == null || textWidth <=0)
			return;

		mTextPaint = new Paint();
		mTextPaint.set(getPaint());
		// Fit is judged against the padded width, not against textWidth, which only gates the
		// early return.
		int targetWidth = getWidth() - this.getPaddingLeft() - this.getPaddingRight();
		if (targetWidth <= 0)
			return;
		float size = 0;
		float[] mMeasuredTextWidths = new float[text.length()];
		Rect bounds = new Rect();
		mTextPaint.getTextBounds(text, 0, text.length(), bounds);
		int mAvailableWidth = bounds.width();
		mTextSize=this.getTextSize();
		// A target width of zero or less returns early above, since no size could fit it.
		while(mAvailableWidth > targetWidth){//如果字符长度大于总的长度
			mTextSize=mTextSize-1;
			mTextPaint.setTextSize(mTextSize);
			size = mTextPaint.getTextWidths(text, mMeasuredTextWidths);
			mAvailableWidth = (int) size;
		}
		// The size is applied in pixels because getTextSize returns pixels; the default sp unit
		// would rescale it.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		String text = this.getText().toString();
		int textWidth = this.getWidth();
		refitText(text, textWidth);
	}
}
