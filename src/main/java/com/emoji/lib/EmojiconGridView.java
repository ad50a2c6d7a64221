/*
 * Builds one eight-column grid whose first cells are the font files listed under assets/fonts and
 * whose remaining cells are a fixed run of consecutive emoji code points. Position alone decides a
 * cell's kind, with fonts.length as the boundary, and emoji() turns the later positions into text.
 * A tap goes to the listener that matches its kind, and with no listener set the tap does nothing.
 */
package com.emoji.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.stanfer.ws.emojiart.Emojicon;

import java.io.IOException;

/**
 * A grid of the fonts under assets/fonts, each shown in itself, followed by the emoji of the
 * Unicode block "Emoticons". A tap reports the font's file name or the emoji.
 */
public class EmojiconGridView extends GridView {

	public interface OnEmojiconClickedListener {
		void onEmojiconClicked(Emojicon emojicon);
	}

	public interface OnFontClickedListener {
		void onFontClicked(String fileNameUnderAssetsFonts);
	}

	/**
	 * Together with EMOJI_COUNT, this fixes the emoji run as 80 consecutive code points starting
	 * here.
	 */
	private static final int FIRST_EMOJI = 0x1F600;
	private static final int EMOJI_COUNT = 80;

	private String[] fonts;
	/** Each font's Typeface, loaded when its cell is first shown. */
	private Typeface[] typefaces;
	OnEmojiconClickedListener emojiconClickedListener;
	OnFontClickedListener fontClickedListener;

	public EmojiconGridView(final Context context) {
		super(context);
		try {
			fonts = context.getAssets().list("fonts");
		} catch (IOException e) {
			// If listing the assets fails, the grid shows only emoji, since every font bound then
			// starts at zero.
			fonts = new String[0];
		}
		typefaces = new Typeface[fonts.length];
		setNumColumns(8);
		setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return fonts.length + EMOJI_COUNT;
			}

			@Override
			public Object getItem(int position) {
				return position < fonts.length ? fonts[position] : emoji(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
				cell.setGravity(Gravity.CENTER);
				cell.setTextSize(20);
				if (position < fonts.length) {
					cell.setText("Aa");
					// Creating a Typeface reads the asset file, so each one is cached in the
					// parallel array and reused when its cell scrolls back into view.
					if (typefaces[position] == null) {
						typefaces[position] = Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts[position]);
					}
					cell.setTypeface(typefaces[position]);
				} else {
					cell.setText(emoji(position));
					cell.setTypeface(Typeface.DEFAULT);
				}
				return cell;
			}
		});
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < fonts.length) {
					if (fontClickedListener != null) {
						fontClickedListener.onFontClicked(fonts[position]);
					}
				} else if (emojiconClickedListener != null) {
					emojiconClickedListener.onEmojiconClicked(new Emojicon(emoji(position)));
				}
			}
		});
	}

	/**
	 * Maps a position past the fonts to a code point: with 3 fonts, position 3 gives FIRST_EMOJI
	 * and position 82 gives the last of the 80. These code points lie above the basic plane, so
	 * toChars yields a surrogate pair and the string holds two chars.
	 */
	private String emoji(int position) {
		return new String(Character.toChars(FIRST_EMOJI + position - fonts.length));
	}
}
