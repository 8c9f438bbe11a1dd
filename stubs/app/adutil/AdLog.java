// Stand-in for the Mobile Ads SDK's logger under another name; the same as logging.AdLog.
package app.adutil;

public final class AdLog extends logging.AdLog {
}
