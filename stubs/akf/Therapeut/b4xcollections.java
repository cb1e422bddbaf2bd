// Stands in for the B4XCollections library: only the type that the main page's field names.
package akf.Therapeut;

public class b4xcollections {
}
