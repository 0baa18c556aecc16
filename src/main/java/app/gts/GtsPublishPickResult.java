package app.gts;

import android.content.ContentResolver;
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

/**
 * Mode 0 takes the picked cover Uri, mode 1 the picked file Uri, and any other mode a list of
 * gallery Uris.
 */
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
                // A null Uri, as from a cancelled pick, leaves the fragment unchanged.
                if (uri != null) {
                    try {
                        ContentResolver contentResolver = fragment.requireContext().getContentResolver();
                        // Flag 1 is read access. Making it persistable lets the Uri still be
                        // opened after a restart.
                        contentResolver.takePersistableUriPermission(uri, 1);
                    } catch (Exception ignored) {
                        // the provider may not offer a persistable permission
                    }
                    fragment.coverUri = uri;
                    fragment.coverName = fragment.getFileName(uri);
                    View view = fragment.view;
                    TextView textView = view != null ? (TextView) view.findViewById(R.id.pickedCover) : null;
                    if (textView != null) {
                        String str = fragment.coverName;
                        // Falls back to a generic label when no file name is known.
                        textView.setText(str != null ? str : "已选择");
                    }
                }
                break;
            }
            case 1: {
                Uri uri = (Uri) obj;
                GtsPublishFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (uri == null) {
                    break;
                }
                try {
                    ContentResolver contentResolver2 = fragment.requireContext().getContentResolver();
                    contentResolver2.takePersistableUriPermission(uri, 1);
                } catch (Exception ignored) {
                    // the provider may not offer a persistable permission
                }
                fragment.fileUri = uri;
                fragment.fileName = fragment.getFileName(uri);
                View view2 = fragment.view;
                TextView textView2 = view2 != null ? (TextView) view2.findViewById(R.id.pickedFileName) : null;
                if (textView2 != null) {
                    String str2 = fragment.fileName;
                    textView2.setText(str2 != null ? str2 : "已选择");
                }
                break;
            }
            default: {
                List list = (List) obj;
                GtsPublishFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "uris");
                ArrayList arrayList = new ArrayList();
                // Null entries are dropped, and an empty result changes nothing.
                for (Object obj2 : list) {
                    if (obj2 != null) {
                        arrayList.add(obj2);
                    }
                }
                if (arrayList.isEmpty()) {
                    break;
                }
                try {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        // Each item has its own try, so one refusal does not skip the remaining
                        // Uris.
                        try {
                            ContentResolver contentResolver3 = fragment.requireContext().getContentResolver();
                            contentResolver3.takePersistableUriPermission((Uri) it2.next(), 1);
                        } catch (Exception ignored) {
                            // the provider may not offer a persistable permission
                        }
                    }
                } catch (Exception ignored) {
                }
                MediaAdapter mediaAdapter = fragment.typeAdapter;
                int i = 0;
                if (mediaAdapter != null) {
                    List<Uri> list2 = mediaAdapter.items;
                    int size = list2.size();
                    // New Uris are appended and never replace earlier picks.
                    list2.addAll(arrayList);
                    // Selects the first item only when nothing was selected before.
                    if (mediaAdapter.selectedIndex == -1 && !list2.isEmpty()) {
                        mediaAdapter.selectedIndex = 0;
                    }
                    // Notifies from the old size: with 3 items and 2 new ones, the range starts at
                    // 3 with count 2.
                    mediaAdapter.notifyItemRangeInserted(size, arrayList.size());
                }
                MediaAdapter mediaAdapter2 = fragment.typeAdapter;
                if (mediaAdapter2 != null) {
                    // Counts all items, not just this pick, so 3 + 2 shows 5. The count is 0 when
                    // there is no adapter.
                    i = CollectionsKt.toList(mediaAdapter2.items).size();
                }
                View view3 = fragment.view;
                TextView textView3 = view3 != null ? (TextView) view3.findViewById(R.id.zipEntriesCount) : null;
                if (textView3 != null) {
                    textView3.setText("已选 " + i + " 张");
                }
                break;
            }
        }
    }

    public final int mode;
    public final GtsPublishFragment fragment;
}
