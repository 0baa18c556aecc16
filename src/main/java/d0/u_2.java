// Stands for androidx.fragment.app.Fragment (fragment). The overrides the app writes under obfuscated
// names are bridged (E = onViewCreated, v = onCreate, x = onDestroyView, B = onSaveInstanceState,
// D = onStop); the obfuscated calls hand on; fields f (mArguments) and G (mView) are kept in step.
package d0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public class u_2 extends Fragment {
    /** mArguments: kept in step with setArguments. */
    public Bundle f;
    /** mView: set from onCreateView, cleared after onDestroyView. */
    public View G;

    public u_2() {
        super();
    }

    public u_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.f = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.G = view;
        return view;
    }

    // ---- overrides under their obfuscated names

    @Override
    public void onCreate(Bundle savedInstanceState) {
        v(savedInstanceState);
    }

    /** onCreate(savedInstanceState) */
    public void v(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        E(view, savedInstanceState);
    }

    /** onViewCreated(view, savedInstanceState) */
    public void E(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        B(outState);
    }

    /** onSaveInstanceState(outState) */
    public void B(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        D();
    }

    /** onStop() */
    public void D() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        x();
        this.G = null;
    }

    /** onDestroyView() */
    public void x() {
        super.onDestroyView();
    }

    // ---- calls under their obfuscated names

    /** getContext() */
    public final Context i() {
        return getContext();
    }

    /** getResources() */
    public final Resources l() {
        return getResources();
    }

    /** getViewLifecycleOwner() */
    public final LifecycleOwner m() {
        return getViewLifecycleOwner();
    }

    /** requireActivity(); the host activities are g.i (AppCompatActivity). */
    public final g.i I() {
        return (g.i) requireActivity();
    }

    /** requireContext() */
    public final Context J() {
        return requireContext();
    }

    /** requireView() */
    public final View K() {
        return requireView();
    }

    /** startActivity(intent) */
    public final void O(Intent intent) {
        startActivity(intent);
    }
}
