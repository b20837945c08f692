package com.brilevio.baoyou.client1893141.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;

import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button made of an image over a text. The text is the child tagged "mText", which the touch and
 * focus listeners colour while the button is pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		setFocusable(true);

		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.src, android.R.attr.text });
		ImageView image = new ImageView(context);
		image.setImageDrawable(a.getDrawable(0));
		addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		TextView text = new TextView(context);
		text.setTag("mText");
		text.setText(a.getText(1));
		text.setTextColor(getResources().getColor(R.color.btncolor));
		addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		a.recycle();

		setOnTouchListener(new ImgTxtButtonTouchListener(this));
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
	}
}
