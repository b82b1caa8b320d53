/*
 * Immutable pair of a description and a value text, both fixed by the constructor and only read
 * afterwards.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

public class ItemCalcValorPrazo {
    private String descricao, valor;

    public ItemCalcValorPrazo(String descricao, String valor) {
        this.descricao = descricao;
        this.valor = valor;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getValor() {
        return valor;
    }
}
