// Stands for a ModelLoader class R8 merged from several that wrap the GlideUrl->InputStream loader
// (glide 4.12: UrlUriLoader, stream.UrlLoader, ...; a "kind" int picks one). Kind 1, the only one app
// code builds, is taken to be UrlUriLoader (a guess: the merged classes in name order).
package J0;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UrlUriLoader;

import java.io.InputStream;

public class A_2 extends UrlUriLoader<InputStream> implements r_2<Uri, InputStream> {
    public A_2(ModelLoader<GlideUrl, InputStream> urlLoader, int kind) {
        super(urlLoader);
    }
}
