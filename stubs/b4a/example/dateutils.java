// Stands in for the DateUtils library: only the type that the main page's field names.
package b4a.example;

/**
 * Empty, so none of DateUtils' functions, such as PeriodBetween, exist here.
 */
public class dateutils {
}
