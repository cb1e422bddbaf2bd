// Stands in for the StringFunctions library: the two members the app calls, under the library's own names.
package adr.stringfunctions;

import anywheresoftware.b4a.objects.collections.List;

import java.util.regex.Pattern;

public class stringfunctions {
/** The first length characters of the text, or all of it where it is shorter. */
public String _vvv6(String text, long length) {
return text.substring(0, (int) Math.min(length, text.length()));
}

/** The text split on the separator. */
public List _vvvvvv5(String text, String separator) {
List list = new List();
list.Initialize();
for (String part : text.split(Pattern.quote(separator))) list.Add(part);
return list;
}
}
