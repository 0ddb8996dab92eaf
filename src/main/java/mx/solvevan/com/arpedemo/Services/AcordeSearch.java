/*
 * Runs the analysis of songs in the background, one song at a time. Each start appends the song
 * from its intent to array and posts one message carrying its startId to a handler on a background
 * HandlerThread. The handler takes the song at processedCount, runs Principal.peso on it, and
 * saveOb writes the song to a .arpe file and broadcasts ACTION_END locally. array and
 * processedCount are used by both the main thread and the handler thread; when the task is
 * removed, songs not yet handled are saved with status 0.
 */
package mx.solvevan.com.arpedemo.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Random;

import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.MainActivity;
import mx.solvevan.com.arpedemo.Operation.Principal;
import mx.solvevan.com.arpedemo.Operation.extras;
import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.Views.respo;
import mx.solvevan.com.arpedemo.constantes;

public class AcordeSearch extends Service {
    public static final String ACTION_DEFAULT="mx.solvevan.com.arpe.Services.action.DEFAULT";
    /**
     * Action of the local broadcast sent after every save, with the song under the extra "ob".
     */
    public static final String ACTION_END="mx.solvevan.com.arpe.Services.action.END";
    private cancion currentSong;
    private int NOTIF_ALERTA_ID=100;
    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;
    private ArrayList<cancion> array;
    /**
     * Index in array of the next song to handle; songs before it are done, and handleMessage
     * advances it once per song whether it succeeded or failed.
     */
    int processedCount=0;

    @Override
    public void onCreate() {
        array=new ArrayList<>();
        // Background-priority thread whose Looper serves mServiceHandler, so analysis runs off the
        // main thread and messages are handled in the order they were sent.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);

    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The song comes as a Serializable extra named "objeto", as Restarter sends it; appending
        // it here pairs each posted message with one song.
        currentSong=(cancion) intent.getSerializableExtra("objeto");
        array.add(currentSong);
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);
        // If the system kills the service, it is not recreated for these starts unless new start
        // intents are pending.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onDestroy() {
        // Quitting the Looper ends the handler thread and drops messages not yet handled.
        mServiceLooper.quit();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Songs from processedCount on were queued but not analysed; each is saved with status 0
        // so its file records the unfinished state.
        if(processedCount<array.size()){
            for (int i = processedCount; i < array.size(); i++) {
                array.get(i).setStatus(0);
                saveOb(array.get(i),null);
            }
        }


    }
    ///metodo encargado para crear una notificacion para informar al usuario
    public void noty(cancion ob) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder notificationBuilder = null;
        if(android.os.Build.VERSION.SDK_INT >= 26){
            //Canales
            NotificationChannel mChannel = new NotificationChannel("canal_principal","Alertas de arpegia+" , NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setDescription("Alertas de arpegia+");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.YELLOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        //se asigna para cada notificacion un id aleatorio
        Random random=new Random();
        // The id is in 1..99. It is also the PendingIntent request code; a repeated id replaces
        // the earlier notification, and FLAG_UPDATE_CURRENT gives its intent this song.
        NOTIF_ALERTA_ID=random.nextInt(99) + 1;

        notificationBuilder = new Notification.Builder(this, "canal_principal");
        notificationBuilder.setSmallIcon(R.drawable.logoicon);
        notificationBuilder.setContentTitle(ob.getNombre()+" finalizada");
        notificationBuilder.setTicker(ob.getNombre());
        notificationBuilder.setShowWhen(true);

        notificationBuilder.setAutoCancel(true).setLights(Color.YELLOW, 500, 7500);
        notificationBuilder.setColor(Color.YELLOW);
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        notificationBuilder.setVibrate(new long[]{500,500,1000,500,1000});
        notificationBuilder.setStyle(new Notification.InboxStyle());

        // The PendingIntent starts MainActivity, whose CLEAR_TASK clears the existing task, with
        // respo on top holding the song under "song", so Back from respo leads to MainActivity;
        // FLAG_ONE_SHOT lets it fire once.
        Intent resultIntent = new Intent(getApplication(), MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent i=new Intent(getApplication(),respo.class);
        i.putExtra("song", ob);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        notificationBuilder.setContentIntent(PendingIntent
                .getActivities(getApplication(), NOTIF_ALERTA_ID, new Intent[] { resultIntent ,i}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager.notify(NOTIF_ALERTA_ID, notificationBuilder.build());

    }

    // Handler that receives messages from the thread
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            try {
              // Each message handles the song at processedCount, whatever its result.
              if(processedCount<array.size()){
                  cancion song = array.get(processedCount);
                  // Principal.peso gets the song's notacion, cifrado, nombre, version, trastes and
                  // semintono; a non-empty result is stored and saved, an empty one is saved as
                  // status 0.
                  ArrayList res = Principal.peso(song.getNotacion(), song.getCifrado(), song.getNombre(), song.getVersion(), song.getTrastes(), song.getSemintono());
                  if (res.size() > 0) {
                      song.setResultado(res);
                      saveOb(song, res);
                      // noty uses the Notification.Builder constructor that takes a channel id,
                      // which exists only from API 26.
                      if (Build.VERSION.SDK_INT >= 26) {
                          noty(song);
                      }
                  } else {
                      song.setStatus(0);
                      saveOb(song, null);

                  }
                  processedCount++;
              }

            } catch (Exception e) {
                // The song that failed is saved with status 0 and the queue goes on.
                array.get(processedCount).setStatus(0);
                saveOb(array.get(processedCount), null);
                processedCount++;
            }
            // Stop the service using the startId, so that we don't stop
            // the service in the middle of handling another job
            stopSelf(msg.arg1);
        }


    }
    public void saveOb(cancion objeto, ArrayList res) {
        File file = null;

        try {
            // External storage when it is mounted writable, else the app's internal files dir; the
            // folder is created on first use.
            file =
                    new File((extras.SDwrite() ? constantes.SD : getFilesDir()), "Arpedemo/cancionesOBdemo");
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream fos = null;
            ObjectOutputStream out = null;
            try {
                // One file per song name, so a later song with the same name overwrites the
                // earlier file.
                fos = new FileOutputStream (file + "/"+ objeto.getNombre()+".arpe");
                out = new ObjectOutputStream(fos);
                out.writeObject(objeto);


            } catch (FileNotFoundException e) {
                System.out.println("1"+e.getMessage());
            }  catch (IOException e) {
                System.out.println("2"+e.getMessage());
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (out != null) {
                        out.close();

                    }
                    // The broadcast is sent from the finally block, so listeners hear ACTION_END
                    // even when writing failed, unless closing throws first.
                    Intent intent=new Intent();
                    intent.setAction(AcordeSearch.ACTION_END);
                    intent.putExtra("ob",objeto);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                } catch (IOException e) {
                    System.out.println("3"+e.getMessage());
                }
            }
        } catch (Exception e) {
            // Exceptions outside the inner try only show a toast and send no broadcast.
            Toast.makeText(getApplication(), "error", Toast.LENGTH_LONG).show();
        }

    }


}
