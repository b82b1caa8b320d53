/*
 * Mutable holder for one news item: title, image link, link, date and source. All five are strings
 * set and read through accessors with no checks or defaults, so any field not set stays null.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

public class News {
    private String titulo, linkimg, link, data, fonte;

    public String getData() {
        return data;
    }

    public String getFonte() {
        return fonte;
    }

    public String getLink() {
        return link;
    }

    public String getLinkimg() {
        return linkimg;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFonte(String fonte) {
        this.fonte = fonte;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkimg(String linkimg) {
        this.linkimg = linkimg;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
