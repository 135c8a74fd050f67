/*
 * Wraps a list of SelProPriceItem entries and stores and returns the caller's own list reference,
 * not a copy.
 */
package com.caltazo.session.Model.ResponseModel.SelProPriceModel;

import java.util.List;

public class NResult {
    private List<SelProPriceItem> list;

    public void setList(List<SelProPriceItem> list) {
        this.list = list;
    }

    public List<SelProPriceItem> getList() {
        return list;
    }

}
