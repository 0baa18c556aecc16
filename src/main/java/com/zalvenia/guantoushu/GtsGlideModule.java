/*
 * Routes Glide's GlideUrl loads through an OkHttp client derived from the shared lazily created
 * client, adding its own disk HTTP cache and a CacheControlInterceptor. It also sets locked
 * default request options that keep decoded resources in Glide's disk cache. Glide finds the
 * module through the GlideModule annotation and calls both methods while it builds its singleton.
 */
package com.zalvenia.guantoushu;

import app.login.CacheControlInterceptor;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import network.HttpClientProvider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@GlideModule
public final class GtsGlideModule extends AppGlideModule {
	@Override
	public final void registerComponents(Context context, Glide glide, Registry registry) {
		Intrinsics.checkNotNullParameter(glide, "glide");
		File httpCacheDir = new File(context.getCacheDir(), "http_cache");
		OkHttpClient.Builder builder = HttpClientProvider.lazyClient.getValue().newBuilder();
		// The cache is capped at 50 × 1024 × 1024 = 52,428,800 bytes and lives in the http_cache
		// folder of the app cache directory.
		builder.cache(new Cache(httpCacheDir, 50L * 1024 * 1024));
		builder.addInterceptor(new CacheControlInterceptor());
		registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
	}

	@Override
	public final void applyOptions(Context context, GlideBuilder builder) {
		Intrinsics.checkNotNullParameter(context, "context");
		// lock() freezes the shared defaults so no caller can change them in place.
		RequestOptions lockedOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).lock();
		builder.setDefaultRequestOptions(lockedOptions);
	}
}
