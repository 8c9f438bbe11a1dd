// Stand-in for Kotlin's Lambda base class (keeps its arity argument).
package lambdas;

public abstract class LambdaBase {
    public final Object arity;

    protected LambdaBase(Object arity) {
        this.arity = arity;
    }
}
