// Stand-in for Kotlin's Function2 (no members used).
package functions;

public interface Action2 {
}
