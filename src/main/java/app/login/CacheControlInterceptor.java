package app.login;

import s2.F_2;

/**
 * Gives image responses that have no Cache-Control header a one-day public cache header.
 */
public final class CacheControlInterceptor implements s2.w_2 {

	@Override
	public final F_2 intercept(s2.v_2 chain) {
		x2.f_2 realChain = (x2.f_2) chain;
		F_2 response = realChain.b(realChain.e);

		String contentType = F_2.e("Content-Type", response);
		// A missing Content-Type is treated as empty text.
		if (contentType == null) { contentType = ""; }

		String cacheControl = F_2.e("Cache-Control", response);
		// Images without a Cache-Control header get cached for a day
		if ((cacheControl == null || j2.l_2.d0(cacheControl)) && j2.l_2.h0(contentType, "image", false)) {
			s2.E_2 newBuilder = response.p();
			R0.c_2 headers = newBuilder.f;
			com.bumptech.glide.e_2.g("Cache-Control");
			com.bumptech.glide.e_2.k("public, max-age=86400", "Cache-Control");
			// 86400 seconds is 24 hours. Any existing Cache-Control is removed before the value is
			// added, so only one header remains.
			headers.h("Cache-Control");
			headers.c("Cache-Control", "public, max-age=86400");
			response = newBuilder.a();
		}

		return response;
	}
}
