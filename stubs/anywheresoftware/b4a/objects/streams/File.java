// Stand-in for the B4A Core library's File object (folders, assets, streams); own code written from its callers.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.*;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }
    public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }
    public static boolean getExternalWritable() { return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()); }

    /** dir "" means name is already a full path. */
    private static java.io.File f(String dir, String name) { return dir.isEmpty() ? new java.io.File(name) : new java.io.File(dir, name); }

    public static String Combine(String dir, String name) { return f(dir, name).toString(); }
    public static boolean IsDirectory(String dir, String name) { return f(dir, name).isDirectory(); }
    public static void MakeDir(String dir, String name) { f(dir, name).mkdirs(); }

    /** Assets are stored with lower-case names, so they are looked up in lower case. */
    public static InputStream openInput(String dir, String name) throws IOException {
        if (dir.equals(ASSETS)) return BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul));
        // Here every dir other than assets, including the "ContentDir" that ContentChooser
        // reports, is opened as a folder path. B4A's File instead opens a ContentDir name as a
        // content URI through the content resolver.
        return new FileInputStream(f(dir, name));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(f(dir, name), append));
        return w;
    }

    public static List ListFiles(String dir) {
        List l = new List();
        l.Initialize();
        String[] names = f(dir, "").list();
        if (names != null) for (String n : names) l.Add(n);
        return l;
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }
}
