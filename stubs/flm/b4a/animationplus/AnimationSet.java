// Stand-in for the B4A AnimationPlus library's animation set (android.view.animation.AnimationSet); own code.
package flm.b4a.animationplus;

import android.view.View;

public class AnimationSet {
    private android.view.animation.AnimationSet set;

    public void Initialize(boolean shareInterpolator) { set = new android.view.animation.AnimationSet(shareInterpolator); }

    public void AddAnimation(AnimationPlusWrapper a) { set.addAnimation(a.anim); }

    public void setDuration(long ms) { set.setDuration(ms); }

    public void setPersistAfter(boolean b) { set.setFillAfter(b); }

    public void Start(View v) { v.startAnimation(set); }

    public void Stop(View v) { v.clearAnimation(); }
}
