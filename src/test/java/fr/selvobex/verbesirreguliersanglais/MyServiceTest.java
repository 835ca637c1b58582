/*
 * Checks when MyService posts its reminder. tick() stands for one pass of the service's timer: it
 * clears notifications and sends message 0 to the notificationHandler field, reached by
 * reflection. It then lets the message run and counts what was posted. A reminder needs a due
 * memorise row, no screen resumed and the notification setting on. A second reminder also waits
 * until LAST_NOTIFICATION is over an hour old. The service also keeps a static timer that
 * onDestroy cancels.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import fr.selvobex.verbesirreguliersanglais.objectClass.Param;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MyServiceTest extends AppTest {

    private MyService service;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        realClock();
        service = Robolectric.buildService(MyService.class).create().get();
        manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    /**
     * One row for verb 1, form type 1, created at its due time; only the due time matters to the
     * service here.
     */
    private void addRow(long due) {
        ContentValues values = new ContentValues();
        values.put("id_verbe", 1);
        values.put("type", 1);
        values.put("score", 0);
        values.put("timestamps_created", due);
        values.put("timestamps", due);
        db().insert("memorise", null, values);
    }

    /** What the service's timer does every ten minutes. */
    private int tick() throws Exception {
        // Clearing first makes the returned size count only the notifications from this tick.
        manager.cancelAll();
        Field handler = MyService.class.getDeclaredField("notificationHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(service)).sendEmptyMessage(0);
        // The handler's message runs only once the looper is idled.
        idle();
        return notifications.size();
    }

    @Test
    public void dueRowsWithNoScreenInFrontPostAReminderThatOpensMemorise() throws Exception {
        // Creating the service has already stored SERVICE_ACTIF as true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean(Param.SERVICE_ACTIF, false));
        addRow(System.currentTimeMillis() - 1000);

        assertEquals(1, tick());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals(MemoriseActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(app().getString(R.string.memorise_need_you), n.extras.getString(Notification.EXTRA_TEXT));

        // Sent within the hour: none, until the hour has passed.
        assertEquals(0, tick());
        // Backdating the last reminder 61 minutes passes the hourly gate; commit writes
        // synchronously, so the next tick reads the new value.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putLong(Param.LAST_NOTIFICATION, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(61)).commit();
        assertEquals(1, tick());
    }

    /** Stopping the service stops its timer; a new start schedules on a live one. */
    @Test
    public void destroyStopsTheTimerAndARestartGetsANewOne() throws Exception {
        Field timer = MyService.class.getDeclaredField("timer");
        timer.setAccessible(true);
        // The timer field is static, hence get(null).
        Timer first = (Timer) timer.get(null);
        service.onDestroy();
        try {
            // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled,
            // so reaching fail means onDestroy left the timer running.
            first.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, TimeUnit.DAYS.toMillis(1));
            fail("the timer still runs after destroy");
        } catch (IllegalStateException cancelled) {
        }
        // A new create would throw if it scheduled on the cancelled static timer; it also sets
        // SERVICE_ACTIF again.
        Robolectric.buildService(MyService.class).create();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean(Param.SERVICE_ACTIF, false));
    }

    @Test
    public void noReminderWhenOffWithAScreenInFrontOrWithNothingDue() throws Exception {
        // Due tomorrow, so nothing is due yet.
        addRow(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        assertEquals(0, tick());

        addRow(System.currentTimeMillis() - 1000);
        // With a screen resumed, even a due row gives no reminder.
        MyApplication.activityResumed();
        assertEquals(0, tick());

        MyApplication.activityPaused();
        // Pausing removes that reason, leaving the turned-off setting as the only cause of no
        // reminder.
        setPref(Param.NOTIFICATION, false);
        assertEquals(0, tick());
    }
}
