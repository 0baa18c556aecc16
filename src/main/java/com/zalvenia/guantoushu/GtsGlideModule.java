package com.zalvenia.guantoushu;

import F0.o;

import V0.a_2;

import app.login.CacheControlInterceptor;

import android.content.Context;

import c2.f_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.j_2;

import http.HttpCache;
import http.HttpClient;
import http.HttpClientBuilder;

import java.io.File;

import loader.OkHttpUrlLoaderFactory;

import module.ResponseCloser;

import network.ClientHolder;

import options.DefaultRequestOptions;

import request.RequestOptionsBuilder;

@GlideModule
public final class GtsGlideModule extends ResponseCloser {
	@Override
	public final void registerComponents(Context context, Glide glide, j_2 registry) {
		f_2.e("glide", glide);
		File httpCacheDir = new File(context.getCacheDir(), "http_cache");
		HttpClientBuilder builder = ((HttpClient) ClientHolder.client.getValue()).newBuilder();
		builder.cache = new HttpCache(httpCacheDir);
		builder.interceptors.add(new CacheControlInterceptor());
		registry.j(new OkHttpUrlLoaderFactory(new HttpClient(builder)));
	}

	@Override
	public final void applyOptions(Context context, GlideBuilder builder) {
		f_2.e("context", context);
		a_2 lockedOptions = ((RequestOptionsBuilder) new RequestOptionsBuilder().diskCacheStrategy(o.d)).lock();
		f_2.d("format(...)", lockedOptions);
		RequestOptionsBuilder defaultRequestOptions = (RequestOptionsBuilder) lockedOptions;
		builder.setDefaultRequestOptions(new DefaultRequestOptions(24, defaultRequestOptions));
	}
}
