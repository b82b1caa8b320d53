/*
 * Background job that, when the network is up, rechecks each saved parcel not yet delivered and
 * raises a notification when its tracking date changes. AlarmScheduler starts it. onHandleIntent
 * runs on the IntentService worker thread, loads all EncomendaFavorita rows and asks
 * TrackingFetcher to look each one up, handing this service in as the callback. getSimpleLote
 * compares the result with the stored row, saves the new status and date, and calls
 * showNotification; get does nothing.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;
import com.evrerex.snap.rastreiocorreios.Interfaces.IRetornoRastreio;
import com.evrerex.snap.rastreiocorreios.R;
import com.evrerex.snap.rastreiocorreios.SplashActivity;
import com.evrerex.snap.rastreiocorreios.TrackingFetcher;
import com.evrerex.snap.rastreiocorreios.preferences.AppUtils;

import java.util.List;

public class Service extends IntentService implements IRetornoRastreio {


    /**
     * One builder is shared by all notifications, and each showNotification call overwrites its
     * fields before building.
     */
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);


    public Service() {
        super("servico");
    }


    private void showNotification(String descricao, String status, int idbanco) {
        notificationBuilder.setSmallIcon(R.drawable.correiosicon);
        notificationBuilder.setContentTitle(descricao);
        notificationBuilder.setContentText("Status da encomenda atualizado, clique para mais detalhes");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // The pattern {1000, 1000} waits one second, then vibrates for one second.
        notificationBuilder.setVibrate(new long[]{1000, 1000});
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));

        Intent it = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed because the activity is started from a service rather than from an
        // activity.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The database id serves as both request code and notification id, so each parcel has its
        // own notification and a new update replaces the earlier one for that parcel; ids beyond
        // the int range wrap when truncated.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, idbanco, it, 0);

        notificationBuilder.setContentIntent(resultPendingIntent).setAutoCancel(true);

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.notify(idbanco, notificationBuilder.build());
    }

    @Override
    public void get(List<Pacote> lista, Long idbanco) {

    }

    @Override
    public void getSimpleLote(List<Pacote> lista, String codigo, String mensagem, Long idbanco) {
        if (!lista.isEmpty()) {
            // Reloads the parcel by id; a parcel deleted while its lookup ran is skipped.
            EncomendaFavorita encomendaFavorita = EncomendaFavorita.findById(EncomendaFavorita.class, idbanco);
            if (encomendaFavorita == null) {
                return;
            }

            // Only the first entry of the list is compared; a stored date equal to it means
            // nothing new, so there is no save and no notification.
            if (!lista.get(0).getData().equals(encomendaFavorita.getDatastatus())) {
                encomendaFavorita.setStatus(lista.get(0).getStatus());
                encomendaFavorita.setDatastatus(lista.get(0).getData());
                encomendaFavorita.save();

                showNotification(encomendaFavorita.getDescricao(),lista.get(0).getStatus(),idbanco.intValue());
                Log.d("data", "diferente");

            } else {
                Log.d("data", "igual");
            }

            Log.d("fim thread-codigo", encomendaFavorita.getCodigo());
            Log.d("fim thread-idbanco", String.valueOf(encomendaFavorita.getId()));
            Log.d("fim thread-descricao", encomendaFavorita.getDescricao());
            Log.d("fim thread-status", String.valueOf(encomendaFavorita.getStatus()));

        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Log.d("LOG - servico", "servicosendochamado");

        if (AppUtils.isNetworkAvailable(Service.this)) {
            List<EncomendaFavorita> lista = EncomendaFavorita.listAll(EncomendaFavorita.class);
            if (!lista.isEmpty()) {
                TrackingFetcher trackingFetcher = new TrackingFetcher(Service.this, this);
                for (EncomendaFavorita encomenda : lista) {
                    // Parcels whose stored status matches the delivered text, ignoring case, are
                    // no longer looked up.
                    if (!encomenda.getStatus().equalsIgnoreCase("Objeto entregue ao destinatário")) {
                        Log.d("ini thread-codigo", encomenda.getCodigo());
                        Log.d("ini thread-idbanco", String.valueOf(encomenda.getId()));
                        Log.d("ini thread-descricao", encomenda.getDescricao());
                        Log.d("ini thread-status", String.valueOf(encomenda.getStatus()));

                        trackingFetcher.trackSimpleWithId(encomenda.getCodigo(),encomenda.getId());
                    }
                }
            }
        }

    }
}
