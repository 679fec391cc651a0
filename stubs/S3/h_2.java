// Compile-only stand-in for a library internal that no job of the app reaches.
package S3;

public class h_2 {
}
