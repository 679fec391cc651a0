/*
 * Looks up views for hand-written bindings by searching the subtree of each direct child of a root
 * view in order and returning the first hit.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/** View lookup for hand-written view bindings. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Finds the view with id among the descendants of rootView, not rootView itself. Returns null
     * when rootView is not a ViewGroup or no child holds the id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself, so a direct child carrying the id wins
            // over anything deeper.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
