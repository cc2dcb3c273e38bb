// Stand-in for the B4A runtime's B4AActivity (what every activity module implements); own code written from its callers.
package anywheresoftware.b4a;

public interface B4AActivity {
}
