/*
 * Holds three strings, contribuinte, status and informacoes, as a Serializable bean. No
 * serialVersionUID is declared, so Java computes one from the class shape, and adding or renaming
 * a field changes it.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import java.io.Serializable;

public class Extrato implements Serializable {
    private String contribuinte, status, informacoes;

    public String getContribuinte() {
        return contribuinte;
    }

    public String getInformacoes() {
        return informacoes;
    }

    public String getStatus() {
        return status;
    }

    public void setContribuinte(String contribuinte) {
        this.contribuinte = contribuinte;
    }

    public void setInformacoes(String informacoes) {
        this.informacoes = informacoes;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
