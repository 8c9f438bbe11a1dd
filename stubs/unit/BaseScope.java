// Stand-in for Compose's Density scope (no members used).
package unit;

public interface BaseScope {
}
