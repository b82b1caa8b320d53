/*
 * Sugar ORM record for a favourited parcel: code, date, status, status date, description, type and
 * origin, all stored as strings with no checks. The tests read these rows back with listAll, count
 * and find after the app saves them.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table
public class EncomendaFavorita extends SugarRecord {

    /**
     * Sugar derives column names from these fields, so queries written as "codigo = ?" depend on
     * the field codigo keeping its name.
     */
    private String codigo, data, status, datastatus, descricao, tipo, origem;

    public String getCodigo() {
        return codigo;
    }

    public String getData() {
        return data;
    }

    public String getDatastatus() {
        return datastatus;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getOrigem() {
        return origem;
    }

    public String getStatus() {
        return status;
    }

    public String getTipo() {
        return tipo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDatastatus(String datastatus) {
        this.datastatus = datastatus;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
