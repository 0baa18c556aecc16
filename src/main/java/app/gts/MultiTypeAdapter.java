/*
 * Serves four kinds of list from one RecyclerView adapter, chosen by the mode fixed at
 * construction: mode 0 shows article cards for GtsItem, mode 1 message rows for GtsMessage, mode 2
 * option rows for FilterItem, and any other mode user rows for GtsUserListItem. The mode decides
 * both which layout and holder onCreateViewHolder builds and which casts onBindViewHolder applies,
 * so the items list must hold the matching type. The mutable state field carries the one extra
 * value each mode reads. appendItems and replaceItems change the list and notify the view.
 */
package app.gts;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvenia.guantoushu.R;
import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final List items;
    public final Function1 clickHandler;
    // Per-mode extra: date format, selected filter key, or a callback.
    public Object state;

    /**
     * Builds a message list in mode 1, with a month-day hour:minute formatter in the device's
     * default locale as its state.
     */
    public MultiTypeAdapter(ArrayList items, Function1 listener) {
        this.mode = 1;
        this.items = items;
        this.clickHandler = listener;
        this.state = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    }

    /**
     * Builds a user list in mode 3 and stores the Function2 as state; onBindViewHolder does not
     * read state in that mode.
     */
    public MultiTypeAdapter(ArrayList items, Function1 listener, Function2 host) {
        this.mode = 3;
        this.items = items;
        this.clickHandler = listener;
        this.state = host;
    }

    /**
     * Leaves state null. Mode 0 long presses then return false, mode 2 marks only an option with a
     * null key, and mode 1 times fall back to empty text.
     */
    public MultiTypeAdapter(List items, Function1 listener, int mode) {
        this.mode = mode;
        this.items = items;
        this.clickHandler = listener;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
                GtsItem item = (GtsItem) this.items.get(position);
                articleHolder.titleText.setText(item.name);
                TextView authorView = articleHolder.authorText;
                String author = item.author;
                // A null author shows a fixed placeholder text, and the download count is shown
                // followed by a fixed suffix.
                if (author == null) {
                    author = "未知作者";
                }
                authorView.setText(author);
                articleHolder.downloadsText.setText(item.downloadCount + "下载");
                ImageView imageView = articleHolder.coverImage;
                // The position is part of the transition name, so two cards with the same item
                // name still get distinct names.
                imageView.setTransitionName("image_" + item.name + "_" + position);
                Glide.with(imageView.getContext()).load(item.image).placeholder(android.R.drawable.ic_menu_gallery).into(imageView);
                View view = articleHolder.itemView;
                // ClickHandler receives a code for each mode, together with the bound item: 2 for
                // cards, 5 for messages, 8 for options and 9 for users.
                view.setOnClickListener(new ClickHandler(this, 2, item));
                view.setOnLongClickListener(new ItemLongClickListener(this, item));
                return;
            case 1:
                ItemViewHolder messageHolder = (ItemViewHolder) holder;
                GtsMessage message = (GtsMessage) this.items.get(position);
                messageHolder.titleText.setText(message.title);
                messageHolder.contentText.setText(message.content);
                String time;
                // Any exception while formatting, such as state being null or not a
                // SimpleDateFormat, leaves the time blank instead of failing the bind.
                try {
                    time = ((SimpleDateFormat) this.state).format(new Date(message.timestamp));
                } catch (Exception unused) {
                    time = "";
                }
                messageHolder.timeText.setText(time);
                // INVISIBLE keeps the dot's space, so read and unread rows line up.
                messageHolder.unreadDot.setVisibility(message.read ? View.INVISIBLE : View.VISIBLE);
                messageHolder.itemView.setOnClickListener(new ClickHandler(this, 5, message));
                return;
            case 2:
                FeedItemViewHolder filterHolder = (FeedItemViewHolder) holder;
                FilterItem filterItem = (FilterItem) this.items.get(position);
                filterHolder.labelText.setText(filterItem.label);
                filterHolder.hintText.setText(filterItem.hint);
                // The badge marks the option whose key equals the filter key held in state; a
                // state that is not a String throws ClassCastException here.
                String currentFilter = (String) this.state;
                filterHolder.badgeText.setVisibility(Intrinsics.areEqual(filterItem.key, currentFilter) ? View.VISIBLE : View.GONE);
                filterHolder.itemView.setOnClickListener(new ClickHandler(this, 8, filterItem));
                return;
            default:
                CollectionViewHolder userHolder = (CollectionViewHolder) holder;
                GtsUserListItem user = (GtsUserListItem) this.items.get(position);
                String userName = user.name;
                // A blank name falls back to the user id, and a blank bio falls back to a fixed
                // placeholder text.
                if (StringsKt.isBlank(userName)) {
                    userName = user.id;
                }
                userHolder.nameText.setText(userName);
                String bio = user.bio;
                if (StringsKt.isBlank(bio)) {
                    bio = "这个人很懒，什么都没写";
                }
                userHolder.bioText.setText(bio);
                userHolder.mutualText.setVisibility(user.mutual ? View.VISIBLE : View.GONE);
                boolean following = user.following;
                MaterialButton followButton = userHolder.followButton;
                int color;
                // Followed users get a gray label and outline, and the others get the fixed color
                // int for both, so text and stroke always share one color.
                if (following) {
                    followButton.setText("已关注");
                    followButton.setTextColor(followButton.getContext().getColor(android.R.color.darker_gray));
                    color = followButton.getContext().getColor(android.R.color.darker_gray);
                } else {
                    followButton.setText("关注");
                    color = -16735786;
                    followButton.setTextColor(-16735786);
                }
                followButton.setStrokeColor(ColorStateList.valueOf(color));
                ImageView avatarImage = userHolder.avatarImage;
                // The same icon is shown while loading, when the load fails and when the avatar
                // URL is null, and the image is cropped to a circle.
                Glide.with(avatarImage.getContext())
                        .load(user.avatarUrl).placeholder(android.R.drawable.ic_menu_myplaces).error(android.R.drawable.ic_menu_myplaces).fallback(android.R.drawable.ic_menu_myplaces).circleCrop().into(avatarImage);
                userHolder.itemView.setOnClickListener(new ClickHandler(this, 9, user));
                // The follow button gets its own listener, which carries the row position,
                // separate from the row click.
                followButton.setOnClickListener(new ItemClickListener(this, user, position));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View userView;
        View optionView;
        View messageView;
        View cardView;
        // viewType is ignored; the holder built here must match the cast in onBindViewHolder for
        // the same mode.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_card, parent, false);
                Intrinsics.checkNotNull(cardView);
                return new ArticleViewHolder(cardView);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_message, parent, false);
                Intrinsics.checkNotNull(messageView);
                return new ItemViewHolder(messageView);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                optionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_type_option, parent, false);
                Intrinsics.checkNotNull(optionView);
                return new FeedItemViewHolder(optionView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                userView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gts_user, parent, false);
                Intrinsics.checkNotNull(userView);
                return new CollectionViewHolder(userView);
        }
    }

    /**
     * The old size is the first inserted index. Example: adding 4 new items to 10 notifies
     * positions 10 to 13. newItems must be an ArrayList, or the cast for its size throws after the
     * items have already been added.
     */
    public void appendItems(List newItems) {
        List items = this.items;
        int size = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(size, ((ArrayList) newItems).size());
    }

    /**
     * The whole list is swapped, so every visible row is rebound instead of animated.
     */
    public void replaceItems(List newItems) {
        List items = this.items;
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
