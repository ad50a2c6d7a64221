/*
 * Callbacks a host supplies to DragTextView; its constructor casts the Context to this type, so
 * the hosting Context must implement it.
 */
package com.quavalor.text.view;

import android.view.View;
import android.widget.FrameLayout;

public interface DragTextListener {
	
	public void onTextDeleteTapListener();
	public void onAddViewListener(DragTextView _instance);
	public void onTapListener(View currentview);
	public void onDoubleTapOnTextView();
	public void onSingleTapOnTextView();
	public boolean onSizeLessExceed(boolean isIncressed);
	public void onLayoutParamsTvModified(FrameLayout.LayoutParams ftvparams); 
}
