package com.quavalor.text.view;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The resize handle: the text box grows or shrinks with the finger's distance from the text's
 * centre and turns with the finger's angle about it. A shrink below the delete handle's size, or a
 * growth beyond the parent's, is applied only when the listener's onSizeLessExceed allows it.
 */
class PushTouchListener implements View.OnTouchListener {

	private final CustomeTextview mTextView;
	private final ImageView mDeleteView;
	private final DragTextListener listener;
	private float centerX, centerY, fingerX, fingerY, rawX, rawY;
	private float startDistance, startAngle, startRotation, startTextSize;
	private int startWidth, startHeight;

	public PushTouchListener(CustomeTextview textView, ImageView deleteView,
			DragTextListener listener) {
		mTextView = textView;
		mDeleteView = deleteView;
		this.listener = listener;
	}

	@Override
	public boolean onTouch(View pushView, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startWidth = mTextView.getWidth();
			startHeight = mTextView.getHeight();
			centerX = mTextView.getLeft() + startWidth / 2f;
			centerY = mTextView.getTop() + startHeight / 2f;
			// The finger in the parent's coordinates; later ones follow from the raw moves.
			fingerX = pushView.getLeft() + event.getX();
			fingerY = pushView.getTop() + event.getY();
			rawX = event.getRawX();
			rawY = event.getRawY();
			startDistance = (float) Math.hypot(fingerX - centerX, fingerY - centerY);
			startAngle = (float) Math.atan2(fingerY - centerY, fingerX - centerX);
			startRotation = mTextView.getRotation();
			startTextSize = mTextView.getTextSize();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = fingerX + event.getRawX() - rawX - centerX;
			float dy = fingerY + event.getRawY() - rawY - centerY;
			float scale = (float) Math.hypot(dx, dy) / startDistance;
			int width = Math.round(startWidth * scale);
			int height = Math.round(startHeight * scale);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
			View parent = (View) mTextView.getParent();
			int minimum = mDeleteView.getLayoutParams().width;
			boolean increased = width > params.width;
			boolean lessOrExceed = increased ? width > parent.getWidth() || height > parent.getHeight()
					: width < minimum || height < minimum;
			if (lessOrExceed && !listener.onSizeLessExceed(increased)) {
				break;
			}
			params.width = width;
			params.height = height;
			params.leftMargin = Math.round(centerX - width / 2f);
			params.topMargin = Math.round(centerY - height / 2f);
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize * scale);
			mTextView.setRotation(startRotation
					+ (float) Math.toDegrees(Math.atan2(dy, dx) - startAngle));
			listener.onLayoutParamsTvModified(params);
			break;
		case MotionEvent.ACTION_UP:
			// The handles are placed once more on the final layout.
			listener.onLayoutParamsTvModified((FrameLayout.LayoutParams) mTextView.getLayoutParams());
			break;
		default:
			break;
		}
		return true;
	}
}
