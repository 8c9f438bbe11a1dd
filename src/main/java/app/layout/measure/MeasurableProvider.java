package app.layout.measure;

public interface MeasurableProvider {
    /**
     * Constraints arrive packed into one long. The result is the measured child.
     */
    Placeable measure(long constraints);
}
