// Stand-in for a Compose node base class (no members used).
package app.layout.measure;

public abstract class NodeBase {
}
