/*
 * Shows the outcome of a finished quiz from the intent extras "total", "correct" and "timetaken".
 * It computes the percentage of correct answers, posts the score with the Facebook profile id to
 * the backend, animates the correct and wrong counts, and draws a two-slice pie chart with the
 * percentage in the middle. Back and Up both return to QuizMainActivity.
 */
package com.fenrivik.NtcNcellServiceRemover.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.facebook.Profile;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.Utils;

import java.util.ArrayList;

public class QuizResultActivity extends AppCompatActivity {
    public TextView correctAnswerText;
    public TextView wrongAnswerText;
    public PieChart scorePieChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Play Quiz and Win");
        correctAnswerText =  findViewById(R.id.correctans);
        wrongAnswerText =  findViewById(R.id.wronganswer);
        scorePieChart =  findViewById(R.id.scorePie);
        int total = getIntent().getIntExtra("total",0);
        int correct = getIntent().getIntExtra("correct",0);
        String timeTaken = getIntent().getStringExtra("timetaken");
        int wrong = total-correct;
        // The percentage is rounded to a whole number for display and upload. For example, 7 of 10
        // gives 70.0, so the text is "70", and 2 of 3 gives 66.67, so the text is "67". When both
        // extras are missing (0 and 0) the quotient is NaN, and Math.round turns that into "0".
        double average = ((double) correct/total)*100;
        String averageStr = String.valueOf(Math.round(average));
        String url = ApiConfig.baseUrl+"/apiserver/quizapp/api/addscore.php";
        String uid = Profile.getCurrentProfile().getId();
        // String.valueOf turns a missing "timetaken" extra into the text "null".
        String timetaken = String.valueOf(timeTaken);

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Posts uid, the rounded percentage and the time taken to the add-score endpoint. The
        // response and error listeners are given this activity.
        AddScoreRequest request = new AddScoreRequest(this, Request.Method.POST, url,
                new AddScoreResponseListener(this),
                new AddScoreErrorListener(this),uid,averageStr,timetaken);
        requestQueue.add(request);

        Utils.animateNumber(0, correct, correctAnswerText);
        Utils.animateNumber(0, wrong, wrongAnswerText);


        ArrayList<PieEntry> result = new ArrayList<>();

        // Slice order (wrong, then correct) matches the color array below (red, then green).
        result.add(new PieEntry(wrong,"Wrong"));
        result.add(new PieEntry(correct,"Correct"));
        PieDataSet pieDataset = new PieDataSet(result,"Results");

        int color[] = {R.color.red_200,R.color.light_green_200};
        // The colors are resource ids; this overload resolves them through the given context.
        pieDataset.setColors(color, this);

        PieData pieData = new PieData(pieDataset);
        scorePieChart.setData(pieData);
        scorePieChart.setCenterText(averageStr+"");
        scorePieChart.setCenterTextColor(getResources().getColor(R.color.black));
        scorePieChart.setCenterTextSize(40f);
        scorePieChart.getLegend().setEnabled(false);


        scorePieChart.getDescription().setEnabled(false);

        scorePieChart.setEntryLabelColor(R.color.white);
        scorePieChart.setDrawEntryLabels(false);

        scorePieChart.setUsePercentValues(false);
        scorePieChart.invalidate();

    }
    @Override
    public void onBackPressed() {
        Intent startMain = new Intent(QuizResultActivity.this, QuizMainActivity.class);
        // If QuizMainActivity is already in the task, the activities above it, this one included,
        // are cleared instead of a new copy being stacked on top.
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        Utils.closeActivity(QuizResultActivity.this);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
