package com.emoji.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.emoji.lib.EmojiconGridView.OnEmojiconClickedListener;
import com.emoji.lib.EmojiconGridView.OnFontClickedListener;

import calranix.stylish.name.maker.R;

/**
 * The panel shown at the bottom of the root view in the soft keyboard's place: the colour image,
 * a backspace key and the emoji and font grid. It learns the keyboard's height from the root
 * view's layout.
 */
public class EmojiconsPopup extends PopupWindow {

	public interface OnSoftKeyboardOpenCloseListener {
		void onKeyboardOpen(int keyBoardHeight);

		void onKeyboardClose();
	}

	public interface OnEmojiconBackspaceClickedListener {
		void onEmojiconBackspaceClicked(View v);
	}

	/** A visible height this much below the tallest one seen is taken for an open keyboard. */
	private static final int MIN_KEYBOARD_HEIGHT = 100;

	private final View rootView;
	private final EmojiconGridView gridView;
	private int fullHeight;
	private boolean keyBoardOpen;
	private boolean pendingOpen;
	private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
	private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;

	public EmojiconsPopup(View rootView, Context context) {
		super(context);
		this.rootView = rootView;

		LinearLayout row = new LinearLayout(context);
		Util.color_img = new ImageView(context);
		Util.color_img.setImageResource(R.drawable.color_image);
		row.addView(Util.color_img, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		TextView backspace = new TextView(context);
		backspace.setText("\u232B");
		backspace.setTextSize(24);
		backspace.setGravity(Gravity.CENTER);
		backspace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onEmojiconBackspaceClickedListener != null) {
					onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
				}
			}
		});
		row.addView(backspace, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.WHITE);
		panel.addView(row);
		gridView = new EmojiconGridView(context);
		Util.gridview = gridView;
		panel.addView(gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(panel);
		setWidth(LayoutParams.MATCH_PARENT);
	}

	/**
	 * Follows the root view's layout: while the keyboard is up, the visible height is below the
	 * tallest one seen, by the keyboard's height. A show asked for while the keyboard was closed
	 * happens once it opens.
	 */
	public void setSizeForSoftKeyboard() {
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect frame = new Rect();
						rootView.getWindowVisibleDisplayFrame(frame);
						int visible = Math.min(frame.height(), rootView.getHeight());
						fullHeight = Math.max(fullHeight, visible);
						int keyBoardHeight = fullHeight - visible;
						if (keyBoardHeight > MIN_KEYBOARD_HEIGHT) {
							setHeight(keyBoardHeight);
							if (!keyBoardOpen) {
								keyBoardOpen = true;
								if (onSoftKeyboardOpenCloseListener != null) {
									onSoftKeyboardOpenCloseListener.onKeyboardOpen(keyBoardHeight);
								}
							}
							if (pendingOpen) {
								pendingOpen = false;
								showAtBottom();
							}
						} else if (keyBoardOpen) {
							keyBoardOpen = false;
							if (onSoftKeyboardOpenCloseListener != null) {
								onSoftKeyboardOpenCloseListener.onKeyboardClose();
							}
						}
					}
				});
	}

	public boolean isKeyBoardOpen() {
		return keyBoardOpen;
	}

	public void showAtBottom() {
		showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/** Shows the panel now if the keyboard is open, else as soon as it opens. */
	public void showAtBottomPending() {
		if (keyBoardOpen) {
			showAtBottom();
		} else {
			pendingOpen = true;
		}
	}

	public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
		onSoftKeyboardOpenCloseListener = listener;
	}

	public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
		gridView.emojiconClickedListener = listener;
	}

	public void setOnFontClickedListener(OnFontClickedListener listener) {
		gridView.fontClickedListener = listener;
	}

	public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
		onEmojiconBackspaceClickedListener = listener;
	}

	public void setonclick(View.OnClickListener listener) {
		getContentView().setOnClickListener(listener);
	}
}
