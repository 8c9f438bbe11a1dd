package app.constraint;

/**
 * A group of runs laid out together.
 */
public class WidgetContainer {
}
