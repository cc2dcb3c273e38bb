// Stand-in for the B4A runtime's objects.ConcreteViewWrapper (a wrapper over any View); own code written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;

/** SetLayout and the rest come from ViewWrapper. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
