package akf.Therapeut;

/**
 * A second page that the main page creates but does not show.
 */
public class b4xpage2 extends anywheresoftware.b4a.B4AClass.ImplB4AClass {
}
