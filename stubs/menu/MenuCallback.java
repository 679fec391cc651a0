// Compile-only stand-in for a library internal that no job of the app reaches.
package menu;

public interface MenuCallback {
    void onMenuClosed(AppMenu menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(AppMenu menu);
}
