package calranix.stylish.name.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the editor's capture (Utils.capture) as a JPEG into the pictures folder and shows it.
 */
public class SaveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save);

		File dir = new File(Environment.getExternalStorageDirectory(),
				getResources().getString(R.string.directory));
		dir.mkdirs();
		try {
			File file = File.createTempFile("Stylish_", ".jpg", dir);
			FileOutputStream out = new FileOutputStream(file);
			try {
				Utils.capture.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} finally {
				out.close();
			}
			// The media scanner is told of the new file, as MyimageActivity does on delete.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intent.setData(Uri.fromFile(file));
			sendBroadcast(intent);
			((ImageView) findViewById(R.id.savedImage)).setImageBitmap(Utils.capture);
		} catch (IOException e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
