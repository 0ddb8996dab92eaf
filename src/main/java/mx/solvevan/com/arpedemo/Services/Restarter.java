/*
 * Receives a broadcast carrying a song under "song" and restarts its analysis by starting
 * AcordeSearch with it under "objeto"; a toast shows the song's text, or "sin song" when the extra
 * is missing and nothing starts.
 */
package mx.solvevan.com.arpedemo.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import mx.solvevan.com.arpedemo.DataModels.cancion;

public class Restarter extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        cancion currentSong=(cancion) intent.getSerializableExtra("song");
        if(currentSong!=null){
            Toast.makeText(context,currentSong.toString(),Toast.LENGTH_LONG).show();
            Intent i=new Intent(context.getApplicationContext(), AcordeSearch.class);
            i.putExtra("objeto",currentSong);
            context.startService(i);

        }else{
            Toast.makeText(context,"sin song",Toast.LENGTH_SHORT).show();
        }


    }
}
