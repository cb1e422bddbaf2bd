/*
 * Boots the app. The first creation in a process resets the shared settings and creates the speech
 * object. Every creation then records whether the screen is a phone or a tablet and builds a new
 * pages manager, which registers the main page and shows it once the layout has its size. The
 * menu, its clicks and the back key are all handed to that manager.
 */
package akf.Therapeut;

import anywheresoftware.b4a.BA;

/**
 * The launcher Activity. It holds the process globals that the pages read, creates the speech
 * engine and the pages manager, and hands the menu, menu clicks and the back key to the manager.
 */
public class main extends android.app.Activity {
public static main mostCurrent;
public static BA processBA;
/**
 * True until the first onCreate completes; a later creation in the same process skips
 * _process_globals, so the settings and the speech object survive it.
 */
static boolean isFirst = true;
public static boolean _gv_anim_txt = false;
public static boolean _gv_speech = false;
public static boolean _gv_conf_end = false;
public static boolean _gv_first_time = false;
public static boolean _gv_test_mode = false;
public static String _gv_app_dir = "";
public static String _gv_ini_file = "";
public static String _gv_devtype = "";
public static anywheresoftware.b4a.objects.TTS _speak = null;
@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
processBA = new BA(null, this, null, "akf.Therapeut.main");
try {
if (isFirst) {
_process_globals();
}
_activity_create(isFirst);
} catch (Exception e) {
throw new RuntimeException(e);
}
// Not reached when creation throws, so a failed first start is retried as a first start.
isFirst = false;
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
b4xpages._getmanager(processBA)._create_menu(menu);
return super.onCreateOptionsMenu(menu);
}
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
return b4xpages._getmanager(processBA)._menuclick(item);
}
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
// The key is consumed only when a page above the main page was closed; on the main page the
// Activity's default handling runs.
if (keyCode == android.view.KeyEvent.KEYCODE_BACK && b4xpages._getmanager(processBA)._closetop()) {
return true;
}
return super.onKeyDown(keyCode, event);
}
/**
 * Phones and tablets are told apart by the smallest screen width: 600 dip and more is a tablet.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
b4xpagesmanager _pm = null;
if (_firsttime) { 
// The engine is started only once per process; later creations reuse the same object.
_speak.Initialize(processBA);
 };
if (mostCurrent.getResources().getConfiguration().smallestScreenWidthDp>=600) { 
_gv_devtype = "Tablet";
 }else {
_gv_devtype = "Phone";
 };
_pm = new b4xpagesmanager();
_pm._initialize(processBA,mostCurrent);
return "";
}
public static String  _process_globals() throws Exception{
_gv_anim_txt = anywheresoftware.b4a.keywords.Common.False;
_gv_speech = anywheresoftware.b4a.keywords.Common.False;
_gv_conf_end = anywheresoftware.b4a.keywords.Common.False;
_gv_first_time = anywheresoftware.b4a.keywords.Common.True;
_gv_test_mode = anywheresoftware.b4a.keywords.Common.False;
_gv_app_dir = "";
_gv_ini_file = "";
_gv_devtype = "";
_speak = new anywheresoftware.b4a.objects.TTS();
return "";
}
}
