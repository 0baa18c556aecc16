// Stands for com.bumptech.glide.request.BaseRequestOptions (glide 4.12) as a type: the return type of
// the obfuscated option members. Both of its shimmed subclasses (V0.e_2 = RequestOptions,
// com.bumptech.glide.l_2 = RequestBuilder) implement it, and only they do, so a cast to
// BaseRequestOptions hands it back.
package V0;

public interface a_2 {
}
