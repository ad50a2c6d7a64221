package calranix.stylish.name.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app at MainActivity and opens the editor and the gallery through its buttons. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** The activity that the given MainActivity button starts, as the user opens it. */
	static <T extends android.app.Activity> T open(int button, Class<T> screen) {
		// A new process starts with no frame chosen and no font picked.
		Utils.pos = 0;
		Utils.fontPicked = false;
		// The editor's frame loader runs at once, its result posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The inner view shows, and shows within the outer one, which has room on the screen. */
	static void assertDrawnInside(View outer, View inner) {
		Rect outerRect = new Rect(), innerRect = new Rect();
		assertTrue(outer.getGlobalVisibleRect(outerRect));
		assertTrue(inner.getGlobalVisibleRect(innerRect));
		assertTrue(outerRect.contains(innerRect));
	}

	@Test
	public void editorOpensFrameOneWithItsTemplate() {
		PhotoEditActivity editor = open(R.id.start_editor, PhotoEditActivity.class);
		assertEquals("Write Your Name", editor.txt1.getText().toString());
		assertEquals(Color.BLACK, editor.txt1.getCurrentTextColor());
		assertEquals(editor.fl_W * 250 / 720, editor.txt1.getX(), 0);
		assertEquals(editor.fl_H * 130 / 720, editor.txt1.getY(), 0);
		assertEquals(-25, editor.txt1.getRotation(), 0);
		assertEquals(Typeface.createFromAsset(editor.getAssets(), "fonts/COASBL_0.TTF"), editor.txt1.getTypeface());
		assertEquals(editor.fl_W * 48 / 720, editor.txt1.getTextSize(), 0);
		assertDrawnInside(editor.findViewById(R.id.ll_container), editor.flEditer);
		System.out.println("Editor: frame 1, \"" + editor.txt1.getText() + "\" at ("
				+ editor.txt1.getX() + ", " + editor.txt1.getY() + "), " + editor.txt1.getTextSize() + " px, on a " + editor.fl_W + " px square");
	}

	@Test
	public void galleryOpensEmptyBeforeAnySave() {
		GallaryActivity gallery = open(R.id.open_gallery, GallaryActivity.class);
		GridView grid = gallery.findViewById(R.id.gallryGridView);
		assertEquals(0, grid.getAdapter().getCount());
		System.out.println("Gallery: " + grid.getAdapter().getCount() + " saved pictures");
	}
}
