/*
 * Supplies ViewPager pages, one full-size, center-cropped ImageView per entry in images, each
 * loaded by Glide from the entry's image URL with all disk caching enabled.
 */
package app.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImage;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {

    public List<ItemImage> images;

    public ImagePagerAdapter() {}

    @Override
    public int getCount() {
        // A null list means no pages, so instantiateItem is not asked for any position.
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so a view matches only
        // its own key, by identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView added in instantiateItem, so it can be removed directly.
        container.removeView((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(imageView).load(images.get(position).getImageUrl()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imageView);

        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
