/*
 * Handles a tap on a gallery image in the edit screen, keyed by the tapped index. Mode 0 looks the
 * index up in the adapter's items and shows that address in a Dialog whose single ImageView is
 * filled by Glide. Other modes look the index up in galleryItems.order and reduce the address to
 * its last path segment. They then pass the index and that name to the menu's click listener. An
 * index past either list does nothing and still returns Unit.
 */
package app.gts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.zalvenia.guantoushu.gts.GtsEditFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 画廊图片点击：mode 0 全屏预览该图片，其它 mode 弹出"设为封面 / 更换 / 删除"操作菜单，
 * 选择交给 {@link GtsImageDialogClickListener} 处理。
 */
public final class GtsEditImageActionDialog extends Lambda implements Function1 {

    public final int mode;
    public final GtsEditFragment fragment;

    public GtsEditImageActionDialog(GtsEditFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object position) {
        int mode = this.mode;
        int index = ((Number) position).intValue();
        switch (mode) {
            case 0: {
                GtsEditFragment editFragment = this.fragment;
                ImageListAdapter imageListAdapter = editFragment.galleryAdapter;
                List<String> urls = imageListAdapter != null ? imageListAdapter.items : null;
                if (urls != null) {
                    // getOrNull returns null for an index outside the list, so a stale position
                    // shows nothing instead of throwing.
                    String url = (String) CollectionsKt.getOrNull(urls, index);
                    if (url != null) {
                        Dialog dialog = new Dialog(editFragment.requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        ImageView imageView = new ImageView(editFragment.requireContext());
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // The dialog is handed to ImagePreviewCloseListener as the image's click
                        // handler.
                        imageView.setOnClickListener(new ImagePreviewCloseListener(4, dialog));
                        // Glide is bound to the fragment, so the load follows the fragment's
                        // lifecycle.
                        Glide.with(editFragment).load(url).into(imageView);
                        dialog.setContentView(imageView);
                        dialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                GtsEditFragment editFragment = this.fragment;
                // A null galleryAdapter means no menu is shown at all.
                ImageListAdapter imageListAdapter = editFragment.galleryAdapter;
                // The file name comes from order, which holds the row's image in the adapter's
                // places: after 更换 an existing image keeps its own address there, while the
                // adapter shows the picked picture.
                List<String> urls = imageListAdapter != null ? editFragment.galleryItems.order : null;
                if (urls != null) {
                    String url = (String) CollectionsKt.getOrNull(urls, index);
                    if (url != null) {
                        // 6 & 2 is nonzero, so the search starts at the last character and finds
                        // the final slash. For img/cover.png the name becomes cover.png, and an
                        // address with no slash is kept whole.
                        int startIndex = (6 & 2) != 0 ? StringsKt.getLastIndex(url) : 0;
                        Intrinsics.checkNotNullParameter(url, "<this>");
                        Intrinsics.checkNotNullParameter("/", "string");
                        int slash = url.lastIndexOf("/", startIndex);
                        if (slash != -1) {
                            url = url.substring(1 + slash, url.length());
                            Intrinsics.checkNotNullExpressionValue(url, "substring(...)");
                        }
                        Context context = editFragment.requireContext();
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("图片操作");
                        builder.setItems(new String[]{"设为封面", "更换", "删除"},
                                new GtsImageDialogClickListener(editFragment, index, url));
                        builder.show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
