/*
 * Inflates the home layout, then wires its three buttons in onViewCreated, when findViewById can
 * reach them. Every click creates a fresh fragment and swaps it in.
 */
package app.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.exercise.AdvancedExercisesFragment;
import app.stretching.StretchingFragment;
import app.ui.MenuFragment;
import com.syrotec.calitracker.R;

/**
 * Home tab: the three training choices. Each opens its list in HomeActivity's fragment container;
 * back from there returns to Home.
 */
public class StartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.stretching_button).setOnClickListener(v -> open(new StretchingFragment()));
        view.findViewById(R.id.advanced_button).setOnClickListener(v -> open(new AdvancedExercisesFragment()));
        view.findViewById(R.id.base_training_button).setOnClickListener(v -> open(new MenuFragment()));
    }

    private void open(Fragment fragment) {
        // replace removes this fragment from fragment_container, and commit runs asynchronously.
        // The container id belongs to the parent's layout, so this works only while StartFragment
        // is hosted in that container.
        getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
