package calranix.stylish.name.maker;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Values shared between the screens.
 */
public class Utils {
	/** Index of the saved picture tapped in the gallery. */
	public static int position;
	/** Index of the chosen frame, and of its template in TextDimensions. */
	public static int pos;
	public static Context editor;
	public static String font;
	/** Screen density. */
	public static float density;
	/** Which text the popup edits: template line 1, line 2, or the free text. */
	public static boolean editingText1, editingText2, editingDragText;
	/** A font was picked in the popup. */
	public static boolean fontPicked;
	/** The editor's capture, handed to SaveActivity. */
	public static Bitmap capture;
	/** The popup's text, used for a new free text. */
	public static String text;
	public static String name;
	/** Number of interstitials shown. */
	public static int interstitialsShown;
	public static int colopo, fono;
	public static int w, h;
}
