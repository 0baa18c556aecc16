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
        this.holder = adapter;
        // The position is fixed here and passed unchanged on every click.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 need an ImageListAdapter and other modes a ContentAdapter. Any other
        // adapter throws ClassCastException.
        switch (this.mode) {
            case 0: {
                ImageListAdapter imageListAdapter = (ImageListAdapter) this.holder;
                Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
                Integer valueOf = Integer.valueOf(this.position);
                imageListAdapter.clickListener.invoke(valueOf);
                break;
            }
            case 1: {
                ImageListAdapter imageListAdapter2 = (ImageListAdapter) this.holder;
                Intrinsics.checkNotNullParameter(imageListAdapter2, "this$0");
                Integer valueOf2 = Integer.valueOf(this.position);
                imageListAdapter2.secondaryListener.invoke(valueOf2);
                break;
            }
            default: {
                FeedItemAdapter contentAdapter = (FeedItemAdapter) this.holder;
                Intrinsics.checkNotNullParameter(contentAdapter, "this$0");
                Function1 queryListener = contentAdapter.listener;
                // A ContentAdapter without a listener ignores the click.
                if (queryListener != null) {
                    Integer valueOf3 = Integer.valueOf(this.position);
                    queryListener.invoke(valueOf3);
                }
                break;
            }
        }
    }

    public final int mode;
    public final RecyclerView.Adapter holder;
    public final int position;
}
