package app.view.walk

import android.view.View
import android.view.ViewGroup

// Sequence builder body: yields the view, then all views below it when it is a group.
private suspend fun kotlin.sequences.SequenceScope<View>.childViewWalkCoroutine(view: View) {
    // Pre-order: each view is yielded before its descendants.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ChildViewSequence(ChildViewIterator(0, view)))
    }
}
