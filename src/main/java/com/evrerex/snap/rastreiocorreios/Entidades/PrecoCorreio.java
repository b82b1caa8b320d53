/*
 * Maps one cServico XML element onto a bean through Simple XML annotations, one field per child
 * element, and also supports Java serialization. Every element is marked optional, so a missing
 * child leaves its field null instead of failing the read. PrecoCorreiosServicos holds a list of
 * these.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cServico")
public class PrecoCorreio implements Serializable {
    /**
     * Element names are matched case-sensitively. For example, <Codigo> fills Codigo, while
     * <codigo> would count as an unknown element.
     */
    @Element(name = "Codigo", required = false)
    private String Codigo;
    @Element(name = "EntregaDomiciliar", required = false)
    private String EntregaDomiciliar;
    @Element(name = "EntregaSabado", required = false)
    private String EntregaSabado;
    @Element(name = "Erro", required = false)
    private String Erro;
    @Element(name = "MsgErro", required = false)
    private String MsgErro;
    @Element(name = "PrazoEntrega", required = false)
    private String PrazoEntrega;
    /**
     * Kept as the raw element text, so whatever number format the XML uses passes through
     * unchanged. Parsing and arithmetic are left to callers.
     */
    @Element(name = "Valor", required = false)
    private String Valor;
    /**
     * This element name is lower-case, unlike the others, and must match the XML exactly.
     */
    @Element(name = "obsFim", required = false)
    private String obsFim;
    @Element(name = "ValorAvisoRecebimento", required = false)
    private String ValorAvisoRecebimento;
    @Element(name = "ValorMaoPropria", required = false)
    private String ValorMaoPropria;
    @Element(name = "ValorSemAdicionais", required = false)
    private String ValorSemAdicionais;
    @Element(name = "ValorValorDeclarado", required = false)
    private String ValorValorDeclarado;

    public String getCodigo() {
        return Codigo;
    }

    public String getEntregaDomiciliar() {
        return EntregaDomiciliar;
    }

    public String getEntregaSabado() {
        return EntregaSabado;
    }

    public String getErro() {
        return Erro;
    }

    public String getPrazoEntrega() {
        return PrazoEntrega;
    }

    public String getValor() {
        return Valor;
    }

    public String getValorAvisoRecebimento() {
        return ValorAvisoRecebimento;
    }

    public String getValorMaoPropria() {
        return ValorMaoPropria;
    }

    public String getValorSemAdicionais() {
        return ValorSemAdicionais;
    }

    public String getValorValorDeclarado() {
        return ValorValorDeclarado;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    public void setEntregaDomiciliar(String entregaDomiciliar) {
        EntregaDomiciliar = entregaDomiciliar;
    }

    public void setEntregaSabado(String entregaSabado) {
        EntregaSabado = entregaSabado;
    }

    public void setErro(String erro) {
        Erro = erro;
    }

    public void setPrazoEntrega(String prazoEntrega) {
        PrazoEntrega = prazoEntrega;
    }

    public void setValor(String valor) {
        Valor = valor;
    }

    public void setValorAvisoRecebimento(String valorAvisoRecebimento) {
        ValorAvisoRecebimento = valorAvisoRecebimento;
    }

    public void setValorMaoPropria(String valorMaoPropria) {
        ValorMaoPropria = valorMaoPropria;
    }

    public void setValorSemAdicionais(String valorSemAdicionais) {
        ValorSemAdicionais = valorSemAdicionais;
    }

    public void setValorValorDeclarado(String valorValorDeclarado) {
        ValorValorDeclarado = valorValorDeclarado;
    }
}
