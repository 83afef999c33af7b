package app.feature.state;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Glide request builder whose overrides cast the parent's result back to this type, so chained
 * calls keep the typed builder.
 */
public final class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {

    /**
     * No-argument constructor always throws; instances come only from the four-argument
     * constructor.
     */
    public ImageRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    public ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final g4.a_2 C(@NonNull y3.e_2 target) {
        // Passes true to B, unlike a plain forward to the parent's C.
        return (ImageRequestBuilder) B(target, true);
    }

    @Override
    public final g4.a_2 F() {
        return (ImageRequestBuilder) super.F();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder G(g4.f_2 requestListener) {
        return (ImageRequestBuilder) super.G(requestListener);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder H_2(g4.a_2 requestOptions) {
        return (ImageRequestBuilder) super.H_2(requestOptions);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder J_2() {
        return (ImageRequestBuilder) super.J_2();
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(@Nullable Integer model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder load(@Nullable String url) {
        // Routes through P rather than the parent's load(String), so both string and n3.a_2 models
        // share one path.
        return (ImageRequestBuilder) P(url);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder O(@Nullable n3.a_2 model) {
        return (ImageRequestBuilder) P(model);
    }

    @NonNull
    @CheckResult
    public final ImageRequestBuilder<TranscodeType> applyOptions(@NonNull g4.a_2<?> other) {
        // Typed entry point for merging another options object; same behaviour as a and H_2.
        return (ImageRequestBuilder) super.H_2(other);
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 a(@NonNull g4.a_2 other) {
        return (ImageRequestBuilder) super.H_2(other);
    }

    @NonNull
    @Override
    @CheckResult
    public final Object clone() {
        // Cloning delegates to J_2, so clone, d_5 and J_2 all produce the same copy.
        return (ImageRequestBuilder) super.J_2();
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 d_5() {
        return (ImageRequestBuilder) super.J_2();
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 e(@NonNull Class resourceClass) {
        return (ImageRequestBuilder) super.e(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 g(@NonNull r3.l_2 transformation) {
        return (ImageRequestBuilder) super.g(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 h(@NonNull y3.k_2 strategy) {
        return (ImageRequestBuilder) super.h(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 i() {
        return (ImageRequestBuilder) super.i();
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 l() {
        // Sets the flag directly and returns this without a copy, unlike the other option methods,
        // which go through the parent.
        this.t = true;
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 o() {
        return (ImageRequestBuilder) super.o();
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 q(int width, int height) {
        return (ImageRequestBuilder) super.q(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 r(@NonNull com.bumptech.glide.Priority priority) {
        return (ImageRequestBuilder) super.r(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 w(@NonNull p3.g_2 option, @NonNull Object value) {
        return (ImageRequestBuilder) super.w(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 x(@NonNull p3.f_2 key) {
        return (ImageRequestBuilder) super.x(key);
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 y() {
        return (ImageRequestBuilder) super.y();
    }

    @NonNull
    @Override
    @CheckResult
    public final g4.a_2 z(@NonNull Resources.Theme theme) {
        return (ImageRequestBuilder) super.z(theme);
    }
}
