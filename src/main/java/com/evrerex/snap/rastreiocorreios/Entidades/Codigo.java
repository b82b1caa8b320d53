/*
 * Sugar ORM table holding one tracking code string per row; saving, counting and listing come from
 * SugarRecord.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table
public class Codigo extends SugarRecord {

    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
