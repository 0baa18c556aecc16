package com.zalvenia.guantoushu;

import F0.o;

import com.bumptech.glide.request.BaseRequestOptions;

import app.login.CacheControlInterceptor;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.j_2;

import http.HttpCache;
import http.HttpClient;
import http.HttpClientBuilder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import loader.OkHttpUrlLoaderFactory;

import module.ResponseCloser;

import network.ClientHolder;

import options.DefaultRequestOptions;

import request.RequestOptionsBuilder;

@GlideModule
public final class GtsGlideModule extends ResponseCloser {
	@Override
	public final void registerComponents(Context context, Glide glide, j_2 registry) {
		Intrinsics.checkNotNullParameter(glide, "glide");
		File httpCacheDir = new File(context.getCacheDir(), "http_cache");
		HttpClientBuilder builder = ((HttpClient) ClientHolder.client.getValue()).newBuilder();
		builder.cache = new HttpCache(httpCacheDir);
		builder.interceptors.add(new CacheControlInterceptor());
		registry.j(new OkHttpUrlLoaderFactory(new HttpClient(builder)));
	}

	@Override
	public final void applyOptions(Context context, GlideBuilder builder) {
		Intrinsics.checkNotNullParameter(context, "context");
		BaseRequestOptions lockedOptions = ((RequestOptionsBuilder) new RequestOptionsBuilder().diskCacheStrategy(o.d)).lock();
		Intrinsics.checkNotNullExpressionValue(lockedOptions, "format(...)");
		RequestOptionsBuilder defaultRequestOptions = (RequestOptionsBuilder) lockedOptions;
		builder.setDefaultRequestOptions(new DefaultRequestOptions(24, defaultRequestOptions));
	}
}
