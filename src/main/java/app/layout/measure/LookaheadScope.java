package app.layout.measure;

public interface LookaheadScope {
}
