// Stands in for B4A's JavaObject: calls methods on any object by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
public JavaObject InitializeContext(BA ba) {
setObject(BA.activity);
return this;
}

/** Calls the public method of that name whose parameters fit the arguments. */
public Object RunMethod(String method, Object[] params) throws Exception {
if (params == null) params = new Object[0];
for (Method m : getObject().getClass().getMethods()) {
if (m.getName().equals(method) && fits(m.getParameterTypes(), params)) {
m.setAccessible(true);
return m.invoke(getObject(), params);
}
}
throw new NoSuchMethodException(getObject().getClass().getName() + "." + method);
}

private static boolean fits(Class<?>[] types, Object[] params) {
if (types.length != params.length) return false;
for (int i = 0; i < types.length; i++) {
Class<?> type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
if (params[i] != null && !type.isInstance(params[i])) return false;
}
return true;
}
}
