package com.emoji.lib;

import android.widget.ImageView;

/**
 * The views of the latest EmojiconsPopup that the editor reaches directly.
 */
public class Util {
	/** The emoji and font grid. */
	public static EmojiconGridView gridview;
	/** The colour image, whose touched pixel the editor reads as a colour. */
	public static ImageView color_img;
}
