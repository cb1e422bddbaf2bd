// Stands in for B4A's CSBuilder: styled text as spans that stay open until PopAll.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

/**
 * Unlike B4A's CSBuilder, there is no Pop, so open spans close only all together in PopAll.
 */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
private final ArrayList<Object[]> open = new ArrayList<>();

public CSBuilder Initialize() {
setObject(new SpannableStringBuilder());
open.clear();
return this;
}

private CSBuilder open(Object span) {
open.add(new Object[]{span, getObject().length()});
return this;
}

public CSBuilder Size(int size) {
return open(new AbsoluteSizeSpan(size, true));
}

public CSBuilder Bold() {
return open(new StyleSpan(Typeface.BOLD));
}

public CSBuilder Color(int color) {
return open(new ForegroundColorSpan(color));
}

public CSBuilder Append(CharSequence text) {
getObject().append(text);
return this;
}

/** Closes every open span at the end of the text, in the order they were opened, so the latest wins. */
public CSBuilder PopAll() {
for (Object[] o : open) getObject().setSpan(o[0], (Integer) o[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
open.clear();
return this;
}
}
