package app.ui;

import android.widget.ImageView;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.LoginScreen;

/**
 * Keeps the dot indicators in step with the selected page.
 */
public final class ImageSliderPageListener extends N0.j_2 {

    public final LoginScreen screen;
    public final int count;
    public final ImageView[] images;

    public ImageSliderPageListener(LoginScreen screen, int count, ImageView[] images)
    {
        this.screen = screen;
        this.count = count;
        this.images = images;
    }

    @Override
    public final void c(int position)
    {
        // Requires count ≤ images.length and position < images.length, or this throws
        // ArrayIndexOutOfBoundsException. With count 3 and position 1, dots 0 and 2 get the
        // default drawable and dot 1 the selected one.
        int index = 0;
        LoginScreen loginScreen = screen;
        int total = count;
        ImageView dots[] = images;
        // reset every indicator, then highlight the selected page
        while (index < total)
        {
            dots[index].setImageDrawable(E.k_2.getDrawable(loginScreen.getApplicationContext(), R.drawable.tab_indicator_default));
            index++;
        }
        dots[position].setImageDrawable(E.k_2.getDrawable(loginScreen.getApplicationContext(), R.drawable.tab_indicator_selected));
    }

    @Override
    public final void a(int position) {
        // Not Implemented

    }

    @Override
    public final void b(int position, float offset, int offsetPixels) {
        // Not Implemented

    }
}
