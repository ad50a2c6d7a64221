package com.quavalor.text.view;

import android.content.Context;
import android.widget.TextView;

/**
 * The text shown by a DragTextView, which styles it; DragTouchListener moves it and
 * PushTouchListener resizes and turns it.
 */
public class CustomeTextview extends TextView {

	public CustomeTextview(Context context, DragTextListener listener) {
		super(context);
	}
}
