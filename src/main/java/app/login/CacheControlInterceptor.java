/*
 * An OkHttp interceptor that gives image responses a one-day public cache lifetime when they
 * arrive without one, and leaves every other response as it was.
 */
package app.login;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CacheControlInterceptor implements Interceptor {

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());

		String contentType = response.header("Content-Type");
		// A missing Content-Type becomes empty, so such responses never count as images.
		if (contentType == null) { contentType = ""; }

		String cacheControl = response.header("Cache-Control");
		// Images without a Cache-Control header get cached for a day
		if ((cacheControl == null || StringsKt.isBlank(cacheControl)) && StringsKt.startsWith(contentType, "image", false)) {
			Response.Builder builder = response.newBuilder();
			builder.removeHeader("Cache-Control");
			// The value is 86400 = 24 × 60 × 60 seconds. The prefix match is case-sensitive, so
			// "Image/png" is left as it was.
			builder.addHeader("Cache-Control", "public, max-age=86400");
			response = builder.build();
		}

		return response;
	}
}
