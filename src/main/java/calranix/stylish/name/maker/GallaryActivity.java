/*
 * Scans a "Stylish Name Pics" folder on external storage, keeps each file's absolute path, and
 * hands the list to imageAdapter for a grid. Tapping a cell stores its index in Utils.position and
 * opens MyimageActivity, which reads the same static listFile array by that index. Back navigation
 * returns to MainActivity.
 */
package calranix.stylish.name.maker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import top.app.stylishname.maker.imageAdapter;

public class GallaryActivity extends Activity {

	/**
	 * Static so MyimageActivity can index it. Each scan reassigns it, but it keeps its previous
	 * value when the folder is not a directory.
	 */
	static File[] listFile;
	ArrayList<String> imagePaths = new ArrayList<String>();
	@SuppressWarnings("unused")
	Context context;

	private  imageAdapter imageAdapter;
	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallary);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);


		// Must run before the adapter is built, since imagePaths is handed to it below and is only
		// filled here.
		getFromSdcard();
		
		TextView txt=findViewById(R.id.top_img_gallery);
		Typeface tfTop=Typeface.createFromAsset(getAssets(), "font/AvenirLTStd-Medium.otf");
		txt.setTypeface(tfTop);

		gridView = findViewById(R.id.gallryGridView);

		imageAdapter = new imageAdapter(this,imagePaths,0);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The grid index lines up with listFile because imagePaths was filled from that
				// array in the same order.
				Utils.position=arg2;
				Intent i=new Intent(getApplicationContext(),MyimageActivity.class);
				startActivity(i);
				finish();
			}
		});
		
		 ImageView im=findViewById(R.id.gridbackimageView1);
		   im.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 onBackPressed();
				
			}
		});

	}

	public void getFromSdcard() {
		File file = new File(
				Environment.getExternalStorageDirectory(),
				"Stylish Name Pics");

		if (file.isDirectory()) {
			listFile = file.listFiles();
			
			for (int i = 0; i < listFile.length; i++) {
				imagePaths.add(listFile[i].getAbsolutePath());
			}
		}
	}

	@Override
	public void onBackPressed() {
	    // Finishes this screen, then starts MainActivity; CLEAR_TOP drops any activities stacked
	    // above an existing MainActivity.
	    super.onBackPressed();
	  
	    Intent newIntent = new Intent(GallaryActivity.this, MainActivity.class);
	    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(newIntent);
	}

}
