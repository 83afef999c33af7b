package com.torvifen.fenlevia.self.commons.ui.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Registers the OkHttp based loader for image URLs.
 */
public final class OkHttpGlideModule extends LibraryGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Requests that use a GlideUrl model are loaded as an InputStream through OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
