/*
 * Gesture callbacks that claim every touch-down so that later gestures are reported, and answer a
 * double tap with a short toast shown through the Utils.editor context.
 */
package calranix.stylish.name.maker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

	class GestureListener extends GestureDetector.SimpleOnGestureListener {
		        PhotoEditActivity act=new PhotoEditActivity();
		
		        @Override
		        public boolean onDown(MotionEvent event) {
		            return true;
		        }
		        
		        @Override
		        public boolean onDoubleTap(MotionEvent e) {
		            Toast.makeText(Utils.editor, "sedse", Toast.LENGTH_SHORT).show();
		            return true;
		        }
		        
		        
		    }
