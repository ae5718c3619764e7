/*
 * Extends Response with either one TempletVo or a list of them; the two fields are independent,
 * and either stays null if the answering call set only the other.
 */
package com.yr.byb.response.templet;

import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.response.Response;

import java.util.List;

/**
 * Carries one templet or a templet list.
 */
public class TempletRespone extends Response {
    private TempletVo templetVo;

    private List<TempletVo> listTemplet;

    public List<TempletVo> getListTemplet() {
        return listTemplet;
    }

    public void setListTemplet(List<TempletVo> listTemplet) {
        this.listTemplet = listTemplet;
    }

    public TempletVo getTempletVo() {
        return templetVo;
    }

    public void setTempletVo(TempletVo templetVo) {
        this.templetVo = templetVo;
    }
}
