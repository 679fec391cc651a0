// Compile-only stand-in for a library internal that no job of the app reaches.
package app.binding;

import java.util.List;

public abstract class MapperBase {
    public abstract List collectDependencies();
}
