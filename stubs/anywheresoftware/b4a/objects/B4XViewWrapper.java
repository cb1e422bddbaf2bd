// Stands in for B4A's B4XView with XUI: a page's root, its layouts, bitmaps and message boxes.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class B4XViewWrapper extends ViewWrapper<View> {
/**
 * Inflates res/layout/name.xml into this panel. Each view with an id goes into the target's field
 * _id, and its clicks and long clicks raise id_click and id_longclick where the target has such subs.
 */
public void LoadLayout(String layoutFile, BA ba) throws Exception {
ViewGroup root = (ViewGroup) getObject();
// B4A loads a designer .bal layout; this stub inflates an Android XML layout instead.
int id = root.getResources().getIdentifier(layoutFile.toLowerCase(), "layout", root.getContext().getPackageName());
int first = root.getChildCount();
LayoutInflater.from(root.getContext()).inflate(id, root, true);
for (int i = first; i < root.getChildCount(); i++) bind(root.getChildAt(i), root, ba);
}

@SuppressWarnings({"unchecked", "rawtypes"})
private static void bind(View v, View parent, BA ba) throws Exception {
ViewGroup.LayoutParams lp = v.getLayoutParams();
if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) lp.width = parent.getLayoutParams().width;
if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) lp.height = parent.getLayoutParams().height;
if (v.getId() != View.NO_ID) {
String name = v.getResources().getResourceEntryName(v.getId());
((AbsObjectWrapper) ba.target.getClass().getField("_" + name).get(ba.target)).setObject(v);
if (ba.htSubs.containsKey(name + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, name + "_click"));
if (ba.htSubs.containsKey(name + "_longclick")) v.setOnLongClickListener(x -> {
ba.raiseEvent(x, name + "_longclick");
return true;
});
}
if (v instanceof ViewGroup) {
for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(((ViewGroup) v).getChildAt(i), v, ba);
}
}

public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
}

public static class XUI {
public B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
Bitmap b = Common.LoadBitmap(dir, fileName).getObject();
if (keepAspectRatio) {
float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
width = Math.round(b.getWidth() * scale);
height = Math.round(b.getHeight() * scale);
}
B4XBitmapWrapper r = new B4XBitmapWrapper();
r.setObject(Bitmap.createScaledBitmap(b, width, height, true));
return r;
}

public void MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
// Returns nothing and raises no Msgbox_Result, whereas XUI's MsgboxAsync returns an object to wait
// on for that event.
new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
}
}
}
