// Stand-in for Kotlin's Function1.
package functions;

public interface Action1 {
    Object invoke(Object arg);
}
