package calranix.stylish.name.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * The start screen: opens the editor or the saved pictures.
 */
public class MainActivity extends Activity {

	/** The banner request that the editor and the picture viewer load. */
	public static AdRequest mainrequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mainrequest = new AdRequest.Builder().build();

		findViewById(R.id.start_editor).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, PhotoEditActivity.class));
			}
		});
		findViewById(R.id.open_gallery).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, GallaryActivity.class));
			}
		});
	}
}
