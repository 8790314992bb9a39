/*
 * Declares a callback that receives a PlayerState whenever an animation updates.
 */
package unnamed;

public interface AnimationUpdateListener {
  void onAnimationUpdate(PlayerState animationState);
}
