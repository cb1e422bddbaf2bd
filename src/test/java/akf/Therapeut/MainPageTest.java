/*
 * Drives the real launcher Activity under Robolectric on a landscape screen and checks what a user
 * sees and what is stored: splash and game panels, card labels and their per-word highlight spans,
 * sentences sent to the shadow speech engine, the settings and card files, test mode, the info
 * panel, the About page and exit. Time moves only through run, which advances the paused main
 * looper, so every delay the app posts elapses deterministically; each click or menu choice is
 * followed by run(0).
 */
package akf.Therapeut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MainPageTest {
/**
 * ARGB colours expected for the highlighted word and for all other card text.
 */
private static final int MARK = 0xffffffff, STANDARD = 0xffc6c200;
private main activity;

/** Starts the app as a new process does and runs the main looper on for the given time. */
private void start(long ms) {
// Without this reset onCreate would skip _process_globals and carry over the previous launch's
// flags and speech object; files in the app folder are left alone, so a second start within one
// test acts as a restart.
main.isFirst = true;
activity = Robolectric.buildActivity(main.class).setup().get();
run(ms);
}

private void run(long ms) {
// Moves the looper's clock forward by ms and runs every task due by then, including resumes queued
// by Sleep.
shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
}

private View view(int id) {
return activity.findViewById(id);
}

private String text(int id) {
return ((TextView) view(id)).getText().toString().trim();
}

private List<String> cards() {
return List.of(text(R.id.llbl), text(R.id.mlbl), text(R.id.rlbl));
}

private void click(int id) {
view(id).performClick();
run(0);
}

private void longClick(int id) {
view(id).performLongClick();
run(0);
}

private boolean shows(int id, String png) throws Exception {
// Icons are told apart by bitmap width alone, read by decoding the asset afresh.
int width = BitmapFactory.decodeStream(activity.getAssets().open(png)).getWidth();
return ((BitmapDrawable) ((ImageView) view(id)).getDrawable()).getBitmap().getWidth() == width;
}

private File appFile(String name) {
return new File(main._gv_app_dir, name);
}

private ShadowTextToSpeech speech() {
return shadowOf(main._speak.getObject());
}

private List<String> menu() {
Menu menu = shadowOf(activity).getOptionsMenu();
List<String> titles = new ArrayList<>();
for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
return titles;
}

private void menuClick(String title) {
// The item is looked up by the position of its title, which the options menu also uses as the item
// id.
activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().getItem(menu().indexOf(title)));
run(0);
}

private Drawable homeIndicator() {
// The home indicator is the navigation icon of the framework's own action bar Toolbar, found by
// its platform id.
int id = activity.getResources().getIdentifier("action_bar", "id", "android");
return ((Toolbar) activity.getWindow().getDecorView().findViewById(id)).getNavigationIcon();
}

/** The colour that a label's text shows at a position: the span opened last wins. */
private int colourAt(int id, int position) {
ForegroundColorSpan[] spans = ((Spanned) ((TextView) view(id)).getText()).getSpans(position, position + 1, ForegroundColorSpan.class);
return spans[spans.length - 1].getForegroundColor();
}

@Test
public void startFadesInTheSplashThenShowsTheGameWithThreeSilentCards() {
// Before any time passes the splash is up, both files are already in the app folder, and the cards
// are filled yet neither spoken nor highlighted.
start(0);
assertEquals(View.VISIBLE, view(R.id.initpnl).getVisibility());
assertEquals(View.GONE, view(R.id.gamepnl).getVisibility());
assertTrue(appFile("therapeut.ini").exists() && appFile("Karten.txt").exists());
for (String card : cards()) assertFalse(card.isEmpty());
assertTrue(speech().getSpokenTextList().isEmpty());
assertFalse(((TextView) view(R.id.llbl)).getText() instanceof Spanned);
run(3600);
assertEquals(View.GONE, view(R.id.initpnl).getVisibility());
assertEquals(View.VISIBLE, view(R.id.gamepnl).getVisibility());
assertEquals(List.of("Info zur App ...", "Über die App ...", "App beenden"), menu());
}

@Test
public void clickOnTheSplashShowsTheGameAtOnce() {
start(100);
// A click 100 ms in must end the splash well inside the 3600 ms the first test waits.
click(R.id.initiv);
run(600);
assertEquals(View.GONE, view(R.id.initpnl).getVisibility());
assertEquals(View.VISIBLE, view(R.id.gamepnl).getVisibility());
}

@Test
public void newCombinationSpeaksTheSentenceAndMarksEachWordInTurn() {
start(4000);
click(R.id.rndcmd);
List<String> plain = new ArrayList<>();
for (int id : new int[]{R.id.llbl, R.id.mlbl, R.id.rlbl}) {
String[] words = text(id).split(" ");
// Each word starts at the summed lengths of the words before it plus one space each, so for "Ein
// kluger Mensch" the offsets are 0, 4 and 11; only the word being marked may show MARK, and every
// 300 ms the mark moves one word on.
for (int marked = 0; marked < words.length; marked++) {
for (int word = 0, at = 0; word < words.length; at += words[word].length() + 1, word++) {
assertEquals(word == marked ? MARK : STANDARD, colourAt(id, at));
}
run(300);
}
assertFalse(((TextView) view(id)).getText() instanceof Spanned);
assertEquals(STANDARD, ((TextView) view(id)).getCurrentTextColor());
plain.add(((TextView) view(id)).getText().toString());
}
// The sentence is the three labels joined by spaces with a full stop, added to the engine's queue
// rather than replacing it.
assertEquals(String.join(" ", plain) + ".", speech().getLastSpokenText());
assertEquals(TextToSpeech.QUEUE_ADD, speech().getQueueMode());
// A second combination is started; once the right label is highlighted it is clicked, and the last
// sentence spoken must then match the cards shown.
click(R.id.rndcmd);
while (!(((TextView) view(R.id.rlbl)).getText() instanceof Spanned)) run(300);
click(R.id.rlbl);
run(20000);
assertEquals(String.join(" ", cards()) + ".", speech().getLastSpokenText());
}

@Test
public void clickOnACardDrawsANewCardForThatColumnOnly() {
start(4000);
click(R.id.animiv);
List<String> before = cards();
// A draw can repeat the old card, so the middle label is clicked up to 30 times until it changes;
// the other two columns must not change.
for (int i = 0; i < 30 && text(R.id.mlbl).equals(before.get(1)); i++) click(R.id.mlbl);
assertNotEquals(before.get(1), text(R.id.mlbl));
assertEquals(before.get(0), text(R.id.llbl));
assertEquals(before.get(2), text(R.id.rlbl));
}

@Test
public void highlightingIconSwapsTheIconSavesTheSettingAndStopsTheMarks() throws Exception {
start(4000);
assertTrue(shows(R.id.animiv, "animtxt.png"));
click(R.id.animiv);
assertFalse(main._gv_anim_txt);
assertTrue(shows(R.id.animiv, "noanimtxt.png"));
// The settings file is written whole: the #PARAMETER# header, then one line per setting, X for on
// and empty for off.
assertEquals("#PARAMETER#\nAnimTxt=\nSpeech=X\nConfEnd=\n", Files.readString(appFile("therapeut.ini").toPath()));
click(R.id.rndcmd);
assertFalse(((TextView) view(R.id.llbl)).getText() instanceof Spanned);
click(R.id.animiv);
assertTrue(main._gv_anim_txt);
assertTrue(shows(R.id.animiv, "animtxt.png"));
}

@Test
public void speechIconSwapsTheIconSavesTheSettingAndSpeaksOnlyWhileOn() throws Exception {
start(4000);
assertTrue(shows(R.id.speechiv, "speak.png"));
click(R.id.speechiv);
assertTrue(shows(R.id.speechiv, "nospeak.png"));
assertEquals("#PARAMETER#\nAnimTxt=X\nSpeech=\nConfEnd=\n", Files.readString(appFile("therapeut.ini").toPath()));
click(R.id.rndcmd);
// With speech off nothing is spoken; once it is back on, one new combination gives exactly one
// sentence.
assertTrue(speech().getSpokenTextList().isEmpty());
click(R.id.speechiv);
assertTrue(shows(R.id.speechiv, "speak.png"));
click(R.id.rndcmd);
assertEquals(1, speech().getSpokenTextList().size());
}

@Test
public void restartKeepsTheSettings() throws Exception {
start(4000);
click(R.id.speechiv);
// The second start must read back the setting the first one saved.
start(0);
assertFalse(main._gv_speech);
assertTrue(main._gv_anim_txt);
assertTrue(shows(R.id.speechiv, "nospeak.png"));
}

@Test
public void settingsAreReadFromTheParameterSectionOnlyAndOnlyXIsOn() throws Exception {
start(4000);
// Speech=X before #PARAMETER# and AnimTxt= after the next header must be ignored, and a lower-case
// x must read as off.
Files.writeString(appFile("therapeut.ini").toPath(), "#FARBEN#\nSpeech=X\n#PARAMETER#\nAnimTxt=X\nSpeech=x\nConfEnd=X\n#ENDE#\nAnimTxt=\n");
start(0);
assertTrue(main._gv_anim_txt);
assertFalse(main._gv_speech);
assertTrue(main._gv_conf_end);
}

@Test
public void testModeStepsThroughTheEntriesWithinItsBounds() {
start(4000);
// A long click on the game panel enters test mode, which shows the entries in file order with a
// 1-based position.
longClick(R.id.gamepnl);
assertEquals(View.VISIBLE, view(R.id.testpnl).getVisibility());
assertEquals("1", text(R.id.poslbl));
assertEquals(List.of("Ein kluger Mensch", "braucht manchmal", "einen guten Rotwein"), cards());
// Back at the first entry and next at the last stay put; long clicks jump to the last entry, 45,
// and back to the first.
click(R.id.backiv);
assertEquals("1", text(R.id.poslbl));
click(R.id.nextiv);
assertEquals(List.of("2", "Deine Schwiegermutter"), List.of(text(R.id.poslbl), text(R.id.llbl)));
longClick(R.id.nextiv);
click(R.id.nextiv);
assertEquals(List.of("45", "Der Schneemann", "füttert heimlich", "den Feierabend"), List.of(text(R.id.poslbl), text(R.id.llbl), text(R.id.mlbl), text(R.id.rlbl)));
longClick(R.id.backiv);
assertEquals(List.of("1", "Ein kluger Mensch"), List.of(text(R.id.poslbl), text(R.id.llbl)));
click(R.id.canceliv);
assertEquals(View.GONE, view(R.id.testpnl).getVisibility());
longClick(R.id.gamepnl);
longClick(R.id.gamepnl);
assertFalse(main._gv_test_mode);
}

@Test
public void cardsComeFromTheirSectionsOnly() throws Exception {
start(4000);
// A line before any section and one in the unrelated #Notizen# section must never appear; each
// card section gets 45 numbered lines, so the first and last entries show its first and last
// lines.
StringBuilder file = new StringBuilder("vorher\n#Notizen#\nnotiz\n");
for (String section : new String[]{"Links", "Mitte", "Rechts"}) {
file.append("#Karten-").append(section).append("#\n");
for (int i = 1; i <= 45; i++) file.append(section).append(i).append("\n");
}
Files.writeString(appFile("Karten.txt").toPath(), file);
start(4000);
longClick(R.id.gamepnl);
assertEquals(List.of("Links1", "Mitte1", "Rechts1"), cards());
longClick(R.id.nextiv);
assertEquals(List.of("Links45", "Mitte45", "Rechts45"), cards());
}

@Test
public void infoPanelShowsTheTextWithOnlyCancelAndClosesThreeWays() {
start(4000);
// 0 closes through the Cancel menu item, the others by clicking the panel or its label; every way
// must bring back the three main menu items.
for (int closer : new int[]{0, R.id.infopnl, R.id.infolbl}) {
menuClick("Info zur App ...");
assertEquals(View.VISIBLE, view(R.id.infopnl).getVisibility());
assertTrue(text(R.id.infolbl).startsWith("91.125 Ratschläge für alle Lebenslagen"));
assertEquals(List.of("Cancel"), menu());
assertTrue(shadowOf(activity).getOptionsMenu().getItem(0).getIcon() != null);
if (closer == 0) menuClick("Cancel"); else click(closer);
assertEquals(View.GONE, view(R.id.infopnl).getVisibility());
assertEquals(3, menu().size());
}
}

@Test
public void aboutPageShowsAndBackOrHomeReturns() {
start(4000);
for (int way = 0; way < 2; way++) {
menuClick("Über die App ...");
assertEquals("Über die App", activity.getTitle().toString());
// The main page's root, the game panel's parent, is hidden while About is on top.
assertEquals(View.GONE, ((View) view(R.id.gamepnl).getParent()).getVisibility());
if (way == 0) activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
else activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
run(0);
assertEquals("Mein kleiner Therapeut", activity.getTitle().toString());
assertEquals(View.VISIBLE, ((View) view(R.id.gamepnl).getParent()).getVisibility());
assertFalse(activity.isFinishing());
}
}

@Test
public void exitEndsTheApp() {
start(4000);
menuClick("App beenden");
assertTrue(activity.isFinishing());
}

@Test
public void appIconIsTheHomeIndicatorOnlyWhileTheMainPageShows() {
start(100);
assertEquals(Common.DipToCurrent(44), ((BitmapDrawable) homeIndicator()).getBitmap().getWidth());
run(4000);
menuClick("Über die App ...");
assertFalse(homeIndicator() instanceof BitmapDrawable);
}

@Test
public void aFileThatCannotBeCopiedStopsTheStartWithAMessage() throws Exception {
for (String name : new String[]{"therapeut.ini", "Karten.txt"}) {
start(4000);
File file = appFile(name);
file.delete();
// A link into a missing folder takes the file's place, so the next start cannot copy it and must
// name the file in a message and leave all cards empty.
Files.createSymbolicLink(file.toPath(), new File(file.getParent(), "fehlt/" + name).toPath());
start(0);
assertEquals("Die Datei\n\n   " + name + "\n\nexistiert nicht", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
assertEquals(List.of("", "", ""), cards());
file.delete();
}
}

@Test
public void waitForSpeakCompletesWithTrueOnceTheEngineIsSilent() throws Exception {
start(4000);
B4XViewWrapper root = new B4XViewWrapper();
root.setObject((View) view(R.id.gamepnl).getParent());
// The page is found from its root view through the manager; the BA argument goes unused.
b4xmainpage page = (b4xmainpage) b4xpages._getmanager(null)._getpageinfofromroot(root).B4XPage;
Common.ResumableSubWrapper rs = page._waitforspeak();
assertTrue(rs.getCompleted());
assertEquals(true, rs.getReturnValue());
}
}
