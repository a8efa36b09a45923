/*
 * Process-wide singleton that passes each VpnConfig to every registered listener. The holder class
 * creates the instance on the first getInstance call. The copy-on-write list lets listeners be
 * added or removed during a dispatch without breaking its loop.
 */
package com.torneria.freecall.vpn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateNotifier {

  private List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();

  public interface VpnStateListener {
    void onStateChanged(VpnConfig config);
  }

  private static class InstanceHolder {
    private static final VpnStateNotifier INSTANCE = new VpnStateNotifier();
  }

  public static VpnStateNotifier getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private VpnStateNotifier() {

  }

  /**
   * Does not check for duplicates, so a listener added twice runs twice per dispatch.
   */
  public void addListener(VpnStateListener listener) {
    listeners.add(listener);
  }

  /**
   * Calls listeners on the caller's thread, in the order they were added; a listener added during
   * a dispatch is first called on the next one.
   */
  public void dispatchState(VpnConfig config) {
    for (VpnStateListener listener : listeners) {
      listener.onStateChanged(config);
    }
  }

  public void removeListener(VpnStateListener listener) {
    listeners.remove(listener);
  }

}
