/*
 * Maps a Servicos XML root onto a list of PrecoCorreio entries via Simple XML. inline=true means
 * the entries sit directly under the root, with no wrapping list element.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Servicos")
public class PrecoCorreiosServicos {
    @ElementList(inline = true)
    private List<PrecoCorreio> precoCorreio;

    public List<PrecoCorreio> getPrecoCorreio() {
        return precoCorreio;
    }

    public void setPrecoCorreio(List<PrecoCorreio> precoCorreio) {
        this.precoCorreio = precoCorreio;
    }
}
