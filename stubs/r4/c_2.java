// Compile-only stand-in for a library internal that no job of the app reaches.
package r4;

public class c_2 {
    public Object b;
}
