/*
 * Robolectric tests of SplashActivity's routing by the optional tipo extra. With no tipo it opens
 * MenuActivity and passes the app list fetched over the network in menuapps. tipo news goes to
 * NewsActivity and passes tipo on. update opens this app's market page. Any other value is used as
 * a package suffix and opens that app's market page.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;

import com.evrerex.snap.rastreiocorreios.Entidades.MenuApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    /**
     * Starts the splash screen with or without tipo and returns the first activity it starts,
     * waiting while any asynchronous work finishes.
     */
    private Intent start(String tipo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (tipo != null) {
            intent.putExtra("tipo", tipo);
        }
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return TestSupport.nextStartedActivity();
    }

    @Test
    public void withoutExtrasOpensTheMenuWithTheStandInsApps() {
        Intent next = start(null);

        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        List<String> names = new ArrayList<>();
        // The names are collected in list order, so the assertion also fixes the order in which
        // the server returned the apps.
        for (MenuApps app : (List<MenuApps>) next.getSerializableExtra("menuapps")) {
            names.add(app.getNome());
        }
        assertEquals("[Consulta PIS/PASEP, Consulta CPF e Situação, Bolsa Família Calendário, Restituição do Imposto]", names.toString());
    }

    @Test
    public void routesByTipo() {
        Intent news = start("news");
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("news", news.getStringExtra("tipo"));

        Intent update = start("update");
        // The update intent has no component because it is an implicit view of a market URI.
        assertNull(update.getComponent());
        assertEquals("market://details?id=com.evrerex.snap.rastreiocorreios", update.getDataString());

        Intent other = start("pispasep");
        assertEquals("market://details?id=com.evrerex.snap.pispasep", other.getDataString());
    }
}
