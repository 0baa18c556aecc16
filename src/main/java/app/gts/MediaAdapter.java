/*
 * RecyclerView adapter that shows a list of image Uris as thumbnails loaded with Glide. It keeps
 * the caller's list itself and reads its size and items on each count and bind. The item at
 * selectedIndex shows a badge. Each bind attaches IndexClickListener objects carrying this adapter
 * and the row index: kind 0 on the menu button and kind 1 on the whole row.
 */
package app.gts;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvenia.guantoushu.R;
import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Function1 onMediaClick;
    public final Function1 onDeleteClick;
    public int selectedIndex;

    public MediaAdapter(ArrayList arrayList, GtsCallbackLambda gtsCallbackLambda, GtsPublishSelectionCallback gtsPublishSelectionCallback) {
        this.items = arrayList;
        this.onMediaClick = gtsCallbackLambda;
        this.onDeleteClick = gtsPublishSelectionCallback;
        // -1 matches no index, so no badge is shown until selectedIndex is set.
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Uri uri = (Uri) this.items.get(i);
        View view = holder.itemView;
        Glide.with(view).load(uri).placeholder(R.drawable.ic_placeholder).into(holder.thumbnail);
        holder.badge.setVisibility(i == this.selectedIndex ? View.VISIBLE : View.GONE);
        final int i2 = 0;
        holder.menuButton.setOnClickListener(new IndexClickListener(this, i, i2));
        // The index is captured at bind time, so after a move the listener keeps the old index
        // until the row is rebound.
        view.setOnClickListener(new IndexClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gts_thumb, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new MediaViewHolder(inflate);
    }
}
