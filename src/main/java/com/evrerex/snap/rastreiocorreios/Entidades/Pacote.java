/*
 * Serializable holder of five strings, data, local, status, de and para, with plain accessors.
 * Values are stored as given, so null comes back for any field never set.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import java.io.Serializable;

public class Pacote implements Serializable {
    /**
     * With no serialVersionUID, adding or renaming a field breaks reading older serialized
     * instances.
     */
    private String data, local, status, de, para;

    public String getData() {
        return data;
    }

    public String getDe() {
        return de;
    }

    public String getLocal() {
        return local;
    }

    public String getPara() {
        return para;
    }

    public String getStatus() {
        return status;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
