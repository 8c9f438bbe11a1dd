// Stand-in for Compose's LookaheadScope (type only).
package app.layout.measure;

public interface LookaheadScope {
}
