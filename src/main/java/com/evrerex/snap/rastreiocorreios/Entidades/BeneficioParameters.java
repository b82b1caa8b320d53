/*
 * Holds three independent string values, urlcaptcha, token and javax, behind plain getters and
 * setters. Each is null until its setter runs and is stored exactly as given, with no checks.
 */
package com.evrerex.snap.rastreiocorreios.Entidades;

public class BeneficioParameters {
    private String urlcaptcha, token, javax;

    public String getJavax() {
        return javax;
    }

    public String getToken() {
        return token;
    }

    public String getUrlcaptcha() {
        return urlcaptcha;
    }

    public void setJavax(String javax) {
        this.javax = javax;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrlcaptcha(String urlcaptcha) {
        this.urlcaptcha = urlcaptcha;
    }
}
