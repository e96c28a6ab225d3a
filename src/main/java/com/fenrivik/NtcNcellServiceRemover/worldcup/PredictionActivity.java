/*
 * Shows one match and takes the user's prediction. onCreate reads the game id, status and finished
 * flag from the intent extras and queues a PredictionRequest for that game and the current user.
 * PredictionResultListener, which is given the status and flag, handles the reply. The three
 * buttons call PredictionClickListener with 0, 1 and 2. submitPrediction sends the pick along with
 * the user's ID token, locks the buttons, and posts FinishRunnable to the main thread two seconds
 * later.
 */
package com.fenrivik.NtcNcellServiceRemover.worldcup;

import tasks.FinishRunnable;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import predictions.PredictionRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;

import app.dashboard.AdHelper;

import results.PredictionResultListener;

import app.init.ListenerAdapter;

import predictions.PredictionClickListener;

import submit.PredictionSubmitListener;


public class PredictionActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public RequestQueue requestManager;
    public TextView country1Goal;
    public TextView country2Goal;
    public TextView winnerView1;
    public TextView winnerView2;
    public TextView winnerView3;
    public TextView winnerView4;
    public TextView winnerView5;
    public LinearLayout winnerLayout;
    public Button country1Button;
    public Button country2Button;
    public Button drawButton;
    public ImageView country1Flag;
    public ImageView country2Flag;
    public ProgressDialog progressDialog;
    /**
     * Set from the "gameid" extra in onCreate, and null when that extra is missing.
     */
    public String gameId;

    public final void submitPrediction(int predictionValue) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();

        if (user != null) {
            String uid = user.getUid();
            // With false, Firebase returns the cached ID token unless it has expired.
            // PredictionSubmitListener gets the uid and the chosen value, and runs only once the
            // token arrives.
            user.getIdToken(false).addOnSuccessListener(new PredictionSubmitListener(this, uid, predictionValue));
        }

        // The buttons are locked and greyed even when no user is signed in and nothing was sent,
        // so each visit allows one tap. After 2000 ms, FinishRunnable built with 2 runs on the
        // main looper.
        country1Button.setEnabled(false);
        country2Button.setEnabled(false);
        drawButton.setEnabled(false);
        country1Button.setBackgroundColor(this.getResources().getColor(R.color.grey_500));
        country2Button.setBackgroundColor(this.getResources().getColor(R.color.grey_500));
        drawButton.setBackgroundColor(this.getResources().getColor(R.color.grey_500));
        (new Handler(Looper.getMainLooper())).postDelayed(new FinishRunnable(this, 2), 2000L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_prediction);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Who will win the match?");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = this.getIntent();
        gameId = intent.getStringExtra("gameid");
        String gameStatus = intent.getStringExtra("status");
        String isMatchFinished = intent.getStringExtra("ismatchfinished");
        progressDialog = new ProgressDialog(this);
        // Shown before the request is queued; nothing in this class dismisses it.
        progressDialog.show();
        requestManager = Volley.newRequestQueue(this);
        country1Button = findViewById(R.id.country1name);
        country2Button = findViewById(R.id.country2name);
        drawButton = findViewById(R.id.drawbutton);
        country1Flag = findViewById(R.id.country1flag);
        country2Flag = findViewById(R.id.country2flag);
        country1Goal = findViewById(R.id.country1goal);
        country2Goal = findViewById(R.id.country2goal);
        winnerLayout = findViewById(R.id.winnerlayout);
        winnerView1 = findViewById(R.id.winner1);
        winnerView2 = findViewById(R.id.winner2);
        winnerView3 = findViewById(R.id.winner3);
        winnerView4 = findViewById(R.id.winner4);
        winnerView5 = findViewById(R.id.winner5);
        // A local copy of the field just set from the intent; the request below takes this value.
        String gameId = this.gameId;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        String url = ApiConfig.baseUrl + ApiConfig.worldCupPath;

        // user is null when nobody is signed in and is passed on unchanged; gameId may also be
        // null if the extra was missing.
        PredictionRequest request = new PredictionRequest(url, new PredictionResultListener(this, gameStatus, isMatchFinished), new ListenerAdapter(this, 27), gameId, user);
        requestManager.add(request);

        AdHelper.showAdViewInActivity(this);
        // Index 0 goes to the first country's button, 1 to the second's and 2 to the draw button.
        country1Button.setOnClickListener(new PredictionClickListener(this, 0));
        country2Button.setOnClickListener(new PredictionClickListener(this, 1));
        drawButton.setOnClickListener(new PredictionClickListener(this, 2));
    }
}
