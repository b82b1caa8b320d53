/*
 * Schedules Service to run repeatedly through AlarmManager, waking the device, with the first run
 * at the moment schedule is called.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmScheduler {
    private Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }


    public void schedule() {
        Intent intent = new Intent(context, Service.class);
        intent.putExtra("tipo", "rastreio");
        // Request code 10 with flags 0 yields the same PendingIntent on every call, so
        // AlarmManager replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 10, intent, 0);

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                1500000, pendingIntent); //serviço em background executado a cada 25m
    }


}
