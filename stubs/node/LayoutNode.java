// Stand-in for Compose's LayoutNode: holds its measure-pass delegate.
package node;

public class LayoutNode {
    public MeasurePassDelegate measurePassDelegate;
}
