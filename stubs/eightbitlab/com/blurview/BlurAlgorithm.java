// Stand-in for BlurView (eightbitlab.com.blurview.BlurAlgorithm).
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
