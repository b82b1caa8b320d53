/*
 * Callback asking the receiver to remove the given EncomendaFavorita entry.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;

public interface ILote {
    void remover(EncomendaFavorita encomenda);
}
