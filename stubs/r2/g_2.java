// Compile-only stand-in for a library internal that no job of the app reaches.
package r2;

public class g_2 {
    public androidx.appcompat.view.menu.MenuBuilder P_3;
    public Object O;
}
