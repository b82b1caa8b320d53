/*
 * Mutable holder for one address: name, district, locality and postal code, all strings set and
 * read through accessors with no checks.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

public class CEP {
    private String nome, bairro, localidade, cep;

    public String getBairro() {
        return bairro;
    }

    public String getCep() {
        return cep;
    }

    public String getLocalidade() {
        return localidade;
    }

    public String getNome() {
        return nome;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setLocalidade(String localidade) {
        this.localidade = localidade;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
