/*
 * Toothpick member injector for CardIconUpdater: inject sets its mImageLoader field to the
 * ImageLoader instance the given scope returns.
 */
package com.fenvevo.merchant.reader.ui;

import com.nostra13.universalimageloader.core.ImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardIconUpdater$$MemberInjector implements MemberInjector<CardIconUpdater> {

  @Override
  public void inject(CardIconUpdater target, Scope scope) {
    target.mImageLoader = scope.getInstance(ImageLoader.class);
  }

}
