// Stands in for the B4XPages library's pages manager: pages by id on a stack, one root panel each,
// their titles and menu items in the Activity's action bar, and the back key.
package akf.Therapeut;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import java.util.ArrayList;
import java.util.HashMap;

public class b4xpagesmanager {
public static class _b4amenuitem {
public Object Tag;
public boolean AddToBar;
public B4XViewWrapper.B4XBitmapWrapper Bitmap;
}
/** The Android side of a page: its menu items. */
public static class _b4apageinfo {
public List MenuItems = new List();
}
public static class _b4xpageinfo {
public B4AClass.ImplB4AClass B4XPage;
public B4XViewWrapper Root;
public CharSequence Title;
public _b4apageinfo Parent = new _b4apageinfo();
}
public JavaObject _actionbar = null;
private Activity activity;
private final HashMap<String, _b4xpageinfo> pages = new HashMap<>();
private final ArrayList<_b4xpageinfo> stack = new ArrayList<>();

/** Registers the main page and shows it once the Activity's content has its size. */
public String  _initialize(BA _ba,Activity _activity) throws Exception{
activity = _activity;
b4xpages._mmanager = this;
_actionbar = new JavaObject();
_actionbar.setObject(activity.getActionBar());
b4xmainpage _mainpage = new b4xmainpage();
_mainpage._initialize(_ba);
_addpage("MainPage",_mainpage);
View content = activity.findViewById(android.R.id.content);
content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
@Override
public void onGlobalLayout() {
content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
_showpage("MainPage");
}
});
return "";
}
public void _addpage(String _id,Object _page) {
_b4xpageinfo info = new _b4xpageinfo();
info.B4XPage = (B4AClass.ImplB4AClass) _page;
info.Parent.MenuItems.Initialize();
pages.put(_id.toLowerCase(),info);
}
/** Hides the page on top, creates the new page's root the first time, and shows it. */
public void _showpage(String _id) {
_b4xpageinfo info = pages.get(_id.toLowerCase());
if (!stack.isEmpty()) disappear(stack.get(stack.size() - 1));
stack.add(info);
if (info.Root == null) {
ViewGroup content = activity.findViewById(android.R.id.content);
info.Root = new B4XViewWrapper();
info.Root.setObject(new AbsoluteLayout(activity));
content.addView(info.Root.getObject(),new FrameLayout.LayoutParams(content.getWidth(),content.getHeight()));
raise(info,"B4XPage_Created",info.Root);
}
appear(info);
}
/** Closes the page on top and brings back the one under it; false on the main page. */
public boolean _closetop() {
// Closes at once; B4XPages first raises B4XPage_CloseRequest and closes only when the page agrees,
// and this stub raises no such event.
if (stack.size() < 2) return false;
disappear(stack.remove(stack.size() - 1));
appear(stack.get(stack.size() - 1));
return true;
}
private void appear(_b4xpageinfo info) {
info.Root.setVisible(true);
activity.setTitle(info.Title);
raise(info,"B4XPage_Appear");
activity.invalidateOptionsMenu();
}
private void disappear(_b4xpageinfo info) {
info.Root.setVisible(false);
raise(info,"B4XPage_Disappear");
}
private static void raise(_b4xpageinfo info,String event,Object... params) {
info.B4XPage.ba.raiseEvent(null,event,params);
}
private _b4xpageinfo info(Object page) {
for (_b4xpageinfo info : pages.values()) if (info.B4XPage == page) return info;
return null;
}
public void _settitle(Object _page,Object _title) {
_b4xpageinfo info = info(_page);
info.Title = BA.ObjectToCharSequence(_title);
if (!stack.isEmpty() && stack.get(stack.size() - 1) == info) activity.setTitle(info.Title);
}
public _b4amenuitem _addmenuitem(Object _page,Object _tag) {
_b4amenuitem item = new _b4amenuitem();
item.Tag = _tag;
info(_page).Parent.MenuItems.Add(item);
return item;
}
public _b4xpageinfo _getpageinfofromroot(B4XViewWrapper _root) {
for (_b4xpageinfo info : pages.values()) if (info.Root != null && info.Root.getObject() == _root.getObject()) return info;
return null;
}
/** The options menu: the top page's items, the n-th with id n. */
public void _create_menu(Menu _menu) {
List items = stack.get(stack.size() - 1).Parent.MenuItems;
for (int i = 0; i < items.getSize(); i++) {
_b4amenuitem item = (_b4amenuitem) items.Get(i);
MenuItem mi = _menu.add(0,i,i,BA.ObjectToCharSequence(item.Tag));
if (item.Bitmap != null) mi.setIcon(new android.graphics.drawable.BitmapDrawable(activity.getResources(),item.Bitmap.getObject()));
if (item.AddToBar) mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
}
}
/** The action bar's home closes the top page; an item raises B4XPage_MenuClick with its tag. */
public boolean _menuclick(MenuItem _item) {
if (_item.getItemId() == android.R.id.home) return _closetop();
_b4xpageinfo top = stack.get(stack.size() - 1);
raise(top,"B4XPage_MenuClick",((_b4amenuitem) top.Parent.MenuItems.Get(_item.getItemId())).Tag);
return true;
}
}
