package com.evrerex.snap.rastreiocorreios.Entidades;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table
public class Codigo extends SugarRecord {

    private Long id;
    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
