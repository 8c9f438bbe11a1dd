// Stand-in for AndroidX TransitionSet under another name; the one implementation is transition.ContentConfig.
package app.dialog;

public class ContentConfig extends transition.ContentConfig {
}
