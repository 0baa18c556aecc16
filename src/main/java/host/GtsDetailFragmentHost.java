// Stands for androidx.fragment.app.Fragment (fragment): the same as fragments.GtsDetailFragmentHost.
package host;

public class GtsDetailFragmentHost extends fragments.GtsDetailFragmentHost {
    public GtsDetailFragmentHost(int contentLayoutId) {
        super(contentLayoutId);
    }
}
