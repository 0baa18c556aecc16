package app.gts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvenia.guantoushu.gts.GtsProfileFragment;

/** Profile swipe: reloads the profile into the same views (GtsProfileFragment.loadProfile). */
public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SwipeRefreshLayout refresh;
    private final GtsProfileFragment fragment;
    private final TextView nameView, levelView, vipTag, creditV, levelInfo, pointsInfo, rankV, rewardV;
    private final View stat1, stat2, stat3, stat4;
    private final ImageView avatar;

    public ProfileRefreshListener(SwipeRefreshLayout refresh, GtsProfileFragment fragment, TextView nameView, TextView levelView, TextView vipTag, TextView creditV, TextView levelInfo, TextView pointsInfo, TextView rankV, TextView rewardV, View stat1, View stat2, View stat3, View stat4, ImageView avatar) {
        this.refresh = refresh;
        this.fragment = fragment;
        this.nameView = nameView;
        this.levelView = levelView;
        this.vipTag = vipTag;
        this.creditV = creditV;
        this.levelInfo = levelInfo;
        this.pointsInfo = pointsInfo;
        this.rankV = rankV;
        this.rewardV = rewardV;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
        this.avatar = avatar;
    }

    @Override
    public void onRefresh() {
        GtsProfileFragment.loadProfile(refresh, fragment, nameView, levelView, vipTag, creditV, levelInfo, pointsInfo, rankV, rewardV, stat1, stat2, stat3, stat4, avatar);
    }
}
