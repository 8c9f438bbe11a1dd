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
   * Forwards ON_START to the receiver, and ON_ANY and every other event do nothing. With a call log
   * map, onStart runs at most once per map. With no call log it runs every time.
   */
  public final void callMethods(Lifecycle.Event event, boolean onAny, MergedPartMenuListener callLog) {
    boolean hasCallLog = (callLog != null);
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      int onStartBit = 1;
      // Bits of the methods already called, kept per method name
      Integer called = (hasCallLog) ? (Integer) ((Map) callLog.m).get("onStart") : null;
      int mask = (called != null) ? called : 0;
      boolean wasCalled = (hasCallLog) ? (mask & onStartBit) != 0 : false;
      if (hasCallLog) ((Map) callLog.m).put("onStart", mask | onStartBit);
      if (!hasCallLog || !wasCalled) {
        mReceiver.onStart();
      }
    }
  }
}
