// Compile-only stand-in for a library internal that no job of the app reaches.
package app.tasks;

public class d_2 {
    public void f(Object owner) {
    }
}
