/*
 * Joins several child timelines into one, numbering the periods and windows of all children one
 * after another by adding each child's period and window offsets. Subclasses supply the children,
 * their offsets, the uid lookups and the mapping from a global index to its child. The methods
 * here turn a global index into a child-local one, ask that child, and shift the answer back.
 * Navigation moves inside a child first, then across children in plain order or in the shuffle
 * order, skipping empty children. When atomic, shuffling is turned off and repeat mode 1 is
 * handled as mode 2.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.source.ShuffleOrder;

public abstract class ConcatenatedTimeline extends Timeline {
    /**
     * When true, navigation ignores shuffle and treats repeat mode 1 as 2, so the concatenation
     * moves as one unit.
     */
    public final boolean isAtomic;
    /**
     * Taken from the shuffle order's length, so the shuffle order must hold one entry per child.
     */
    public final int childCount;
    public final ShuffleOrder shuffleOrder;

    public ConcatenatedTimeline(boolean isAtomic, ShuffleOrder shuffleOrder) {
        this.isAtomic = isAtomic;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    public abstract Object getUidOfChild(int childIndex);

    /**
     * getIndexOfPeriod treats a result of -1 as an unknown child uid.
     */
    public abstract int getIndexOfChildUid(Object childUid);

    public abstract Timeline getTimelineAt(int childIndex);

    /**
     * Global index of the child's first window; adding it to a child-local window index gives the
     * global one.
     */
    public abstract int getWindowOffset(int childIndex);

    /**
     * Global index of the child's first period; subtracting it from a global period index gives
     * the child-local one.
     */
    public abstract int getPeriodOffset(int childIndex);

    public abstract int getChildIndexForPeriod(int index);

    public abstract int getChildIndexForWindow(int index);

    @Override
    public int getNextPeriodIndex(int periodIndex, int repeatMode, boolean enableShuffle) {
        if (this.isAtomic) {
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            enableShuffle = false;
        }

        int childIndex = this.getChildIndexForPeriod(periodIndex);
        int firstPeriodIndex = this.getPeriodOffset(childIndex);
        // Mode 2 is passed to the child as 0 so the child never wraps on its own; wrapping across
        // all children is done below once the last child is passed.
        int nextPeriodIndexInChild = this.getTimelineAt(childIndex).getNextPeriodIndex(periodIndex - firstPeriodIndex, repeatMode != 2 ? repeatMode : 0, enableShuffle);
        if (nextPeriodIndexInChild != -1) {
            return firstPeriodIndex + nextPeriodIndexInChild;
        } else {
            // Empty children have no period to land on, so they are skipped until a non-empty one
            // or -1 is reached.
            for(childIndex = this.getNextChildIndex(childIndex, enableShuffle); childIndex != -1 && this.getTimelineAt(childIndex).isEmpty(); childIndex = this.getNextChildIndex(childIndex, enableShuffle)) {
            }

            if (childIndex != -1) {
                // Example: if the next child starts at global period 3 and its first period is
                // local 0, the result is 3.
                return this.getPeriodOffset(childIndex) + this.getTimelineAt(childIndex).getFirstPeriodIndex(enableShuffle);
            } else {
                // Only mode 2 wraps to the first period of the whole timeline; other modes return
                // -1 to mark the end.
                return repeatMode == 2 ? this.getFirstPeriodIndex(enableShuffle) : -1;
            }
        }
    }

    @Override
    public int getPreviousPeriodIndex(int periodIndex, int repeatMode, boolean enableShuffle) {
        if (this.isAtomic) {
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            enableShuffle = false;
        }

        int childIndex = this.getChildIndexForPeriod(periodIndex);
        int firstPeriodIndex = this.getPeriodOffset(childIndex);
        int previousPeriodIndexInChild = this.getTimelineAt(childIndex).getPreviousPeriodIndex(periodIndex - firstPeriodIndex, repeatMode != 2 ? repeatMode : 0, enableShuffle);
        if (previousPeriodIndexInChild != -1) {
            return firstPeriodIndex + previousPeriodIndexInChild;
        } else {
            for(childIndex = this.getPreviousChildIndex(childIndex, enableShuffle); childIndex != -1 && this.getTimelineAt(childIndex).isEmpty(); childIndex = this.getPreviousChildIndex(childIndex, enableShuffle)) {
            }

            if (childIndex != -1) {
                return this.getPeriodOffset(childIndex) + this.getTimelineAt(childIndex).getLastPeriodIndex(enableShuffle);
            } else {
                // Only mode 2 wraps back to the last period of the whole timeline; other modes
                // return -1 to mark the start.
                return repeatMode == 2 ? this.getLastPeriodIndex(enableShuffle) : -1;
            }
        }
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int childIndex = this.getChildIndexForPeriod(periodIndex);
        int firstPeriodIndexInChild = this.getPeriodOffset(childIndex);
        int firstWindowIndexInChild = this.getWindowOffset(childIndex);
        this.getTimelineAt(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        // The child fills the period with local numbers, so its window index is shifted into the
        // global numbering.
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            // Pairing the child uid with the child's period uid keeps uids distinct across
            // children; getIndexOfPeriod unpacks this pair.
            period.uid = Pair.create(this.getUidOfChild(childIndex), period.uid);
        }

        return period;
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, boolean setIds, long defaultPositionMs) {
        int childIndex = this.getChildIndexForWindow(windowIndex);
        int firstPeriodIndexInChild = this.getPeriodOffset(childIndex);
        int firstWindowIndexInChild = this.getWindowOffset(childIndex);
        this.getTimelineAt(childIndex).getWindow(windowIndex - firstWindowIndexInChild, window, setIds, defaultPositionMs);
        // Example: a window spanning local periods 0 to 1 in a child with period offset 5 ends up
        // spanning 5 to 6.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only child and period uid pairs, as built by getPeriod, can match.
        if (!(uid instanceof Pair)) {
            return -1;
        } else {
            Pair<?, ?> childUidAndPeriodUid = (Pair)uid;
            Object childUid = childUidAndPeriodUid.first;
            Object periodUid = childUidAndPeriodUid.second;
            int childIndex = this.getIndexOfChildUid(childUid);
            if (childIndex == -1) {
                return -1;
            } else {
                int periodIndexInChild = this.getTimelineAt(childIndex).getIndexOfPeriod(periodUid);
                return periodIndexInChild != -1 ? this.getPeriodOffset(childIndex) + periodIndexInChild : -1;
            }
        }
    }

    @Override
    public int getFirstPeriodIndex(boolean shuffleModeEnabled) {
        if (this.childCount == 0) {
            return -1;
        } else {
            if (this.isAtomic) {
                shuffleModeEnabled = false;
            }

            // Starts at the shuffle order's first child, or at child 0 in plain order.
            int childIndex = shuffleModeEnabled ? this.shuffleOrder.getFirstIndex() : 0;

            // Empty children are skipped; if every remaining child is empty the result is -1.
            while(this.getTimelineAt(childIndex).isEmpty()) {
                childIndex = this.getNextChildIndex(childIndex, shuffleModeEnabled);
                if (childIndex == -1) {
                    return -1;
                }
            }

            return this.getPeriodOffset(childIndex) + this.getTimelineAt(childIndex).getFirstPeriodIndex(shuffleModeEnabled);
        }
    }

    @Override
    public int getLastPeriodIndex(boolean shuffleModeEnabled) {
        if (this.childCount == 0) {
            return -1;
        } else {
            if (this.isAtomic) {
                shuffleModeEnabled = false;
            }

            // Starts at the shuffle order's last child, or at the final child in plain order, then
            // walks backwards past empty ones.
            int childIndex = shuffleModeEnabled ? this.shuffleOrder.getLastIndex() : this.childCount - 1;

            while(this.getTimelineAt(childIndex).isEmpty()) {
                childIndex = this.getPreviousChildIndex(childIndex, shuffleModeEnabled);
                if (childIndex == -1) {
                    return -1;
                }
            }

            return this.getPeriodOffset(childIndex) + this.getTimelineAt(childIndex).getLastPeriodIndex(shuffleModeEnabled);
        }
    }

    /**
     * In plain order, -1 is returned after the last child; in shuffle mode the shuffle order
     * decides the next child or the end.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getNextIndex(childIndex);
        } else {
            return childIndex < this.childCount - 1 ? childIndex + 1 : -1;
        }
    }

    /**
     * In plain order, -1 is returned before child 0; in shuffle mode the shuffle order decides.
     */
    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getPreviousIndex(childIndex);
        } else {
            return childIndex > 0 ? childIndex - 1 : -1;
        }
    }
}
