package top.app.stylishname.maker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import calranix.stylish.name.maker.R;

/**
 * The saved pictures: thumbnails of the given paths for the gallery grid, or, built from a Context
 * alone, the files of the pictures folder for counting.
 */
public class imageAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<String> paths;

	public imageAdapter(Context context, ArrayList<String> paths, int position) {
		this.context = context;
		this.paths = paths;
	}

	public imageAdapter(Context context) {
		this(context, new ArrayList<String>(), 0);
		File[] files = new File(Environment.getExternalStorageDirectory(),
				context.getResources().getString(R.string.directory)).listFiles();
		if (files != null) {
			for (File file : files) {
				paths.add(file.getAbsolutePath());
			}
		}
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		// A square thumbnail as wide as its column.
		int column = ((GridView) parent).getColumnWidth();
		imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, column));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The picture's bounds are read first, so it is decoded down to about the column's size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(paths.get(position), options);
		options.inSampleSize = Math.min(options.outWidth, options.outHeight) / Math.max(column, 1);
		options.inJustDecodeBounds = false;
		imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
		return imageView;
	}
}
