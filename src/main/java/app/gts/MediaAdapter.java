package app.gts;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaAdapter extends o0.G_2 {
    public final List items;
    public final Function1 onMediaClick;
    public final Function1 onDeleteClick;
    public int selectedIndex;

    public MediaAdapter(ArrayList arrayList, GtsCallbackLambda gtsCallbackLambda, GtsPublishSelectionCallback gtsPublishSelectionCallback) {
        this.items = arrayList;
        this.onMediaClick = gtsCallbackLambda;
        this.onDeleteClick = gtsPublishSelectionCallback;
        // -1 means no position is selected, so every badge starts hidden.
        this.selectedIndex = -1;
    }

    @Override // o0.G_2
    public final int c() {
        return this.items.size();
    }

    @Override // o0.G_2
    public final void j(o0.h0_2 viewHolder, int i) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        // Items must be Uris; any other element fails this cast during binding.
        Uri uri = (Uri) this.items.get(i);
        View view = holder.a;
        Glide.with(view).load(uri).placeholder(2131165345).into(holder.thumbnail);
        // Only the selected position shows its badge; 0 is View.VISIBLE and 8 is View.GONE.
        holder.badge.setVisibility(i == this.selectedIndex ? 0 : 8);
        final int i2 = 0;
        // The menu button gets listener kind 0 and the whole tile gets kind 1, both bound to this
        // position.
        holder.menuButton.setOnClickListener(new IndexClickListener(this, i, i2));
        view.setOnClickListener(new IndexClickListener(this, i, 1));
    }

    @Override // o0.G_2
    public final o0.h0_2 k(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427412, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new MediaViewHolder(inflate);
    }
}
