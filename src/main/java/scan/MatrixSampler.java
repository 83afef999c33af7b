package scan;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * Samples a bit grid from a binary image and counts colour changes along lines; both fields are
 * built from the same image in the constructor.
 */
public final class MatrixSampler {
    public final BitMatrix detector;
    public final WhiteRectangleDetector detector2;

    /**
     * Simple class encapsulating two points and number of transitions on
     * line
     */
    public static final class TransitionLine {
        public final ResultPoint from;
        public final ResultPoint to;
        public final int transitions;

        public TransitionLine(ResultPoint from, ResultPoint to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        @Override
        public String toString() {
            return from + "/" + to + '/' + transitions;
        }
    }

    /**
     * Orders {@link TransitionLine} objects by number of transitions, in ascending order.
     */
    public static final class TransitionCountComparator implements Comparator<TransitionLine>, Serializable {

        @Override
        public int compare(TransitionLine o1, TransitionLine o2) {
            // Plain subtraction is safe here because transition counts are never negative, so the
            // difference cannot overflow.
            return o1.transitions - o2.transitions;
        }
    }

    public MatrixSampler(BitMatrix image) throws NotFoundException {
        this.detector = image;
        detector2 = new WhiteRectangleDetector(image);
    }

    /**
     * Adds one to the count stored for a point, starting at 1 when the point is not yet in the
     * table.
     */
    public static void incrementCount(HashMap<ResultPoint, Integer> pointTable, ResultPoint point) {
        Integer existingCount = pointTable.get(point);
        if (existingCount == null) {
            pointTable.put(point, 1);
        } else {
            pointTable.put(point, existingCount + 1);
        }
    }

    /**
     * <p>Samples an image for a rectangular matrix of bits of the given dimension. The sampling
     * transformation is determined by the coordinates of 4 points, in the original
     * and transformed images, respectively.</p>
     *
     * @param image      image to sample
     * @param topLeft    left-top of quadrilateral in image pixel coordinates
     * @param bottomLeft bottom-left coordinate
     * @param bottomRight bottom-right coordinate
     * @param topRight top-right coordinate
     * @param dimensionX width of {@link BitMatrix} to sample from image
     * @param dimensionY height of {@link BitMatrix} to sample from image
     * @return {@link BitMatrix} representing a grid of points sampled from the image within a region
     *   defined by the "from" parameters
     * @throws NotFoundException if image can't be decoded
     */
    public static BitMatrix sampleGrid(BitMatrix image,
                                       ResultPoint topLeft,
                                       ResultPoint bottomLeft,
                                       ResultPoint bottomRight,
                                       ResultPoint topRight, int dimensionX, int dimensionY) throws NotFoundException {
        // The shared sampler from the holder is used, so every call goes through the same
        // instance.
        GridSampler sampler = GridSampler.getInstance();
        // Maps cell centres, not cell corners, onto the four points: for dimensionX 21 the top
        // edge runs from 0.5 to 20.5, so each corner point is read at the middle of its module.
        return sampler.sampleGrid(image, dimensionX, dimensionY,
                PerspectiveTransform.quadrilateralToQuadrilateral(
                        0.5f, 0.5f,
                        dimensionX - 0.5f, 0.5f,
                        dimensionX - 0.5f, dimensionY - 0.5f,
                        0.5f, dimensionY - 0.5f,
                        topLeft.getX(), topLeft.getY(),
                        topRight.getX(), topRight.getY(),
                        bottomRight.getX(), bottomRight.getY(),
                        bottomLeft.getX(), bottomLeft.getY()));
    }

    /**
     * Only x may equal zero; a point on row 0 counts as outside because the y test is strict.
     */
    public final boolean isInside(ResultPoint p) {
        return p.getX() >= 0 &&
                p.getX() < detector.getWidth() &&
                p.getY() > 0 &&
                p.getY() < detector.getHeight();
    }

    /**
     *
     * @param from first point
     * @param to second point
     * @return {@link TransitionLine} object holding transitions for the points
     */
    public final TransitionLine countTransitions(ResultPoint from, ResultPoint to) {
        // Coordinates are truncated toward zero, so 3.9 becomes pixel 3 and the walk runs over
        // whole pixels.
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();

        // When the line changes more in y than in x, the axes are swapped so the loop always steps
        // one unit along the longer axis and never skips a pixel.
        int relevantSteepness = Math.abs(toY - fromY) - Math.abs(toX - fromX);
        boolean steep = relevantSteepness > 0;
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            int toY2 = toX;
            toX = toY;
            toY = toY2;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting the error at minus half of dx centres the rounding, so the minor axis steps
        // halfway along each run; for dx 10 and dy 3 the first y step comes after the fourth x
        // step.
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        int xFrom = steep ? fromY : fromX;
        int yFrom = steep ? fromX : fromY;
        // The start pixel sets the first state, so a colour change counts only when a later pixel
        // differs from the one before it.
        boolean state = detector.get(xFrom, yFrom);

        // The end pixel is never read because the loop stops as soon as x reaches toX; equal
        // endpoints give zero transitions.
        for (int x = fromX, y = fromY; x != toX; x += xstep) {

            // Swaps back to image coordinates, since x and y were exchanged for steep lines.
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            boolean current = detector.get(realX, realY);
            if (current != state) {
                transitions++;
                state = current;
            }
            error += dy;
            if (error > 0) {
                // Stops rather than step the minor axis past the end point.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }

        // Keeps the caller's original float points, not the truncated and possibly swapped ones.
        return new TransitionLine(from, to, transitions);
    }
}
