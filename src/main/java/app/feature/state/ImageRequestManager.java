package app.feature.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Request manager that hands out ImageRequestBuilder instances, so every request chain is the
 * typed builder.
 */
public final class ImageRequestManager extends com.bumptech.glide.RequestManager {

    public ImageRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder as(@NonNull Class resourceClass) {
        // Every resource type goes through here, which is why the casts elsewhere in this class
        // hold.
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder l() {
        return (ImageRequestBuilder) super.l();
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder m() {
        return (ImageRequestBuilder) as(Drawable.class);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@Nullable String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    @Override
    public final void s(@NonNull g4.g_2 requestOptions) {
        // Options that are not already GlideRequestOptions are wrapped in one first, so the stored
        // options are always that type.
        if (requestOptions instanceof GlideRequestOptions) {
            super.s(requestOptions);
        } else {
            super.s(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    public final ImageRequestBuilder<Drawable> loadFile(@Nullable File file) {
        // Starts from a Drawable builder and sets the file as its model through P.
        return (ImageRequestBuilder) ((ImageRequestBuilder) m()).P(file);
    }

    @NonNull
    @CheckResult
    public final ImageRequestBuilder<Drawable> loadResource(@Nullable Integer resourceId) {
        return (ImageRequestBuilder) m().load(resourceId);
    }

    @NonNull
    @CheckResult
    public final ImageRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (ImageRequestBuilder) super.load(string);
    }
}
