/*
 * Supplies the two pages of a ViewPager2: position 0 is the weight screen and position 1 is the
 * calories screen.
 */
package app.stretching.metric;

import androidx.fragment.app.Fragment;

import app.calories.CaloriesFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class WeightPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return 2;
    }

    public WeightPagerAdapter(Fragment fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new WeightFragment();
        } else if (position == 1) {
            return new CaloriesFragment();
        }
        // While getItemCount returns 2 no other position is requested; any other position gets a
        // WeightFragment.
        return new WeightFragment();
    }
}
