// Compile-only stand-in for a library internal that no job of the app reaches.
package mapping;

public interface Mapper {
    Object apply(Object value);
}
