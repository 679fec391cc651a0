// Compile-only stand-in for a library internal that no job of the app reaches.
package query;

import sqlite.ParameterBinder;

public interface BindableStatement {
    String getSql();

    void replayTo(ParameterBinder target);
}
