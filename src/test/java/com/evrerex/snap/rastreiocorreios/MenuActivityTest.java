/*
 * Robolectric tests of MenuActivity, the list of apps it is handed or downloads. The first test
 * passes two MenuApps in the menuapps extra and checks three things: the rows, the enter button
 * that opens MainActivity, and a row click that opens the app's market page. The second test
 * leaves the market intent unresolvable, so opening an app falls back to its web page. The third
 * test starts without the extra and taps the reload image to fetch the list over the network.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.evrerex.snap.rastreiocorreios.Entidades.MenuApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    /**
     * Builds one MenuApps entry, with the icon path derived from pacote under icones/, so pispasep
     * gives icones/pispasep.png.
     */
    private static MenuApps app(String nome, String pacote, String novo) {
        MenuApps app = new MenuApps();
        app.setNome(nome);
        app.setPacote(pacote);
        app.setIcone("http://publisher.example/icones/" + pacote + ".png");
        app.setNovo(novo);
        return app;
    }

    @Test
    public void showsTheAppsAndOpensMainOrTheStore() {
        ArrayList<MenuApps> apps = new ArrayList<>();
        // novo "sim" marks an entry as new and adds a Novo label, while "nao" adds none, as the
        // expected text below shows.
        apps.add(app("Consulta PIS/PASEP", "pispasep", "sim"));
        apps.add(app("Consulta CPF e Situação", "consultacpf", "nao"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("menuapps", apps);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.menuList);

        // textsOf joins the visible TextViews in order, so the Novo label sits right after the
        // first name and nothing follows the second.
        assertEquals("Consulta PIS/PASEP\nNovo\nConsulta CPF e Situação\n", TestSupport.textsOf(list));

        // btnentrar moves on to MainActivity.
        menu.findViewById(R.id.btnentrar).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());

        // A row click turns the bare pacote into a market id by putting com.evrerex.snap. in
        // front, so pispasep becomes com.evrerex.snap.pispasep.
        list.getChildAt(0).performClick();
        assertEquals("market://details?id=com.evrerex.snap.pispasep", TestSupport.nextStartedActivity().getDataString());
    }

    @Test
    public void withoutAStoreAppAnAppOpensItsStorePageOnTheWeb() {
        // checkActivities(true) makes startActivity fail for any intent that nothing resolves.
        // Only the web intent is registered, so the market intent fails and openApp must fall back
        // to the browser URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evrerex.snap.pispasep"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        // openApp is called directly with a full package name, bypassing the list.
        Robolectric.buildActivity(MenuActivity.class).setup().get().openApp("com.evrerex.snap.pispasep");

        assertEquals(web.getDataString(), TestSupport.nextStartedActivity().getDataString());
    }

    @Test
    public void theReloadRowDownloadsTheApps() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.menuList);

        // Without a menuapps extra the list starts with a single row, and clicking its img view
        // triggers the download.
        list.getChildAt(0).findViewById(R.id.img).performClick();

        // The download is asynchronous, so the rows are compared only after four children exist.
        TestSupport.waitUntil("the apps", () -> list.getChildCount() == 4);
        assertEquals("Consulta PIS/PASEP\nNovo\nConsulta CPF e Situação\nBolsa Família Calendário\n"
                + "Restituição do Imposto\nNovo\n", TestSupport.textsOf(list));
    }
}
