/*
 * Hands a caller-owned list of ImageViews to a ViewPager. Each page's view is added to the
 * container when the pager asks for it and removed when the pager drops it, and the view itself
 * serves as the page key.
 */
package calranix.stylish.name.maker;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Serves MyimageActivity's pages, one ImageView each.
 */
public class ImagePagerAdapter extends PagerAdapter {
	private final List<ImageView> images;

	public ImagePagerAdapter(List<ImageView> images) {
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This identity check works because instantiateItem returns the very view it adds.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = images.get(position);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
