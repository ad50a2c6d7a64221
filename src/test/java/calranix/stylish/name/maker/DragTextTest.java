/*
 * Robolectric tests that drive the editor through real view calls and touch events. Before each
 * test the editor is opened through LaunchTest by the start_editor button, and a free text reading
 * Hello is submitted through the popup. Its resize and delete handles are taken as the second and
 * third children of the text's first child. Most checks read layout margins, and the main looper
 * is idled for set spans so that posted work runs before the asserts.
 */
package calranix.stylish.name.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.quavalor.text.view.DragTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Free text on the picture, and the template lines' size and drag. */
@RunWith(RobolectricTestRunner.class)
public class DragTextTest {
	PhotoEditActivity editor;
	DragTextView text;
	View push, delete;

	@Before
	public void addFreeText() {
		editor = LaunchTest.open(R.id.start_editor, PhotoEditActivity.class);
		text = submitFreeText("Hello");
		// The handles are found by child order: index 1 must be the resize handle and index 2 the
		// delete handle.
		push = ((FrameLayout) text.getChildAt(0)).getChildAt(1);
		delete = ((FrameLayout) text.getChildAt(0)).getChildAt(2);
	}

	private DragTextView submitFreeText(String typed) {
		editor.findViewById(R.id.add_font).performClick();
		View popup = PhotoEditActivity.popupEditText.getContentView();
		((EditText) popup.findViewById(R.id.emojicon_edit_text)).setText(typed);
		popup.findViewById(R.id.submit_btn).performClick();
		// The looper is idled so that any work posted by the submit has run before the new text is
		// read back from selectview.
		idle(200);
		return editor.selectview;
	}

	private static void idle(long millis) {
		// Advances the main looper's clock, so tasks posted with a delay up to this span now run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// An event built by obtain has raw coordinates equal to the given view-local ones, so raw
		// and local deltas match in these tests.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static FrameLayout.LayoutParams params(View view) {
		return (FrameLayout.LayoutParams) view.getLayoutParams();
	}

	@Test
	public void submitAddsTheTypedTextWithItsHandlesAtItsCorners() {
		assertSame(text, editor.tview);
		assertEquals("Hello", text.getTextString());
		View tv = text.ftvView;
		assertEquals(View.VISIBLE, push.getVisibility());
		// A delta of 1 allows for rounding: the resize handle's margin sits 20 px short of the
		// text's right and bottom edges, and the delete handle's 20 px short of its left edge.
		assertEquals(tv.getRight(), params(push).leftMargin + 20, 1);
		assertEquals(tv.getBottom(), params(push).topMargin + 20, 1);
		assertEquals(tv.getLeft(), params(delete).leftMargin + 20, 1);

		// A second text keeps its own text view, so the first still reads its own.
		new DragTextView(editor, "Second").intializeview(R.drawable.dragtextzoom_change,
				R.drawable.dragtextdelete_change, R.drawable.border_textview, 28);
		assertEquals("Hello", text.getTextString());
	}

	@Test
	public void dragMovesTheTextAndBothHandles() {
		View tv = text.ftvView;
		int left = params(tv).leftMargin, top = params(tv).topMargin;
		int pushLeft = params(push).leftMargin, deleteTop = params(delete).topMargin;
		// Down at (10,10) and a move to (40,50) give a raw delta of 30 by 40, which must shift the
		// text and both handles alike.
		touch(tv, MotionEvent.ACTION_DOWN, 10, 10);
		touch(tv, MotionEvent.ACTION_MOVE, 40, 50);
		touch(tv, MotionEvent.ACTION_UP, 40, 50);
		assertEquals(left + 30, params(tv).leftMargin);
		assertEquals(top + 40, params(tv).topMargin);
		assertEquals(pushLeft + 30, params(push).leftMargin);
		assertEquals(deleteTop + 40, params(delete).topMargin);

		// Centring it again places the handles on its new layout.
		idle(50);
		text.viewCenteradjust();
		// The edges are read only after idling, since getRight and getBottom change only on
		// layout.
		idle(150);
		assertEquals(tv.getRight(), params(push).leftMargin + 20, 1);
		assertEquals(tv.getBottom(), params(push).topMargin + 20, 1);
	}

	@Test
	public void containerTapHidesTheBorderAndASingleTapShowsIt() {
		InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first, so the container click can be seen to hide it as well as
		// both handles.
		imm.showSoftInput(editor.txt1, 0);
		editor.findViewById(R.id.ll_container).performClick();
		assertEquals(View.GONE, push.getVisibility());
		assertEquals(View.GONE, delete.getVisibility());
		assertFalse(shadowOf(imm).isSoftInputVisible());

		// A lone down and up counts as a single tap only after the double-tap timeout has passed,
		// hence the 400 ms idle before the handles and the bitmap border must show again.
		touch(text.ftvView, MotionEvent.ACTION_DOWN, 10, 10);
		touch(text.ftvView, MotionEvent.ACTION_UP, 10, 10);
		idle(400);
		assertEquals(View.VISIBLE, push.getVisibility());
		assertEquals(View.VISIBLE, delete.getVisibility());
		assertTrue(text.ftvView.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void doubleTapOpensThePopupOnThatText() {
		// The popup is dismissed first, so isShowing below can only come from the double tap.
		PhotoEditActivity.popupEditText.dismiss();
		// Two down and up pairs 50 ms apart fall within the double-tap window.
		for (int i = 0; i < 2; i++) {
			touch(text.ftvView, MotionEvent.ACTION_DOWN, 10, 10);
			idle(50);
			touch(text.ftvView, MotionEvent.ACTION_UP, 10, 10);
			idle(50);
		}
		assertTrue(PhotoEditActivity.popupEditText.isShowing());
		EditText field = PhotoEditActivity.popupEditText.getContentView().findViewById(R.id.emojicon_edit_text);
		assertEquals("Hello", field.getText().toString());
		field.setText("Hello you");
		// The text follows the field at once, with no submit needed.
		assertEquals("Hello you", text.getTextString());
	}

	@Test
	public void resizeHandleScalesAndTurnsTheTextAndTheHandlesFollowTheRotatedCorners() {
		View tv = text.ftvView;
		int width = tv.getWidth(), height = tv.getHeight();
		float cx = tv.getLeft() + width / 2f, cy = tv.getTop() + height / 2f;
		// The finger starts on the handle and goes a quarter turn round the centre, twice as far.
		float fx = push.getLeft() + 5, fy = push.getTop() + 5;
		// Turning the offset (fx-cx, fy-cy) by +90° and doubling it gives (-2(fy-cy), 2(fx-cx));
		// for example, a finger 40 right of and 10 below the centre lands 20 left of it and 80
		// below.
		float tx = cx - 2 * (fy - cy), ty = cy + 2 * (fx - cx);
		touch(push, MotionEvent.ACTION_DOWN, 5, 5);
		// The move's coordinates are given relative to the handle, so adding the
		// target-minus-start offset to the down point sets the raw displacement.
		touch(push, MotionEvent.ACTION_MOVE, 5 + tx - fx, 5 + ty - fy);
		idle(150);

		// Normalising into 0 to 360 accepts -270 as well as 90, and doubling the distance from the
		// centre must double both sides.
		assertEquals(90, (tv.getRotation() + 360) % 360, 0.5);
		assertEquals(2 * width, tv.getWidth(), 1);
		assertEquals(2 * height, tv.getHeight(), 1);
		// The bottom-right corner turned a quarter about the centre: (cx - h/2, cy + w/2).
		assertEquals(cx - height, params(push).leftMargin + 20, 2);
		assertEquals(cy + width, params(push).topMargin + 20, 2);
		touch(push, MotionEvent.ACTION_UP, 5 + tx - fx, 5 + ty - fy);

		// A box smaller than the delete handle is refused, since the editor allows no such size.
		touch(push, MotionEvent.ACTION_DOWN, 5, 5);
		// This aims the finger about one pixel from the centre, driving the scale close to zero;
		// the width staying doubled is the check.
		touch(push, MotionEvent.ACTION_MOVE, 5 + cx + 1 - tx, 5 + cy + 1 - ty);
		idle(50);
		assertEquals(2 * width, tv.getWidth(), 1);
	}

	@Test
	public void deleteHandleRemovesTheTextAndTheNextSubmitAddsANewOne() {
		ViewGroup layer = (ViewGroup) text.getParent();
		touch(delete, MotionEvent.ACTION_DOWN, 5, 5);
		touch(delete, MotionEvent.ACTION_UP, 5, 5);
		// Deleting must clear the editor's selection and empty the layer that held the text, so
		// the next submit has to build a new view.
		assertNull(editor.selectview);
		assertEquals(0, layer.getChildCount());

		DragTextView again = submitFreeText("Again");
		assertNotSame(text, again);
		assertEquals("Again", again.getTextString());
	}

	@Test
	public void sizeSlidersSetTheLineSizeWithTwentyAsTheLeastOnRelease() {
		SeekBar bar1 = editor.findViewById(R.id.slider_bar1);
		editor.findViewById(R.id.font_Size).performClick();
		// The second line's slider stays hidden until txt2 has text and the size button is pressed
		// again.
		assertEquals(View.VISIBLE, editor.findViewById(R.id.sliderview_scroll).getVisibility());
		assertEquals(View.GONE, editor.findViewById(R.id.slider_2).getVisibility());
		editor.txt2.setText("Her Name");
		editor.findViewById(R.id.font_Size).performClick();
		assertEquals(View.VISIBLE, editor.findViewById(R.id.slider_2).getVisibility());

		// While dragging, progress sets txt1's size directly; only the release raises it to at
		// least 20, so 12 shows during the drag and becomes 20 on release, while 30 stays 30.
		bar1.setProgress(40);
		assertEquals(40, editor.txt1.getTextSize(), 0);
		bar1.setProgress(12);
		assertEquals(12, editor.txt1.getTextSize(), 0);
		// The shadow hands back the registered listener, so a release is simulated without a real
		// drag.
		shadowOf(bar1).getOnSeekBarChangeListener().onStopTrackingTouch(bar1);
		assertEquals(20, editor.txt1.getTextSize(), 0);
		bar1.setProgress(30);
		shadowOf(bar1).getOnSeekBarChangeListener().onStopTrackingTouch(bar1);
		assertEquals(30, editor.txt1.getTextSize(), 0);
	}

	@Test
	public void templateLineFollowsTheFinger() {
		float x = editor.txt1.getX(), y = editor.txt1.getY();
		// Moving 30 by 40 from the down point must move txt1's x and y by exactly that amount.
		touch(editor.txt1, MotionEvent.ACTION_DOWN, 5, 5);
		touch(editor.txt1, MotionEvent.ACTION_MOVE, 35, 45);
		idle(50);
		assertEquals(x + 30, editor.txt1.getX(), 0);
		assertEquals(y + 40, editor.txt1.getY(), 0);
	}

	/**
	 * Native graphics mode gives real Paint, Typeface and shader objects, which the checks below
	 * read back.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void stylingCallsStyleTheText() {
		Typeface forte = Typeface.createFromAsset(editor.getAssets(), "fonts/FORTE.TTF");
		text.SetTextFontStyle(forte, "FORTE");
		// getTypeface returns the name passed along with the font, not a Typeface object.
		assertEquals("FORTE", text.getTypeface());
		text.SetTextType(true, true);
		// Bold and italic set together must give the combined BOLD_ITALIC style.
		assertEquals(Typeface.BOLD_ITALIC, text.ftvView.getTypeface().getStyle());
		text.SetTextUnderline(true);
		assertTrue((text.ftvView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		text.SetTextUnderline(false);
		assertEquals(0, text.ftvView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
		text.setTextOpacity(0.5f);
		assertEquals(0.5f, text.ftvView.getAlpha(), 0);
		text.setTextGravity(Gravity.LEFT);
		// Only the horizontal bits are compared, since the text's gravity can also carry vertical
		// bits.
		assertEquals(Gravity.LEFT, text.ftvView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		text.TextMargineAllSide(7);
		// One value pads every side, and the top padding stands in for all four.
		assertEquals(7, text.ftvView.getPaddingTop());
		text.SetTextGradientTexture(0xFF0000FF, 0xFFFF0000);
		assertTrue(text.ftvView.getPaint().getShader() instanceof LinearGradient);
		text.SetTextEmbossMaskTexture();
		assertTrue(text.ftvView.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
		text.RemoveEmbossTextTexture();
		assertNull(text.ftvView.getPaint().getMaskFilter());
	}
}
