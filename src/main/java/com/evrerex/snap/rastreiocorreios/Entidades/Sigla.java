/*
 * Immutable pair of an abbreviation and its description, fixed in the constructor and read through
 * two getters.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

public class Sigla {
    private String sigla, descricao;

    public Sigla(String sigla, String descricao) {
        this.sigla = sigla;
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSigla() {
        return sigla;
    }
}
