package app.layout.measure;

public abstract class NodeBase {
}
