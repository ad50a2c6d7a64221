package com.stanfer.ws.emojiart;

/**
 * One emoji of the emoji grid.
 */
public class Emojicon {
	private final String emoji;

	public Emojicon(String emoji) {
		this.emoji = emoji;
	}

	/** The emoji's text, as it is inserted into the text field. */
	public String getEmoji() {
		return emoji;
	}
}
