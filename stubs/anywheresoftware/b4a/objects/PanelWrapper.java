// Stands in for B4A's Panel: a view group whose children are placed by left and top.
package anywheresoftware.b4a.objects;

/**
 * Empty, so it lacks B4A Panel's members such as AddView and RemoveAllViews.
 */
public class PanelWrapper extends ViewWrapper<android.view.ViewGroup> {
}
