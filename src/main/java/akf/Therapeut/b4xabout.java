/*
 * Builds the About page: initialization gives the instance its own BA, fills a sub table shared by
 * all instances on first use, and runs class_globals. When the pages manager raises
 * B4XPage_Created, the page keeps the root it is given, loads the About layout into it and sets
 * its title.
 */
package akf.Therapeut;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The About page, registered by the main page under "About". It shows the app's name.
 */
public class b4xabout extends B4AClass.ImplB4AClass {
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public b4xpages _b4xpages = null;
private void innerInitialize(BA ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "akf.Therapeut.b4xabout");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
this.ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("About",ba);
_b4xpages._settitle(ba,this,(Object)("Über die App"));
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
