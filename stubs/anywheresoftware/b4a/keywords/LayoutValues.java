// Stand-in for the B4A runtime's keywords.LayoutValues (screen size and scale); own code written from its callers.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
    public float Scale = 1;

    /** Diagonal in inches. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
    }
}
