/*
 * Keeps an OrderSummaryFragment in step with three observed streams, chosen by the kind passed at
 * construction. Currency and order emissions are stored on the fragment and followed by
 * refreshSummary. The third stream loads a cover image with Glide, from a stored file when a name
 * is present and from a bundled drawable otherwise.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.res.DrawableIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Optional;

import java.io.File;

public final class OrderSummaryObserver implements Observer {
    /**
     * Branch selector: 0 is currency, 1 the order, and any other value the cover image.
     */
    public final int kind;
    public final OrderSummaryFragment fragment;

    public OrderSummaryObserver(OrderSummaryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RequestBuilder requestBuilder;
        OrderSummaryFragment orderSummaryFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Currency currency = (Currency) obj;
                OrderSummaryFragment.Companion companion = OrderSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
                Intrinsics.checkNotNullParameter(currency, "currency");
                orderSummaryFragment.currency = currency;
                // refreshSummary reads the stored currency, so the assignment above must come
                // first.
                orderSummaryFragment.refreshSummary();
                return;
            case 1:
                Optional resource = (Optional) obj;
                OrderSummaryFragment.Companion companion2 = OrderSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource, "orderOptional");
                // An absent order is ignored: the last stored order stays and no refresh runs.
                if (resource.isPresent()) {
                    orderSummaryFragment.order = (Order) resource.get();
                    orderSummaryFragment.refreshSummary();
                    return;
                }
                return;
            default:
                Optional resource2 = (Optional) obj;
                OrderSummaryFragment.Companion companion3 = OrderSummaryFragment.Companion;
                Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource2, "restaurantCoverOptional");
                if (resource2.isPresent()) {
                    // The emitted name is resolved as a file in the app's private files directory.
                    File fileStreamPath = orderSummaryFragment.requireContext().getFileStreamPath((String) resource2.get());
                    // Glide.with(fragment) ties the request to the fragment's lifecycle.
                    // DiskCacheStrategy.ALL caches both the source and the transformed image, and
                    // centerCrop fills the view by trimming overflow.
                    requestBuilder = Glide.with(orderSummaryFragment).load(fileStreamPath).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).centerCrop());
                } else {
                    // With no cover named, the built-in img_cover drawable is loaded with the same
                    // options.
                    requestBuilder = Glide.with(orderSummaryFragment).load(DrawableIds.img_cover).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).centerCrop());
                }
                ImageView imageView = orderSummaryFragment.imgCover;
                // Nothing loads until into is called, so an unset view field throws
                // UninitializedPropertyAccessException before any image request starts.
                if (imageView != null) {
                    requestBuilder.into(imageView);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mImgCover");
                    throw null;
                }
        }
    }
}
