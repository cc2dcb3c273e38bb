// Stand-in for the B4A AnimationPlus library's animation (android.view.animation); own code.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.*;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
    Animation anim;

    private void init(BA ba, String event, Animation a) {
        anim = a;
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation x) { }
            public void onAnimationRepeat(Animation x) { }
            public void onAnimationEnd(Animation x) {
                ba.raiseEvent(AnimationPlusWrapper.this, event + "_AnimationEnd");
            }
        });
    }

    public void InitializeScaleCenter(BA ba, String event, float fromX, float fromY, float toX, float toY, View v) {
        init(ba, event, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeRotateCenter(BA ba, String event, float from, float to, View v) {
        init(ba, event, new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeTranslate(BA ba, String event, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, event, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    public void setDuration(long ms) { anim.setDuration(ms); }

    public void setRepeatCount(int n) { anim.setRepeatCount(n); }

    public void setRepeatMode(int mode) { anim.setRepeatMode(mode); } // 1 restart, 2 reverse

    public void setPersistAfter(boolean b) { anim.setFillAfter(b); }

    // 0 linear, 1 accelerate, 2 decelerate, 3 accelerate-decelerate, 4 anticipate,
    // 5 anticipate-overshoot, 6 bounce, 7 overshoot
    public void SetInterpolator(int i) {
        anim.setInterpolator(new Interpolator[]{new LinearInterpolator(), new AccelerateInterpolator(),
                new DecelerateInterpolator(), new AccelerateDecelerateInterpolator(), new AnticipateInterpolator(),
                new AnticipateOvershootInterpolator(), new BounceInterpolator(), new OvershootInterpolator()}[i]);
    }

    public boolean IsInitialized() { return anim != null; }

    public void Start(View v) { v.startAnimation(anim); }

    public static void Stop(View v) { v.clearAnimation(); }
}
