/*
 * Six static methods with empty bodies, one per lifecycle event. Each takes the observer as $this
 * plus the owner, ignores both and returns at once.
 */
package androidx.lifecycle;

public final class LifecycleObserverCallbacks {
  public static void onCreate(DefaultLifecycleObserver $this, LifecycleOwner owner) {}

  public static void onStart(DefaultLifecycleObserver $this, LifecycleOwner owner) {}

  public static void onResume(DefaultLifecycleObserver $this, LifecycleOwner owner) {}

  public static void onPause(DefaultLifecycleObserver $this, LifecycleOwner owner) {}

  public static void onStop(DefaultLifecycleObserver $this, LifecycleOwner owner) {}

  public static void onDestroy(DefaultLifecycleObserver $this, LifecycleOwner owner) {}
}
