/*
 * Serializable holder of three strings with plain accessors. The serialVersionUID is computed from
 * the class, so changing the fields breaks reading previously serialized instances.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import java.io.Serializable;

public class ListaParcela implements Serializable {
    /**
     * The identifier situação is legal Java but needs the source compiled with a matching encoding
     * such as UTF-8.
     */
    private String parcela, situação, disponivelapartir;

    public String getDisponivelapartir() {
        return disponivelapartir;
    }

    public String getParcela() {
        return parcela;
    }

    public String getSituação() {
        return situação;
    }

    public void setDisponivelapartir(String disponivelapartir) {
        this.disponivelapartir = disponivelapartir;
    }

    public void setParcela(String parcela) {
        this.parcela = parcela;
    }

    public void setSituação(String situação) {
        this.situação = situação;
    }
}
