/*
 * Serves the intro slides from a list that its owner fills. The page count and each page come
 * straight from that list, so slides appear in the order they were added.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * Pages of the intro slider. LoginScreen adds the slide fragments to the list before setting the
 * adapter.
 */
public final class SlidePagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public SlidePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new fragment, so each page is the very object
        // that was added to the list.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
