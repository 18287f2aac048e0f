/*
 * Defers an animation until its view is about to draw. On the first pre-draw pass it unregisters
 * itself and hands the stored record, target index and payload to ViewAnimator.playAnimation.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawAnimationListener implements ViewTreeObserver.OnPreDrawListener {

    final View view;

    final ViewAnimator.AnimationRecord animationInfo;

    final int targetIndex;

    final Object payload;

    final ViewAnimator owner;

    PreDrawAnimationListener(ViewAnimator owner, View view,
        ViewAnimator.AnimationRecord animationInfo, int targetIndex, Object payload) {
        this.owner = owner;
        this.view = view;
        this.animationInfo = animationInfo;
        this.targetIndex = targetIndex;
        this.payload = payload;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.ViewTreeObserver.OnPreDrawListener#onPreDraw()
     */
    @Override
    public boolean onPreDraw() {

        // Removing itself first makes the animation start only once instead of on every later
        // frame.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);

        this.owner.playAnimation(this.animationInfo,
            this.targetIndex,
            this.payload);
        // Returning true lets the current frame go ahead and draw.
        return true;
    }

}
