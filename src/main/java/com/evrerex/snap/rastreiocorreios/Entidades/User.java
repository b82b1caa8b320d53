/*
 * Persists cpf and datanascimento strings as a Sugar ORM table row. getId and setId are overridden
 * to use this class's own id field instead of the inherited one.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table
public class User extends SugarRecord {
    private Long id;
    private String cpf, datanascimento;

    public String getCpf() {
        return cpf;
    }

    public String getDatanascimento() {
        return datanascimento;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setDatanascimento(String datanascimento) {
        this.datanascimento = datanascimento;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
