/*
 * Stand-in for LitePal's LitePalSupport (LitePal is not served by any registry): base class
 * of persisted beans; keeps the row id and saves itself through org.litepal.LitePal.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long baseObjId;

    /** Inserts this object (updates it if it was already saved), sets its id; true on success. */
    public boolean save() {
        return LitePal.save(this);
    }

    /** The row id of this object, 0 if it was never saved or loaded. */
    public long getBaseObjId() {
        return baseObjId;
    }
}
