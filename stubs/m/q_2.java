// Compile-only stand-in for a library internal that no job of the app reaches.
package m;

public class q_2 {
    public void setChecked(boolean checked) {
    }
}
