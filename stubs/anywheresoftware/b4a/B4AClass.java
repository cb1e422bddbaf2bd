// Stands in for B4A's base of compiled classes: each instance raises its events through its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
abstract class ImplB4AClass implements B4AClass {
public BA ba;
}
}
