/*
 * Shows saved pictures one per page in a ViewPager, starting at the index the gallery put in
 * Utils.position. Every page's bitmap is decoded up front from GallaryActivity.listFile, scaled
 * down toward the screen size. The delete and share buttons are rebound on each scroll callback to
 * the file at the reported page index, and deleting restarts the gallery so it rescans the folder.
 * Back also returns to the gallery.
 */
package calranix.stylish.name.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.app.stylishname.maker.imageAdapter;

public class MyimageActivity extends Activity {
	String str;
	 List<ImageView> images;
	Bitmap icon;
	ImageView imageView;
	Matrix savedMatrix = new Matrix();
	int idq;
	int dili;
	int dilip;
	int index;
	RelativeLayout flEditor;
	int position1;
	Context context;
	PointF start = new PointF();
	// we can be in one of these 3 states
	static final int NONE = 5;
	static final int DRAG = 6;
	
	static final int ZOOM = 7;
	int mode = DRAG;
	// remember some things for zooming
	float[] lastEvent = null;
	TextView idText;
	ViewPager viewPager;
	PointF mid = new PointF();
	float oldDist = 0f;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myimage);
		
		flEditor = findViewById(R.id.shre);
		AdView mAdView = findViewById(R.id.adView);
		mAdView.loadAd(MainActivity.mainrequest);
		imageAdapter imageAdapter = new imageAdapter( this);
		

		 // One ImageView is made per adapter item. The loop indexes GallaryActivity.listFile with
		 // the same counter, so it expects the adapter's count to be no larger than that array.
		 images = new ArrayList<ImageView>();

		      // loop through total no of images 
		      for(index=0;index<imageAdapter.getCount();index++)
		      {

		         // create imageview
		         imageView = new ImageView( this);
		         // set scale type
		         imageView.setScaleType(ImageView.ScaleType.CENTER);
		         // add image view to the list shown by the viewpager
		         images.add(imageView);
		      
		       str= GallaryActivity.listFile[index].toString();

		         BitmapFactory.Options bmOptions;
				bmOptions = new BitmapFactory.Options();
				// Every file is decoded before the pager is shown, so each is read down to about the
				// screen's size: its bounds first, then the pixels at that sample size.
				bmOptions.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(str, bmOptions);
				// Integer division gives the shrink factor for the side that overflows most. A
				// 2160x3840 photo on a 1080x1920 screen gives max(2, 2) = 2, so it is decoded at
				// half size; an image smaller than the screen gives 0, which BitmapFactory treats
				// as 1.
				bmOptions.inSampleSize = Math.max(bmOptions.outWidth / getResources().getDisplayMetrics().widthPixels,
						bmOptions.outHeight / getResources().getDisplayMetrics().heightPixels);
				bmOptions.inJustDecodeBounds = false;
				Bitmap bitmap = BitmapFactory.decodeFile(str, bmOptions);

		         // set image bmp to imageview
		         imageView.setImageBitmap(bitmap);

		      }

		

		 ImagePagerAdapter pageradapter= new ImagePagerAdapter( images);
		 viewPager=findViewById( R.id.pager );
		viewPager.setAdapter(pageradapter);
		viewPager.setCurrentItem(Utils.position);
		
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			 
			@Override
			public void onPageSelected(int position) {
			}
			 
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(final int arg0, float arg1, int arg2) {

				// These listeners are set only from here, so the buttons respond once a scroll
				// callback has fired, and they act on the page index arg0 that callback last
				// reported.
				ImageView delete = findViewById(R.id.deleteImageview);
				delete.setOnClickListener(new View.OnClickListener() {
					// The file is fixed when this listener is created, not when the button is
					// clicked.
					File fdelete = new File(GallaryActivity.listFile[arg0]
							.toString());

					@Override
					@SuppressLint("ShowToast")
					public void onClick(View arg0) {
						if (fdelete.exists()) {
							fdelete.delete();
							// Asks the media scanner to rescan the path so that media listings
							// drop the deleted file.
							Intent intent = new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							intent.setData(Uri.fromFile(fdelete));
							sendBroadcast(intent);

							// A new gallery instance re-reads the folder in onCreate, which
							// refreshes listFile without the deleted file.
							Intent i = new Intent(MyimageActivity.this,
									GallaryActivity.class);
							startActivity(i);
							finish();
						}
					}

				});
				ImageView shareImageView = findViewById(R.id.shareimg);

				shareImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg1) {
					 
						 final String appnameString=getResources().getString(R.string.app_name);
						
						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						sharingIntent.putExtra(Intent.EXTRA_SUBJECT,  appnameString);
						
						Uri screenshotUri = Uri.fromFile(new File(GallaryActivity.listFile[arg0]
								.toString()));

						sharingIntent.setType("image/jpg");
						sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
						startActivity(Intent.createChooser(sharingIntent, "Share Image"));
					}
				});


			}

		

		});
		
		
		 ImageView backImageView=findViewById(R.id.backpress);
		   backImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 onBackPressed();
				
			}
		});
	}
	
	@Override
	public void onBackPressed() {
	    // Finishes this screen and starts the gallery. With CLEAR_TOP, an existing gallery
	    // instance and anything above it is replaced, so onCreate runs again and rescans the
	    // folder.
	    super.onBackPressed();
	  
	    Intent newIntent = new Intent(MyimageActivity.this, GallaryActivity.class);
	    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(newIntent);
	}
			
}
