/*
 * Centre-crops to the target size, then rounds the corners with a pixel radius fixed at
 * construction. The radius also feeds the cache key, equals and hashCode, so Glide caches each
 * radius separately and treats equal radii as one transformation.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * A Glide transformation that centre-crops an image and rounds its corners by a radius in dp.
 */
public class RoundTransform extends BitmapTransformation {
    private final int radius;

    public RoundTransform(Context context, int radiusDp) {
        // Converts dp to pixels once; for example, 8 dp at density 2.75 gives 22 px.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final size rather than on the
        // source.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change with radius, or a cached image with another radius would be reused.
        messageDigest.update(("transform.RoundTransform" + radius).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("transform.RoundTransform" + radius).hashCode();
    }
}
