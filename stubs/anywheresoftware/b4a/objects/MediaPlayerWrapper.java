// Stand-in for the B4A Audio library's MediaPlayer; own code written from its callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

public class MediaPlayerWrapper {
    private MediaPlayer mp;

    public void Initialize() { Initialize2(null, null); }

    /** Raises <event>_complete on ba when playback ends. A new player replaces (and releases) the old one. */
    public void Initialize2(BA ba, String eventName) {
        if (mp != null) mp.release();
        mp = new MediaPlayer();
        if (ba != null) mp.setOnCompletionListener(p -> ba.raiseEvent(this, eventName + "_complete"));
    }

    public void Load(String dir, String file) throws IOException {
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file.toLowerCase(BA.cul))) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else mp.setDataSource(File.Combine(dir, file));
        mp.prepare();
    }

    public void Play() { mp.start(); }
    public void Pause() { if (mp.isPlaying()) mp.pause(); }
    public boolean IsPlaying() { return mp.isPlaying(); }
    public void SetVolume(float left, float right) { mp.setVolume(left, right); }
    public void setLooping(boolean looping) { mp.setLooping(looping); }
}
