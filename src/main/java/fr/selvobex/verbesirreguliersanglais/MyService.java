/*
 * Runs in the background and reminds the user to train by posting a notification. Starting sets
 * SERVICE_ACTIF to true and schedules a timer task 15 minutes later and then every 10 minutes.
 * Each tick passes to a Handler, which posts notification only if the notification preference is
 * on (default true), no activity is visible, items wait to be trained, and the last notification
 * is at least an hour old. Stopping cancels the timer and clears SERVICE_ACTIF.
 */
package fr.selvobex.verbesirreguliersanglais;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;

import fr.selvobex.verbesirreguliersanglais.bdd.DataBase;
import fr.selvobex.verbesirreguliersanglais.memorise.MemoriseDAO;
import fr.selvobex.verbesirreguliersanglais.objectClass.Param;

import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {
	
	  /**
	   * Static, so it is shared by all instances of this service; onDestroy replaces it after
	   * cancelling.
	   */
	  private static Timer timer = new Timer();
	  private Context ctx;
	  NotificationManager notificationManager;
	  SharedPreferences pref;

	  @Override
	  public IBinder onBind(Intent arg0) {
	    // Returning null means clients cannot bind; the service is only started.
	    return null;
	  }

	  @Override
	  public void onCreate() {
	    super.onCreate();
	    ctx = this;
	    startService();
	    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	  }

	  private void startService() {
		  System.err.println("service started");
		  pref = PreferenceManager.getDefaultSharedPreferences(ctx);
		  pref.edit().putBoolean(Param.SERVICE_ACTIF, true).commit();
		  // Both delays are multiples of Param.MINUTE, so the first reminder check comes 15
		  // minutes after start.
		  timer.scheduleAtFixedRate(new mainTask(), Param.MINUTE*15, Param.MINUTE*10);
	  }

	  private class mainTask extends TimerTask {
	    @Override
	    public void run() {
	      // The Timer runs on its own thread; sending a message moves the work onto the Handler's
	      // thread.
	      notificationHandler.sendEmptyMessage(0);
	    }
	  }
	  
	  /**
	   * A Handler built without a Looper argument uses the Looper of the thread that creates the
	   * service.
	   */
	  private final Handler notificationHandler = new Handler() {
		  @Override
		  public void handleMessage(Message msg) {
			  
			  System.err.println("app active ? "+MyApplication.isActivityVisible());
			  if(pref.getBoolean(Param.NOTIFICATION, true)){
				  
				  if(!MyApplication.isActivityVisible()){
					  SQLiteDatabase db = DataBase.getInstance(ctx).getReadableDatabase();
					  int listeToTrain = MemoriseDAO.getListeToTrain(db).size();
					  System.err.println("have to do "+listeToTrain);
					  if(listeToTrain > 0){
						  if(!isToEarly()){
							  if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
								  notificationManager.notify(0, showNotification());
							  else
								  notificationManager.notify(0, showOldNotification());
							  // The time is stored only after posting, and isToEarly reads it on
							  // later ticks.
							  pref.edit().putLong(Param.LAST_NOTIFICATION, System.currentTimeMillis()).commit();
						  }
					  }
				  }
			  }
		  }
	  };
	  
	  @Override
	  public void onDestroy() {
	    super.onDestroy();    
	   System.err.println("service started");
	   // The timer is shared: its task stops here, and the next start schedules on a new one
	   timer.cancel();
	   timer = new Timer();
 	   pref.edit().putBoolean(Param.SERVICE_ACTIF, false).commit();
	  }
	  
	  // true when the last notification was sent less than an hour ago
	  private boolean isToEarly(){
		  boolean reponse = false;
		  GregorianCalendar date = new GregorianCalendar();
		  date.add(GregorianCalendar.HOUR, -1);
		  
		  // 0 means no notification was ever sent. With the last one at 14:10 and now 15:00, the
		  // cutoff is 14:00, and 14:10 is later, so the result is true.
		  if(pref.getLong(Param.LAST_NOTIFICATION, 0) != 0 && pref.getLong(Param.LAST_NOTIFICATION, 0) > date.getTimeInMillis()){
			  reponse = true;
		  }
		  return reponse;
	  }
	  
	  @TargetApi(16)
	  private Notification showNotification(){
		  
		  Intent notificationIntent = new Intent(ctx, MemoriseActivity.class);
		  // Tapping opens MemoriseActivity; CLEAR_TOP with SINGLE_TOP reuses an instance already
		  // on top of its task, and setAutoCancel removes the notification on tap.
		  notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		  PendingIntent intent = PendingIntent.getActivity(ctx, 0, notificationIntent, 0);
		  
		  Notification n = new Notification.Builder(ctx)
		  .setContentTitle(ctx.getResources().getString(R.string.app_name))
		  .setContentText(ctx.getResources().getString(R.string.memorise_need_you))
		  .setSmallIcon(R.drawable.icon)
		  .setOngoing(false)
          .setStyle(new Notification.BigTextStyle().bigText(ctx.getResources().getString(R.string.memorise_need_you)))
		  .setContentIntent(intent).setAutoCancel(true).build();
		  return n;
	  }
	  
	  private Notification showOldNotification(){
		   // Used below API 16: it opens MainActivity and shows no big-text style.
		   Intent notificationIntent = new Intent(ctx, MainActivity.class);
		   notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   PendingIntent intent = PendingIntent.getActivity(ctx, 0, notificationIntent, 0);
		   
		   Notification n = new Notification.Builder(ctx)
		   .setContentTitle(ctx.getResources().getString(R.string.app_name))
		   .setContentText(ctx.getResources().getString(R.string.memorise_need_you))
		   .setSmallIcon(R.drawable.ic_launcher)
		   .setContentIntent(intent)
		   .getNotification();
		   return n;
	  }
}
