/*
 * Starts an animation only when its view is about to draw. animate registers a
 * PreDrawAnimationListener on the view's tree observer, passing along the record, index and
 * payload, and playAnimation starts the record's animation on its view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * 在视图即将绘制时播放动画
 */
class ViewAnimator {

    /** 视图和它的动画 */
    static class AnimationRecord {

        final View view;

        final Animation animation;

        AnimationRecord(View view, Animation animation) {
            this.view = view;
            this.animation = animation;
        }
    }

    void animate(AnimationRecord record, int targetIndex, Object payload) {
        record.view.getViewTreeObserver().addOnPreDrawListener(
            new PreDrawAnimationListener(this, record.view, record, targetIndex, payload));
    }

    void playAnimation(AnimationRecord record, int targetIndex, Object payload) {
        // targetIndex and payload are not used here.
        record.view.startAnimation(record.animation);
    }
}
