/*
 * Shows an accessory icon in an ImageView chosen by an input string. The constructor injects the
 * image loader, maps each accessory with multi-resolution images to the URL picked for this
 * screen, and shows the default accessory's icon. updateDrawableForInput then picks the last
 * accessory whose pattern finds a match, falling back to the default.
 */
package com.fenvevo.merchant.reader.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.serverdriven.model.Accessory;
import com.fenvevo.merchant.reader.util.BitmapUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CardIconUpdater {

  private final ImageView mImageView;
  private final Context mContext;
  private final List<Accessory> mAccessories;
  private Map<Accessory, String> mAccessoryIcons;
  private Accessory mDefaultAccessory;

  @Inject
  public ImageLoader mImageLoader;

  public CardIconUpdater(Context context, ImageView imageView, List<Accessory> accessories) {
    // Must run before populateIconView, which uses mImageLoader.
    ReaderModuleCoreState.Instance().inject(this);
    mAccessories = accessories;
    mContext = context;
    mImageView = imageView;
    populateIconView();
  }

  private void decodeDrawable() {
    mAccessoryIcons = new HashMap<>();
    for (Accessory accessory : mAccessories) {
      if (accessory.getImageMultiRes() != null) {
        mAccessoryIcons.put(accessory, getIconUrl(accessory.getImageMultiRes()));
        // Only accessories with images can become the default; among several without a regex, the
        // last one wins.
        if (accessory.getRegex() == null) {
          mDefaultAccessory = accessory;
        }
      }
    }
  }

  private String getIconUrl(Map<String, String> map) {
    return BitmapUtils.getImageUrlForScreenConfiguration(
        mContext, map);
  }

  private void populateIconView() {
    decodeDrawable();
    setAccessoryIcon(mDefaultAccessory);
  }

  private void setAccessoryIcon(Accessory accessory) {
    if (accessory != null && mAccessoryIcons.containsKey(accessory)) {
      mImageView.setVisibility(View.VISIBLE);
      String iconUrl = mAccessoryIcons.get(accessory);
      // Non-http values load nothing; the view is still made visible and keeps its previous image.
      if (iconUrl != null && iconUrl.startsWith("http")) {
        mImageLoader.displayImage(iconUrl, mImageView);
      }
    }
  }

  public void updateDrawableForInput(String cleared) {
    Accessory newDrawableAccessory = mDefaultAccessory;
    // With no break, the last match wins: patterns ^4 then ^41 both match "4111", so the second is
    // chosen.
    for (Accessory accessory : mAccessories) {
      if (accessory.getRegexPattern() != null &&
          accessory.getRegexPattern().matcher(cleared).find()) {
        newDrawableAccessory = accessory;
      }
    }

    setAccessoryIcon(newDrawableAccessory);
  }

}
