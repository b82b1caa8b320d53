package com.evrerex.snap.rastreiocorreios.Entidades;

import java.io.Serializable;

/**
 * Serializable holder of four strings, nome, pacote, icone and novo, with plain accessors and no
 * checks.
 */
public class MenuApps implements Serializable {
    /**
     * These fields are package-private rather than private. Classes in this package can therefore
     * read or write them directly, bypassing the setters.
     */
    String nome, pacote, icone, novo;

    public String getIcone() {
        return icone;
    }

    public String getNome() {
        return nome;
    }

    public String getNovo() {
        return novo;
    }

    public String getPacote() {
        return pacote;
    }

    public void setIcone(String icone) {
        this.icone = icone;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setNovo(String novo) {
        this.novo = novo;
    }

    public void setPacote(String pacote) {
        this.pacote = pacote;
    }
}
