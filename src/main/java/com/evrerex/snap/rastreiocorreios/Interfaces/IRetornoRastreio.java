/*
 * Callback for tracking results: a full event list, or a single-code lookup tagged with its code,
 * a message and its database id.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;

import java.util.List;

public interface IRetornoRastreio {
    void get(List<Pacote> lista, Long idbanco);
    void getSimpleLote(List<Pacote> lista, String codigo, String mensagem, Long idbanco);

}
