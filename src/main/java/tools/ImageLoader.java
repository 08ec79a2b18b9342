/*
 * Glide.with(imageView) ties each load to that view's lifecycle and cancels any older load into
 * the same view.
 */
package tools;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image url into a view with Glide.
 */
public class ImageLoader {
    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
