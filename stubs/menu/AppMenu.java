// Compile-only stand-in for a library internal that no job of the app reaches.
package menu;

public class AppMenu {
}
