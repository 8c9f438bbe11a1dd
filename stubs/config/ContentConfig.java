// Stand-in for AndroidX TransitionSet under another name; the one implementation is transition.ContentConfig.
package config;

public class ContentConfig extends transition.ContentConfig {
}
