// Stand-in for flatbuffers' shared default UTF-8 helper (created once).
package app.shared;

public final class SharedStateHolder {
    public static SharedStateHolder instance;
}
