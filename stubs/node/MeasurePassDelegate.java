// Stand-in for Compose's MeasurePassDelegate (type only).
package node;

public class MeasurePassDelegate {
}
