/*
 * Builds a text view and two image handles inside a full-size frame, and places the handles on the
 * text box's bottom corners, rotated with it. The constructor stores the context, which must also
 * be a DragTextListener. intializeview must run next, because it creates the text view and handles
 * that most other methods use and wires touch listeners to them. Calls that change the box's size,
 * place or rotation post pushButtonsTask, which repositions the handles through refreshImageCenter
 * and getAnglePoint.
 */
package com.quavalor.text.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DragTextView extends FrameLayout {

	/**
	 * Each instance keeps its own text and handles, set by its intializeview call.
	 */
	ImageView mPushView;
	ImageView mDeleteView;
	/**
	 * The constructor argument replaces this value; intializeview shows it as the first text and
	 * sizes the box from it, and getTextString strips every occurrence of it.
	 */
	String hinttext = "DOUBLE TAP TO EDIT TEXT HERE...";
	/**
	 * Only SetTextFontStyle assigns it, and the font, typeface, opacity, gravity and custom-size
	 * getters all return it.
	 */
	String fontstring ="";

	public static FrameLayout view;

	public CustomeTextview ftvView;

	private static final double PI = 3.14159265359;
	private ViewPoint mViewCenter;

	DragTextListener listener;
	Context fcontext;

	DragTouchListener onTouchView;
	PushTouchListener onPushTouch;

	public String getTextString() {
		// Removes every occurrence of the hint, so a box still showing just the hint yields an
		// empty string.
		return ftvView.getText().toString().replace(hinttext, "")+"";
	}

	public int getTextColor() {
		return ftvView.getPaint().getColor();
	}

	public DragTextView(Context context,String hinttext) 
	{
		super(context);
		fcontext = context;
		// Throws ClassCastException unless the context implements DragTextListener; the text view
		// and all three touch listeners get this same object.
		listener = (DragTextListener) context;
		this.hinttext=hinttext;
	}

	public String getTextFontStyle() {

		return fontstring;
	}

	public String getTypeface() {

		return fontstring;
	}
	
	public String getTextOpacity() {

		return fontstring;
	}
	
	public String getTextGravity() {
		
		return fontstring;
	}

	public float getTextSize() {

		// Pixels, as TextView.getTextSize returns; setTextSize below takes sp, so at scaled
		// density 2 a read of 80 matches 40 there.
		return ftvView.getTextSize();
	}

	public void setTextSize(float sz) {


		ftvView.setTextSize(sz);
	}
	
	public void TextMargineAllSide(int margine){
		ftvView.setPadding(margine, margine, margine, margine);
	}

	public String getTextCustomSize() {

		return fontstring;
	}

	public FrameLayout.LayoutParams getTextParams() {

		// The cast holds because this class only ever gives the text view
		// FrameLayout.LayoutParams.
		return (LayoutParams) ftvView.getLayoutParams();
	}


	@SuppressLint("NewApi")
	public float getTextRotation() {


		return ftvView.getRotation();
	}

	public void SetTextColor(int color) {


		ftvView.setTextColor(color);
	}

	

	public void setTypeface(Typeface typeface){
		
		ftvView.setTypeface(typeface);
	}
	
	@SuppressLint("NewApi")
	public void setTextOpacity(float grv){
		
		ftvView.setAlpha(grv);
	}
	                                                                                                                                      
	public void setTextGravity(int grv){
		
		ftvView.setGravity(grv);
	}
	
	public void SetTextNormal(){

		ftvView.setTypeface(null, Typeface.NORMAL);
	}
	
	public void setTextCustomSize(int size){
		
		ftvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void SetTextType(boolean isbold,boolean isitalic) {

		// Passing the current typeface keeps the chosen family and changes only the bold/italic
		// style.
		if((isbold)&&(isitalic)){
			ftvView.setTypeface(ftvView.getTypeface(), Typeface.BOLD_ITALIC);
		}else if(isbold){
		    ftvView.setTypeface(ftvView.getTypeface(), Typeface.BOLD);
		}else if(isitalic){
			ftvView.setTypeface(ftvView.getTypeface(), Typeface.ITALIC);
		}else{
			ftvView.setTypeface(ftvView.getTypeface(), Typeface.NORMAL);
		}

	}

	public void SetTextUnderline(boolean setTrue){

		if(setTrue){
			// OR sets the underline bit and AND with its complement clears it, leaving other paint
			// flags untouched.
			ftvView.setPaintFlags(ftvView.getPaintFlags()
					| Paint.UNDERLINE_TEXT_FLAG);
		}else{
			ftvView
			.setPaintFlags(ftvView.getPaintFlags()
					& (~Paint.UNDERLINE_TEXT_FLAG));
		}
	}
	
	
	public void SetTextTexture(Shader shader){
		
		ftvView.getPaint().setShader(shader);
	}
	
	@SuppressLint("NewApi")
	public void SetTextEmbossMaskTexture(){
		
		EmbossMaskFilter caligraphy = new EmbossMaskFilter(new float[] { 1f, 5f, 1f }, 0.6f, 11f, 7.2f);
		// The software layer comes first because hardware-accelerated drawing does not apply
		// emboss mask filters.
		ftvView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ftvView.getPaint().setMaskFilter(caligraphy);
	}
	
	@SuppressLint("NewApi")
	public void RemoveEmbossTextTexture(){
		
		ftvView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ftvView.getPaint().setMaskFilter(null);
	}
	
	public void SetTextGradientTexture(int color1, int color2) {
	    // Vertical gradient with color1 at y=0 and color2 at y=30; MIRROR reverses it every 30 px,
	    // so color1 returns at y=60.
	    Shader textShader=new LinearGradient(0, 0, 0, 30,
	        new int[]{color1,color2},
	        null, Shader.TileMode.MIRROR);
	    ftvView.getPaint().setShader(textShader);
	}
	
	public void RemoveTextTexture(){
		
		ftvView.getPaint().setShader(new Shader());
	}

	public void SetTextFontStyle(Typeface tpeface,String typefaceName) {

		ftvView.setTypeface(tpeface);
		fontstring = typefaceName;
	}

	public void SetTextString(String msg_text) {

		ftvView.setText(msg_text);
	}
	
	public void SetTextString(String msg_text,String maxStringLengthWord) {
		
		// Any exception, such as one from a null argument, is swallowed and the remaining steps
		// are skipped, so the text may change while the size and handles do not.
		try{
				
				LayoutParams layparams = (LayoutParams) ftvView.getLayoutParams();
				float textsize = ftvView.getPaint().getTextSize();
				ftvView.setText(msg_text);
				Rect bounds = new Rect();
		        bounds.left = 0;
		        bounds.top = 0;
				TextPaint paint = ftvView.getPaint();
				paint.setTextSize(textsize);
				paint.getTextBounds(maxStringLengthWord, 0, maxStringLengthWord.length(), bounds);
				
				// left + width is the right edge of maxStringLengthWord's bounds, not msg_text's.
				int measured_width = bounds.left + bounds.width();
				paint.getTextBounds(msg_text, 0, msg_text.length(), bounds);
				
				// bottom + height equals 2*bottom - top, so top=-40 and bottom=12 give 64.
				int measured_height = bounds.bottom + bounds.height();
				ftvView.measure(0, 0);
				
				int widthSpec = MeasureSpec.makeMeasureSpec(measured_width, MeasureSpec.UNSPECIFIED);
				int heightSpec = MeasureSpec.makeMeasureSpec(measured_height, MeasureSpec.UNSPECIFIED);
				ftvView.measure(widthSpec, heightSpec);
				
				final int width =  ftvView.getMeasuredWidth(); 
				final int height = ftvView.getMeasuredHeight(); 			
				
				// This is the same object as layparams, so the margin lines keep the position and
				// only width and height change.
				LayoutParams initialparams = layparams;
				initialparams.width=width;
				initialparams.height=height;
				initialparams.leftMargin = layparams.leftMargin;
				initialparams.topMargin = layparams.topMargin;
				ftvView.setLayoutParams(initialparams);
				
				// Delayed because setPushButtons reads getLeft and getWidth, which reflect new
				// params only after a layout pass.
				handler.postDelayed(pushButtonsTask, 100);
				invalidate();
			}catch(Exception ex){}
	}

	@SuppressLint("NewApi")
	public void setLayoutParmasExistView(LayoutParams lpara,float rotation){
		
		// Takes params and rotation in the form that getTextParams and getTextRotation return
		// them.
		ftvView.setLayoutParams(lpara);
		ftvView.setRotation(rotation);
		handler.postDelayed(pushButtonsTask, 100);
	}
	
	public void setLayoutParmasExistView(LayoutParams lpara){
		
		ftvView.setLayoutParams(lpara);
		handler.postDelayed(pushButtonsTask, 100);
	}
	
	
	/**
	 * Removing its own pending posts after running collapses bursts: if two calls post it within
	 * 100 ms, the first run cancels the second.
	 */
	Runnable pushButtonsTask = new Runnable() {
		
		public void run() {
			
				setPushButtons();
				handler.removeCallbacks(pushButtonsTask);
			}
	};
	 /**
	  * The no-argument Handler binds to the constructing thread's Looper, so this view must be
	  * constructed on a thread that has one, normally the UI thread.
	  */
	 Handler handler = new Handler();

	public void HideBorderView() {

		mPushView.setVisibility(View.GONE);
		mDeleteView.setVisibility(View.GONE);
		ftvView.setBackgroundColor(Color.TRANSPARENT);
	}

	public void ShowBorderView(int resources_border) {

		// Acts only while the handles are hidden, so repeated calls keep the first border; the
		// handles reappear where they were, unmoved.
		if (mPushView.getVisibility() == View.GONE) {
			mPushView.setVisibility(View.VISIBLE);
			mDeleteView.setVisibility(View.VISIBLE);
			ftvView.setBackgroundResource(resources_border);
		}
		
	}

	private void setInitParams(String msg_text) {

		Rect bounds = new Rect();
        bounds.left = 0;
        bounds.top = 0;
		TextPaint paint = ftvView.getPaint();
		// Sets size 50 on the text view's own Paint, so the bounds are measured at that size.
		paint.setTextSize(50);
		paint.getTextBounds(msg_text, 0, msg_text.length(), bounds);
		// Example: bounds left=2, right=700, top=-36, bottom=10 give width 700 and height
		// 10+46+32=88.
		int measured_height = bounds.bottom + bounds.height()+32;
		int measured_width = bounds.left + bounds.width();

		FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(
				measured_width, measured_height);
		lparams.leftMargin = 100;
		lparams.topMargin = 100;
		
		ftvView.setLayoutParams(lparams);

		FrameLayout.LayoutParams nparams = (LayoutParams) mPushView
				.getLayoutParams();
		// With that example the box starts at (100,100), the push handle at (776,164) near its
		// bottom-right corner and the delete handle at (76,164), near its bottom-left.
		nparams.leftMargin = measured_width + lparams.leftMargin-24;
		nparams.topMargin = measured_height + lparams.topMargin-24;
		mPushView.setLayoutParams(nparams);
		
		FrameLayout.LayoutParams deleteparams = (LayoutParams) mDeleteView
				.getLayoutParams();
		deleteparams.leftMargin = lparams.leftMargin-24;
		deleteparams.topMargin = measured_height + lparams.topMargin-24;
		mDeleteView.setLayoutParams(deleteparams);
		
		
		
	}
	
	public void refreshImageCenter()
	{
	// Rotation pivots on the view's centre by default, so this unrotated midpoint is also the
	// point the box turns about.
	int x = ftvView.getLeft() + ftvView.getWidth() / 2;
	int y = ftvView.getTop() + ftvView.getHeight() / 2;
	mViewCenter = new ViewPoint(x, y);
	
	}
	
	public void viewCenteradjust(){
		
		FrameLayout.LayoutParams lparams = (LayoutParams) ftvView.getLayoutParams();
		lparams.leftMargin = 100;
		lparams.topMargin = 100;
		ftvView.setLayoutParams(lparams);
		
		handler.postDelayed(pushButtonsTask, 100);
	}

	// Places the resize handle at the rotated bottom-right corner and the delete handle at the rotated
	// bottom-left corner, where setInitParams first puts it: getAnglePoint takes the top-left point's
	// angle without its sign, which mirrors it below the centre.
	@SuppressLint("NewApi") private void setPushButtons()
	{
		refreshImageCenter();
		ViewPoint vCenterPoint = mViewCenter;

		float angle = ftvView.getRotation();
	
		ViewPoint vFarCrossPoint = new ViewPoint(ftvView.getLeft() + ftvView.getWidth(),
				ftvView.getTop() + ftvView.getHeight());
		// Example: a 200x100 box at (100,100) has centre (200,150); its corner (300,200) stays
		// about there at 0° and becomes about (150,250) at 90°.
		vFarCrossPoint = getAnglePoint(vCenterPoint, vFarCrossPoint, angle);

		FrameLayout.LayoutParams lp = (LayoutParams) mPushView.getLayoutParams();
		lp.leftMargin = (int) (vFarCrossPoint.x - 20);
		lp.topMargin = (int) (vFarCrossPoint.y - 20);
		mPushView.setLayoutParams(lp);

		ViewPoint vFarCrossPoint2 = new ViewPoint(ftvView.getLeft(),ftvView.getTop());
		// In that example at 0°, the top-left point (100,100) comes back as about (100,200).
		vFarCrossPoint2 = getAnglePoint(vCenterPoint, vFarCrossPoint2, angle);

		LayoutParams lp2 = (LayoutParams) mDeleteView
				.getLayoutParams();
		lp2.leftMargin = (int) (vFarCrossPoint2.x - 20);
		lp2.topMargin = (int) (vFarCrossPoint2.y - 20);
		mDeleteView.setLayoutParams(lp2);
	}

	private float getDistance(ViewPoint vPoint1, ViewPoint Vpoint2) {
		double distance = Math.sqrt((vPoint1.x - Vpoint2.x)
				* (vPoint1.x - Vpoint2.x) + (vPoint1.y - Vpoint2.y)
				* (vPoint1.y - Vpoint2.y));
		// Truncates to two decimals, so 111.8034 becomes 111.80.
		return (int) (distance * 100) / 100.0f;
	}

	private ViewPoint getAnglePoint(ViewPoint vCenterPoint, ViewPoint vInPoint, float nInAngle) {
		// Rotates about the centre by adding nInAngle, in radians, to the point's own angle, which
		// acos recovers from the x offset alone, within 0 to π.
		float distance = getDistance(vCenterPoint, vInPoint);
		int x = (int) (vCenterPoint.x + distance
				* Math.cos(nInAngle * PI / 180 + Math.acos((vInPoint.x - vCenterPoint.x)/ distance)));
		int y = (int) (vCenterPoint.y + distance* Math.sin(nInAngle * PI / 180 +Math.acos((vInPoint.x - vCenterPoint.x) / distance)));
		return new ViewPoint(x, y);
	}

	/**
	 * Both handles are handleSize pixels square.
	 */
	public void intializeview(int resources_push,int resources_delete,int resources_border,int handleSize) {
		FrameLayout.LayoutParams initialparams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		setLayoutParams(initialparams);

		final FrameLayout view = new FrameLayout(fcontext);
		FrameLayout.LayoutParams viewparams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		view.setLayoutParams(viewparams);

		ftvView = new CustomeTextview(fcontext, listener);
		ftvView.setText(hinttext);
		ftvView.setBackgroundColor(Color.WHITE);
		ftvView.setTextColor(Color.BLACK);
		ftvView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1080);
		ftvView.setMaxLines(300);
		ftvView.setBackgroundResource(resources_border);
		ftvView.setGravity(Gravity.CENTER);
		ftvView.setClickable(true);
		ftvView.setFocusable(true);
		ftvView.setFocusableInTouchMode(true);
		// Children draw in the order they are added, so both handles draw over the text view.
		view.addView(ftvView);

		mPushView = new ImageView(fcontext);
		FrameLayout.LayoutParams pushlayparams = new FrameLayout.LayoutParams(
				handleSize, handleSize, Gravity.TOP | Gravity.LEFT);
		mPushView.setLayoutParams(pushlayparams);
		mPushView.setBackgroundResource(resources_push);
		mPushView.setClickable(true);
		mPushView.setFocusable(true);
		mPushView.setFocusableInTouchMode(true);
		view.addView(mPushView);

		mDeleteView = new ImageView(fcontext);
		FrameLayout.LayoutParams deletelayparams = new FrameLayout.LayoutParams(
				handleSize, handleSize, Gravity.TOP | Gravity.LEFT);
		mDeleteView.setLayoutParams(deletelayparams);
		mDeleteView.setBackgroundResource(resources_delete);
		mDeleteView.setClickable(true);
		mDeleteView.setFocusable(true);
		mDeleteView.setFocusableInTouchMode(true);
		view.addView(mDeleteView);

		// Needs both handles created first, since it edits their params in place.
		setInitParams(hinttext);

		onTouchView = new DragTouchListener(fcontext,listener,mPushView,mDeleteView);
		ftvView.setOnTouchListener(onTouchView);

		onPushTouch = new PushTouchListener(ftvView,mDeleteView,listener);
		mPushView.setOnTouchListener(onPushTouch);
		
		mDeleteView.setOnTouchListener(new DeleteTouchListener(listener));

		DragTextView.this.addView(view);
		listener.onAddViewListener(DragTextView.this);

	}
}
