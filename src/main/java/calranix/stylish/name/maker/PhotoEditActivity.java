/*
 * Editor screen that loads the frame template picked by Utils.pos and draws two template text
 * lines over it, at positions scaled from a 720-unit layout. The user can restyle those lines or
 * add free draggable texts, then capture the result for SaveActivity. Tapping a line or the add
 * button sets one of the Utils.editingText1, editingText2 and editingDragText flags and opens
 * ShowActionPopup, whose text watcher, colour picker, font picker and submit button read those
 * flags to route each change. Free texts live in DragTextView layers built by addTextManagerView
 * and addText, and the listener callbacks keep selectview current. loadFrame fills my_model off
 * the UI thread, and every helper that reads my_model relies on that load having finished.
 */
package calranix.stylish.name.maker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.quavalor.text.view.DragTextView;
import com.quavalor.text.view.DragTextListener;
import com.emoji.lib.EmojiconEditText;
import com.emoji.lib.EmojiconGridView.OnEmojiconClickedListener;
import com.emoji.lib.EmojiconGridView.OnFontClickedListener;
import com.emoji.lib.EmojiconsPopup;
import com.emoji.lib.EmojiconsPopup.OnEmojiconBackspaceClickedListener;
import com.emoji.lib.EmojiconsPopup.OnSoftKeyboardOpenCloseListener;
import com.emoji.lib.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.stanfer.ws.emojiart.Emojicon;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity is also the DragTextListener, so each DragTextView reports its add, tap,
 * double-tap, delete and layout events back through the callbacks at the end of this class.
 */
@SuppressLint({"NewApi","ClickableViewAccessibility"})
public class PhotoEditActivity extends Activity implements OnClickListener,OnTouchListener,DragTextListener{
	private LayoutInflater inflater;
	 // Last colour sampled by the colour picker. addText uses it for new free texts, and all three
	 // start at 0, so a text added before any pick is black.
	 int red; 
	 int green;
	 int blue;     
	// Screen width and height in pixels, set in onCreate. The width sizes both the square editor
	// and the frame bitmap.
	int w,h;
	long offset=-1;
	EditText edtTxt;
	ImageView rightrotate,leftrotate;
	int adcounter;
	// Alternates between 0 and 1 each time a template is chosen from the grid.
	int counter;
	View v1;
	public PhotoEditActivity act;
	InterstitialAd mInterstitialAd;
	String s,s1;
	DisplayMetrics disp,om;
	ImageView btnFrames,btnimage,btnEdt,btnfont,next;
	ImageView back;
	View v;
	TextView tvTop;
	View slider_Size;
	TextView txt1,txt2;
	RelativeLayout rl1;
	SeekBar Slider_bar1,Slider_bar2;
	LinearLayout size_Slider;
	ImageView font_Size,clor,fontok,add_Font,color_ok;
	RelativeLayout color_rlt;
	// Offset between a dragged template line and the finger's raw screen position. Both line touch
	// listeners share it, and each ACTION_DOWN overwrites it.
	float dX,dY;
	FrameLayout flEditer,flTextManager,flTextManager2;
	String font=Utils.font;
	public static EmojiconEditText emojiconEditText;
	public static PopupWindow popupEditText; 
	PopupWindow p1;
	 Bitmap bbbb;
	// Palette bitmap whose pixels the colour picker samples; its coordinates are read one to one
	// with the touch position.
	Bitmap colorbits;
	// Set only through onAddViewListener and cleared by onTextDeleteTapListener. Edits to free
	// text are applied only while it is non-null.
	DragTextView selectview = null;
	// The DragTextView most recently built by addText; free-text edits write to this view.
	DragTextView tview;
	GestureDetector gestureDetector;

	// Font chosen in the emoji popup's font list; once Utils.fontPicked is set it replaces the
	// template font in every edit path.
	public Typeface tf1;
	// Holds the pixel text size most recently computed in loadFrame, for the second line after a
	// full load.
	public static int size;
	// fl_W and fl_H both equal the screen width because the editor is laid out as a w by w square.
	int fl_W,fl_H,txt_W,txt_H,txt2_W,txt2_H;
	int x,y;
	float width1,height1;
	float downx=0;
	float downy=0;
	LinearLayout llContainer,ll;
	float upx=0;
	float upy=0;
	PointF start = new PointF();
	PointF mid = new PointF();
	int mode=DRAG;
	private float oldDist = 1f;
	private float newRot = 0f;
	boolean previewing = false; 
	float[] lastEvent = null;
	float d = 0;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	int selected = 0;
	float e = 0;
	float b = 5;
	float c = -5;
	static int a;
	// Template data for the current Utils.pos; it stays null until the first loadFrame background
	// step succeeds.
	My_Dimention_Model my_model;
	public static File mFileTemp;
	public static String bdtxt;
	ImageView photoimage;

	// Request codes for startActivityForResult; onActivityResult switches on RESULT_FROM_GRID and
	// BACK_FROM_ACTIVITY.
	public static final String TEMP_PHOTO_FILE_NAME="temp_photo.jpg";
	public static final int FROM_CAMERA=5;
	public static final int RESULT_FROM_GALLERY=6;
	public static final int RESULT_FROM_GRID=7;
	public static final int BACK_FROM_ACTIVITY=98;
	// Touch mode values; mode starts at DRAG.
	static final int NONE = 5;
	static final int DRAG = 6;
	static final int ZOOM = 7;
	ActionBar.LayoutParams params;
	String path;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below.
		setContentView(R.layout.activity_photo_edit);
		AdView mAdView = findViewById(R.id.adView);
	    // The banner reuses the ad request object kept on MainActivity.
	    mAdView.loadAd(MainActivity.mainrequest);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  // The interstitial is requested once here; the font-size, add-text and frames buttons
		  // show it later, only when it is loaded and the shared count allows.
		  mInterstitialAd = new InterstitialAd(this);
		  mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial_add));
		    AdRequest adRequest = new AdRequest.Builder()
		    .build();
		    mInterstitialAd.loadAd(adRequest);
		    mInterstitialAd.setAdListener(new AdListener() {  
		        @Override
		        public void onAdLoaded() {
		            
		        }
		        @Override 
		        public void onAdClosed() {      
		    super.onAdClosed();
		        }
		    });
		 colorbits = BitmapFactory.decodeResource(getResources(),
				  R.drawable.color_image);
		add_Font=findViewById(R.id.add_font);
		txt1=findViewById(R.id.textView1);
		txt2=findViewById(R.id.textView2);
		// Publishes this activity through a static Utils field, so other screens can reach the
		// running editor.
		Utils.editor=PhotoEditActivity.this;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		  DisplayMetrics displaymetrics = new DisplayMetrics();
		  getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		om = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(om);
		
		// The screen density is shared through Utils.density.
		Utils.density=om.density;
		
		h = om.heightPixels;
		w = om.widthPixels;
		
		tvTop =findViewById(R.id.tvTopp);
		Typeface tfTop = Typeface.createFromAsset(getAssets(),"font/AvenirLTStd-Medium.otf");
		tvTop.setTypeface(tfTop);
		
		flEditer = findViewById(R.id.flEditor);
		
		size_Slider =findViewById(R.id.slider_2);
		// Makes the editor a square as wide as the screen. fl_W and fl_H are read back from these
		// params, and the frame bitmap and the 720-unit template coordinates are scaled against
		// them.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w, w);
		flEditer.setLayoutParams(param);
		fl_W=flEditer.getLayoutParams().width;
		fl_H=flEditer.getLayoutParams().height;
		path=getResources().getString(R.string.directory);
	        
		back=findViewById(R.id.backpressedd);
		slider_Size=findViewById(R.id.sliderview_scroll);
		Slider_bar1 = findViewById(R.id.slider_bar1);
		Slider_bar2 = findViewById(R.id.slider_bar2);
		font_Size = findViewById(R.id.font_Size);
		photoimage = findViewById(R.id.ivPhotoImage);
		llContainer=findViewById(R.id.ll_container);
		ll=findViewById(R.id.ll);
		
		getIntent();
		// Starts the asynchronous template load and returns at once; my_model and the text
		// positions are filled only when onPostExecute runs.
		loadFrame();
		// The default maximum is 100, so progress 10 is accepted and incrementProgressBy then
		// moves it to 15. The listeners are attached afterwards, so these calls do not resize the
		// text.
		Slider_bar1.setProgress(10);
		Slider_bar1.incrementProgressBy(5);
		Slider_bar1.setMax(150);
		
		Slider_bar2.setProgress(10);
		Slider_bar2.incrementProgressBy(5);
		Slider_bar2.setMax(150);
		
		// While dragging, the first line's size follows the progress in sp; on release a final
		// value below 20 is raised to 20. For example, releasing at 12 leaves 20 sp. Because s
		// starts at 0, a touch that changes nothing also sets 20 sp, replacing the pixel size from
		// loadFrame.
		Slider_bar1.setOnSeekBarChangeListener(
				new OnSeekBarChangeListener() {
					int s=0;
							@Override
							public void onStopTrackingTouch(SeekBar arg0) {
								if(s < 20){
									txt1.setTextSize(20);
								}
							}
	
							@Override
							public void onStartTrackingTouch(SeekBar arg0) {
							
							}
	
							@Override
							public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
									s=progress;
									txt1.setTextSize(s);
							}
								});
						// Same behaviour as the first slider, applied to the second line.
						Slider_bar2.setOnSeekBarChangeListener(
								new OnSeekBarChangeListener() {
									int s=0;
											@Override
											public void onStopTrackingTouch(SeekBar arg0) {
												if(s < 20){
													txt2.setTextSize(20);
												}
												
											}
					
											@Override
											public void onStartTrackingTouch(SeekBar arg0) {
											
											  
											}
					
											@Override
											public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
											
													s=progress;
													txt2.setTextSize(s);
											}
												});
						
						// Delegates to onBackPressed, which opens MainActivity instead of
						// finishing this screen.
						back.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								
								onBackPressed();	
							
							}
						});
					
	 // Tapping the empty area clears every editing flag, so later popup events change nothing, and
	 // hides the selection border and the keyboard.
	 llContainer.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Utils.editingText1=false;
								Utils.editingText2=false;
								Utils.editingDragText=false;
								if(selectview!=null){
									selectview.HideBorderView();
								}
								hideKeyboard(v);
							}
						});
						
				gestureDetector = new GestureDetector(this,
								new GestureListener());
		 Display display = getWindowManager().getDefaultDisplay();
		    Point size = new Point();
		    display.getSize(size);
		     txt_W = txt1.getLayoutParams().width;
		      txt_H = txt1.getLayoutParams().height;
		      txt2_W = txt2.getLayoutParams().width;
		      txt2_H = txt2.getLayoutParams().height;
		      
		    // The sizes read from the layout params are replaced by the full display size.
		    txt_W = size.x;
		     txt_H = size.y;
		     txt2_W = size.x;
		      txt2_H = size.y;
		
		
		// Exactly one editing flag is true after this tap, so the popup's handlers target only the
		// first line.
		txt1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Utils.editingText1=true;
				Utils.editingText2=false;
				Utils.editingDragText=false;
				ShowActionPopup();
			}
		});
		txt2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Utils.editingText1=false;
				Utils.editingDragText=false;
				Utils.editingText2=true;
				ShowActionPopup();
				}
		});
		// The second size slider appears only when the second line has text.
		font_Size.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The interstitial is shown while Utils.interstitialsShown is below 2. The count rises
				// only when an ad was loaded and actually shown.
				if (Utils.interstitialsShown < 2) {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
						Utils.interstitialsShown++;
					}
				}
				
				slider_Size.setVisibility(View.VISIBLE);
				if (!txt2.getText().toString().isEmpty()) {
					size_Slider.setVisibility(View.VISIBLE);
				}
			}
		});
		 
		// ACTION_DOWN stores the offset and ACTION_MOVE keeps it. For example, a view at x=100
		// touched at raw x=300 gives dX=-200, so moving the finger to 350 puts the view at 150.
		// Returning false lets the TextView's own touch handling run, so its click listener still
		// opens the popup.
		txt1.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:

					dX = view.getX() - event.getRawX();
					dY = view.getY() - event.getRawY();
					break;

				case MotionEvent.ACTION_MOVE:

					view.animate().x(event.getRawX() + dX)
							.y(event.getRawY() + dY).setDuration(0).start();
					break;

				default:
					return false;
				}
				return false;
			}
		});
		// Same drag logic as the first line, sharing dX and dY.
		txt2.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:

					dX = view.getX() - event.getRawX();
					dY = view.getY() - event.getRawY();
					break;

				case MotionEvent.ACTION_MOVE:

					view.animate().x(event.getRawX() + dX)
							.y(event.getRawY() + dY).setDuration(0).start();
					break;

				default:
					return false;
				}
				return false;
			}
		});

		// Puts the popup in free-text mode and hides the size panel. Whether submit creates a new
		// text or the watcher edits the current one depends on selectview.
		add_Font.setOnClickListener(new OnClickListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public void onClick(View arg0) {
				
				if (Utils.interstitialsShown < 2) {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
						Utils.interstitialsShown++;
					}
				}
				
				slider_Size.setVisibility(View.GONE);
				Utils.editingDragText=true;
				Utils.editingText1=false;
				Utils.editingText2=false;
				ShowActionPopup();
			}

		});

		next=findViewById(R.id.saveimageView2);
		next.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Flags are cleared and the border hidden before the drawing cache is built, so
				// the capture is taken after these changes.
				Utils.editingText1=false;
				Utils.editingText2=false;
				Utils.editingDragText=false;
				if(selectview!=null){
					selectview.HideBorderView();
				}
				hideKeyboard(v);
				 	        
				// The cache bitmap must be read before destroyDrawingCache releases it. The result
				// is handed to SaveActivity through Utils.capture.
				flEditer.setDrawingCacheEnabled(true);
			    flEditer.buildDrawingCache();
			       Bitmap bm = Bitmap.createBitmap(flEditer.getDrawingCache());
			       flEditer.destroyDrawingCache();

			        Utils.capture=bm;
			
				Intent intent=new Intent(PhotoEditActivity.this, SaveActivity.class);
				startActivity(intent);
				// Both Utils values are reset to 100 after SaveActivity is started.
				Utils.colopo=100;
				Utils.fono=100;
				}
});
		btnFrames = findViewById(R.id.cacke);
		btnFrames.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Blocks the UI thread for 600 ms before the grid opens.
				try {
					Thread.sleep(600);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				slider_Size.setVisibility(View.GONE);
				// Hands the current first-line text to the grid screen through Utils.name.
				Utils.name=txt1.getText().toString();
				Intent intent=new Intent(PhotoEditActivity.this, GridViewActivity.class);
				// The grid's reply arrives in onActivityResult under RESULT_FROM_GRID.
				startActivityForResult(intent, RESULT_FROM_GRID);
				overridePendingTransition(R.anim.open_menu, android.R.anim.fade_out);
				onResume();
				if (Utils.interstitialsShown < 2) {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
						Utils.interstitialsShown++;
					}
				}
				
			}
		});
		
		// Runs after every view is wired; it reads only the asset folder.
		loadFontNames();
	}
	// Creates a new free text, adds it to the current flTextManager layer, and styles it with the
	// picked font (or the template font) and the last sampled colour. Its text comes from
	// Utils.text, which the popup's watcher keeps up to date. flTextManager must already exist, so
	// submit calls addTextManagerView first.
	protected void addText() {
		tview = new DragTextView(PhotoEditActivity.this, "DOUBLE TAP TO EDIT TEXT HERE...");
		tview.intializeview(R.drawable.dragtextzoom_change,
				R.drawable.dragtextdelete_change,
				R.drawable.border_textview, dpToPx(28));
		flTextManager.addView(tview);
		tview.setBackgroundColor(Color.TRANSPARENT);
		
		
		if(Utils.fontPicked){
			tview.setTypeface(tf1);
		}else{
			// Requires my_model to have been loaded by loadFrame.
			Typeface tf = Typeface.createFromAsset(getAssets(), my_model.font1);
			tview.setTypeface(tf);
		}	
		tview.SetTextColor(Color.rgb(red, green, blue));
		tview.ftvView.setBackgroundColor(Color.TRANSPARENT);
		tview.SetTextString(Utils.text, "Add Text");
		
		
	}
	// Adds a new centred fl_W by fl_H layer on top of the editor and points flTextManager at it.
	// Each call stacks another layer, and the second setLayoutParams call, with CENTER gravity,
	// replaces the first.
	protected void addTextManagerView(int w,int h) {
		
		flTextManager = new FrameLayout(this);
		flTextManager.setLayoutParams(new FrameLayout.LayoutParams(fl_W, fl_H));
		
		FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(fl_W, fl_H);
		Params.gravity = Gravity.CENTER;
		flTextManager.setLayoutParams(Params);

		flEditer.addView(flTextManager);
		
	}
	
	
	
	protected void hideKeyboard(View v) {
		  InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		  in.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		 }
	
	
	// Straight-line distance between the first two pointers, for example 5 for points (0,0) and
	// (3,4). The event must carry at least two pointers.
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/* Calculate the mid point of the first two fingers */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	// Angle in degrees of the line from pointer 1 to pointer 0, in the range -180 to 180. For
	// example, dx=0 and dy=10 gives 90.
	private float rotation(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}
	
	
	// Divides width1 scaled by width/720 by the measured pixel width of txt. For empty text the
	// measured width is 0, and float division then gives Infinity or NaN instead of an exception.
	public float scaletxt(String txt, Paint textPaint, int width){
		Rect bounds = new Rect();
		textPaint.getTextBounds(txt, 0, txt.length(), bounds); 
		int w = bounds.right - bounds.left;
		
		
		return width1*width/720f/w;
		
		}
	Bitmap scaleDownLargeImageWithAspectRatio(Bitmap image)
	{
	
	    Matrix m = new Matrix();
	    // An image that already fits within Utils.w by Utils.h keeps its size, because the source
	    // and target rectangles are equal, so small images are never enlarged.
	    if(image.getHeight() <= Utils.h && image.getWidth() <= Utils.w) {
	        m.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()), new RectF(0, 0, image.getWidth(), image.getHeight()), Matrix.ScaleToFit.CENTER);
	    } else {
	        // A larger image is fitted into the width by the height minus mar_pic, keeping its
	        // aspect ratio. For example, a 2000x1000 image with 1000 px of width and 1600 px of
	        // height gives a scale of min(0.5, 1.6) = 0.5, so the result is 1000x500.
	        m.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()), new RectF(0, 0, Utils.w, Utils.h-getResources().getDimension(R.dimen.mar_pic)), Matrix.ScaleToFit.CENTER);
	    }
	    Bitmap scaledBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);

	    return scaledBitmap;
	}
	// The view must sit in a RelativeLayout, because its params are cast to that type. On move and
	// up, the view's bottom edge goes to the finger's raw Y and its centre to the finger's raw X.
	// For example, height 100 at rawY 500 gives topMargin 400. Raw screen coordinates are used
	// without subtracting the parent's offset.
	public void drag(MotionEvent event, View v){
		
	     RelativeLayout.LayoutParams params =
	             (RelativeLayout.LayoutParams) v.getLayoutParams();

	        switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            v.setLayoutParams(params);
	            break;
	        case MotionEvent.ACTION_UP:

	            params.topMargin = (int) (event.getRawY()) - v.getHeight();
	            params.leftMargin = (int) (event.getRawX()) - v.getWidth()/ 2;
	            v.setLayoutParams(params);
	        break;
	        case MotionEvent.ACTION_MOVE:
	            params.topMargin = (int) (event.getRawY()) - v.getHeight();
	            params.leftMargin = (int) (event.getRawX()) - v.getWidth() / 2;
	            v.setLayoutParams(params);
	        break;
	        }
	        }
	
	 public Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
		    int sourceWidth = source.getWidth();
		    int sourceHeight = source.getHeight();

		    // Compute the scaling factors to fit the new height and width, respectively.
		    // To cover the final image, the final scaling will be the bigger 
		    // of these two.
		    float xScale = (float) newWidth / sourceWidth;
		    float yScale = (float) newHeight / sourceHeight;
		    // For example, a 400x200 source cropped to 100x100 gives scales 0.25 and 0.5. It uses
		    // 0.5, so the scaled size is 200x100, left is -50 and top is 0, and 50 px are cut from
		    // each side.
		    float scale = Math.max(xScale, yScale);

		    // Now get the size of the source bitmap when scaled
		    float scaledWidth = scale * sourceWidth;
		    float scaledHeight = scale * sourceHeight;

		    // Let's find out the upper left coordinates if the scaled bitmap
		    // should be centered in the new size give by the parameters
		    float left = (newWidth - scaledWidth) / 2;
		    float top = (newHeight - scaledHeight) / 2;

		    // The target rectangle for the new, scaled version of the source bitmap
		    RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

		    // Finally, we create a new bitmap of the specified size and draw our new,
		    // scaled bitmap onto it.
		    Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
		    Canvas canvas = new Canvas(dest);
		    canvas.drawBitmap(source, null, targetRect, null);

		    return dest;
		}
	
	// Rounds dp times the display density. For example, 28 dp at density 2.625 gives 73.5, which
	// rounds to 74 px.
	public int dpToPx(int dp)
	{
		float density = getResources().getDisplayMetrics().density;
		return Math.round(dp * density);
	}
	// Font names from the fonts asset folder, with the .ttf suffix removed.
	ArrayList<String> data = new ArrayList<String>();
	private void loadFontNames() {
		 String[] data1 = null;
		 AssetManager assets= getResources().getAssets();

	        try {
	            data1= assets.list("fonts");
	        }catch(Exception e){}

	        // Splitting on .ttf keeps the part before the suffix, so Abc.ttf becomes Abc, and a
	        // name without that suffix stays whole.
	        for(String item: data1){
	            String[] trimdata = item.concat("").split("\\.ttf");
	            data.add(trimdata[0]);
	        }
	}
	@SuppressLint("NewApi")
	private void loadFrame() {
		new AsyncTask<Void, Void, Void>() {
			Bitmap bmp = null;
			android.app.ProgressDialog pd;
			@Override
			protected void onPreExecute() {
				pd = new ProgressDialog(PhotoEditActivity.this);
				pd.setMessage("Loading..."); 
				pd.setCanceledOnTouchOutside(false);
				pd.setCancelable(false);
				pd.show(); 
			}
			@Override
			protected Void doInBackground(Void... params) {
				try {
					
					bmp = BitmapFactory.decodeResource(getResources(),imgarray[Utils.pos]);
					// Scaling without filtering is faster but can look blocky on large reductions.
					bmp = Bitmap.createScaledBitmap(bmp, w, w, false);
					
					TextDimensions tv = new TextDimensions();
					my_model=tv.models.get(Utils.pos);
				} catch (Exception e) {
				}
				
				return null;
			}
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			protected void onPostExecute(Void result) {
				photoimage.setImageBitmap(bmp);
					
				
				Typeface tf = Typeface.createFromAsset(getAssets(), my_model.font1);
				
				txt1.setTypeface(tf);
				txt1.setText(my_model.name1);
				txt1.setTextDirection(View.TEXT_DIRECTION_INHERIT);
				txt1.setTextColor(Color.parseColor(my_model.color1));
				// Template positions and text sizes are stored on a 720-unit square and are scaled
				// to the editor's real width. For example, with fl_W = 1080 and x1 = 360, the view
				// lands at 540 px. The multiplication comes before the integer division so
				// precision is kept. Each line's size is set in pixels, like its position.
				size=fl_W*my_model.textsize1/720;
				txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
				
				txt1.setX(fl_W*my_model.x1/720);
				txt1.setY(fl_H*my_model.y1/720);
				// Rotation is in degrees, around the view's pivot.
				txt1.setRotation(my_model.angle);
				
				txt2.setTypeface(tf);
				
				txt2.setText(my_model.name2);
				txt2.setTextColor(Color.parseColor(my_model.color2));
	            txt2.setTextDirection(View.TEXT_DIRECTION_INHERIT);
				
				size=fl_W*my_model.textsize2/720;
				txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
				
				txt2.setX(fl_W*my_model.x2/720);
				txt2.setY(fl_H*my_model.y2/720);
				
				txt2.setRotation(my_model.angle2);
			
				pd.dismiss();
			}
		}.execute();
	}
	 // Utils.pos selects both the frame here and the model from TextDimensions, so entries are
	 // paired by index.
	 static int[] imgarray ={R.drawable.frame_1,R.drawable.frame_2,R.drawable.frame_3,R.drawable.frame_4,R.drawable.frame_5,R.drawable.frame_6,R.drawable.frame_7,R.drawable.frame_8,R.drawable.frame_9,R.drawable.frame_10,R.drawable.frame_11,R.drawable.frame_12,R.drawable.frame_13,R.drawable.frame_14,R.drawable.frame_15,R.drawable.frame_16,R.drawable.frame_17,R.drawable.frame_18,R.drawable.frame_19,R.drawable.frame_20,R.drawable.frame_21,R.drawable.frame_22,R.drawable.frame_23,R.drawable.frame_24,R.drawable.frame_25,R.drawable.frame_26,R.drawable.frame_27,R.drawable.frame_28,R.drawable.frame_29,R.drawable.frame_30};
	 int[] color1 = { 
			 -14521120, -1092784, -1294214, -5552196, -12627531, -14575885,
				-10011977, -14273992, -8825528, -16611119, -16742021, -16757440, -13154481, -10453621, 
				-16728876, -12434878, -10354454, -11922292, -6381922, -8825528, -2937041, -12756226, 
				-12232092, -14983648, -37120, -10011977, -8708190, -16725933, -16540699, -720809, 
				-769226, -16742021, -2818048, -16752540, -14606047, -16728155 };

	// Only DENSITY_HIGH maps to 150; every other density, higher ones included, falls to the
	// default of 100.
	private int getImageSize() {
		int densityDpi = getResources().getDisplayMetrics().densityDpi;
		switch (densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			return 100;
		case DisplayMetrics.DENSITY_MEDIUM:
			return 100;
		case DisplayMetrics.DENSITY_HIGH:
			return 150;
		default:
			return 100;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code, including custom ones, does nothing.
		if (resultCode == RESULT_OK) {
			 switch(requestCode) {
			 case RESULT_FROM_GRID:
				 if(data != null){
					 	boolean isFromAsset = data.getBooleanExtra("fromAsset",false);
				 
				 if(isFromAsset){
					 // counter++ followed by the reset at 2 makes the counter alternate 0, 1, 0.
					 counter++;
			    		if(counter==2){
			    			counter=0;
			    		}
					 // loadFrame loads the template from Utils.pos, not from selected.
					 selected=data.getIntExtra("position1", 0);
					 loadFrame();
					 
				 }else{
					 // The stripped path is computed from the extra.
					 String dirPath = data.getStringExtra("dirPath").replace("/file:", "");
				 }
				 }
				 break;
				
			 case BACK_FROM_ACTIVITY:
							// The photo image is cleared unless the extra holds the literal string
							// null.
							if(!data.getStringExtra("muri").equals("null")){
								photoimage.setImageBitmap(null);
								}
						
					break;
					default:
						break;
			}
}
			 else if (resultCode == RESULT_CANCELED) {
				 // Cancelling the grid or another child closes this editor.
				 finish();
		 }
		}

	@Override
	public void onBackPressed() {
		// super is not called, so Back does not simply finish this activity. When MainActivity is
		// already in the task, CLEAR_TOP closes the activities above it.
		Intent newIntent = new Intent(this, MainActivity.class);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(newIntent);
	}
	
	
	
	// Builds a new text-entry popup and a new emoji popup on each call. The local emojiconEditText
	// shadows the static field of the same name, so the listeners below use the popup's own field.
	// Which view each edit reaches is decided by the three Utils editing flags at event time.
	public void ShowActionPopup() {
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		View viewAddtext = inflater.inflate(R.layout.popup_addtext, null);

		final EmojiconEditText emojiconEditText = viewAddtext.findViewById(R.id.emojicon_edit_text);
		View rootView = findViewById(R.id.root_view);
		final ImageView emojiButton = viewAddtext.findViewById(R.id.emoji_btn);
		ImageView submitButton = viewAddtext.findViewById(R.id.submit_btn);
		ImageView color_btn=viewAddtext.findViewById(R.id.color_btn);
		// The integer resource is treated as dp and converted by dpToPx.
		int popupHeight = getResources().getInteger(R.integer.text_popup_height);
		 // The popup is text_popup_height dp tall and focusable, so it takes key input.
		 popupEditText = new PopupWindow(viewAddtext, ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(popupHeight), true);
		 // ADJUST_RESIZE shrinks the popup when the keyboard appears, so the field stays visible.
		 popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		 // Free text fills the field only when a DragTextView is selected. Template lines load the
		 // text with the template colour.
		 if (Utils.editingDragText) {
			 if(selectview!=null){
				 // The prefill reads tview, the last text created, after checking selectview.
				 emojiconEditText.setText(tview.getTextString().toString());
				 emojiconEditText.setTextColor(tview.getTextColor());
			 }
		 }
		 if (Utils.editingText1) {
			 emojiconEditText.setText(txt1.getText().toString());
			 emojiconEditText.setTextColor(Color.parseColor(my_model.color1));	
		 }
		 if (Utils.editingText2) {
			 emojiconEditText.setText(txt2.getText().toString());
			 emojiconEditText.setTextColor(Color.parseColor(my_model.color2));	
		 }
	
		 // A background is set so that setOutsideTouchable below can dismiss the popup on older
		 // platform versions.
		 popupEditText.setBackgroundDrawable(new BitmapDrawable());
		 popupEditText.setContentView(viewAddtext); 

		// Closes the popup window when touch outside. 
		popupEditText.setOutsideTouchable(true);
		 popupEditText.setFocusable(true);

		// The emoji, font and colour panel is anchored to the activity root.
		final EmojiconsPopup popup = new EmojiconsPopup(rootView, this);

		
		 popupEditText.showAtLocation(viewAddtext, Gravity.BOTTOM, 0, 0); 
		
		emojiconEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				 // Utils.text always holds the latest field content; addText reads it when submit
				 // creates a new free text.
				 Utils.text=emojiconEditText.getText().toString();
				// This is an else-if chain, so line 1 wins over line 2 and line 2 over the free text.
				// The colour picker and font listener use independent ifs instead.
				if (Utils.editingText1) {
					txt1.setText(emojiconEditText.getText().toString());
					txt1.setTextColor(emojiconEditText
							.getCurrentTextColor());
					if (Utils.fontPicked) {
						txt1.setTypeface(tf1);
					} else {
						Typeface tf = Typeface.createFromAsset(getAssets(), my_model.font1);
						txt1.setTypeface(tf);
					}
					
				} else if (Utils.editingText2)  {
					txt2.setText(emojiconEditText.getText().toString());
					txt2.setTextColor(emojiconEditText
							.getCurrentTextColor());
					if (Utils.fontPicked) {
						txt2.setTypeface(tf1);
					} else {
						Typeface tf = Typeface.createFromAsset(getAssets(), my_model.font1);
						txt2.setTypeface(tf);
					}
					
					
				} else if (Utils.editingDragText) {
					if (selectview == null) {

					} else {
						tview.SetTextString(emojiconEditText.getText().toString(), "Add Text");
						if (Utils.fontPicked) {
							tview.setTypeface(tf1);
						} else {
							Typeface tf = Typeface.createFromAsset(getAssets(), my_model.font1);
							tview.setTypeface(tf);
						}
						tview.SetTextColor(emojiconEditText.getCurrentTextColor());
					}
				}
				
				}

			@Override
			public void beforeTextChanged(CharSequence  s, int start, int count, int after) { }                        

			@Override
			public void afterTextChanged(Editable s) 
			{

			}
		});

		   // Gaining focus forces the keyboard open. Losing focus toggles it and requests it
		   // again.
		   emojiconEditText.setOnFocusChangeListener(new OnFocusChangeListener()
		   {
		        @Override
		        public void onFocusChange(View v, boolean hasFocus) 
		        {

		            if(hasFocus)
		            {
		                InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		                inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		                inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		            }
		            else
		            {
		                InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		                inputMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		                inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED);
		            }
		        }
		    }); 
		popup.setSizeForSoftKeyboard();
		
		// Picks the text colour from the touched pixel of the colour image.
		Util.color_img.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("NewApi")
			@Override    
			public boolean onTouch(View view, MotionEvent me) {
				int action = me.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:
					downx = me.getX();
					downy = me.getY();
						break;
					case MotionEvent.ACTION_MOVE:
						int x = (int) me.getX();
						int y = (int) me.getY();
						// Touch points are clamped into the palette. For a 300 px wide bitmap,
						// x=-5 becomes 0 and x=310 becomes 299, so getPixel never goes out of
						// range.
						if (x < 0) {
							x = 0;
						} else if (x >= colorbits.getWidth()) {
							x = colorbits.getWidth() - 1;
						}
						if (y < 0) {
							y = 0;
						} else if (y >= colorbits.getHeight()) {
							y = colorbits.getHeight() - 1;
						}
						int pixel = colorbits.getPixel(x, y);
						
						 // The channels are kept in fields, so the next addText uses this colour.
						 // Color.rgb makes it fully opaque, dropping any alpha in the palette.
						 red = Color.red(pixel);
				         blue = Color.blue(pixel);
				         green = Color.green(pixel);
				         emojiconEditText.setTextColor(Color.rgb(red, green, blue));
						// Independent ifs, so the colour reaches every flagged target.
						if(Utils.editingText1){
							txt1.setTextColor(Color.rgb(red, green, blue));
							
						}
						if(Utils.editingText2){
							txt2.setTextColor(Color.rgb(red, green, blue));
						}
						if (Utils.editingDragText) {
							if (selectview == null) {
								
							} else {
								tview.SetTextColor(Color.rgb(red, green, blue));
							}
						}
					break;

					case MotionEvent.ACTION_UP:
					upx = me.getX();
					upy = me.getY();
					
					Util.color_img.invalidate();
					break;
				}

				// Returning true consumes ACTION_DOWN, which keeps the following move events
				// coming to this listener.
				return true;
			}
		});
		
		//If the keyboard is dismissed then the picture will change according to it.   
		popup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() 
			{
				// Restores the font icon on the toggle button after the panel closes.
				changeEmojiKeyboardIcon(emojiButton, R.drawable.font);

			}
		});

		//On soft keyboard open, close listeners. 
		popup.setOnSoftKeyboardOpenCloseListener(new OnSoftKeyboardOpenCloseListener() 
		{

			@Override
			public void onKeyboardOpen(int keyBoardHeight) 
			{
			}

			@Override
			public void onKeyboardClose() 
			{
				// Closing the soft keyboard also closes the emoji panel anchored above it.
				if(popup.isShowing())
					popup.dismiss();
			}
		});

		//On emoji clicked, insert it at the cursor.
		popup.setOnEmojiconClickedListener(new OnEmojiconClickedListener() {

			@Override
			public void onEmojiconClicked(Emojicon emojicon) 
			{
				if(emojiconEditText == null || emojicon == null){
					return;     
				}

				// A negative selection start means there is no cursor, so the emoji is appended.
				// Otherwise min and max handle a reversed selection, so a selection from 5 to 2
				// replaces characters 2 to 5.
				int start = emojiconEditText.getSelectionStart();
				int end = emojiconEditText.getSelectionEnd();
				if(start < 0){
					emojiconEditText.append(emojicon.getEmoji());
				}else{
					emojiconEditText.getText().replace(Math.min(start, end),Math.max(start, end),emojicon.getEmoji(),0, emojicon.getEmoji().length()); 
				}

			}
		});
		
		popup.setOnFontClickedListener(new OnFontClickedListener() {

			@Override
			public void onFontClicked(String fonttype) {
				// Once fontPicked is set, later edits use tf1 instead of the template font from
				// my_model.
				Utils.fontPicked=true;
				// Loaded from the same fonts asset folder that loadFontNames lists.
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/"+fonttype);
				tf1=tf;
				
				emojiconEditText.setTypeface(tf1);
				if(Utils.editingText1){
					txt1.setTypeface(tf1);
				}
				if(Utils.editingText2){
					txt2.setTypeface(tf1);
				}
				if(Utils.editingDragText){
					if(selectview==null){
						
					}else{
						
					tview.setTypeface(tf1);
					}
				}
				}
			});
		popup.setonclick(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Toast.makeText(
						PhotoEditActivity.this,
						"hii", Toast.LENGTH_SHORT).show();
				
			}
		});
		popup.setOnEmojiconBackspaceClickedListener(new OnEmojiconBackspaceClickedListener() 
		{

			@Override
			public void onEmojiconBackspaceClicked(View v) 
			{
				// Action 0 is ACTION_DOWN, so the field handles KEYCODE_DEL as a soft-keyboard
				// delete at the cursor.
				KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
				emojiconEditText.dispatchKeyEvent(event); 

			}
		});

		//If emoji keyboard is visible and button is clicked 
		emojiButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// Shows the emoji grid, then opens the panel or closes it if it is already
				// showing.
				Util.gridview.setVisibility(View.VISIBLE);
				if(!popup.isShowing()){

					//If keyboard is visible, simply show the emoji popup
					if(popup.isKeyBoardOpen()){
						popup.showAtBottom();
						changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
					}

					//else, open the text keyboard first and immediately after that show the emoji popup
					else{
						emojiconEditText.setFocusableInTouchMode(true);
						emojiconEditText.requestFocus();
						// The panel waits for the keyboard that showSoftInput is about to open,
						// because its position depends on the keyboard height.
						popup.showAtBottomPending();
						final InputMethodManager inputMethodManager = (InputMethodManager) PhotoEditActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.showSoftInput(emojiconEditText, InputMethodManager.SHOW_IMPLICIT);
						changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
					}
				}

				//If popup is showing, simply dismiss it to show the underlying text keyboard
				else{
					popup.dismiss();
				}
			}
		});
		color_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Hides the emoji grid. The colour image is made visible only in the
				// keyboard-closed branch.
				Util.gridview.setVisibility(View.GONE);
				if(popup.isKeyBoardOpen()){
					popup.showAtBottom();
					changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
				}

				//else, open the text keyboard first and immediately after that show the popup
				else{
					Util.color_img.setVisibility(View.VISIBLE);
					emojiconEditText.setFocusableInTouchMode(true);
					emojiconEditText.requestFocus();
					popup.showAtBottomPending();
					final InputMethodManager inputMethodManager = (InputMethodManager) PhotoEditActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.showSoftInput(emojiconEditText, InputMethodManager.SHOW_IMPLICIT);
					changeEmojiKeyboardIcon(emojiButton, R.drawable.keyboard);
				}
			}
			
		});
		// Dismisses both popups, then writes the final text, colour and font to every flagged line
		// using independent ifs. In free-text mode with no selection, it creates a new layer first
		// and then the text, because addText adds to flTextManager. With a selection the watcher
		// has already updated tview.
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupEditText.dismiss();
				popup.dismiss();
				if (Utils.editingText1) {
					txt1.setText(emojiconEditText.getText().toString());
					txt1.setTextColor(emojiconEditText
							.getCurrentTextColor());
					if (Utils.fontPicked) {
						txt1.setTypeface(tf1);
					} else {
						Typeface tf = Typeface.createFromAsset(getAssets(), my_model.font1);
						txt1.setTypeface(tf);
					}
				}
				if (Utils.editingText2)  {
					txt2.setText(emojiconEditText.getText().toString());
					txt2.setTextColor(emojiconEditText
							.getCurrentTextColor());
					if (Utils.fontPicked) {
						txt2.setTypeface(tf1);
					} else {
						Typeface tf = Typeface.createFromAsset(getAssets(), my_model.font1);
						txt2.setTypeface(tf);
					}
				}
				if (Utils.editingDragText) {
					if (selectview == null) {
						addTextManagerView(w, h);

						addText();
					}
				}
			}

			// This listener's dpToPx uses the horizontal physical dpi over 160 instead of the
			// logical density. For example, xdpi 320 gives 2 px per dp, so 28 dp becomes 56 px.
			public int dpToPx(int dp)
			{
				DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
				int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));       
				return px;
			}
		});
	
	}
	/**
	 * Sets the given drawable on the icon.
	 */
	private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId){
		iconToBeChanged.setImageResource(drawableResourceId);
		}

	@Override
	public void onAddViewListener(DragTextView view) {
		// The only place selectview is set; DragTextView calls it to report a view.
		selectview = view;
	}

	@Override
	public void onTapListener(View view) {
	
	}

	@Override
	public void onSingleTapOnTextView() {
		// Marks the tapped text with the border drawable.
		selectview.ShowBorderView(R.drawable.border_textview);
	}

	@Override
	public void onDoubleTapOnTextView() {
		// Opens the popup in free-text mode, then shows the border on the selected text.
		Utils.editingText1=false;
		Utils.editingText2=false;
		Utils.editingDragText=true;
			ShowActionPopup();
		
		if(selectview!=null){
		selectview.ShowBorderView(R.drawable.border_textview);	
		}
		} 

	@Override
	public void onTextDeleteTapListener() {
		// Deleting clears the selection, so the next submit of free text adds a new text.
		if (selectview != null) {
			// The view is removed from the newest layer, the one flTextManager currently points
			// to.
			flTextManager
					.removeView(selectview);
			selectview = null;
		}

}
	@Override
	public void onLayoutParamsTvModified(FrameLayout.LayoutParams params) {
		if(selectview!=null){
			// Passes the new layout from DragTextView back to the selected view.
			selectview.setLayoutParmasExistView(params);
		}

	}

	@Override
	public boolean onSizeLessExceed(boolean b) {
		// Always reports false to the DragTextView.
		return false;
	}
	// The activity's own click and touch callbacks do nothing; the views use their own listeners.
	@Override
	public void onClick(View arg0) {
		
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Returning false leaves the event unconsumed.
		return false;
	}
}
