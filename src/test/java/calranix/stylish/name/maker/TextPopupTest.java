/*
 * Exercises the editor's text popup: a tapped template line opens it, typing is mirrored onto that
 * line, and the colour image, font grid and emoji grid change the line's look. The colour and
 * emoji panels share the static Util.gridview and Util.color_img, and they appear in a second
 * popup only when the soft keyboard is seen to open. The @Before step opens the editor and records
 * the root's full height, so keyboard() can fake the keyboard by laying the root out shorter and
 * firing a global layout. Tests call keyboard(0) before pressing a panel button and keyboard(300)
 * afterwards to show the panel.
 */
package calranix.stylish.name.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.emoji.lib.EmojiconEditText;
import com.emoji.lib.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The text popup of the editor: template lines, colour, font and emoji. */
@RunWith(RobolectricTestRunner.class)
public class TextPopupTest {
	PhotoEditActivity editor;
	View root;
	int rootHeight;

	@Before
	public void openEditor() {
		editor = LaunchTest.open(R.id.start_editor, PhotoEditActivity.class);
		root = editor.findViewById(R.id.root_view);
		// Read after setup and a looper idle, so this is the height with no keyboard, and
		// keyboard() subtracts from it.
		rootHeight = root.getHeight();
	}

	/**
	 * popupEditText is static, so this reads the content of the popup built most recently.
	 */
	private View popup(int id) {
		return PhotoEditActivity.popupEditText.getContentView().findViewById(id);
	}

	private EmojiconEditText field() {
		return (EmojiconEditText) popup(R.id.emojicon_edit_text);
	}

	/** Lays the root view out as the soft keyboard leaves it: shrunk by its height, or whole. */
	private void keyboard(int height) {
		// With an 800-px root, keyboard(300) lays it out 500 px high and keyboard(0) restores the
		// full 800.
		root.layout(0, 0, root.getWidth(), rootHeight - height);
		// Firing the global layout directly makes the popup's listener react now instead of
		// waiting for a layout pass.
		root.getViewTreeObserver().dispatchOnGlobalLayout();
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static void touch(View view, int action, float x, float y) {
		// Down time, event time and meta state are all 0, which is enough for the image's touch
		// listener.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void editsATemplateLineAsTyped() {
		editor.txt1.performClick();
		assertEquals("Write Your Name", field().getText().toString());
		assertEquals(Color.BLACK, field().getCurrentTextColor());

		// The line updates while text is typed, before submit is pressed.
		field().setText("Ann");
		assertEquals("Ann", editor.txt1.getText().toString());
		popup(R.id.submit_btn).performClick();
		assertFalse(PhotoEditActivity.popupEditText.isShowing());
		assertEquals("Ann", editor.txt1.getText().toString());
		assertEquals(Typeface.createFromAsset(editor.getAssets(), "fonts/COASBL_0.TTF"), editor.txt1.getTypeface());

		// A second line opens the same popup, and edits go only to that line.
		editor.txt2.performClick();
		field().setText("Bo");
		assertEquals("Bo", editor.txt2.getText().toString());
		assertEquals("Ann", editor.txt1.getText().toString());
	}

	@Test
	public void colourImageSetsTheColourOfTheTouchedPixelClampedToTheImage() {
		editor.txt1.performClick();
		keyboard(0);
		// With the keyboard at full height, the colour button hides the grid and shows the colour
		// image; the panel itself pops up only after keyboard(300).
		popup(R.id.color_btn).performClick();
		assertEquals(View.GONE, Util.gridview.getVisibility());
		assertEquals(View.VISIBLE, Util.color_img.getVisibility());
		keyboard(300);
		assertTrue(latestPopup().isShowing());
		// The grid's parent is the panel popup's content, so the grid and the colour image live in
		// the popup that was shown last.
		assertSame(Util.gridview.getParent(), latestPopup().getContentView());

		// A down and then a move at (100, 10) pick the pixel there, which is green, for both the
		// line and the field.
		touch(Util.color_img, MotionEvent.ACTION_DOWN, 100, 10);
		touch(Util.color_img, MotionEvent.ACTION_MOVE, 100, 10);
		assertEquals(Color.GREEN, editor.txt1.getCurrentTextColor());
		assertEquals(Color.GREEN, field().getCurrentTextColor());
		// Outside the image: the pixel at its nearest edge (the first band is red).
		touch(Util.color_img, MotionEvent.ACTION_MOVE, -40, 900);
		assertEquals(Color.RED, editor.txt1.getCurrentTextColor());

		// The keyboard closing takes the panel with it.
		keyboard(0);
		assertFalse(latestPopup().isShowing());
	}

	@Test
	public void pickedFontStaysForLaterEditsAndNewFreeText() throws Exception {
		editor.txt1.performClick();
		// Assumes the font grid lists the fonts asset folder in the order AssetManager returns it.
		int forte = Arrays.asList(editor.getAssets().list("fonts")).indexOf("FORTE.TTF");
		Util.gridview.performItemClick(null, forte, forte);
		Typeface picked = Typeface.createFromAsset(editor.getAssets(), "fonts/FORTE.TTF");
		assertEquals(picked, editor.txt1.getTypeface());
		assertEquals(picked, field().getTypeface());
		field().setText("Ann");
		// Typing after the pick keeps the picked font.
		assertEquals(picked, editor.txt1.getTypeface());

		// The add_font button opens the popup for new free text, and the picked font carries over
		// to it.
		editor.findViewById(R.id.add_font).performClick();
		field().setText("Hi");
		popup(R.id.submit_btn).performClick();
		// Runs the main looper's pending work before tview is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hi", editor.tview.getTextString());
		assertEquals(picked, editor.tview.ftvView.getTypeface());
	}

	@Test
	public void emojiGoesInAtTheCursorOverTheSelectionOrAtTheEnd() {
		editor.txt1.performClick();
		keyboard(0);
		ImageView emojiButton = (ImageView) popup(R.id.emoji_btn);
		emojiButton.performClick();
		assertEquals(View.VISIBLE, Util.gridview.getVisibility());
		assertEquals(R.drawable.keyboard, shadowOf(emojiButton.getDrawable()).getCreatedFromResId());
		keyboard(300);
		assertTrue(latestPopup().isShowing());

		// The emoji cells are the last 80 of the grid, so with 100 cells the first emoji sits at
		// index 20.
		int first = Util.gridview.getCount() - 80;
		field().setText("Ann");
		// With the cursor after "A", the emoji goes in between "A" and "nn".
		field().setSelection(1);
		Util.gridview.performItemClick(null, first, first);
		assertEquals("A\uD83D\uDE00nn", editor.txt1.getText().toString());
		// Characters 0 to 4 span "A", the two-char emoji and the first "n", so the second emoji
		// replaces them and leaves "n".
		field().setSelection(0, 4);
		Util.gridview.performItemClick(null, first + 1, first + 1);
		assertEquals("\uD83D\uDE01n", field().getText().toString());
		// With no selection, the emoji is appended at the end.
		Selection.removeSelection(field().getText());
		Util.gridview.performItemClick(null, first, first);
		assertEquals("\uD83D\uDE01n\uD83D\uDE00", field().getText().toString());

		field().setText("Ann");
		// With the cursor at the end, the colour image parent's second child deletes the character
		// before it, turning "Ann" into "An".
		field().setSelection(3);
		((ViewGroup) Util.color_img.getParent()).getChildAt(1).performClick();
		assertEquals("An", editor.txt1.getText().toString());
	}
}
