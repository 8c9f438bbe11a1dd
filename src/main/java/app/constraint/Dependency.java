package app.constraint;

public interface Dependency {
    void update(Dependency node);
}
