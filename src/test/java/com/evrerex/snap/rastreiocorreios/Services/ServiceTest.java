/*
 * Robolectric tests of the background tracking check. AlarmScheduler must set a repeating wake-up
 * alarm that starts Service with tipo rastreio. Service, started that way, polls every saved
 * favourite and rewrites the stored status and date only where the newest event differs. It posts
 * one notification for each change, titled with the favourite's description. getSimpleLote, called
 * directly, must neither restore nor notify a favourite that was deleted before its result
 * arrived.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;
import com.evrerex.snap.rastreiocorreios.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * Robolectric's application, used for system services and for building the Service intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    /**
     * Reads the favourite with this code and returns its status and status date joined by one
     * space.
     */
    private static String stored(String codigo) {
        EncomendaFavorita now = EncomendaFavorita.find(EncomendaFavorita.class, "codigo = ?", codigo).get(0);
        return now.getStatus() + " " + now.getDatastatus();
    }

    @Test
    public void theAlarmStartsTheCheckEvery25Minutes() {
        new AlarmScheduler(app).schedule();

        // getNextScheduledAlarm also removes the alarm it returns from the shadow's queue.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // RTC_WAKEUP wakes the device, and 25 * 60 * 1000 = 1500000 ms, the same interval
        // MainActivityTest expects.
        assertEquals(25 * 60 * 1000, alarm.getIntervalMs());
        Intent service = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Service.class.getName(), service.getComponent().getClassName());
        assertEquals("rastreio", service.getStringExtra("tipo"));
    }

    @Test
    public void updatesAndNotifiesAChangedFavouriteAndLeavesTheRestAlone() {
        // Polled in this order, one after another: the changed one last.
        TestSupport.saveFavorite("Livros", "PN123456789BR", "01/12/2026", "N/A", "N/A", "Objeto entregue ao destinatário", "01/12/2026 10:00");
        TestSupport.saveFavorite("Caneca", "OA112233445BR", "01/12/2026", "N/A", "N/A", "Objeto postado", "12/12/2026 13:55");
        TestSupport.saveFavorite("Tênis", "DM987654321BR", "01/12/2026", "N/A", "N/A", "Objeto postado", "10/12/2026 10:17");

        // tipo rastreio selects the favourites check, and the polling runs in the background, so
        // the test waits until the changed status has been stored.
        Robolectric.buildService(Service.class, new Intent(app, Service.class).putExtra("tipo", "rastreio")).create().startCommand(0, 1);
        TestSupport.waitUntil("the changed favourite", () -> stored("DM987654321BR").startsWith("Objeto encaminhado"));

        // Only DM987654321BR's newest event differs from what is stored, so it alone is rewritten,
        // and the other two keep their status and date.
        assertEquals("Objeto encaminhado 11/12/2026 07:48", stored("DM987654321BR"));
        assertEquals("Objeto postado 12/12/2026 13:55", stored("OA112233445BR"));
        assertEquals("Objeto entregue ao destinatário 01/12/2026 10:00", stored("PN123456789BR"));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // Exactly one notification is posted, titled with the description of the changed
        // favourite.
        assertEquals("Tênis", shadowOf(posted.get(0)).getContentTitle());
    }

    @Test
    public void aFavouriteDeletedWhileItsCheckRunsIsLeftOut() {
        TestSupport.saveFavorite("Tênis", "DM987654321BR", "01/12/2026", "N/A", "N/A", "Objeto postado", "10/12/2026 10:17");
        // The favourite is saved and then deleted, so its id no longer matches any row when
        // getSimpleLote runs.
        EncomendaFavorita deleted = EncomendaFavorita.listAll(EncomendaFavorita.class).get(0);
        Long id = deleted.getId();
        deleted.delete();
        Pacote newest = new Pacote();
        newest.setData("11/12/2026 07:48");
        newest.setStatus("Objeto encaminhado");

        // getSimpleLote is given one newer event, the code, null as its third argument, and the
        // stale id.
        Robolectric.buildService(Service.class).create().get().getSimpleLote(List.of(newest), "DM987654321BR", null, id);

        // No row may be recreated for the stale id, and no notification may be posted.
        assertEquals(0, EncomendaFavorita.count(EncomendaFavorita.class));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
