package com.fenrivik.NtcNcellServiceRemover.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenrivik.NtcNcellServiceRemover.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The day's quiz: QUESTIONS_PER_DAY questions taken in turn from the question file that ships with the
 * app (res/raw/quiz_questions), a new set each day. Counts the right answers and the time taken and
 * opens the result.
 */
public class QuizActivity extends AppCompatActivity {
    public static final int QUESTIONS_PER_DAY = 5;

    public Toolbar toolbar;
    public TextView questionNumberText;
    public TextView questionText;
    public Button[] choiceButtons;
    public List<JSONObject> questions;
    public int current;
    public int correct;
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Play Quiz and Win");
        setSupportActionBar(toolbar);
        questionNumberText = findViewById(R.id.question_number);
        questionText = findViewById(R.id.question);
        choiceButtons = new Button[]{findViewById(R.id.choice1), findViewById(R.id.choice2),
                findViewById(R.id.choice3), findViewById(R.id.choice4)};
        try {
            Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:45"));
            questions = questionsOfDay(readQuestions(), today.get(Calendar.YEAR) * 366 + today.get(Calendar.DAY_OF_YEAR));
        } catch (IOException | JSONException e) {
            Toast.makeText(this, "Quiz is not available now. Please try again later.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        for (int i = 0; i < choiceButtons.length; i++) {
            final int choice = i;
            choiceButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    answer(choice);
                }
            });
        }
        startTime = SystemClock.elapsedRealtime();
        showQuestion();
    }

    public JSONArray readQuestions() throws IOException, JSONException {
        try (InputStream in = getResources().openRawResource(R.raw.quiz_questions)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            return new JSONArray(buffer.toString(StandardCharsets.UTF_8.name()));
        }
    }

    /** The questions of day number day: the file's questions in sets of QUESTIONS_PER_DAY, in turn. */
    public static List<JSONObject> questionsOfDay(JSONArray all, int day) throws JSONException {
        int sets = all.length() / QUESTIONS_PER_DAY;
        if (sets == 0) throw new JSONException("fewer than " + QUESTIONS_PER_DAY + " questions");
        int first = (day % sets) * QUESTIONS_PER_DAY;
        List<JSONObject> list = new ArrayList<>();
        for (int i = first; i < first + QUESTIONS_PER_DAY; i++) {
            JSONObject question = all.getJSONObject(i);
            question.getString("question");
            question.getInt("answer");
            if (question.getJSONArray("choices").length() != 4) throw new JSONException("a question needs 4 choices");
            list.add(question);
        }
        return list;
    }

    public void showQuestion() {
        JSONObject question = questions.get(current);
        questionNumberText.setText(String.format(Locale.US, "Question %d of %d", current + 1, questions.size()));
        questionText.setText(question.optString("question"));
        JSONArray choices = question.optJSONArray("choices");
        for (int i = 0; i < choiceButtons.length; i++) {
            choiceButtons[i].setText(choices.optString(i));
        }
    }

    public void answer(int choice) {
        if (questions.get(current).optInt("answer") == choice) correct++;
        current++;
        if (current < questions.size()) {
            showQuestion();
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        Intent intent = new Intent(this, QuizResultActivity.class);
        intent.putExtra("total", questions.size());
        intent.putExtra("correct", correct);
        intent.putExtra("timetaken", String.format(Locale.US, "%.2f", elapsed / 1000.0));
        startActivity(intent);
        finish();
    }
}
