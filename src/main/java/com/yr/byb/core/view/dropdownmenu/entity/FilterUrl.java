package com.yr.byb.core.view.dropdownmenu.entity;

/**
 * The last choice made in a filter drop-down menu, shared by the list screens.
 */
public class FilterUrl {

    /**
     * Created eagerly; every caller of instance() shares this one object.
     */
    private static final FilterUrl filterUrl = new FilterUrl();

    /** Menu column: 0 = category, 1 = sort. */
    public int position;
    public String positionTitle;
    /** Chosen category id in column 0, sort value in column 1. */
    public String subjectId;
    public int qtype;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        return filterUrl;
    }

    /**
     * qtype keeps its value.
     */
    public void clear() {
        position = 0;
        positionTitle = null;
        subjectId = null;
    }
}
