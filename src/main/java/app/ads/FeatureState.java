/*
 * Three feature states, each carrying a fixed integer code from 0 to 2.
 */
package app.ads;

public enum FeatureState {
    DEFAULT(0),
    ENABLED(1),
    DISABLED(2);

    public final int code;

    FeatureState(int code) {
        this.code = code;
    }
}
