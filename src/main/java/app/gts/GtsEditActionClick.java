/*
 * One listener class serves both image and feed adapters: the mode set at construction fixes which
 * adapter type it casts to and which callback receives the stored position.
 */
package app.gts;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项点击：把位置交给图片适配器的点击（mode 0）、删除（mode 1）回调，或内容适配器的监听器。
 */
public final class GtsEditActionClick implements View.OnClickListener {
    public GtsEditActionClick(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 need an ImageListAdapter and other modes a FeedItemAdapter. Any other
        // adapter throws ClassCastException.
        switch (this.mode) {
            case 0: {
                ImageListAdapter imageListAdapter = (ImageListAdapter) this.adapter;
                // A null adapter reaches this check and throws NullPointerException.
                Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
                Integer index = Integer.valueOf(this.position);
                // The position is boxed because the Kotlin callback takes an Integer object.
                imageListAdapter.clickListener.invoke(index);
                break;
            }
            case 1: {
                ImageListAdapter imageListAdapter = (ImageListAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
                Integer index = Integer.valueOf(this.position);
                imageListAdapter.secondaryListener.invoke(index);
                break;
            }
            default: {
                FeedItemAdapter contentAdapter = (FeedItemAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(contentAdapter, "this$0");
                Function1 listener = contentAdapter.listener;
                // A FeedItemAdapter without a listener ignores the click.
                if (listener != null) {
                    Integer index = Integer.valueOf(this.position);
                    listener.invoke(index);
                }
                break;
            }
        }
    }

    /**
     * Read only in onClick to pick the adapter cast and the callback.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is created; the click reports this value even if rows move
     * afterwards.
     */
    public final int position;
}
