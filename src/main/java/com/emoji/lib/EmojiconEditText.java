package com.emoji.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The popup's text field, into which the emoji grid inserts emoji.
 */
public class EmojiconEditText extends EditText {

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
