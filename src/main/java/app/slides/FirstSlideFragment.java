/*
 * Supplies the view of intro page one. It inflates the layout with the container for layout
 * parameters but does not attach it, since the fragment manager adds it.
 */
package app.slides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syrotec.calitracker.R;

/**
 * The first page of the intro slider on LoginScreen.
 */
public class FirstSlideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slide_first, container, false);
    }
}
