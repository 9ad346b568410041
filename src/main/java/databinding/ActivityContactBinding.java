/*
 * Inflates activity_contact with no parent and keeps only its root view for getRoot. It looks up
 * none of the layout's child views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.evnolin.egyptiandalila.R;

public final class ActivityContactBinding {

    private final View rootView;

    private ActivityContactBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater) {
        return new ActivityContactBinding(inflater.inflate(R.layout.activity_contact, null));
    }
}
