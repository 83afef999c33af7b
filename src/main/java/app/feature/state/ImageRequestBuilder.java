/*
 * Glide request builder whose overrides each call the parent's method and cast the result back to
 * ImageRequestBuilder. A chain started from ImageRequestManager therefore keeps this builder class
 * at runtime. The casts rely on the parent returning this builder or a copy of the same class.
 * Most overrides still declare the parent's raw return types, so a caller must cast again to reach
 * applyOptions or other members typed to this class.
 */
package app.feature.state;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {

    /**
     * Cannot produce a builder: the trailing throw null raises a NullPointerException, so usable
     * instances come only from the four-argument constructor.
     */
    public ImageRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * Called by ImageRequestManager.as with the manager itself and the requested resource class.
     */
    public ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final BaseRequestOptions transform(@NonNull Transformation target) {
        // A required transformation, as the parent's transform makes it.
        return (ImageRequestBuilder) super.transform(target);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (ImageRequestBuilder) super.dontAnimate();
    }

    /**
     * Registers a listener that Glide notifies when the load succeeds or fails.
     */
    @Override
    public final com.bumptech.glide.RequestBuilder listener(RequestListener requestListener) {
        return (ImageRequestBuilder) super.listener(requestListener);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (ImageRequestBuilder) super.apply(requestOptions);
    }

    /**
     * Glide's clone returns a separate copy, so changes to it leave this builder untouched. The
     * cast holds because the copy keeps the runtime class.
     */
    @Override
    public final com.bumptech.glide.RequestBuilder clone() {
        return (ImageRequestBuilder) super.clone();
    }

    /**
     * The three load overloads are picked by the argument's static type: Integer for a resource
     * id, String for a path or URL, and Object for any other model.
     */
    @Override
    public final com.bumptech.glide.RequestBuilder load(@Nullable Integer model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(@Nullable String url) {
        return (ImageRequestBuilder) super.load(url);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(@Nullable Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @NonNull
    @CheckResult
    public final ImageRequestBuilder<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> other) {
        // Typed entry point for merging another options object; same behaviour as apply.
        return (ImageRequestBuilder) super.apply(other);
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions fitCenter() {
        return (ImageRequestBuilder) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions lock() {
        // Locks this builder itself and returns it without a copy.
        return (ImageRequestBuilder) super.lock();
    }

    /**
     * Optional transforms are skipped for resource types that have no matching transformation,
     * instead of failing the load as a required transform would.
     */
    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions optionalCircleCrop() {
        return (ImageRequestBuilder) super.optionalCircleCrop();
    }

    /**
     * Target size in pixels for decoding, used in place of the size taken from the target view.
     */
    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so changing it stops results cached under an older
     * key from being reused.
     */
    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions signature(@NonNull Key key) {
        return (ImageRequestBuilder) super.signature(key);
    }

    /**
     * Removes transformations set earlier on this builder.
     */
    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions dontTransform() {
        return (ImageRequestBuilder) super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public final BaseRequestOptions theme(@NonNull Resources.Theme theme) {
        return (ImageRequestBuilder) super.theme(theme);
    }
}
