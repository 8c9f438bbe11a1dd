/*
 * Abstract NodeBase subclass that declares no members and adds no behavior.
 */
package app.layout.measure;

public abstract class AbstractNodeBase extends NodeBase {}
