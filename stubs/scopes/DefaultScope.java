// Stand-in for a Compose default scope object (no members used).
package scopes;

public final class DefaultScope {
}
