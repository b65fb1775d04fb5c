// Stands in for Realm 0.80's io.realm.internal.LinkView (Realm's engine is native and not served).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The link list held in one LINK_LIST cell: indices of rows of the target table, in order.
 */
public class LinkView {
    private final Table target;
    private final List<Long> targetIndices = new ArrayList<Long>();

    LinkView(Table target) {
        this.target = target;
    }

    public void add(long targetIndex) {
        target.checkWrite();
        targetIndices.add(targetIndex);
    }

    public void clear() {
        target.checkWrite();
        targetIndices.clear();
    }

    public long size() {
        return targetIndices.size();
    }

    /**
     * The index, in the target table, of the row at position pos of the list.
     */
    public long getTargetRowIndex(long pos) {
        return targetIndices.get((int) pos);
    }

    /**
     * Drops every link to that target row (the row is being deleted).
     */
    void removeTarget(long targetIndex) {
        while (targetIndices.remove(Long.valueOf(targetIndex))) {
        }
    }
}
