/*
 * Groups four string values, ate, lote, data and remuneracao, with getters and setters. None is
 * parsed or checked, so each reads back exactly as set, or null if it was never set.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

public class Cronograma {
    private String ate, lote, data, remuneracao;

    public String getAte() {
        return ate;
    }

    public String getData() {
        return data;
    }

    public String getLote() {
        return lote;
    }

    public String getRemuneracao() {
        return remuneracao;
    }

    public void setAte(String ate) {
        this.ate = ate;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public void setRemuneracao(String remuneracao) {
        this.remuneracao = remuneracao;
    }
}
