/*
 * Binds one of three row kinds into a RecyclerView, and the kind is chosen once per adapter rather
 * than per position. onCreateViewHolder inflates the layout and holder for that kind.
 * onBindViewHolder casts the holder and the item back to the matching types, fills in text, loads
 * images with Glide and attaches a click handler built from the adapter and either the item or the
 * position. The item list belongs to the caller and is updated in place by replaceItems.
 */
package app.gts;

import com.zalvenia.guantoushu.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * viewType fixes the row kind for the whole adapter, and items must hold the matching type. 0 is
 * banner pages from GtsItem, 1 is image pages from URL strings, and any other value is work
 * cards from GtsItem.
 */
public class FeedItemAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public final List items;
    /**
     * Null when the adapter is built with the one-argument constructor.
     */
    public final Function1 listener;

    /**
     * Builds an image-page adapter, so items must be URL strings.
     */
    public FeedItemAdapter(ArrayList items) {
        this.viewType = 1;
        this.items = items;
        this.listener = null;
    }

    public FeedItemAdapter(ArrayList items, FeedSelectionLambda listener, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Every kind counts the same list, so the count never depends on viewType.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                GtsItem marketItem = (GtsItem) this.items.get(position);
                categoryViewHolder.label.setText(marketItem.name);
                ImageView icon = categoryViewHolder.icon;
                View itemView = categoryViewHolder.itemView;
                String image = marketItem.image;
                // A null, empty or whitespace-only image skips Glide and shows the placeholder
                // resource directly.
                if (image != null && !StringsKt.isBlank(image)) {
                    Glide.with(itemView)
                            .load(image)
                            .placeholder(R.drawable.ic_placeholder).into(icon);
                } else {
                    icon.setImageResource(R.drawable.ic_placeholder);
                }
                // The handler is built with the item object itself rather than its position.
                itemView.setOnClickListener(new ClickHandler(this, 1, marketItem));
                return;
            case 1:
                AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
                // Items of this kind must be strings; Glide shows the placeholder until the load
                // completes.
                String url = (String) this.items.get(position);
                View pageView = avatarViewHolder.itemView;
                Glide.with(pageView)
                        .load(url)
                        .placeholder(R.drawable.ic_placeholder).into(avatarViewHolder.avatar);
                // Unlike the other kinds, this handler gets the bound position, which stays as
                // captured until the row is bound again.
                pageView.setOnClickListener(new GtsEditActionClick(this, position, 2));
                return;
            default:
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                GtsItem cardItem = (GtsItem) this.items.get(position);
                userViewHolder.nameText.setText(cardItem.name);
                userViewHolder.bioText.setText(cardItem.author);
                // With likeCount 12, downloadCount 3 and ratingAvg 4.2, this gives the heart mark
                // and 12, a dot separator, the down-arrow mark and 3, another dot, then 4.2
                // followed by a star; a null rating shows "--". The decimal separator follows the
                // device's default locale, and Arrays.copyOf only builds the varargs array.
                String stats = "\u2764" + cardItem.likeCount + " \u00b7 \u2b07" + cardItem.downloadCount + " \u00b7 " + (cardItem.ratingAvg != null ? String.format("%.1f\u2605", Arrays.copyOf(new Object[]{Double.valueOf(cardItem.ratingAvg.doubleValue())}, 1)) : "--");
                userViewHolder.statusText.setText(stats);
                ImageView cover = userViewHolder.avatarImage;
                View cardView = userViewHolder.itemView;
                String cardImage = cardItem.image;
                // Uses the same null-or-blank rule as the banner icon.
                if (cardImage != null && !StringsKt.isBlank(cardImage)) {
                    Glide.with(cardView)
                            .load(cardImage)
                            .placeholder(R.drawable.ic_placeholder).into(cover);
                } else {
                    cover.setImageResource(R.drawable.ic_placeholder);
                }
                cardView.setOnClickListener(new ClickHandler(this, 7, cardItem));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view-type argument i is ignored and the layout follows viewType; each branch returns
        // the holder class that the same branch of onBindViewHolder casts to.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_banner, parent, false);
                Intrinsics.checkNotNull(bannerView);
                return new CategoryViewHolder(bannerView);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View pageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_image, parent, false);
                Intrinsics.checkNotNull(pageView);
                return new AvatarViewHolder(pageView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_card_row, parent, false);
                Intrinsics.checkNotNull(cardView);
                return new UserViewHolder(cardView);
        }
    }

    /**
     * Clears and then copies into the shared list, then redraws everything, because no change
     * ranges are tracked.
     */
    public void replaceItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
