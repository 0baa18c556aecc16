// Stands for com.bumptech.glide.load.data.DataRewinder (glide 4.12).
package com.bumptech.glide.load.data;

public interface g_2<T> extends DataRewinder<T> {
}
