// Stands in for B4A's core runtime object: raises events on a module or class by sub name.
package anywheresoftware.b4a;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
/** The running Activity: every view, file and dialog of the app lives in it. */
public static Activity activity;
public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
public final Object target;
public HashMap<String, Method> htSubs;
public Exception lastException;

public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
this.target = target;
this.htSubs = htSubs;
if (target instanceof Activity) activity = (Activity) target;
}

/** Subs are the methods named _name, found under their lower-case name without the underscore. */
public void loadHtSubs(Class<?> cls) {
htSubs = new HashMap<>();
for (Method m : cls.getMethods()) {
if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
}
}

public static boolean isShellModeRuntimeCheck(BA ba) {
return false;
}

public Object raiseEvent(Object sender, String event, Object... params) {
return raiseEvent2(sender, false, event, false, params);
}

/** The target's own SubDelegator is asked first; then the sub table. */
public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
// allowDuringPause is ignored here: B4A raises no event while the Activity is paused unless it is
// true, but this stub always raises it.
event = event.toLowerCase();
try {
if (target instanceof SubDelegator) {
Object o = ((SubDelegator) target).callSub(event, sender, params);
if (o != SubDelegator.SubNotFound) return o;
}
Method m = htSubs.get(event);
if (m == null) {
if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
return null;
}
senderHolder.set(sender);
return m.invoke(target, params);
} catch (InvocationTargetException e) {
throw new RuntimeException(e.getCause());
} catch (RuntimeException e) {
throw e;
} catch (Exception e) {
throw new RuntimeException(e);
}
}

public static boolean fastSubCompare(String s1, String s2) {
return s1.equalsIgnoreCase(s2);
}

public static CharSequence ObjectToCharSequence(Object o) {
return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
}

public static String ObjectToString(Object o) {
return String.valueOf(o);
}

public void setLastException(Exception e) {
lastException = e;
}

public interface SubDelegator {
Object SubNotFound = new Object();
Object callSub(String sub, Object sender, Object[] args) throws Exception;
}

/** A sub that can wait (Sleep): resume runs it on from its state. */
public abstract static class ResumableSub {
public int state;
public boolean completed;
public Object returnValue;
public abstract void resume(BA ba, Object[] result) throws Exception;
}
}
