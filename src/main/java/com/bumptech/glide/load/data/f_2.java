// Stands for com.bumptech.glide.load.data.DataRewinder.Factory (glide 4.12): a = build(T),
// c = getDataClass(); the real methods hand on to them.
package com.bumptech.glide.load.data;

public interface f_2<T> extends DataRewinder.Factory<T> {
    g_2<T> a(T data);

    Class<T> c();

    @Override
    default DataRewinder<T> build(T data) {
        return a(data);
    }

    @Override
    default Class<T> getDataClass() {
        return c();
    }
}
