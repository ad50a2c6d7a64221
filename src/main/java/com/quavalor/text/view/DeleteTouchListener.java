/*
 * Calls the listener's delete callback when a touch on its view lifts, and ignores every other
 * action.
 */
package com.quavalor.text.view;

import android.view.MotionEvent;
import android.view.View;

class DeleteTouchListener implements View.OnTouchListener{

	DragTextListener tListener;
	
	public DeleteTouchListener(DragTextListener dragtextlistener) {
		tListener = dragtextlistener;
	}


	@Override
	public boolean onTouch(View pushView, MotionEvent event) 
	{	 	
		switch (event.getAction() & MotionEvent.ACTION_MASK) 
		{
		case MotionEvent.ACTION_UP:
			tListener.onTextDeleteTapListener();
			break;
		default:
			break;
		}
		// False passes each event on to the view's own onTouchEvent.
		return false;
	}	
	
}
