/*
 * Runs the main page of a card game that builds one saying from a left, a middle and a right card.
 * When the page is created it loads the layout and picks a writable folder. It copies the ini file
 * and the cards file there from the assets if they are missing, reads the settings into flags held
 * in main, and splits the cards file into three lists. Tapping a label or the draw button picks
 * new random cards; unless the draw is silent, the joined text is spoken and each card's words are
 * then highlighted in turn by a resumable sub. The speech and animation toggles rewrite the ini
 * file, a test mode steps all three lists by one shared index, and a splash panel is hidden by a
 * 3-second timer or a tap.
 */
package akf.Therapeut;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page object that runs through BA; its event subs are looked up by name in the shared htSubs
 * table, and callSub below handles only B4XPAGE_CREATED directly.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Table of sub names to methods, shared by every instance: the first instance to initialise fills
 * it through loadHtSubs, and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public stringfunctions _sf = null;
public Timer _tmr = null;
/**
 * Card texts for the left column, filled by _cards_file_read. Both the random draw (indices 0 to
 * 44) and test mode (positions 0 to 44) index into it, so each of the three lists needs at least
 * 45 entries.
 */
public List _gt_lcards = null;
public List _gt_mcards = null;
public List _gt_rcards = null;
/**
 * Cards file name, looked up in main._gv_app_dir and copied there from the assets when it is
 * absent.
 */
public String _gv_cards_file = "";
/**
 * Text size for the three card labels, set by _arrange_elements (30 on tablets, 22 otherwise). The
 * animation also reads it so that highlighted frames keep the label's size.
 */
public int _gv_textsize = 0;
/**
 * Shared test-mode index into all three card lists, kept between 0 and 44. _poslbl shows it
 * one-based, so position 0 is shown as 1.
 */
public int _gv_test_pos = 0;
public b4xpage2 _page2 = null;
public b4xabout _about = null;
public PanelWrapper _gamepnl = null;
public PanelWrapper _cardpnl = null;
public PanelWrapper _lpnl = null;
public LabelWrapper _llbl = null;
public PanelWrapper _mpnl = null;
public LabelWrapper _mlbl = null;
public PanelWrapper _rpnl = null;
public LabelWrapper _rlbl = null;
public PanelWrapper _runpnl = null;
public ImageViewWrapper _animiv = null;
public ImageViewWrapper _speechiv = null;
public ButtonWrapper _rndcmd = null;
public PanelWrapper _testpnl = null;
public LabelWrapper _headerlbl = null;
public ImageViewWrapper _backiv = null;
public LabelWrapper _poslbl = null;
public ImageViewWrapper _nextiv = null;
public ImageViewWrapper _canceliv = null;
public PanelWrapper _initpnl = null;
public ImageViewWrapper _initiv = null;
public PanelWrapper _infopnl = null;
public LabelWrapper _infolbl = null;
public dateutils _dateutils = null;
public main _main = null;
public akffiles _akffiles = null;
public akfstrings _akfstrings = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Creates the BA only once per instance and loads the shared sub table on first use. It then runs
 * class_globals, by reflection in shell mode or as a raised event otherwise, so that every wrapper
 * field exists before the layout is loaded.
 */
private void innerInitialize(BA ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "akf.Therapeut.b4xmainpage");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Flips the animation flag held in main and swaps the icon to show the new state, then saves all
 * three flags. The flag is read only when an animation starts, so a run already in progress
 * carries on.
 */
public String  _animiv_click() throws Exception{
if (_main._gv_anim_txt==anywheresoftware.b4a.keywords.Common.False) { 
_main._gv_anim_txt = anywheresoftware.b4a.keywords.Common.True;
_animiv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animtxt.png").getObject()));
 }else {
_main._gv_anim_txt = anywheresoftware.b4a.keywords.Common.False;
_animiv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noanimtxt.png").getObject()));
 };
_ini_file_write();
return "";
}
/**
 * Sizes and places every view from the root and panel sizes, so it must run after the layout is
 * loaded. The splash image takes the splash panel height minus 40 dip and a width of 1.556 times
 * that height, and is centred. For example, a 400 px panel at density 1 gives a height of 360 and
 * a width of 560, placed at (panelWidth-560)/2.
 */
public String  _arrange_elements() throws Exception{
int _tth = 0;
_initiv.setHeight((int) (_initpnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
_initiv.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_initiv.setWidth((int) (1.556f*_initiv.getHeight()));
_initiv.setLeft((int) ((_initpnl.getWidth()-_initiv.getWidth())/(double)2));
_cardpnl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_cardpnl.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The card panel fills the root inside 20 dip margins and leaves room on the right for the draw
// button plus 60 dip: 20 dip left margin, 20 dip gap and 20 dip right margin.
_cardpnl.setHeight((int) (_root.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
_cardpnl.setWidth((int) (_root.getWidth()-_rndcmd.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
// The test panel and the run panel take the same spot to the right of the card panel. Only their
// left, top and height are set here; their width comes from the layout.
_testpnl.setLeft((int) (_cardpnl.getLeft()+_cardpnl.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_testpnl.setTop(_cardpnl.getTop());
_testpnl.setHeight(_cardpnl.getHeight());
_runpnl.setLeft((int) (_cardpnl.getLeft()+_cardpnl.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_runpnl.setTop(_cardpnl.getTop());
_runpnl.setHeight(_cardpnl.getHeight());
_rndcmd.setLeft((int) (0));
_animiv.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_speechiv.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// _tth is the top offset of the three card panels. Each panel is also 2*_tth shorter than the card
// panel, so the cards sit centred vertically within it.
_tth = 0;
// The device type string set in main selects the tablet spacing: a visible header, wider gaps and
// larger text. Any other value gets the compact phone spacing.
if ((_main._gv_devtype).equals("Tablet")) { 
_tth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
_headerlbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_backiv.setTop((int) (_headerlbl.getTop()+_headerlbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_poslbl.setTop((int) (_backiv.getTop()+_backiv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_nextiv.setTop((int) (_poslbl.getTop()+_poslbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_animiv.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_speechiv.setTop((int) (_animiv.getTop()+_animiv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// The cancel image is anchored to the bottom of the test panel, so it depends on the test panel
// height set above.
_canceliv.setTop((int) (_testpnl.getHeight()-_canceliv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_rndcmd.setTop((int) (_runpnl.getHeight()-_rndcmd.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_gv_textsize = (int) (30);
 }else {
_tth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_headerlbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_backiv.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_poslbl.setTop((int) (_backiv.getTop()+_backiv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_nextiv.setTop((int) (_poslbl.getTop()+_poslbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_animiv.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_speechiv.setTop((int) (_animiv.getTop()+_animiv.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_canceliv.setTop((int) (_testpnl.getHeight()-_canceliv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// On phones the draw button sits flush with the bottom of the run panel, with no margin.
_rndcmd.setTop((int) (_runpnl.getHeight()-_rndcmd.getHeight()));
_gv_textsize = (int) (22);
 };
_lpnl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lpnl.setTop(_tth);
// Three equal columns share the card panel width minus 50 dip: a 20 dip left margin, two 5 dip
// gaps and 20 dip spare on the right. For a 650 px card panel at density 1, each column is
// (650-50)/3 = 200, so the columns start at 20, 225 and 430 and end at 630.
_lpnl.setWidth((int) ((_cardpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)3));
_lpnl.setHeight((int) (_cardpnl.getHeight()-2*_tth));
// Each label is inset 5 dip inside its panel, which makes it 10 dip narrower and shorter than the
// panel.
_llbl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_llbl.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_llbl.setWidth((int) (_lpnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_llbl.setHeight((int) (_lpnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_llbl.setTextSize((float) (_gv_textsize));
_mpnl.setLeft((int) (_lpnl.getLeft()+_lpnl.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_mpnl.setTop(_tth);
_mpnl.setWidth(_lpnl.getWidth());
_mpnl.setHeight(_lpnl.getHeight());
_mlbl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_mlbl.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The middle and right labels copy the left label's size, since all three panels have equal sizes.
_mlbl.setWidth(_llbl.getWidth());
_mlbl.setHeight(_llbl.getHeight());
_mlbl.setTextSize((float) (_gv_textsize));
_rpnl.setLeft((int) (_mpnl.getLeft()+_mpnl.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_rpnl.setTop(_tth);
_rpnl.setWidth(_lpnl.getWidth());
_rpnl.setHeight(_lpnl.getHeight());
_rlbl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_rlbl.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_rlbl.setWidth(_llbl.getWidth());
_rlbl.setHeight(_llbl.getHeight());
_rlbl.setTextSize((float) (_gv_textsize));
return "";
}
/**
 * Starts the appear sequence. The call returns at its first Sleep, and the rest runs when BA
 * resumes it.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * State machine: each case is one step. Sleep stores the next state and returns, and BA calls
 * resume again later. After a zero-length sleep it sets up the action-bar home icon; only on the
 * first appearance does it fade in the splash panel and start the timer.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
BitmapDrawable _bd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// let the page finish its layout before touching the action bar
parent.__c.Sleep(ba,this,(int) (0));
this.state = 5;
return;
case 5:
this.state = 1;
// Turns on the action bar's home button on every appearance; _b4xpage_disappear takes the custom
// icon away again.
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayHomeAsUpEnabled",new Object[]{(Object)(parent.__c.True)});
_bd = new BitmapDrawable();
// The assets icon is scaled to 44 by 44 dip with the False flag, so its aspect ratio is not kept.
_bd.Initialize((android.graphics.Bitmap)(parent._xui.LoadBitmapResize(parent.__c.File.getDirAssets(),"icon.png",parent.__c.DipToCurrent((int) (44)),parent.__c.DipToCurrent((int) (44)),parent.__c.False).getObject()));
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(_bd.getObject())});
if (true) break;

case 1:
this.state = 4;
if (parent._main._gv_first_time) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The flag is cleared before the splash is shown, so a later appearance, for example coming back
// from the About page, skips the splash and the timer.
parent._main._gv_first_time = parent.__c.False;
parent._initpnl.SetVisibleAnimated((int) (1000),parent.__c.True);
parent._tmr.setEnabled(parent.__c.True);
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    
}
}
/**
 * Keeps the root, loads the MainPage layout that binds the view fields, and sets a bold 26-size
 * black title. It registers the About page, initialising it first, and then runs _initialization.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_root = _root1;
_root.LoadLayout("MainPage",ba);
_cs.Initialize().Size(26).Bold().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("Mein kleiner Therapeut")).PopAll();
_b4xpages._settitle(ba,this,(Object)(_cs.getObject()));
_about._initialize(ba);
_b4xpages._addpage(ba,"About",_about);
_initialization();
return "";
}
/**
 * Passing 0 to setHomeAsUpIndicator puts back the theme's default indicator while another page is
 * shown.
 */
public String  _b4xpage_disappear() throws Exception{
_b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(0)});
return "";
}
/**
 * The tags are the menu texts added in _b4xpage_refresh_menu, so a changed text must be changed in
 * both places; an unknown tag does nothing. Showing or hiding the info panel rebuilds the menu,
 * because the menu items depend on whether that panel is visible.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
if ((_tag).equals("App beenden")) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else if((_tag).equals("Über die App ...")) { 
_b4xpages._showpage(ba,"About");
 }else if((_tag).equals("Info zur App ...")) { 
_infopnl.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.True);
_infopnl.BringToFront();
_b4xpage_refresh_menu();
 }else if((_tag).equals("Cancel")) { 
_infopnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b4xpage_refresh_menu();
 };
return "";
}
/**
 * Rebuilds the options menu from scratch: it clears the page's MenuItems and adds either the three
 * text items, when the info panel is hidden, or a single Cancel icon placed on the bar.
 * invalidateOptionsMenu on the context then makes Android recreate the menu from the new list.
 */
public String  _b4xpage_refresh_menu() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
b4xpagesmanager._b4amenuitem _bmi = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_b4xpages._getmanager(ba)._getpageinfofromroot(_root).Parent.MenuItems.Clear();
if (_infopnl.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_b4xpages._addmenuitem(ba,this,"Info zur App ...");
_b4xpages._addmenuitem(ba,this,"Über die App ...");
_b4xpages._addmenuitem(ba,this,"App beenden");
 }else {
_bmi = _b4xpages._addmenuitem(ba,this,"Cancel");
_bmi.AddToBar = anywheresoftware.b4a.keywords.Common.True;
// The cancel icon is scaled to 64 by 64 dip with its aspect ratio kept.
_bmi.Bitmap = _xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cancel.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.True);
 };
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
_jo.RunMethod("invalidateOptionsMenu",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Steps the test position back by one and does nothing at position 0, so the shown number never
 * drops below 1.
 */
public String  _backiv_click() throws Exception{
if (_gv_test_pos>0) { 
_gv_test_pos = (int) (_gv_test_pos-1);
_poslbl.setText(BA.ObjectToCharSequence(_gv_test_pos+1));
_test_new_combi();
 };
return "";
}
/**
 * A long click jumps to the first test position.
 */
public String  _backiv_longclick() throws Exception{
_gv_test_pos = (int) (0);
_poslbl.setText(BA.ObjectToCharSequence(_gv_test_pos+1));
_test_new_combi();
return "";
}
/**
 * Builds the styled info text. Only the heading and first body line differ by device type (sizes
 * 38 and 26 on tablets, 28 and 20 otherwise); the rest is appended to the same builder at the body
 * size. Chr(34) wraps the quote in double quotes, and PopAll after the red quote closes the open
 * styles before the blue attribution is added.
 */
public anywheresoftware.b4a.objects.CSBuilder  _build_infotext() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _xcs = null;
_xcs = new anywheresoftware.b4a.objects.CSBuilder();
if ((_main._gv_devtype).equals("Tablet")) { 
_xcs.Initialize().Size(38).Color(anywheresoftware.b4a.keywords.Common.Colors.Magenta).Bold().Append(BA.ObjectToCharSequence("91.125 Ratschläge für alle Lebenslagen")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_xcs.Size(26).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Append(BA.ObjectToCharSequence("Das Leben ist kein Ponyschlecken. Wenn kein gutgemeinter Rat,")).Append(BA.ObjectToCharSequence("\n"));
 }else {
_xcs.Initialize().Size(28).Color(anywheresoftware.b4a.keywords.Common.Colors.Magenta).Bold().Append(BA.ObjectToCharSequence("91.125 Ratschläge für alle Lebenslagen")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_xcs.Size(20).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Append(BA.ObjectToCharSequence("Das Leben ist kein Ponyschlecken. Wenn kein gutgemeinter Rat,")).Append(BA.ObjectToCharSequence("\n"));
 };
_xcs.Append(BA.ObjectToCharSequence("kein Lifecoach und kein Horoskop helfen mag:")).Append(BA.ObjectToCharSequence("\n"));
_xcs.Append(BA.ObjectToCharSequence("'Mein kleiner Therapeut' hat mit seinen unendlichen Kombinationsmöglichkeiten")).Append(BA.ObjectToCharSequence("\n"));
_xcs.Append(BA.ObjectToCharSequence("den richtigen Kommentar zu jeder Lebenslage.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_xcs.Append(BA.ObjectToCharSequence("Pointiert, flexibel und garantiert erbaulich.")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
_xcs.Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34))+"Die Revolution der Psychoanalyse"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(34)))).PopAll();
_xcs.Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Append(BA.ObjectToCharSequence(" - Sigmund Freud")).PopAll();
return _xcs;
}
/**
 * _test_mode_change toggles the mode, so this click leaves test mode only when test mode is on.
 */
public String  _canceliv_click() throws Exception{
_test_mode_change();
return "";
}
/**
 * Starts the word highlighting. The call returns at the first Sleep, and the later frames run as
 * BA resumes the sub.
 */
public void  _cards_animate_text() throws Exception{
ResumableSub_Cards_Animate_Text rsub = new ResumableSub_Cards_Animate_Text(this);
rsub.resume(ba, null);
}
// Highlights the words of the left, middle and right card one after another.
public static class ResumableSub_Cards_Animate_Text extends BA.ResumableSub {
public ResumableSub_Cards_Animate_Text(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
/**
 * Delay per frame (300 ms) and the two text colours: one for plain words and one for the marked
 * word.
 */
int _lv_msec = 0;
int _lv_col_stnd = 0;
int _lv_col_mark = 0;
String _lv_text = "";
String _lv_org = "";
anywheresoftware.b4a.objects.collections.List _lt_text = null;
int _ll = 0;
int _ii = 0;
/**
 * Step and limit of each For loop are kept as fields because the loops span Sleep calls, which
 * return out of resume.
 */
int step11;
int limit11;
int step13;
int limit13;
int step29;
int limit29;
int step31;
int limit31;
int step47;
int limit47;
int step49;
int limit49;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_lv_msec = 0;
_lv_col_stnd = 0;
_lv_col_mark = 0;
_lv_text = "";
_lv_org = "";
_lt_text = new anywheresoftware.b4a.objects.collections.List();
_lv_msec = (int) (300);
_lv_col_stnd = (int) (0xffc6c200);
_lv_col_mark = (int) (0xffffffff);
if (true) break;

// With the animation flag off, state 3 returns without any Sleep to resume it, so the sub ends
// there and the labels stay unchanged.
case 1:
this.state = 6;
if (parent._main._gv_anim_txt==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

// Saves the left label's plain text for the restore and the change check. _lt_text holds the
// pieces that _sf._vvvvvv5 returns for the text and a space; each piece is appended again with a
// trailing space.
case 6:
this.state = 7;
_lv_text = parent._llbl.getText();
_lv_org = _lv_text;
_lt_text = parent._sf._vvvvvv5(_lv_text," ");
if (true) break;

// The outer loop's _ll is the index of the piece to mark, from 0 to size-1. Three pieces give
// three frames of 300 ms each, 900 ms in all. With no pieces the limit is -1, the loop is skipped,
// and the label is only restored.
case 7:
this.state = 20;
step11 = 1;
limit11 = (int) (_lt_text.getSize()-1);
_ll = (int) (0) ;
this.state = 49;
if (true) break;

// Each frame is rebuilt from an empty builder, in bold at the page text size.
case 9:
this.state = 10;
_cs.Initialize().Size(parent._gv_textsize).Bold();
if (true) break;

case 10:
this.state = 19;
step13 = 1;
limit13 = (int) (_lt_text.getSize()-1);
_ii = (int) (0) ;
this.state = 51;
if (true) break;

// The inner loop appends every piece, and only the piece whose index equals _ll gets the mark
// colour. For pieces A B C with _ll = 1, only B is marked.
case 12:
this.state = 13;
_lv_text = BA.ObjectToString(_lt_text.Get(_ii));
if (true) break;

case 13:
this.state = 18;
if (_ii==_ll) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_cs.Color(_lv_col_mark).Append(BA.ObjectToCharSequence(_lv_text+" "));
 if (true) break;

case 17:
this.state = 18;
_cs.Color(_lv_col_stnd).Append(BA.ObjectToCharSequence(_lv_text+" "));
 if (true) break;

case 18:
this.state = 52;
if (true) break;

case 52:
this.state = 51;
_ii = ((int)(0 + _ii + step13)) ;
if (true) break;

case 51:
this.state = 19;
if (step13 > 0 && _ii <= limit13 || step13 < 0 && _ii >= limit13) this.state = 12;
if (true) break;

// Writes the frame and sleeps; resume continues at state 53.
case 19:
this.state = 50;
parent._llbl.setText(BA.ObjectToCharSequence(_cs.PopAll().getObject()));
parent.__c.Sleep(ba,this,_lv_msec);
this.state = 53;
return;
// Both sides are trimmed because each frame ends with an appended space that the saved text lacks.
// If the check fails, the middle and right cards are not animated either.
case 53:
this.state = 50;
// A card drawn while this run marks it is left as drawn, and this run ends.
if (parent._llbl.getText().trim().equals(_lv_org.trim())==parent.__c.False) return;
if (true) break;

case 50:
this.state = 49;
_ll = ((int)(0 + _ll + step11)) ;
if (true) break;

case 49:
this.state = 20;
if (step11 > 0 && _ll <= limit11 || step11 < 0 && _ll >= limit11) this.state = 9;
if (true) break;

// Puts back the left card's plain text and gives it the plain colour as its text colour, then
// starts the same pass on the middle label.
case 20:
this.state = 21;
parent._llbl.setText(BA.ObjectToCharSequence(_lv_org));
parent._llbl.setTextColor(_lv_col_stnd);
_lv_text = parent._mlbl.getText();
_lv_org = _lv_text;
_lt_text = parent._sf._vvvvvv5(_lv_text," ");
if (true) break;

case 21:
this.state = 34;
step29 = 1;
limit29 = (int) (_lt_text.getSize()-1);
_ll = (int) (0) ;
this.state = 54;
if (true) break;

// Same frame building as for the left card, applied to the middle label.
case 23:
this.state = 24;
_cs.Initialize().Size(parent._gv_textsize).Bold();
if (true) break;

case 24:
this.state = 33;
step31 = 1;
limit31 = (int) (_lt_text.getSize()-1);
_ii = (int) (0) ;
this.state = 56;
if (true) break;

case 26:
this.state = 27;
_lv_text = BA.ObjectToString(_lt_text.Get(_ii));
if (true) break;

case 27:
this.state = 32;
if (_ii==_ll) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_cs.Color(_lv_col_mark).Append(BA.ObjectToCharSequence(_lv_text+" "));
 if (true) break;

case 31:
this.state = 32;
_cs.Color(_lv_col_stnd).Append(BA.ObjectToCharSequence(_lv_text+" "));
 if (true) break;

case 32:
this.state = 57;
if (true) break;

case 57:
this.state = 56;
_ii = ((int)(0 + _ii + step31)) ;
if (true) break;

case 56:
this.state = 33;
if (step31 > 0 && _ii <= limit31 || step31 < 0 && _ii >= limit31) this.state = 26;
if (true) break;

case 33:
this.state = 55;
parent._mlbl.setText(BA.ObjectToCharSequence(_cs.PopAll().getObject()));
parent.__c.Sleep(ba,this,_lv_msec);
this.state = 58;
return;
// Trimmed change check for the middle card, the same as for the left; a card drawn during the run
// ends the sub here.
case 58:
this.state = 55;
if (parent._mlbl.getText().trim().equals(_lv_org.trim())==parent.__c.False) return;
if (true) break;

case 55:
this.state = 54;
_ll = ((int)(0 + _ll + step29)) ;
if (true) break;

case 54:
this.state = 34;
if (step29 > 0 && _ll <= limit29 || step29 < 0 && _ll >= limit29) this.state = 23;
if (true) break;

// Restores the middle card and starts the last pass on the right label.
case 34:
this.state = 35;
parent._mlbl.setText(BA.ObjectToCharSequence(_lv_org));
parent._mlbl.setTextColor(_lv_col_stnd);
_lv_text = parent._rlbl.getText();
_lv_org = _lv_text;
_lt_text = parent._sf._vvvvvv5(_lv_text," ");
if (true) break;

case 35:
this.state = 48;
step47 = 1;
limit47 = (int) (_lt_text.getSize()-1);
_ll = (int) (0) ;
this.state = 59;
if (true) break;

case 37:
this.state = 38;
_cs.Initialize().Size(parent._gv_textsize).Bold();
if (true) break;

case 38:
this.state = 47;
step49 = 1;
limit49 = (int) (_lt_text.getSize()-1);
_ii = (int) (0) ;
this.state = 61;
if (true) break;

case 40:
this.state = 41;
_lv_text = BA.ObjectToString(_lt_text.Get(_ii));
if (true) break;

case 41:
this.state = 46;
if (_ii==_ll) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
_cs.Color(_lv_col_mark).Append(BA.ObjectToCharSequence(_lv_text+" "));
 if (true) break;

case 45:
this.state = 46;
_cs.Color(_lv_col_stnd).Append(BA.ObjectToCharSequence(_lv_text+" "));
 if (true) break;

case 46:
this.state = 62;
if (true) break;

case 62:
this.state = 61;
_ii = ((int)(0 + _ii + step49)) ;
if (true) break;

case 61:
this.state = 47;
if (step49 > 0 && _ii <= limit49 || step49 < 0 && _ii >= limit49) this.state = 40;
if (true) break;

// Writes the right card's frame and sleeps before the change check.
case 47:
this.state = 60;
parent._rlbl.setText(BA.ObjectToCharSequence(_cs.PopAll().getObject()));
parent.__c.Sleep(ba,this,_lv_msec);
this.state = 63;
return;
case 63:
this.state = 60;
if (parent._rlbl.getText().trim().equals(_lv_org.trim())==parent.__c.False) return;
if (true) break;

case 60:
this.state = 59;
_ll = ((int)(0 + _ll + step47)) ;
if (true) break;

case 59:
this.state = 48;
if (step47 > 0 && _ll <= limit47 || step47 < 0 && _ll >= limit47) this.state = 37;
if (true) break;

// Last state: restores the right card's plain text and colour, and the sub ends.
case 48:
this.state = -1;
parent._rlbl.setText(BA.ObjectToCharSequence(_lv_org));
parent._rlbl.setTextColor(_lv_col_stnd);
if (true) break;

            }
        }
    
}
}
/**
 * Reads the cards file from the app folder and clears the three lists by initialising them again,
 * so reading again never appends twice. Lines before the first header are ignored. A known header
 * turns on one list and sets _lv_header, which makes the same line skip being added once; any
 * other line starting with # turns off all three lists until the next known header.
 */
public String  _cards_file_read() throws Exception{
anywheresoftware.b4a.objects.collections.List _gt_cards = null;
boolean _lv_header = false;
boolean _lv_lcards = false;
boolean _lv_mcards = false;
boolean _lv_rcards = false;
int _ii = 0;
String _line = "";
_gt_cards = new anywheresoftware.b4a.objects.collections.List();
_gt_cards = _akffiles._read_file_enc(ba,_main._gv_app_dir,_gv_cards_file);
_gt_lcards.Initialize();
_gt_mcards.Initialize();
_gt_rcards.Initialize();
_lv_header = anywheresoftware.b4a.keywords.Common.False;
_lv_lcards = anywheresoftware.b4a.keywords.Common.False;
_lv_mcards = anywheresoftware.b4a.keywords.Common.False;
_lv_rcards = anywheresoftware.b4a.keywords.Common.False;
_line = "";
{
final int step12 = 1;
final int limit12 = (int) (_gt_cards.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit12 ;_ii = _ii + step12 ) {
_line = BA.ObjectToString(_gt_cards.Get(_ii));
// a section header selects the target list; the header line itself is skipped
if ((_sf._vvv6(_line,(long) (1))).equals("#")) { 
// The counts 14, 14 and 15 passed to _sf._vvv6 equal the lengths of the three header texts they
// are compared with.
if ((_sf._vvv6(_line,(long) (14))).equals("#Karten-Links#")) { 
_lv_header = anywheresoftware.b4a.keywords.Common.True;
_lv_lcards = anywheresoftware.b4a.keywords.Common.True;
_lv_mcards = anywheresoftware.b4a.keywords.Common.False;
_lv_rcards = anywheresoftware.b4a.keywords.Common.False;
 }else if((_sf._vvv6(_line,(long) (14))).equals("#Karten-Mitte#")) { 
_lv_header = anywheresoftware.b4a.keywords.Common.True;
_lv_lcards = anywheresoftware.b4a.keywords.Common.False;
_lv_mcards = anywheresoftware.b4a.keywords.Common.True;
_lv_rcards = anywheresoftware.b4a.keywords.Common.False;
 }else if((_sf._vvv6(_line,(long) (15))).equals("#Karten-Rechts#")) { 
_lv_header = anywheresoftware.b4a.keywords.Common.True;
_lv_lcards = anywheresoftware.b4a.keywords.Common.False;
_lv_mcards = anywheresoftware.b4a.keywords.Common.False;
_lv_rcards = anywheresoftware.b4a.keywords.Common.True;
 }else {
_lv_lcards = anywheresoftware.b4a.keywords.Common.False;
_lv_mcards = anywheresoftware.b4a.keywords.Common.False;
_lv_rcards = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Example: the lines "#Karten-Links#", "a", "b", "#Karten-Mitte#" and "c" put a and b into the
// left list and c into the middle list. Each header line only clears _lv_header here.
if (_lv_lcards==anywheresoftware.b4a.keywords.Common.True) { 
if (_lv_header==anywheresoftware.b4a.keywords.Common.True) { 
_lv_header = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gt_lcards.Add((Object)(_line));
 };
 };
if (_lv_mcards==anywheresoftware.b4a.keywords.Common.True) { 
if (_lv_header==anywheresoftware.b4a.keywords.Common.True) { 
_lv_header = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gt_mcards.Add((Object)(_line));
 };
 };
if (_lv_rcards==anywheresoftware.b4a.keywords.Common.True) { 
if (_lv_header==anywheresoftware.b4a.keywords.Common.True) { 
_lv_header = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gt_rcards.Add((Object)(_line));
 };
 };
 }
};
return "";
}
/**
 * Each true flag sets that column to a random card. Rnd(0,45) gives an index from 0 to 44, chosen
 * independently per column, so there are 45 × 45 × 45 = 91,125 possible combinations. Unless the
 * draw is silent, the joined text with a closing period is spoken and the word highlighting
 * starts.
 */
public String  _cards_new_combi(boolean _left,boolean _mid,boolean _right,boolean _silent) throws Exception{
if (_left==anywheresoftware.b4a.keywords.Common.True) { 
_llbl.setText(BA.ObjectToCharSequence(_gt_lcards.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (45)))));
 };
if (_mid==anywheresoftware.b4a.keywords.Common.True) { 
_mlbl.setText(BA.ObjectToCharSequence(_gt_mcards.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (45)))));
 };
if (_right==anywheresoftware.b4a.keywords.Common.True) { 
_rlbl.setText(BA.ObjectToCharSequence(_gt_rcards.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (45)))));
 };
if (_silent==anywheresoftware.b4a.keywords.Common.False) { 
_speak_text(_llbl.getText()+" "+_mlbl.getText()+" "+_rlbl.getText()+".");
_cards_animate_text();
 };
return "";
}
/**
 * Creates empty wrappers that the MainPage layout later binds to real views, and sets the default
 * cards file name. The card lists are created here but left uninitialised until _cards_file_read
 * runs.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sf = new adr.stringfunctions.stringfunctions();
_tmr = new anywheresoftware.b4a.objects.Timer();
_gt_lcards = new anywheresoftware.b4a.objects.collections.List();
_gt_mcards = new anywheresoftware.b4a.objects.collections.List();
_gt_rcards = new anywheresoftware.b4a.objects.collections.List();
_gv_cards_file = "Karten.txt";
_gv_textsize = 0;
_gv_test_pos = 0;
_page2 = new b4xpage2();
_about = new b4xabout();
_gamepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_cardpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_llbl = new anywheresoftware.b4a.objects.LabelWrapper();
_mpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_rpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_rlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_runpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_animiv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_speechiv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_rndcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_testpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_headerlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_backiv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_poslbl = new anywheresoftware.b4a.objects.LabelWrapper();
_nextiv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_canceliv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_initpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_initiv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_infopnl = new anywheresoftware.b4a.objects.PanelWrapper();
_infolbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * A long click on the game panel toggles test mode.
 */
public String  _gamepnl_longclick() throws Exception{
_test_mode_change();
return "";
}
/**
 * Hides the info panel and rebuilds the menu, so the Cancel icon gives way to the three text items
 * again.
 */
public String  _infolbl_click() throws Exception{
_infopnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b4xpage_refresh_menu();
return "";
}
public String  _infopnl_click() throws Exception{
_infopnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_b4xpage_refresh_menu();
return "";
}
/**
 * Reads the ini file from the app folder. A "#PARAMETER#" line opens the settings section and any
 * other # line closes it. Within the section, the AnimTxt=, Speech= and ConfEnd= lines set their
 * flag to true only when _akfstrings._cutstring with "=" and 2 returns "X". A key that is absent
 * leaves its flag as it was.
 */
public String  _ini_file_read() throws Exception{
anywheresoftware.b4a.objects.collections.List _gt_ini = null;
boolean _lv_params = false;
int _ii = 0;
String _line = "";
_gt_ini = new anywheresoftware.b4a.objects.collections.List();
_gt_ini = _akffiles._read_file_enc(ba,_main._gv_app_dir,_main._gv_ini_file);
_lv_params = anywheresoftware.b4a.keywords.Common.False;
{
final int step4 = 1;
final int limit4 = (int) (_gt_ini.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit4 ;_ii = _ii + step4 ) {
_line = "";
_line = BA.ObjectToString(_gt_ini.Get(_ii));
if ((_sf._vvv6(_line,(long) (1))).equals("#")) { 
if ((_sf._vvv6(_line,(long) (11))).equals("#PARAMETER#")) { 
_lv_params = anywheresoftware.b4a.keywords.Common.True;
 }else {
_lv_params = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_lv_params==anywheresoftware.b4a.keywords.Common.True) { 
if ((_sf._vvv6(_line,(long) (8))).equals("AnimTxt=")) { 
if ((_akfstrings._cutstring(ba,_line,"=",(int) (2))).equals("X")) { 
_main._gv_anim_txt = anywheresoftware.b4a.keywords.Common.True;
 }else {
_main._gv_anim_txt = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if ((_sf._vvv6(_line,(long) (7))).equals("Speech=")) { 
if ((_akfstrings._cutstring(ba,_line,"=",(int) (2))).equals("X")) { 
_main._gv_speech = anywheresoftware.b4a.keywords.Common.True;
 }else {
_main._gv_speech = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if ((_sf._vvv6(_line,(long) (8))).equals("ConfEnd=")) { 
if ((_akfstrings._cutstring(ba,_line,"=",(int) (2))).equals("X")) { 
_main._gv_conf_end = anywheresoftware.b4a.keywords.Common.True;
 }else {
_main._gv_conf_end = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 }
};
return "";
}
/**
 * Rewrites the whole ini file in the format that _ini_file_read expects: a header line, then one
 * line per flag, "Key=X" for true and "Key=" for false. With animation on and the other two flags
 * off, the lines are "#PARAMETER#", "AnimTxt=X", "Speech=" and "ConfEnd=".
 */
public String  _ini_file_write() throws Exception{
anywheresoftware.b4a.objects.collections.List _gt_ini = null;
_gt_ini = new anywheresoftware.b4a.objects.collections.List();
_gt_ini.Initialize();
_gt_ini.Add((Object)("#PARAMETER#"));
if (_main._gv_anim_txt==anywheresoftware.b4a.keywords.Common.True) { 
_gt_ini.Add((Object)("AnimTxt="+"X"));
 }else {
_gt_ini.Add((Object)("AnimTxt="));
 };
if (_main._gv_speech==anywheresoftware.b4a.keywords.Common.True) { 
_gt_ini.Add((Object)("Speech="+"X"));
 }else {
_gt_ini.Add((Object)("Speech="));
 };
if (_main._gv_conf_end==anywheresoftware.b4a.keywords.Common.True) { 
_gt_ini.Add((Object)("ConfEnd="+"X"));
 }else {
_gt_ini.Add((Object)("ConfEnd="));
 };
_akffiles._write_file_enc(ba,_main._gv_app_dir,_main._gv_ini_file,_gt_ini);
return "";
}
/**
 * The app folder is chosen first because both file paths depend on it. When copying the ini file
 * or the cards file from the assets fails, a message is shown and the method returns at once,
 * skipping every later step.
 */
public String  _initialization() throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rps = null;
_rps = new anywheresoftware.b4a.objects.RuntimePermissions();
// GetSafeDirDefaultExternal gives the app's own external folder when the storage is writable;
// otherwise the internal folder is used.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_main._gv_app_dir = _rps.GetSafeDirDefaultExternal("");
 }else {
_main._gv_app_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
_main._gv_ini_file = "therapeut.ini";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_main._gv_app_dir,_main._gv_ini_file))) { 
try { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_main._gv_ini_file,_main._gv_app_dir,_main._gv_ini_file);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Die Datei"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"   "+_main._gv_ini_file+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"existiert nicht"),BA.ObjectToCharSequence("Fehlerhinweis"));
return "";
 };
 };
// The settings are read before the icons are set, so each icon shows the saved state.
_ini_file_read();
_main._gv_test_mode = anywheresoftware.b4a.keywords.Common.False;
_testpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Layout runs before any card text is set and also fixes _gv_textsize, which the animation uses
// later.
_arrange_elements();
_infolbl.setText(BA.ObjectToCharSequence(_build_infotext().getObject()));
_llbl.setText(BA.ObjectToCharSequence(""));
_mlbl.setText(BA.ObjectToCharSequence(""));
_rlbl.setText(BA.ObjectToCharSequence(""));
if (_main._gv_anim_txt==anywheresoftware.b4a.keywords.Common.False) { 
_animiv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noanimtxt.png").getObject()));
 }else {
_animiv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animtxt.png").getObject()));
 };
if (_main._gv_speech==anywheresoftware.b4a.keywords.Common.False) { 
_speechiv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nospeak.png").getObject()));
 }else {
_speechiv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"speak.png").getObject()));
 };
// A 3000 ms timer raising TMR_Tick, left disabled; only the first appearance enables it.
_tmr.Initialize(ba,"TMR",(long) (3000));
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_main._gv_app_dir,_gv_cards_file))) { 
try { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_gv_cards_file,_main._gv_app_dir,_gv_cards_file);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Die Datei"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"   "+_gv_cards_file+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"existiert nicht"),BA.ObjectToCharSequence("Fehlerhinweis"));
return "";
 };
 };
_cards_file_read();
// The first draw is silent: no speech and no animation.
_cards_new_combi(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Constructor entry point; it only delegates to innerInitialize.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * A tap on the splash image ends the splash early: a 500 ms fade out, a 1500 ms fade in of the
 * game panel, and a menu rebuild.
 */
public String  _initiv_click() throws Exception{
_initpnl.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_gamepnl.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.True);
_b4xpage_refresh_menu();
return "";
}
public String  _initpnl_click() throws Exception{
_initpnl.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_gamepnl.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.True);
_b4xpage_refresh_menu();
return "";
}
/**
 * Redraws only the left card; because the draw is not silent, it is spoken and animated.
 */
public String  _llbl_click() throws Exception{
_cards_new_combi(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _mlbl_click() throws Exception{
_cards_new_combi(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Steps forward up to position 44, the 45th card, which is shown as 45.
 */
public String  _nextiv_click() throws Exception{
if (_gv_test_pos<44) { 
_gv_test_pos = (int) (_gv_test_pos+1);
_poslbl.setText(BA.ObjectToCharSequence(_gv_test_pos+1));
_test_new_combi();
 };
return "";
}
/**
 * A long click jumps to the last test position, 44.
 */
public String  _nextiv_longclick() throws Exception{
_gv_test_pos = (int) (44);
_poslbl.setText(BA.ObjectToCharSequence(_gv_test_pos+1));
_test_new_combi();
return "";
}
public String  _rlbl_click() throws Exception{
_cards_new_combi(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Redraws all three cards, spoken and animated.
 */
public String  _rndcmd_click() throws Exception{
_cards_new_combi(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Does nothing while speech is off. Passing False to Speak adds the text to the queue instead of
 * clearing what is already queued.
 */
public String  _speak_text(String _text) throws Exception{
if (_main._gv_speech==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
_main._speak.Speak(_text,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Flips the speech flag, swaps the icon and saves all three flags.
 */
public String  _speechiv_click() throws Exception{
if (_main._gv_speech==anywheresoftware.b4a.keywords.Common.False) { 
_main._gv_speech = anywheresoftware.b4a.keywords.Common.True;
_speechiv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"speak.png").getObject()));
 }else {
_main._gv_speech = anywheresoftware.b4a.keywords.Common.False;
_speechiv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nospeak.png").getObject()));
 };
_ini_file_write();
return "";
}
/**
 * Starts the poll and returns a wrapper, so that a caller can wait for it to finish.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _waitforspeak() throws Exception{
ResumableSub_WaitForSpeak rsub = new ResumableSub_WaitForSpeak(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Polls the text-to-speech engine every 100 ms until it has finished speaking.
public static class ResumableSub_WaitForSpeak extends BA.ResumableSub {
public ResumableSub_WaitForSpeak(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

// Wraps the text-to-speech object held in main in a JavaObject so that its isSpeaking method can
// be called.
case 0:
this.state = 1;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), parent._main._speak.getObject());
 if (true) break;

case 1:
this.state = 4;
// The boxed result is compared with true; while speech is still playing, the loop sleeps 100 ms
// and checks again.
if (_jo.RunMethod("isSpeaking",(Object[])(parent.__c.Null)).equals(true)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 1;
parent.__c.Sleep(ba,this,(int) (100));
this.state = 5;
return;
case 5:
this.state = 1;
if (true) break;

// Completes the wait with true once speaking has stopped.
case 4:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,true);
return;

            }
        }
    
}
}
/**
 * Entering test mode resets the position to 0, shows the first row of all three lists and brings
 * the test panel to the front. Leaving it hides the panel and draws a silent random combination.
 */
public String  _test_mode_change() throws Exception{
if (_main._gv_test_mode==anywheresoftware.b4a.keywords.Common.False) { 
_main._gv_test_mode = anywheresoftware.b4a.keywords.Common.True;
_gv_test_pos = (int) (0);
_poslbl.setText(BA.ObjectToCharSequence(_gv_test_pos+1));
_test_new_combi();
_testpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_testpnl.BringToFront();
 }else {
_main._gv_test_mode = anywheresoftware.b4a.keywords.Common.False;
_testpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cards_new_combi(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shows one row: the same index into all three lists, so position 5 shows entry 5 of each column.
 */
public String  _test_new_combi() throws Exception{
_llbl.setText(BA.ObjectToCharSequence(_gt_lcards.Get(_gv_test_pos)));
_mlbl.setText(BA.ObjectToCharSequence(_gt_mcards.Get(_gv_test_pos)));
_rlbl.setText(BA.ObjectToCharSequence(_gt_rcards.Get(_gv_test_pos)));
return "";
}
/**
 * The timer disables itself first, so it fires only once, then hides the splash just as a tap
 * would.
 */
public String  _tmr_tick() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_initpnl.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
_gamepnl.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.True);
_b4xpage_refresh_menu();
return "";
}
/**
 * Stores the sender for the Sender keyword and dispatches only B4XPAGE_CREATED; any other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
