// Stands in for B4A's Label: a TextView's text, size and colour.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
public String getText() {
return getObject().getText().toString();
}

public void setText(CharSequence text) {
getObject().setText(text);
}

public void setTextSize(float size) {
getObject().setTextSize(size);
}

public void setTextColor(int color) {
getObject().setTextColor(color);
}
}
