package com.yr.byb.core.event;

import com.yr.byb.model.DownLoadModel;

/**
 * 删除已下载文件：the row's model and its position in the list.
 */
public class DelFileEvent {

    private final DownLoadModel model;

    private final int index;

    /**
     * Both values are fixed here; index is the row's list position at this moment.
     */
    public DelFileEvent(DownLoadModel model, int index) {
        this.model = model;
        this.index = index;
    }

    public DownLoadModel getModel() {
        return model;
    }

    public int getIndex() {
        return index;
    }
}
