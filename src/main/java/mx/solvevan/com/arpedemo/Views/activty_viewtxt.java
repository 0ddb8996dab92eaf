/*
 * Shows the text from the "tx" extra in a single view, keeps the screen on while it is displayed,
 * and leaves through the back button.
 */
package mx.solvevan.com.arpedemo.Views;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mx.solvevan.com.arpedemo.R;

public class activty_viewtxt extends AppCompatActivity {

    private TextView txt;
    private ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_txt);

        // The flag keeps the display awake only while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        txt = findViewById(R.id.txviso);
        back = findViewById(R.id.back);

        txt.setText(getIntent().getStringExtra("tx"));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
}
