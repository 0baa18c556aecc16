/*
 * Shows a grid of image paths for editing and marks the one equal to selectedImage with a
 * checkmark. Glide loads each path center-cropped into the row's thumbnail. Each bound row gets
 * two click objects that carry its position, one for the thumbnail and one for the delete icon.
 */
package app.gts;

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

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Function1 clickListener;
    public final Function1 secondaryListener;
    public String selectedImage;

    public ImageListAdapter(ArrayList items, GtsEditImageActionDialog clickListener, GtsEditImageActionDialog secondaryListener) {
        this.items = items;
        this.clickListener = clickListener;
        this.secondaryListener = secondaryListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder)holder;
        String item = (String)this.items.get(position);
        Glide.with(imageHolder.itemView.getContext()).load(item).centerCrop().into(imageHolder.image);
        // Intrinsics.areEqual compares with equals and tolerates null, so while selectedImage is
        // null no row shows the checkmark unless its own path is null too.
        imageHolder.checkmark.setVisibility(Intrinsics.areEqual(item, this.selectedImage) ? View.VISIBLE : View.GONE);
        // The position is fixed when the row is bound; code 0 is passed for the thumbnail and code
        // 1 for the delete icon.
        imageHolder.image.setOnClickListener(new GtsEditActionClick(this, position, 0));
        imageHolder.deleteButton.setOnClickListener(new GtsEditActionClick(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_edit_image, parent, false);
        Intrinsics.checkNotNull(view);
        return new ImageViewHolder(view);
    }
}
