/*
 * Receives picker results for the publish fragment and writes them into its state. Modes 0 and 1
 * take one Uri, which is null when the picker was dismissed. Mode 0 stores it as fileUri and
 * fileName, mode 1 as coverUri and coverName, and each shows the name in a label. Other modes take
 * a list of Uris, append the non-null ones to the gallery MediaAdapter and refresh the count
 * label. Each accepted Uri first gets a persistable read grant.
 */
package app.gts;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zalvenia.guantoushu.R;
import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;

public final class GtsPublishPickResult implements ActivityResultCallback {
    public GtsPublishPickResult(GtsPublishFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (mode) {
            case 0: {
                Uri uri = (Uri) obj;
                GtsPublishFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (uri != null) {
                    try {
                        ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                        // Keeps read access across app restarts; any failure, such as
                        // SecurityException, is ignored and the Uri is stored anyway.
                        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Exception ignored) {
                        // the provider may not offer a persistable permission
                    }
                    // Replaces any earlier pick; only the latest Uri is kept.
                    fragment.fileUri = uri;
                    fragment.fileName = fragment.getFileName(uri);
                    // fragment.view is null once the view is gone, so the label update is skipped
                    // while the Uri stays stored.
                    View view = fragment.view;
                    TextView textView = view != null ? (TextView) view.findViewById(R.id.pickedCover) : null;
                    if (textView != null) {
                        String name = fragment.fileName;
                        textView.setText(name != null ? name : "已选择");
                    }
                }
                break;
            }
            case 1: {
                Uri uri = (Uri) obj;
                GtsPublishFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A dismissed picker delivers null and leaves the previous cover untouched.
                if (uri == null) {
                    break;
                }
                try {
                    ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (Exception ignored) {
                    // the provider may not offer a persistable permission
                }
                // Replaces any earlier cover, together with its name on the next line.
                fragment.coverUri = uri;
                fragment.coverName = fragment.getFileName(uri);
                View view = fragment.view;
                TextView textView = view != null ? (TextView) view.findViewById(R.id.pickedFileName) : null;
                if (textView != null) {
                    String name = fragment.coverName;
                    textView.setText(name != null ? name : "已选择");
                }
                break;
            }
            default: {
                List list = (List) obj;
                GtsPublishFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "uris");
                // Null entries are dropped, so only real Uris reach the adapter and the count.
                ArrayList picked = new ArrayList();
                for (Object uri : list) {
                    if (uri != null) {
                        picked.add(uri);
                    }
                }
                // An empty pick changes neither the adapter nor the label.
                if (picked.isEmpty()) {
                    break;
                }
                try {
                    Iterator it = picked.iterator();
                    while (it.hasNext()) {
                        try {
                            ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                            contentResolver.takePersistableUriPermission((Uri) it.next(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (Exception ignored) {
                            // the provider may not offer a persistable permission
                        }
                    }
                } catch (Exception ignored) {
                }
                MediaAdapter mediaAdapter = fragment.galleryAdapter;
                int count = 0;
                if (mediaAdapter != null) {
                    List<Uri> items = mediaAdapter.items;
                    // The old size is the insert position: with 3 items and 2 picked, rows 3 and 4
                    // are announced as inserted.
                    int size = items.size();
                    items.addAll(picked);
                    // The first image added to a gallery with no selection becomes selected; an
                    // existing selection is kept.
                    if (mediaAdapter.selectedIndex == -1 && !items.isEmpty()) {
                        mediaAdapter.selectedIndex = 0;
                    }
                    mediaAdapter.notifyItemRangeInserted(size, picked.size());
                }
                MediaAdapter mediaAdapter2 = fragment.galleryAdapter;
                if (mediaAdapter2 != null) {
                    // Counts every gallery item, not just this pick, so 3 existing plus 2 new
                    // shows 已选 5 张; without an adapter the label shows 0.
                    count = CollectionsKt.toList(mediaAdapter2.items).size();
                }
                View view = fragment.view;
                TextView textView = view != null ? (TextView) view.findViewById(R.id.zipEntriesCount) : null;
                if (textView != null) {
                    textView.setText("已选 " + count + " 张");
                }
                break;
            }
        }
    }

    public final int mode;
    public final GtsPublishFragment fragment;
}
