/*
 * Builds the exercise list for one training entry from resource arrays. This activity also serves
 * as the adapter's tick store through saveBoolean and loadBoolean, backed by the "exercises"
 * preferences file. The shared per-exercise arrays are reduced here to row order, so the adapter
 * gets arrays that line up with the key list.
 */
package com.syrotec.calitracker.View;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotec.calitracker.R;

import java.util.Objects;

import app.support.CompatActivity;
import app.ui2.ClickListener;
import app.ui2.ExerciseListAdapter;

/**
 * The exercises of the base training entry given by the EXTRA_ENTRY extra (its index in the names
 * array). The entry's exercises are the indexes of its array in R.array.trainings; the ticks of the
 * rows are kept in this screen's preferences.
 */
public class exercises extends CompatActivity {
    public static final String EXTRA_ENTRY = "position";
    public SharedPreferences preferences;
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);
        Objects.requireNonNull(this.getCompatActionBar()).hide();
        // Opened before the adapter is built, because the adapter reads ticks through loadBoolean
        // while binding rows.
        preferences = getSharedPreferences("exercises", MODE_PRIVATE);

        // Without the extra, entry 0 is shown.
        int entry = getIntent().getIntExtra(EXTRA_ENTRY, 0);
        Resources resources = getResources();
        TypedArray trainings = resources.obtainTypedArray(R.array.trainings);
        int[] keys = resources.getIntArray(trainings.getResourceId(entry, 0));
        // Recycled as soon as the id has been read, since a TypedArray must be returned after use.
        trainings.recycle();
        String[] allTitles = resources.getStringArray(R.array.exercise_titles);
        String[] allSubtitles = resources.getStringArray(R.array.exercise_subtitles);
        String[] allVideos = resources.getStringArray(R.array.exercise_videos);
        String[] titles = new String[keys.length];
        String[] subtitles = new String[keys.length];
        String[] videoUrls = new String[keys.length];
        // Each key indexes the shared title, subtitle and video arrays. For example, keys {3, 7}
        // give titles {allTitles[3], allTitles[7]}.
        for (int i = 0; i < keys.length; i++) {
            titles[i] = allTitles[keys[i]];
            subtitles[i] = allSubtitles[keys[i]];
            videoUrls[i] = allVideos[keys[i]];
        }

        ((TextView) findViewById(R.id.exercises_title)).setText(resources.getStringArray(R.array.names)[entry]);
        ((Button) findViewById(R.id.exercises_back)).setOnClickListener(new ClickListener(this, 2));
        list = findViewById(R.id.exercises_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The entry index also serves as the key suffix, and this activity is both the context and
        // the storage.
        list.setAdapter(new ExerciseListAdapter(this, this, keys, entry, titles, subtitles, videoUrls));
    }

    public void saveBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, but the new value can be read at once through the
        // same preferences object.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean loadBoolean(String key) {
        // Keys that were never saved read as false.
        return preferences.getBoolean(key, false);
    }
}
