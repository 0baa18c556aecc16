package app.gts;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lookup.IdLookup;
import recycler.AdapterWrapper;
import recycler.BaseViewHolder;
import recycler.ConcatConfig;
import recycler.ConcatController;
import recycler.RecyclerAdapter;
import recycler.ViewTypeStorage;
import runtime.Intrinsics;
import storage.StableIdStorage;
import support.WrapperPosition;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * mode 0 shows a list of TwoLineRow as title/subtitle rows. mode 1 concatenates sub-adapters
 * through a ConcatController. source holds the List in mode 0 and the controller in mode 1, and
 * every method casts it according to mode.
 */
public final class ConcatListAdapter extends RecyclerAdapter {
    public final int mode;
    public final Object source;

    public ConcatListAdapter(ArrayList arrayList) {
        this.mode = 0;
        this.source = arrayList;
    }

    /**
     * Each adapter is appended in argument order.
     */
    public ConcatListAdapter(ConcatConfig config, RecyclerAdapter[] adapters) {
        this.mode = 1;
        List asList = Arrays.asList(adapters);
        this.source = new ConcatController(this, config);
        Iterator it = asList.iterator();
        int index;
        while (true) {
            boolean hasNext = it.hasNext();
            // index is reset on every pass. It is the duplicate-search cursor inside the loop and
            // becomes the stable-id flag after it.
            index = 0;
            int requireStableIds = 1;
            if (!hasNext) {
                break;
            }
            RecyclerAdapter adapter = (RecyclerAdapter) it.next();
            ConcatController controller = (ConcatController) this.source;
            ArrayList wrappers = (ArrayList) controller.wrappers;
            int insertAt = wrappers.size();
            // insertAt equals wrappers.size(), so each new wrapper goes at the end.
            if (insertAt < 0 || insertAt > wrappers.size()) {
                throw new IndexOutOfBoundsException("Index must be between 0 and " + wrappers.size() + ". Given:" + insertAt);
            }
            // In stableIdMode 1, stable ids on a sub-adapter are only logged as ignored. In any
            // other mode, each sub-adapter's hasStableIds is checked with the message below.
            if (controller.stableIdMode == 1) {
                requireStableIds = 0;
            }
            if (requireStableIds != 0) {
                com.bumptech.glide.e_2.e("All sub adapters must have stable ids when stable id mode is ISOLATED_STABLE_IDS or SHARED_STABLE_IDS", adapter.hasStableIds);
            } else if (adapter.hasStableIds) {
                Log.w("ConcatAdapter", "Stable ids in the adapter will be ignored as the ConcatAdapter is configured not to have stable ids");
            }
            // look for an existing wrapper of this adapter
            int count = wrappers.size();
            while (true) {
                if (index >= count) {
                    index = -1;
                    break;
                }
                if (((AdapterWrapper) wrappers.get(index)).adapter == adapter) {
                    break;
                }
                index++;
            }
            // An adapter instance that is already wrapped is skipped, so passing the same adapter
            // twice adds it once.
            if ((index == -1 ? null : (AdapterWrapper) wrappers.get(index)) != null) {
                continue;
            }
            // Each new wrapper gets its own id lookup but shares the controller's view-type
            // storage.
            IdLookup idLookup = ((StableIdStorage) controller.stableIdStorage).createLookup();
            ViewTypeStorage viewTypeStorage = (ViewTypeStorage) controller.viewTypeStorage;
            AdapterWrapper wrapper = new AdapterWrapper(adapter, controller, viewTypeStorage, idLookup);
            wrappers.add(insertAt, wrapper);
            // RecyclerViews that are already attached are told about the new adapter. Cleared weak
            // references are skipped.
            for (WeakReference weakReference : (ArrayList<WeakReference>) controller.attachedViews) {
                RecyclerView recyclerView = (RecyclerView) weakReference.get();
                if (recyclerView != null) {
                    adapter.onAttachedToRecyclerView(recyclerView);
                }
            }
            // Insertion is notified only for non-empty wrappers, at the count of items before
            // them. Example: earlier wrappers with 3 and 5 items and a new one with 4 give
            // notifyItemRangeInserted(8, 4).
            if (wrapper.itemCount > 0) {
                ((ConcatListAdapter) controller.adapter).notifyItemRangeInserted(controller.countItemsBefore(wrapper), wrapper.itemCount);
            }
            controller.refreshState();
        }
        // index is 0 here, so hasStableIds becomes true exactly when stableIdMode is not 1.
        if (((ConcatController) this.source).stableIdMode != 1) {
            index = 1;
        }
        // hasStableIds cannot change once observers are registered, so this must run before the
        // adapter is observed.
        if (observable.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        hasStableIds = index != 0;
    }

    @Override
    public int findRelativeAdapterPositionIn(RecyclerAdapter adapter, BaseViewHolder baseViewHolder, int i) {
        switch (this.mode) {
            case 1:
                ConcatController controller = (ConcatController) this.source;
                // A holder that was not bound through this adapter gives -1.
                AdapterWrapper wrapper = (AdapterWrapper) ((IdentityHashMap) controller.binderLookup).get(baseViewHolder);
                if (wrapper == null) {
                    return -1;
                }
                // Example: global position 10 with 8 items in earlier wrappers gives local 2. The
                // result must fall inside the sub-adapter's current count, or this throws.
                i -= controller.countItemsBefore(wrapper);
                int count = wrapper.adapter.getItemCount();
                if (i < 0 || i >= count) {
                    throw new IllegalStateException("Detected inconsistent adapter updates. The local position of the view holder maps to " + i + " which is out of bounds for the adapter with size " + count + ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:" + baseViewHolder + "adapter:" + adapter);
                }
                return wrapper.adapter.findRelativeAdapterPositionIn(adapter, baseViewHolder, i);
            default:
                return super.findRelativeAdapterPositionIn(adapter, baseViewHolder, i);
        }
    }

    @Override
    public final int getItemCount() {
        int i = 0;
        Iterator it;
        switch (this.mode) {
            case 0:
                return ((List) this.source).size();
            default:
                // The total sums each wrapper's recorded itemCount, not a live getItemCount().
                it = ((ArrayList) ((ConcatController) this.source).wrappers).iterator();
                while (it.hasNext()) {
                    i += ((AdapterWrapper) it.next()).itemCount;
                }
                return i;
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.mode) {
            case 1:
                ConcatController controller = (ConcatController) this.source;
                // The returned WrapperPosition is shared. Its wrapper and localPosition must be
                // read before it is reset and handed back as reusablePosition.
                WrapperPosition position = controller.findWrapperAndLocalPosition(i);
                AdapterWrapper wrapper = (AdapterWrapper) position.wrapper;
                long localId = wrapper.adapter.getItemId(position.localPosition);
                long id = wrapper.stableIdLookup.toGlobalId(localId);
                position.inUse = false;
                position.wrapper = null;
                position.localPosition = -1;
                controller.reusablePosition = position;
                return id;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 1:
                ConcatController controller = (ConcatController) this.source;
                WrapperPosition position = controller.findWrapperAndLocalPosition(i);
                AdapterWrapper wrapper = (AdapterWrapper) position.wrapper;
                i = position.localPosition;
                // The local view type is mapped to a global one. onCreateViewHolder maps it back
                // with globalToLocal, so the two mappings must stay inverse.
                i = wrapper.viewTypeLookup.localToGlobal(wrapper.adapter.getItemViewType(i));
                position.inUse = false;
                position.wrapper = null;
                position.localPosition = -1;
                controller.reusablePosition = position;
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.mode) {
            case 1:
                ConcatController controller = (ConcatController) this.source;
                ArrayList arrayList = controller.attachedViews;
                // Attaching the same RecyclerView twice is a no-op, because references are
                // compared by identity.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    if (((WeakReference) it.next()).get() == recyclerView) {
                        return;
                    }
                }
                arrayList.add(new WeakReference(recyclerView));
                it = ((ArrayList) controller.wrappers).iterator();
                while (it.hasNext()) {
                    ((AdapterWrapper) it.next()).adapter.onAttachedToRecyclerView(recyclerView);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (this.mode) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) baseViewHolder;
                TwoLineRow twoLineRow = (TwoLineRow) ((List) this.source).get(i);
                titleViewHolder.titleView.setText(twoLineRow.title);
                titleViewHolder.subtitleView.setText(twoLineRow.subtitle);
                return;
            default:
                ConcatController controller = (ConcatController) this.source;
                WrapperPosition position = controller.findWrapperAndLocalPosition(i);
                ((IdentityHashMap) controller.binderLookup).put(baseViewHolder, (AdapterWrapper) position.wrapper);
                AdapterWrapper wrapper = (AdapterWrapper) position.wrapper;
                wrapper.adapter.bindViewHolder(baseViewHolder, position.localPosition);
                position.inUse = false;
                position.wrapper = null;
                position.localPosition = -1;
                controller.reusablePosition = position;
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter("parent", viewGroup);
                // Mode 0 uses one layout regardless of the view type i.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427411, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new TitleViewHolder(inflate);
            default:
                AdapterWrapper wrapper = ((ViewTypeStorage) ((ConcatController) this.source).viewTypeStorage).getWrapperForGlobalType(i);
                return wrapper.adapter.onCreateViewHolder(viewGroup, wrapper.viewTypeLookup.globalToLocal(i));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (this.mode) {
            case 1:
                ConcatController controller = (ConcatController) this.source;
                ArrayList arrayList = controller.attachedViews;
                // The loop runs backwards, so removals do not shift entries not yet visited.
                // Cleared references found before the match are pruned too.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    Reference reference = (WeakReference) arrayList.get(size);
                    if (reference.get() == null) {
                        arrayList.remove(size);
                    } else if (reference.get() == recyclerView) {
                        arrayList.remove(size);
                        break;
                    }
                }
                // Sub-adapters are notified even when the RecyclerView was not in the attached
                // list.
                Iterator it = ((ArrayList) controller.wrappers).iterator();
                while (it.hasNext()) {
                    ((AdapterWrapper) it.next()).adapter.onDetachedFromRecyclerView(recyclerView);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onFailedToRecycleView(BaseViewHolder baseViewHolder) {
        switch (this.mode) {
            case 1:
                ConcatController controller = (ConcatController) this.source;
                IdentityHashMap identityHashMap = (IdentityHashMap) controller.binderLookup;
                AdapterWrapper wrapper = (AdapterWrapper) identityHashMap.get(baseViewHolder);
                if (wrapper == null) {
                    throw new IllegalStateException("Cannot find wrapper for " + baseViewHolder + ", seems like it is not bound by this adapter: " + controller);
                }
                boolean failed = wrapper.adapter.onFailedToRecycleView(baseViewHolder);
                // The entry is removed after delegating, so handling the same holder a second time
                // throws.
                identityHashMap.remove(baseViewHolder);
                return failed;
            default:
                return super.onFailedToRecycleView(baseViewHolder);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder baseViewHolder) {
        switch (this.mode) {
            case 1:
                ((ConcatController) this.source).getWrapper(baseViewHolder).adapter.onViewAttachedToWindow(baseViewHolder);
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder baseViewHolder) {
        switch (this.mode) {
            case 1:
                ((ConcatController) this.source).getWrapper(baseViewHolder).adapter.onViewDetachedFromWindow(baseViewHolder);
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder baseViewHolder) {
        switch (this.mode) {
            case 1:
                ConcatController controller = (ConcatController) this.source;
                IdentityHashMap identityHashMap = (IdentityHashMap) controller.binderLookup;
                AdapterWrapper wrapper = (AdapterWrapper) identityHashMap.get(baseViewHolder);
                if (wrapper == null) {
                    throw new IllegalStateException("Cannot find wrapper for " + baseViewHolder + ", seems like it is not bound by this adapter: " + controller);
                }
                wrapper.adapter.onViewRecycled(baseViewHolder);
                identityHashMap.remove(baseViewHolder);
                return;
            default:
                return;
        }
    }

    /**
     * Only valid in mode 0. In mode 1 source is the controller and the cast throws. The argument
     * must not be the held list itself.
     */
    public void replaceItems(List list) {
        ((List) this.source).clear();
        ((List) this.source).addAll(list);
        notifyDataSetChanged();
    }
}
