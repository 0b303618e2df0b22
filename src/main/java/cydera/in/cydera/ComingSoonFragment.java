/*
 * Fragment that shows the fragment_coming_soon layout as it is, binding no data and attaching no
 * listeners.
 */
package cydera.in.cydera;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ComingSoonFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_coming_soon,container,false);
        return root;
    }
}
