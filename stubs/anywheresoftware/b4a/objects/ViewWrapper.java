// Stands in for B4A's view wrapper base: position and size kept in the view's layout params, visibility.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Lacks many B4A View members, such as Tag, SetLayout and RemoveView.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
private AbsoluteLayout.LayoutParams position() {
return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
}

public int getLeft() {
return position().x;
}

public void setLeft(int left) {
position().x = left;
getObject().requestLayout();
}

public int getTop() {
return position().y;
}

public void setTop(int top) {
position().y = top;
getObject().requestLayout();
}

public int getWidth() {
return getObject().getLayoutParams().width;
}

public void setWidth(int width) {
getObject().getLayoutParams().width = width;
getObject().requestLayout();
}

public int getHeight() {
return getObject().getLayoutParams().height;
}

public void setHeight(int height) {
getObject().getLayoutParams().height = height;
getObject().requestLayout();
}

public boolean getVisible() {
return getObject().getVisibility() == View.VISIBLE;
}

public void setVisible(boolean visible) {
getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
}

/** Fades the view in or out over the given time. */
public void SetVisibleAnimated(int duration, boolean visible) {
View v = getObject();
if (visible) {
v.setAlpha(0);
v.setVisibility(View.VISIBLE);
v.animate().alpha(1).setDuration(duration);
} else {
v.animate().alpha(0).setDuration(duration).withEndAction(() -> {
v.setVisibility(View.GONE);
v.setAlpha(1);
});
}
}

public void BringToFront() {
getObject().bringToFront();
}
}
