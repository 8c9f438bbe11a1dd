// Stand-in for ConstraintLayout's Dependency: told when a node it depends on resolves.
package app.constraint;

public interface Dependency {
    void update(Dependency node);
}
