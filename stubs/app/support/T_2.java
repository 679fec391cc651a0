// Compile-only stand-in for a library internal that no job of the app reaches.
package app.support;

public class T_2 {
}
