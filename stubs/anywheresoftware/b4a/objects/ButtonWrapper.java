// Stands in for B4A's Button.
package anywheresoftware.b4a.objects;

/**
 * Empty, so it lacks the Text property that B4A's Button has.
 */
public class ButtonWrapper extends ViewWrapper<android.widget.Button> {
}
