// Stands for the rewinders R8 merged under this name (glide 4.12): h(Object) =
// DataRewinderRegistry.DefaultRewinder (private; a DataRewinderRegistry with no factories builds it),
// h(ParcelFileDescriptor) = ParcelFileDescriptorRewinder. Wraps the real one.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class h implements g_2<Object> {
    private final DataRewinder<?> rewinder;

    public h(Object data) {
        this.rewinder = new DataRewinderRegistry().build(data);
    }

    public h(ParcelFileDescriptor data) {
        this.rewinder = new ParcelFileDescriptorRewinder(data);
    }

    @Override
    public Object rewindAndGet() throws IOException {
        return rewinder.rewindAndGet();
    }

    @Override
    public void cleanup() {
        rewinder.cleanup();
    }
}
