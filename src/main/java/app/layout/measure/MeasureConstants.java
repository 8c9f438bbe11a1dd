package app.layout.measure;

public abstract class MeasureConstants {
    /**
     * OR-ing NODE_FLAGS with itself leaves it unchanged, so this is 0.
     */
    public static final int MEASURE_FLAGS = BaseLayoutNode.NODE_FLAGS | BaseLayoutNode.NODE_FLAGS;
}
