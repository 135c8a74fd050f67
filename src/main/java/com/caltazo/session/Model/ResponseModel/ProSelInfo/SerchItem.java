/*
 * One query row from proSelInfo: two ints that choose and identify the query, and two display
 * strings.
 */
package com.caltazo.session.Model.ResponseModel.ProSelInfo;

import java.io.Serializable;

/**
 * One query row of proSelInfo. type 1, 2 and 3 choose the data screen to open; id and type are
 * sent back with the figures and export requests. Serializable, because the row travels to the
 * next screen as the "typeAndId" extra; all fields are primitives or String.
 */
public class SerchItem implements Serializable {
    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so the sender and
     * receiver of the extra must use the same form of this class.
     */
    private int id;
    /**
     * A type outside 1 to 3 is stored as given; nothing here checks it.
     */
    private int type;
    private String title;
    private String subtitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
