// Stands for the Glide.RequestOptionsFactory lambda that GlideBuilder.setDefaultRequestOptions
// (glide 4.12) makes (R8 merged it into a class of lambdas; kind 24 is this one): build() gives
// the options.
package options;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class DefaultRequestOptions implements Glide.RequestOptionsFactory {
    private final RequestOptions options;

    public DefaultRequestOptions(int kind, RequestOptions options) {
        this.options = options;
    }

    @Override
    public RequestOptions build() {
        return options;
    }
}
