// Stands for androidx.recyclerview.widget.RecyclerView.State (recyclerview): holds the library's object.
package o0;

import androidx.recyclerview.widget.RecyclerView;

public final class d0_2 {
    public final RecyclerView.State state;

    public d0_2(RecyclerView.State state) {
        this.state = state;
    }
}
