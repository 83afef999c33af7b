/*
 * Routes LiveData values into a SearchProductsFragment, and kind chooses which stream is handled.
 * Kind 0 carries the search result list, which is pushed into the fragment and its adapter. Any
 * other kind carries an optional file name for the product image. When a name is present, Coil
 * loads that file from the app's private files. Otherwise the image is hidden and the info panel
 * is shown.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.settings.adapters.SearchResultsAdapter;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import coil.target.ImageViewTarget;

import java.io.File;
import java.util.List;
import com.google.common.base.Optional;

public final class SearchProductsObserver implements Observer {
  public SearchProductsObserver(SearchProductsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final SearchProductsFragment fragment;

  @Override
  public final void onChanged(Object value) {
    SearchProductsFragment fragment = this.fragment;
    switch(this.kind) {
      case 0: {
        // Unchecked cast: the kind-0 stream must deliver a List, or a ClassCastException is thrown
        // here.
        List itemList = (List) value;
        fragment.searchResults = itemList;
        SearchResultsAdapter searchAdapter = fragment.resultsAdapter;
        // The adapter may not exist yet; the list is still kept in searchResults for later use.
        if (searchAdapter != null) {
          searchAdapter.skus = itemList;
          searchAdapter.notifyDataSetChanged();
        }
        fragment.setResultsVisible(true);
        fragment.setResultsVisible(true);
        return;
      }
      default: {
        // Shows the stored restaurant image if present, otherwise the fallback view
        Optional imageOptional = (Optional) value;
        if (imageOptional.isPresent()) {
          ImageView restaurantImage = fragment.productImage;
          // If the image view is null, the code falls through to the fallback below, which finds
          // it null again and only shows the info panel.
          if (restaurantImage != null) {
            restaurantImage.setVisibility(View.VISIBLE);
            View infoView = fragment.infoPanel;
            if (infoView != null) {
              infoView.setVisibility(View.GONE);
            }
            Context context = fragment.getContext();
            // The name is resolved inside the app's private files directory; without a context the
            // request is built with null data.
            File file = context != null ? context.getFileStreamPath((String) imageOptional.get()) : null;
            ImageView targetView = fragment.productImage;
            if (targetView != null) {
              ImageLoader imageLoader = Coil.imageLoader(targetView.getContext());
              ImageRequest.Builder requestBuilder = new ImageRequest.Builder(targetView.getContext());
              requestBuilder.data(file);
              requestBuilder.target(new ImageViewTarget(targetView));
              // Loading is asynchronous, so the image appears after this method has returned.
              imageLoader.enqueue(requestBuilder.build());
            }
            return;
          }
        }
        ImageView restaurantImage = fragment.productImage;
        if (restaurantImage != null) {
          restaurantImage.setVisibility(View.GONE);
        }
        View infoView = fragment.infoPanel;
        if (infoView != null) {
          infoView.setVisibility(View.VISIBLE);
        }
        return;
      }
    }
  }
}
