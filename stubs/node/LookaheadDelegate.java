// Stand-in for Compose's LookaheadDelegate (type only).
package node;

public class LookaheadDelegate {
}
