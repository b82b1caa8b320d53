/*
 * Persists a single int counter as a Sugar ORM table row. getId and setId are overridden to read
 * and write this class's own id field rather than the inherited one.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table
public class CountStart extends SugarRecord {

    private Long id;
    private int count;

    public int getCount() {
        return count;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
