/*
 * Identified solely by id: equals and hashCode ignore indices and ranges, so two candidates with
 * the same id match even when their data differs.
 */
package graphics.palette;

import com.google.zxing.ResultPoint;

public final class PaletteCandidate {
    public final int id;
    public final int[] indices;
    public final ResultPoint[] ranges;

    public PaletteCandidate(int id, int x0, int x, int y, int[] row) {
        super();
        this.id = id;
        // Keeps the caller's array itself, so later writes to row show up here.
        indices = row;

        // represent these ranges as start, end
        this.ranges = new ResultPoint[]{new ResultPoint(x0, y), new ResultPoint(x, y)};
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PaletteCandidate)) {
            return false;
        }

        return ((PaletteCandidate) o).id == id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
