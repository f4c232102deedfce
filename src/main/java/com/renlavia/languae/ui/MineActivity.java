/*
 * Screen with a toolbar whose title is hidden, a back arrow, two rows that open web pages in
 * whatever app handles viewing them, and a share row that sends a store link for this package
 * through a chooser. The rate row's listener does nothing.
 */
package com.renlavia.languae.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renlavia.languae.R;

public class MineActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_mine);
        Toolbar uToolbar= findViewById(R.id.us_title);
        setSupportActionBar(uToolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImageView back = findViewById(R.id.back_us);
        TextView PP = findViewById(R.id.tv_pp);
        TextView TS = findViewById(R.id.tv_ts);
        TextView RATE = findViewById(R.id.tv_rate);
        TextView SHARE = findViewById(R.id.tv_share);

        back.setOnClickListener(view -> handleBackClick(this, view));

        PP.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://app-site.example/policy");
            // Hands the URI to an app that handles ACTION_VIEW; the rules row uses the same
            // pattern.
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        });
        TS.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://app-site.example/rules");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        });
        SHARE.setOnClickListener(view -> shareApp(this, view));
        RATE.setOnClickListener(view -> {
        });
    }

    private void sendShare(View view){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The text is a newline, the app name, a blank line, and the store details link, whose id
        // value is the package name appended when the extra is set.
        String shareBody = "\n" + getResources().getString(R.string.app_name) + "\n\n"
                + "https://play.google.com/store/apps/details?id=";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + getApplication().getPackageName());
        startActivity(Intent.createChooser(shareIntent, "choose one"));
    }

    public static void shareApp(MineActivity activity, View view) {
        activity.sendShare(view);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Static helpers route each lambda to a private method; back falls through to the default
     * handling.
     */
    public static void handleBackClick(MineActivity activity, View view) {
        activity.onBackClick(view);
    }
}
