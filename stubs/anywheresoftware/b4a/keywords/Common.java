// Stands in for B4A's keywords: constants, files, bitmaps, dips, random numbers, Sleep and resumable subs.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.io.InputStream;
import java.util.Random;

public class Common {
public static final boolean True = true;
public static final boolean False = false;
public static final Object Null = null;
public static final String CRLF = "\n";
public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
private static final Random random = new Random();
private static final Handler handler = new Handler(Looper.getMainLooper());

public static class Colors {
public static final int Black = 0xff000000;
public static final int Blue = 0xff0000ff;
public static final int Red = 0xffff0000;
public static final int Magenta = 0xffff00ff;
}

public static B4XViewWrapper.B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
try (InputStream in = File.OpenInput(dir, fileName)) {
b.setObject(BitmapFactory.decodeStream(in));
}
return b;
}

public static int DipToCurrent(int length) {
return Math.round(length * BA.activity.getResources().getDisplayMetrics().density);
}

public static char Chr(int code) {
return (char) code;
}

/** A random number from min (inclusive) to max (exclusive). */
public static int Rnd(int min, int max) {
return min + random.nextInt(max - min);
}

public static boolean Not(boolean value) {
return !value;
}

/** Resumes the sub on the main looper after the given time. */
public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
handler.postDelayed(() -> {
try {
sub.resume(ba, null);
} catch (Exception e) {
throw new RuntimeException(e);
}
}, milliseconds);
}

public static void ReturnFromResumableSub(BA.ResumableSub sub, Object returnValue) {
// Only marks the sub completed; B4A also raises Complete to resume a caller that waits on it.
sub.completed = true;
sub.returnValue = returnValue;
}

public static void ExitApplication() {
// Finishes just the Activity; B4A's ExitApplication also ends the process.
BA.activity.finish();
}

/** What a resumable sub hands its caller: whether it has completed, and with what. */
public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
public boolean getCompleted() {
return getObject().completed;
}

public Object getReturnValue() {
return getObject().returnValue;
}
}
}
