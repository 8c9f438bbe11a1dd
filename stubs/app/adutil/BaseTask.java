// Stand-in for the Mobile Ads SDK's background task base (doWork runs the job).
package app.adutil;

public abstract class BaseTask implements Runnable {
    public abstract void doWork();

    @Override
    public void run() {
        doWork();
    }
}
