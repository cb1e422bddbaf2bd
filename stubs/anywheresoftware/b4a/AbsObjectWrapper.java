// Stands in for B4A's wrapper base: a B4A type over one Android or Java object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
private T object;

public T getObject() {
return object;
}

public void setObject(T object) {
this.object = object;
}

@SuppressWarnings({"unchecked", "rawtypes"})
public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper wrapper, Object o) {
wrapper.setObject(o);
return wrapper;
}
}
