// Stands for com.bumptech.glide.request.RequestOptions (glide 4.12), the readable name of V0.e_2
// (extends it). lock() only narrows the return type, as the generated GlideOptions does.
package request;

public class RequestOptionsBuilder extends V0.e_2 {
    @Override
    public RequestOptionsBuilder lock() {
        return (RequestOptionsBuilder) super.lock();
    }
}
