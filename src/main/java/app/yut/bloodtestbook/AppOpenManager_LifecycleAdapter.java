package app.yut.bloodtestbook;

import androidx.appcompat.app.MergedPartMenuListener;
import androidx.lifecycle.Lifecycle;

import memo.AppOpenManager;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  /**
   * Forwards ON_START to the receiver, and ON_ANY and every other event do nothing. With a state
   * map, onStart runs at most once per map. With a null state it runs every time.
   */
  public final void callMethods(Lifecycle.Event event, boolean onAny, MergedPartMenuListener state) {
    boolean hasLastCall = (state != null);
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      int mask2 = 1;
      // Bits of the methods already called, kept per method name
      Integer called = (hasLastCall) ? (Integer) ((Map) state.m).get("onStart") : null;
      int mask = (called != null) ? called : 0;
      boolean initSuccess = (hasLastCall) ? (mask & mask2) != 0 : false;
      if (hasLastCall) ((Map) state.m).put("onStart", mask | mask2);
      if (!hasLastCall || !initSuccess) {
        mReceiver.onStart();
      }
    }
  }
}
