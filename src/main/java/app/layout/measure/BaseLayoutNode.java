/*
 * Abstract LambdaBase subclass implementing Action2. Its constructor passes null to the parent
 * constructor, and both flag constants are zero.
 */
package app.layout.measure;

public abstract class BaseLayoutNode extends lambdas.LambdaBase implements functions.Action2 {
    public static final int NODE_FLAGS;

    public static final int SOURCE_FLAGS = 0;

    static {
        NODE_FLAGS = 0;
    }

    protected BaseLayoutNode() {
        super(null);
    }
}
