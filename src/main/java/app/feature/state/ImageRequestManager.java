/*
 * Glide request manager that hands out ImageRequestBuilder instances. Its as method is where
 * builders are created, and asDrawable, loadFile and loadResource go through it. setRequestOptions
 * makes the stored default options a GlideRequestOptions by copying any other RequestOptions into
 * one.
 */
package app.feature.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class ImageRequestManager extends com.bumptech.glide.RequestManager {

    public ImageRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder as(@NonNull Class resourceClass) {
        // glide and context are fields inherited from the parent manager.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder asDrawable() {
        return (ImageRequestBuilder) as(Drawable.class);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@Nullable String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    @Override
    protected final synchronized void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options already of that class are stored as passed. Others are applied onto a new
        // instance, so the stored options are of that class in both cases.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    public final ImageRequestBuilder<Drawable> loadFile(@Nullable File file) {
        // Starts from a Drawable builder and sets the file as its model.
        return (ImageRequestBuilder) ((ImageRequestBuilder) asDrawable()).load(file);
    }

    @NonNull
    @CheckResult
    public final ImageRequestBuilder<Drawable> loadResource(@Nullable Integer resourceId) {
        // A null id is passed straight to the builder's Integer load overload.
        return (ImageRequestBuilder) asDrawable().load(resourceId);
    }

    /**
     * Calls the parent's load directly, bypassing this class's load override, and casts the result
     * itself.
     */
    @NonNull
    @CheckResult
    public final ImageRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (ImageRequestBuilder) super.load(string);
    }
}
