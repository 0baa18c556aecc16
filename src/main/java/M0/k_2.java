// Stands for a class R8 merged from several (a "kind" int picks one); kind 4, the only one app code
// builds, is com.bumptech.glide.load.resource.bytes.ByteBufferRewinder (glide 4.12).
package M0;

import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

public class k_2 extends ByteBufferRewinder implements com.bumptech.glide.load.data.g_2<ByteBuffer> {
    public k_2(ByteBuffer buffer, int kind) {
        super(buffer);
    }
}
