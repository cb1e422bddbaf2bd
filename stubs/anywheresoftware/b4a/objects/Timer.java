// Stands in for B4A's Timer: raises eventname_tick on the main looper at each interval while enabled;
// one that was never initialized has no event and does not run.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
private final Handler handler = new Handler(Looper.getMainLooper());
private BA ba;
private String event;
private long interval;
private final Runnable tick = new Runnable() {
@Override
public void run() {
handler.postDelayed(this, interval);
ba.raiseEvent(Timer.this, event);
}
};

/**
 * Unlike B4A's Timer, there is no Interval property, so the interval set here cannot change later.
 */
public void Initialize(BA ba, String eventName, long interval) {
this.ba = ba;
this.event = eventName + "_tick";
this.interval = interval;
}

public void setEnabled(boolean enabled) {
handler.removeCallbacks(tick);
if (enabled && ba != null) handler.postDelayed(tick, interval);
}
}
