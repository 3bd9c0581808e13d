// Stand-in for LitePal (not served): rows kept in memory by class, not in SQLite.
package org.litepal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LitePal {
    private static final Map<Class<?>, List<Object>> ROWS = new HashMap<>();

    public static synchronized void add(Object row) {
        ROWS.computeIfAbsent(row.getClass(), c -> new ArrayList<>()).add(row);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return new ArrayList<>((List<T>) ROWS.getOrDefault(modelClass, new ArrayList<>()));
    }
}
