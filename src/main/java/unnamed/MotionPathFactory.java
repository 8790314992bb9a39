package unnamed;

import android.graphics.Path;

/** The path a motion takes between two points; the default is a straight line. */
public class MotionPathFactory {
    public static final MotionPathFactory DEFAULT = new MotionPathFactory();

    public Path createPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }
}
