package app.fetch;

import M0.k_2;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.h;

import java.nio.ByteBuffer;

/**
 * kind picks the accepted input: 0 takes a ByteBuffer, 1 takes any object, and every other value
 * takes a ParcelFileDescriptor.
 */
public final class MultiTypeFetcherFactory implements f_2 {
    public final int kind;

    public MultiTypeFetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final g_2 a(Object obj) {
        switch (this.kind) {
            case 0:
                // An input of the wrong type fails here with ClassCastException.
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return new k_2(byteBuffer, 4);
            case 1:
                return new h(obj);
            default:
                // Any kind other than 0 or 1 ends up here.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                return new h(parcelFileDescriptor);
        }
    }

    @Override
    public final Class c() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }
}
