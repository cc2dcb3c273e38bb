// Stand-in for the B4A Core library's Map (keeps insertion order); own code written from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
    public void Initialize() { setObject(new LinkedHashMap<>()); }
    public Object Put(Object key, Object value) { return getObject().put(key, value); }
    public Object Remove(Object key) { return getObject().remove(key); }
    public int getSize() { return getObject().size(); }
    public void Clear() { getObject().clear(); }
    public Object GetValueAt(int index) { return Values().Get(index); }
    /** A copy, so the map may change while the caller walks it. */
    public BA.IterableList Values() { return snapshot(getObject().values()); }

    private static List snapshot(Collection<Object> c) {
        List l = new List();
        l.setObject(new ArrayList<>(c));
        return l;
    }
}
