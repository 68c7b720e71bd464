/*
 * Pairs a name with a list of StatusNumber entries, the count and audit-state pairs defined in
 * ReleaseStatusEntity, and is Serializable so the name can be written out together with its list.
 */
package com.zennedor.convenience.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReleaseEntity implements Serializable {
    private String name;
    private List<ReleaseStatusEntity.DataBean.StatusNumber> statusNumber;
    public ReleaseEntity() {
    }

    public ReleaseEntity( String name, List<ReleaseStatusEntity.DataBean.StatusNumber> statusNumber) {
        this.name = name;
        this.statusNumber = statusNumber;
    }

    public ReleaseEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }

    /**
     * The getter casts to ArrayList, so any list stored here must be an ArrayList or null; another
     * List type throws ClassCastException when read.
     */
    public ArrayList<ReleaseStatusEntity.DataBean.StatusNumber> getStatusNumber() {
        return (ArrayList<ReleaseStatusEntity.DataBean.StatusNumber>) statusNumber;
    }

    public void setStatusNumber(List<ReleaseStatusEntity.DataBean.StatusNumber> statusNumber) {
        this.statusNumber = statusNumber;
    }
}
