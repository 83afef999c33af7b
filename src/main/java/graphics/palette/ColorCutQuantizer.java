/*
 * Holds fixed-size scratch arrays and static helpers that total, adjust and ratio-check small int
 * and float arrays. The helpers read only their arguments, never the instance arrays, and change
 * the given indices array in place.
 */
package graphics.palette;

import com.google.zxing.oned.OneDReader;

public abstract class ColorCutQuantizer extends OneDReader {
    public final int[]
            bucketCounts = new int[4],
            bucketColors = new int[8],
            lowIndices = new int[bucketColors.length / 2],
            highIndices = new int[bucketColors.length / 2];
    public final float[]
            bucketScores = new float[bucketCounts.length],
            bucketWeights = new float[bucketCounts.length];

    /**
     * Plain int addition: an empty array gives 0, and a total beyond Integer.MAX_VALUE wraps
     * silently.
     */
    public static int sum(final int[] array) {
        int result = 0;

        for (final int value : array) {
            result += value;
        }

        return result;
    }

    /**
     * Scans array positions 0 up to indices.length - 1 and lowers the count at the first smallest
     * score. For array {0.5, 0.2, 0.2} and indices {3, 3, 3}, the result is {3, 2, 3}.
     */
    public static void decrementMinIndex(final float[] array, final int[] indices) {
        int min = 0;
        float minVal = array[0];

        for (int i = 1; i < indices.length; i++) {
            if (array[i] < minVal) {
                min = i;
                minVal = array[i];
            }
        }

        indices[min]--;
    }

    /**
     * Mirror of decrementMinIndex: the first largest score wins ties, and its count goes up by
     * one.
     */
    public static void incrementMaxIndex(final float[] array, final int[] indices) {
        int max = 0;
        float maxVal = array[0];

        for (int i = 1; i < indices.length; i++) {
            if (array[i] > maxVal) {
                max = i;
                maxVal = array[i];
            }
        }

        indices[max]++;
    }

    /**
     * Needs at least four values. For {4, 4, 1, 1} the share is 8 / 10 = 0.8, which is in range,
     * and 4 < 1 * 10, so it passes. An all-zero input gives NaN and returns false.
     */
    public static boolean isBalancedRatio(final int[] values) {
        // the share of the first two values in the total must lie in range,
        // and the largest value must stay below ten times the smallest
        final int sum = values[0] + values[1];
        final float ratio = (float) sum / (sum + values[2] + values[3]);
        if (!(ratio >= 0.7916667F && ratio <= 0.89285713F)) {
            return false;
        }

        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;

        for (final int value : values) {
            if (value > max) {
                max = value;
            }
            if (value < min) {
                min = value;
            }
        }

        return max < min * 10;
    }
}
