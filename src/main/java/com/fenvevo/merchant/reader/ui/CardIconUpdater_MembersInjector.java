/*
 * Dagger MembersInjector for CardIconUpdater: it keeps an ImageLoader provider and, on each
 * injectMembers call, gets a loader from it and writes it into mImageLoader.
 */
package com.fenvevo.merchant.reader.ui;

import dagger.MembersInjector;

import com.nostra13.universalimageloader.core.ImageLoader;

import provider.ObjectProvider;

public final class CardIconUpdater_MembersInjector implements MembersInjector {
  private final ObjectProvider<ImageLoader> mImageLoaderProvider;

  public CardIconUpdater_MembersInjector(
      ObjectProvider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }
  public static MembersInjector<CardIconUpdater> create(
      ObjectProvider<ImageLoader> mImageLoaderProvider) {
    return new CardIconUpdater_MembersInjector(mImageLoaderProvider);
  }

  /**
   * Static, so the field can be set without an injector object.
   */
  public static void injectMImageLoader(CardIconUpdater instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((CardIconUpdater) instance);
  }

  public void injectMembers(CardIconUpdater instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }
}
