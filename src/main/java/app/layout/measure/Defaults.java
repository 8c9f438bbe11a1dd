/*
 * Shares one DefaultScope instance, created once when the class loads.
 */
package app.layout.measure;

public abstract class Defaults {
    public static final scopes.DefaultScope EMPTY_SCOPE = new scopes.DefaultScope();
}
