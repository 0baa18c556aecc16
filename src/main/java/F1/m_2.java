// Stands for com.google.android.material.tabs.TabLayoutMediator (material, final): holds the library's
// mediator; a = attach(), b = detach().
package F1;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class m_2 {
    public final TabLayoutMediator mediator;

    public m_2(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    /** attach() */
    public final void a() {
        mediator.attach();
    }

    /** detach() */
    public final void b() {
        mediator.detach();
    }
}
