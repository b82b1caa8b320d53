package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;

import java.util.List;

/**
 * Tracking results; idbanco is the database id of the saved parcel being tracked.
 */
public interface IRetornoRastreio {
    void get(List<Pacote> lista, Long idbanco);
    /**
     * Implementations may declare codigo and mensagem in a different order, so both must be
     * treated positionally.
     */
    void getSimpleLote(List<Pacote> lista, String codigo, String mensagem, Long idbanco);

}
