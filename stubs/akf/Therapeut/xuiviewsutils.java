// Stands in for the XUI Views utilities: only the type that the main page's field names.
package akf.Therapeut;

public class xuiviewsutils {
}
