/*
 * Lets the user pick a frame from a grid built directly from PhotoEditActivity.imgarray, whose
 * length sets the cell count and whose entries are drawable resource ids shown as images. A tap
 * writes the index to the shared Utils state and also returns it to the caller in a result Intent,
 * then closes the screen.
 */
package calranix.stylish.name.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Frame chooser: shows PhotoEditActivity.imgarray in a grid and returns the tapped frame.
 */
public class GridViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid_view);

		GridView gridView = findViewById(R.id.frameGridView);
		gridView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return PhotoEditActivity.imgarray.length;
			}

			@Override
			public Object getItem(int position) {
				return PhotoEditActivity.imgarray[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is cast back to ImageView, which holds because this adapter only
				// ever creates ImageViews; setAdjustViewBounds lets each frame keep its aspect
				// ratio.
				ImageView imageView = convertView == null ? new ImageView(GridViewActivity.this)
						: (ImageView) convertView;
				imageView.setAdjustViewBounds(true);
				imageView.setImageResource(PhotoEditActivity.imgarray[position]);
				return imageView;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The editor reloads its frame and template from Utils.pos.
				Utils.pos = position;
				Intent data = new Intent();
				// fromAsset is always true here, and position1 repeats the same index stored in
				// Utils.pos, for a caller that reads the RESULT_OK data.
				data.putExtra("fromAsset", true);
				data.putExtra("position1", position);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
