/*
 * Callback that hands over a single PrecoCorreio result once it is computed.
 */
package com.evrerex.snap.rastreiocorreios.Interfaces;

import com.evrerex.snap.rastreiocorreios.Entidades.PrecoCorreio;

public interface ICalcPrecoPrazo {
    void PrecoPrazo(PrecoCorreio preco);
}
