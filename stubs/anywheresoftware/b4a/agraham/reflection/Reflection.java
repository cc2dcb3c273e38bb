// Stand-in for A. Graham's B4A Reflection library (reflective calls on Target); own code.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Object RunStaticMethod(String cls, String method, Object[] args, String[] types) throws Exception {
        return call(Class.forName(cls).getMethod(method, classes(types)), null, args);
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, null, null);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return call(Target.getClass().getMethod(method, classes(types)), Target, args);
    }

    public Object GetStaticField(String cls, String field) throws Exception {
        return field(Class.forName(cls), field).get(null);
    }

    public Object GetField(String field) throws Exception {
        return field(Target.getClass(), field).get(Target);
    }

    public Activity GetActivity(BA ba) {
        return GetActivityBA(ba).activity;
    }

    public BA GetActivityBA(BA ba) {
        return ba.activity != null ? ba : ba.sharedProcessBA.activityBA.get();
    }

    private static Object call(Method m, Object target, Object[] args) throws Exception {
        try {
            return m.invoke(target, args == null ? new Object[0] : args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) { /* try the superclass */ }
        }
        throw new NoSuchFieldException(c.getName() + "." + name);
    }

    // "java.lang.int" and the like name the primitive type; other names are class names.
    private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
        Class<?>[] r = new Class<?>[types == null ? 0 : types.length];
        Class<?>[] prims = {int.class, long.class, float.class, double.class, boolean.class, byte.class, short.class, char.class};
        outer:
        for (int i = 0; i < r.length; i++) {
            for (Class<?> p : prims)
                if (types[i].equals("java.lang." + p.getName())) { r[i] = p; continue outer; }
            r[i] = Class.forName(types[i]);
        }
        return r;
    }
}
