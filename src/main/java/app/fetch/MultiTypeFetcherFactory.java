/*
 * Implements a Glide DataRewinder.Factory whose behaviour is picked by kind: 0 wraps a ByteBuffer,
 * 1 delegates to a new DataRewinderRegistry, and any other value wraps a ParcelFileDescriptor.
 * getDataClass answers for the same kinds.
 */
package app.fetch;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.DataRewinderRegistry;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

public final class MultiTypeFetcherFactory implements DataRewinder.Factory {
    public final int kind;

    public MultiTypeFetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final DataRewinder build(Object input) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if input is not a ByteBuffer; the
                // ParcelFileDescriptor branch casts the same way.
                ByteBuffer byteBuffer = (ByteBuffer) input;
                return new ByteBufferRewinder(byteBuffer);
            case 1:
                return new DataRewinderRegistry().build(input);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) input;
                return new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Kind 1 names no data class, so any caller asking for it gets this exception.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }
}
