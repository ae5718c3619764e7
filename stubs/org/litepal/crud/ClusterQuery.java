package org.litepal.crud;

import java.util.List;

/**
 * Stand-in for LitePal 1.x ClusterQuery (not served): select, where and order in any order, then
 * find.
 */
public class ClusterQuery {

    String[] columns;
    private String[] conditions;
    private String orderBy;

    /** The first condition is the WHERE clause, with ? for each of the values that follow. */
    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    /**
     * LitePal 1.x also offers limit and offset; this finds every matching row.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.find(modelClass, columns, conditions, orderBy);
    }
}
