// Stands for androidx.fragment.app.Fragment (fragment), the same as d0.u_2, under the invented field
// names rootView (mView) and arguments (mArguments), kept in step.
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GtsDetailFragmentHost extends d0.u_2 {
    /** mView */
    public View rootView;
    /** mArguments */
    public Bundle arguments;

    public GtsDetailFragmentHost(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.arguments = args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }
}
