package com.torvifen.fenlevia.self.commons.ui.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import imagemodule.ImageLoaderModule;

import java.io.InputStream;

import model.ImageUrl;

/**
 * Registers the OkHttp based loader for image URLs.
 */
public final class OkHttpGlideModule extends ImageLoaderModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Requests that use an ImageUrl model are loaded as an InputStream through OkHttp.
        registry.a(ImageUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
