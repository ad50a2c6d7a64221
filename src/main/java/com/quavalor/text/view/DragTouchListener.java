/*
 * Moves the text together with its resize and delete handles by shifting the FrameLayout margins
 * of all three views by the same screen delta. A GestureDetector fed every event separately turns
 * taps into single-tap and double-tap callbacks. All three views must have
 * FrameLayout.LayoutParams, or the cast in moveBy fails.
 */
package com.quavalor.text.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Touch on the text: a move drags it by its margins with both handles following, a single tap
 * and a double tap are reported to the listener.
 */
class DragTouchListener implements View.OnTouchListener {

	private final ImageView mPushView;
	private final ImageView mDeleteView;
	private final GestureDetector gestureDetector;
	private float lastX, lastY;

	public DragTouchListener(Context context, final DragTextListener listener, ImageView pushView,
			ImageView deleteView) {
		mPushView = pushView;
		mDeleteView = deleteView;
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				listener.onSingleTapOnTextView();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				listener.onDoubleTapOnTextView();
				return true;
			}
		});
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The detector sees each event before the drag logic runs, and returning true keeps the
		// later move events arriving at this listener.
		gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Deltas are cut to whole pixels and the last position advances only by the cut
			// amount, so fractions carry over to the next move: raw 10 moving to 12.7 shifts by 2
			// and leaves 0.7 pending.
			int dx = (int) (event.getRawX() - lastX);
			int dy = (int) (event.getRawY() - lastY);
			lastX += dx;
			lastY += dy;
			moveBy(view, dx, dy);
			moveBy(mPushView, dx, dy);
			moveBy(mDeleteView, dx, dy);
			break;
		default:
			break;
		}
		return true;
	}

	private static void moveBy(View view, int dx, int dy) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.leftMargin += dx;
		params.topMargin += dy;
		view.setLayoutParams(params);
	}
}
