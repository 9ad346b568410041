/*
 * Inflates fragment_list and looks up its header, search button, search view and list once, so
 * callers reach them as fields instead of calling findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnolin.egyptiandalila.R;

public final class FragmentListBinding {

    private final View rootView;
    public final View headerView;
    public final View searchButton;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    private FragmentListBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id that the inflated tree lacks, and the field then stays
        // null.
        headerView = rootView.findViewById(R.id.header_view);
        searchButton = rootView.findViewById(R.id.search_button);
        searchView = rootView.findViewById(R.id.search_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true and parent is not null, inflate returns the parent instead of
     * the layout, so rootView and the lookups use the parent.
     */
    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentListBinding(inflater.inflate(R.layout.fragment_list, parent, attachToParent));
    }
}
