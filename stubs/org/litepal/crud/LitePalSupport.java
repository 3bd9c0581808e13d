// Stand-in for LitePal's model base class (not served): save() keeps the row in LitePal's memory.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        LitePal.add(this);
        return true;
    }
}
