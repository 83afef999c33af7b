/*
 * Copies observed header values into a HeaderFragment's views: title text, subtitle text, a logo
 * image and a header image. One class serves four streams. The integer kind fixed at construction
 * picks the branch of onChanged that handles each emitted Optional. The title and subtitle fall
 * back to string resources when empty. The logo and header image are loaded from files in the
 * app's private storage with Coil. Each branch reads fragment view fields, so values must arrive
 * only after those views exist; otherwise an UninitializedPropertyAccessException or an
 * IllegalStateException from requireView is thrown.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.res.ResourceIds;
import app.res.StringResources;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Optional;

import java.io.File;

public final class HeaderFragmentObserver implements Observer {
    /**
     * Branch selector: 0 is the title, 1 the subtitle and 2 the logo. Every other value, such as 3
     * or -1, takes the header-image branch.
     */
    public final int kind;
    public final HeaderFragment fragment;

    public HeaderFragmentObserver(HeaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Each branch casts the emission to Optional before any check, so registering this on a stream
     * of another type fails with ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        HeaderFragment headerFragment = this.fragment;
        switch (this.kind) {
            case 0:
                {
                    Optional resource = (Optional) obj;
                    HeaderFragment.Companion companion = HeaderFragment.Companion;
                    // A null fragment or null emission throws here, before any view is touched.
                    Intrinsics.checkNotNullParameter(headerFragment, "this$0");
                    Intrinsics.checkNotNullParameter(resource, "restaurantNameOptional");
                    TextView headerText = headerFragment.headerText;
                    // A null field means the view was never assigned; the Kotlin helper throws
                    // UninitializedPropertyAccessException, so the following throw is not reached.
                    if (headerText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTxtHeader");
                        throw null;
                    }
                    // Optional.or yields the emitted text when present and otherwise the default
                    // label resource, so an absent value replaces stale text with the label.
                    headerText.setText((CharSequence) resource.or(headerFragment.getString(StringResources.settings_layout_restaurant_name_label)));
                    return;
                }
            case 1:
                {
                    Optional resource = (Optional) obj;
                    HeaderFragment.Companion companion = HeaderFragment.Companion;
                    Intrinsics.checkNotNullParameter(headerFragment, "this$0");
                    Intrinsics.checkNotNullParameter(resource, "restaurantPayoffOptional");
                    TextView subHeaderText = headerFragment.subHeaderText;
                    if (subHeaderText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTxtSubHeader");
                        throw null;
                    }
                    // Same fallback as the title, using the default subtitle label resource.
                    subHeaderText.setText((CharSequence) resource.or(headerFragment.getString(StringResources.settings_layout_restaurant_payoff_label)));
                    return;
                }
            case 2:
                {
                    Optional resource = (Optional) obj;
                    HeaderFragment.Companion companion = HeaderFragment.Companion;
                    Intrinsics.checkNotNullParameter(headerFragment, "this$0");
                    Intrinsics.checkNotNullParameter(resource, "restaurantLogoOptional");
                    // An absent logo leaves whatever image is already shown; unlike the
                    // header-image branch, the logo view is not hidden.
                    if (resource.isPresent()) {
                        // The Optional holds a file name that getFileStreamPath resolves inside
                        // the app's private files directory; for example, "logo.png" becomes that
                        // directory plus /logo.png.
                        File fileStreamPath = headerFragment.requireContext().getFileStreamPath((String) resource.get());
                        // The view is looked up on each emission through requireView, which throws
                        // if the fragment has no view. checkNotNull throws if the id is not in the
                        // layout.
                        ImageView imageView = (ImageView) headerFragment.requireView().findViewById(ResourceIds.imgLogo);
                        Intrinsics.checkNotNull(imageView);
                        // Coil loads and decodes the file asynchronously and sets the result on
                        // the ImageView target; enqueue returns without waiting.
                        ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                        builder.data(fileStreamPath);
                        builder.target(new ImageViewTarget(imageView));
                        imageLoader.enqueue(builder.build());
                    }
                    return;
                }
            default:
                {
                    Optional resource = (Optional) obj;
                    HeaderFragment.Companion companion = HeaderFragment.Companion;
                    Intrinsics.checkNotNullParameter(headerFragment, "this$0");
                    Intrinsics.checkNotNullParameter(resource, "restaurantHeaderOptional");
                    // A present value shows the view and loads the file; an absent one collapses
                    // the view with GONE so it takes no layout space.
                    if (resource.isPresent()) {
                        ImageView headerImage = headerFragment.headerImage;
                        if (headerImage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mImgHeader");
                            throw null;
                        }
                        // Visibility is set before the load is enqueued, so the view occupies
                        // space while Coil is still decoding.
                        headerImage.setVisibility(View.VISIBLE);
                        File fileStreamPath = headerFragment.requireContext().getFileStreamPath((String) resource.get());
                        // The field is read again rather than reusing headerImage; it is the same
                        // view with the same uninitialized check.
                        ImageView imageView = headerFragment.headerImage;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mImgHeader");
                            throw null;
                        }
                        ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                        builder.data(fileStreamPath);
                        builder.target(new ImageViewTarget(imageView));
                        imageLoader.enqueue(builder.build());
                    } else {
                        ImageView headerImage = headerFragment.headerImage;
                        if (headerImage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mImgHeader");
                            throw null;
                        }
                        // GONE, not INVISIBLE, lets the surrounding header layout close the gap.
                        headerImage.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }
}
