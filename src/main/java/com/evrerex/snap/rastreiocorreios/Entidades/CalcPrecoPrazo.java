/*
 * Carries fourteen string fields as one mutable bag of values, each with a matching getter and
 * setter. Nothing is converted, validated or defaulted, so any field that is never set reads back
 * as null.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

public class CalcPrecoPrazo {
    /**
     * Fields keep capitalised names. Every value is a String whatever it holds, so any number
     * formatting or parsing is left to the code that fills or reads this object.
     */
    private String Altura;
    private String CdAvisoRecebimento;
    private String CdEmpresa;
    private String CdServico;
    private String CepDestino;
    private String CepOrigem;
    private String Comprimento;
    private String Diametro;
    private String Formato;
    private String Largura;
    private String MaoPropria;
    private String Peso;
    /**
     * Held and returned like every other field, with no masking or transformation.
     */
    private String Senha;
    private String ValorDeclarado;

    public String getAltura() {
        return Altura;
    }

    public String getCdAvisoRecebimento() {
        return CdAvisoRecebimento;
    }

    public String getCdEmpresa() {
        return CdEmpresa;
    }

    public String getCdServico() {
        return CdServico;
    }

    public String getCepDestino() {
        return CepDestino;
    }

    public String getCepOrigem() {
        return CepOrigem;
    }

    public String getComprimento() {
        return Comprimento;
    }

    public String getDiametro() {
        return Diametro;
    }

    public String getFormato() {
        return Formato;
    }

    public String getLargura() {
        return Largura;
    }

    public String getMaoPropria() {
        return MaoPropria;
    }

    public String getPeso() {
        return Peso;
    }

    public String getSenha() {
        return Senha;
    }

    public String getValorDeclarado() {
        return ValorDeclarado;
    }

    /**
     * The lower-case parameter and the capitalised field differ only by case, so they are distinct
     * identifiers. The plain assignment reaches the field without a this. prefix. Mixing up the
     * case would turn it into a self-assignment of the parameter, and the field would stay null.
     */
    public void setAltura(String altura) {
        Altura = altura;
    }

    public void setCdAvisoRecebimento(String cdAvisoRecebimento) {
        CdAvisoRecebimento = cdAvisoRecebimento;
    }

    public void setCdEmpresa(String cdEmpresa) {
        CdEmpresa = cdEmpresa;
    }

    public void setCdServico(String cdServico) {
        CdServico = cdServico;
    }

    public void setCepDestino(String cepDestino) {
        CepDestino = cepDestino;
    }

    public void setCepOrigem(String cepOrigem) {
        CepOrigem = cepOrigem;
    }

    public void setComprimento(String comprimento) {
        Comprimento = comprimento;
    }

    public void setDiametro(String diametro) {
        Diametro = diametro;
    }

    public void setFormato(String formato) {
        Formato = formato;
    }

    public void setLargura(String largura) {
        Largura = largura;
    }

    public void setMaoPropria(String maoPropria) {
        MaoPropria = maoPropria;
    }

    public void setPeso(String peso) {
        Peso = peso;
    }

    public void setSenha(String senha) {
        Senha = senha;
    }

    public void setValorDeclarado(String valorDeclarado) {
        ValorDeclarado = valorDeclarado;
    }
}
