package com.dalvitro.cinematics.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an explicit Intent for one component step by step, then starts it or hands it out.
 */
public final class IntentBuilder {
    private final Context context;
    private final Intent intent;

    private IntentBuilder(Context context, Class<?> target) {
        this.context = context;
        this.intent = new Intent(context, target);
    }

    public static IntentBuilder forActivity(Activity activity, Class<?> target) {
        return new IntentBuilder(activity, target);
    }

    public static IntentBuilder forContext(Context context, Class<?> target) {
        return new IntentBuilder(context, target);
    }

    public IntentBuilder withParcelable(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder withString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder withInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * Stored as a string ArrayList extra.
     */
    public IntentBuilder withStringList(String key, List<String> values) {
        intent.putStringArrayListExtra(key, new ArrayList<>(values));
        return this;
    }

    public IntentBuilder withExtras(Bundle extras) {
        intent.putExtras(extras);
        return this;
    }

    /**
     * The started activity begins a new task, and the task it lands in is cleared first.
     */
    public IntentBuilder withNewTask() {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return this;
    }

    public IntentBuilder withData(Uri data) {
        intent.setData(data);
        return this;
    }

    public IntentBuilder withAction(String action) {
        intent.setAction(action);
        return this;
    }

    public Intent build() {
        return intent;
    }

    public void start() {
        context.startActivity(startable());
    }

    public void startWithOptions(ActivityOptionsCompat options) {
        ContextCompat.startActivity(context, startable(), options.toBundle());
    }

    /**
     * The result comes back to the fragment's onActivityResult with this request code.
     */
    public void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Outside an activity there is no task to start in, so a new one is asked for.
     */
    private Intent startable() {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
