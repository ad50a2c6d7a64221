/*
 * Drives the editor's frame chooser, the save flow, the gallery grid and the picture viewer under
 * Robolectric, each test entering through MainActivity by way of LaunchTest.open. Helpers write
 * JPEG files into the external "Stylish Name Pics" folder so the gallery and viewer have something
 * to list, and next() follows the most recent started intent into the screen it names. openChooser
 * keeps the editor and its request intent in fields, so a test can hand the chooser's result back
 * to that same editor. Tests that count files expect the folder to start empty.
 */
package calranix.stylish.name.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Choosing a frame, saving the picture, and the saved pictures' gallery and viewer. */
@RunWith(RobolectricTestRunner.class)
public class FramesAndPicturesTest {

	/**
	 * The save test finds its JPEG here, so this is the folder the app writes to and the gallery
	 * reads from.
	 */
	private static File folder() {
		return new File(Environment.getExternalStorageDirectory(), "Stylish Name Pics");
	}

	/**
	 * Assumes the view holds a BitmapDrawable; any other drawable fails the test with a
	 * ClassCastException.
	 */
	private static Bitmap bitmap(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * Takes the intent that from started most recently, checks that it targets screen, then
	 * creates, starts and resumes that screen with the same intent so its extras arrive as in the
	 * app.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * Writes count square JPEGs of size pixels, named pic0.jpg, pic1.jpg and so on, at quality 90;
	 * the returned listing includes any file already in the folder.
	 */
	private static File[] savePictures(int count, int size) throws Exception {
		folder().mkdirs();
		for (int i = 0; i < count; i++) {
			// Try-with-resources closes each stream, so every file is complete before the gallery
			// reads it.
			try (FileOutputStream out = new FileOutputStream(new File(folder(), "pic" + i + ".jpg"))) {
				Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		}
		return folder().listFiles();
	}

	/**
	 * Taps the gallery cell at position tapped, passing the position as the id too, and opens the
	 * viewer that the tap starts.
	 */
	private static MyimageActivity viewer(int tapped) {
		GallaryActivity gallery = LaunchTest.open(R.id.open_gallery, GallaryActivity.class);
		GridView grid = gallery.findViewById(R.id.gallryGridView);
		grid.performItemClick(null, tapped, tapped);
		return next(gallery, MyimageActivity.class);
	}

	/**
	 * Set by openChooser; receiveResult needs the request intent to match the chooser's result to
	 * the editor's pending request.
	 */
	PhotoEditActivity editor;
	Intent request;

	/** The frame chooser, as the editor's frames button opens it. */
	private GridViewActivity openChooser() {
		editor = LaunchTest.open(R.id.start_editor, PhotoEditActivity.class);
		editor.findViewById(R.id.cacke).performClick();
		request = shadowOf(editor).getNextStartedActivity();
		return Robolectric.buildActivity(GridViewActivity.class, request).setup().get();
	}

	@Test
	public void chosenFrameReloadsWithItsTemplate() {
		GridViewActivity chooser = openChooser();
		GridView grid = chooser.findViewById(R.id.frameGridView);
		assertEquals(30, grid.getAdapter().getCount());
		// Position 1 is the second of the 30 frames, so the result must carry fromAsset and
		// position1 = 1.
		grid.performItemClick(null, 1, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		Intent data = shadowOf(chooser).getResultIntent();
		assertTrue(data.getBooleanExtra("fromAsset", false));
		assertEquals(1, data.getIntExtra("position1", -1));

		// The result is delivered as on return from the chooser, and idling the looper runs the
		// frame load that the editor posts.
		shadowOf(editor).receiveResult(request, Activity.RESULT_OK, data);
		ShadowLooper.idleMainLooper();
		assertEquals("His Name", editor.txt1.getText().toString());
		assertEquals("Her Name", editor.txt2.getText().toString());
		// Template text scales with the frame: with fl_W at 720 both lines are 36 px, at 360 they
		// are 18 px.
		assertEquals(editor.fl_W * 36 / 720, editor.txt1.getTextSize(), 0);
		assertEquals(editor.fl_W * 36 / 720, editor.txt2.getTextSize(), 0);
		// Only the top-left pixel is compared, enough to tell frame_2 from the other frames.
		int frame2 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_2).getPixel(0, 0);
		assertEquals(frame2, bitmap(editor.photoimage).getPixel(0, 0));
	}

	@Test
	public void backFromTheChooserClosesTheEditor() {
		GridViewActivity chooser = openChooser();
		chooser.onBackPressed();
		// Back leaves RESULT_CANCELED with no data, and the editor finishes on receiving it.
		shadowOf(editor).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
		assertTrue(editor.isFinishing());
	}

	@Test
	public void saveWritesTheEditorAsAJpegIntoThePicturesFolder() {
		PhotoEditActivity editor = LaunchTest.open(R.id.start_editor, PhotoEditActivity.class);
		editor.findViewById(R.id.saveimageView2).performClick();
		SaveActivity save = next(editor, SaveActivity.class);
		File[] saved = folder().listFiles();
		assertEquals(1, saved.length);
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		// The JPEG keeps the full width of the editor's frame layout.
		assertEquals(editor.flEditer.getWidth(), jpeg.getWidth());
		assertEquals(Utils.capture, bitmap(save.findViewById(R.id.savedImage)));
		// The last broadcast the app sent carries the saved file's Uri.
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(Uri.fromFile(saved[0]), broadcasts.get(broadcasts.size() - 1).getData());
	}

	@Test
	public void galleryShowsThumbnailsAndBackReturnsToMain() throws Exception {
		// The 1280-px pictures are far larger than a grid column, so the thumbnails have to be
		// scaled down.
		savePictures(2, 1280);
		GallaryActivity gallery = LaunchTest.open(R.id.open_gallery, GallaryActivity.class);
		GridView grid = gallery.findViewById(R.id.gallryGridView);
		assertEquals(2, grid.getAdapter().getCount());
		// Read down to about the column's size, not at full size.
		int width = bitmap((ImageView) grid.getAdapter().getView(1, null, grid)).getWidth();
		// With a 150-px column, a quarter read (320 px) fails and an eighth (160 px) passes.
		assertTrue(width >= grid.getColumnWidth() && width < 2 * grid.getColumnWidth());
		// The first two cells share a row and sit side by side without overlapping.
		View first = grid.getChildAt(0), second = grid.getChildAt(1);
		assertEquals(first.getTop(), second.getTop());
		assertTrue(first.getWidth() > 0 && first.getRight() <= second.getLeft());
		gallery.findViewById(R.id.gridbackimageView1).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void viewerPagesThroughAllPicturesFromTheTappedOne() throws Exception {
		// Three pictures with the third one tapped, so the pager must hold all three pages and
		// open on item 2.
		savePictures(3, 1280);
		MyimageActivity viewer = viewer(2);
		ViewPager pager = viewer.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		// Read at a quarter, which still fills the 320 px wide screen.
		assertEquals(1280 / 4, bitmap(viewer.images.get(2)).getWidth());
		// The tapped page's image has to be on screen inside the pager's visible area.
		LaunchTest.assertDrawnInside(pager, viewer.images.get(2));
	}

	@Test
	public void deleteRemovesThePagesPictureAndReopensTheGallery() throws Exception {
		savePictures(2, 40);
		MyimageActivity viewer = viewer(1);
		// listFile is static and filled by the gallery; index 1 is the file behind the tapped
		// page.
		File shown = GallaryActivity.listFile[1];
		viewer.findViewById(R.id.deleteImageview).performClick();
		assertFalse(shown.exists());
		// Deleting starts a fresh gallery, which now lists one picture.
		GallaryActivity gallery = next(viewer, GallaryActivity.class);
		assertEquals(1, ((GridView) gallery.findViewById(R.id.gallryGridView)).getAdapter().getCount());
	}

	@Test
	public void shareSendsThePagesPictureThroughAChooser() throws Exception {
		// The 40-px pictures keep decoding cheap, since only the file and the intents matter here.
		savePictures(2, 40);
		MyimageActivity viewer = viewer(1);
		viewer.findViewById(R.id.shareimg).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpg", send.getType());
		assertEquals(Uri.fromFile(GallaryActivity.listFile[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
